/*
 * Drives a race from the green light to its end: steering and braking, collisions among the car,
 * the rivals and the board, the distance bar, pausing, time-out and a run of goals. Tests reach
 * into GameView's fields by reflection to place objects or force a state, then advance one frame
 * or a few and read the outcome from fields, drawn texts, played sounds and saved scores.
 */
package com.example.re_car_race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;

public class RaceTest extends GameTest {

    /** Puts the board, the road's obstacle, at x, y. */
    void placeBoard(float x, float y) throws ReflectiveOperationException {
        ((boolean[]) game("enemyShow"))[0] = true;
        ((boolean[]) game("enemyDel"))[0] = false;
        ((float[]) game("enemyX"))[0] = x;
        ((float[]) game("enemyY"))[0] = y;
    }

    @Test
    public void theGreenLightStartsTheRaceThenArrowsSteerAndTheMiddleBrakes() throws Exception {
        launch();
        frames(51);
        tap(START);
        // 134 frames after START, the lights have sounded three signalcnt beeps and the road still
        // stands; the 135th frame turns green.
        frames(134);
        assertEquals(GameView.PLAY_START_MAE, view.playState);
        assertEquals(3, effects().getResourcePlaybacks(R.raw.signalcnt).size());
        assertFalse(effects().wasResourcePlayed(R.raw.signalstart));
        assertEquals(0f, (float) game("bgVY"), 0);
        frames(1);
        assertEquals(GameView.PLAY_NOW, view.playState);
        assertTrue(effects().wasResourcePlayed(R.raw.signalstart));
        // Music starts 34 frames after green, and by then the road is moving.
        frames(34);
        assertEquals(track(R.raw.bgm_car), shadowOf(music()).getDataSource());
        assertTrue((float) game("bgVY") > 0);

        float x = (float) game("playerX");
        touch(MotionEvent.ACTION_DOWN, RIGHT);
        frames(3);
        assertTrue((float) game("playerX") > x);
        touch(MotionEvent.ACTION_UP, RIGHT);
        frames(1);
        x = (float) game("playerX");
        touch(MotionEvent.ACTION_DOWN, LEFT);
        frames(3);
        assertTrue((float) game("playerX") < x);
        touch(MotionEvent.ACTION_UP, LEFT);
        frames(1);
        x = (float) game("playerX");
        frames(3);
        assertEquals(x, (float) game("playerX"), 0);

        float speed = (float) game("bgVY");
        touch(MotionEvent.ACTION_DOWN, BRAKE);
        frames(3);
        assertTrue((float) game("bgVY") < speed);
        touch(MotionEvent.ACTION_UP, BRAKE);
        speed = (float) game("bgVY");
        frames(3);
        assertTrue((float) game("bgVY") > speed);

        // Sliding the finger off the middle and lifting it elsewhere must still end the brake, so
        // the speed climbs again.
        touch(MotionEvent.ACTION_DOWN, BRAKE);
        frames(3);
        touch(MotionEvent.ACTION_MOVE, ANYWHERE);
        touch(MotionEvent.ACTION_UP, ANYWHERE);
        speed = (float) game("bgVY");
        frames(3);
        assertTrue((float) game("bgVY") > speed);
    }

    @Test
    public void aRivalHittingTheBoardScores500AndABumpScores10() throws Exception {
        toGreen();
        frames(5);
        boolean[] gone = (boolean[]) game("enemyDel");
        float[] x = (float[]) game("enemyX"), y = (float[]) game("enemyY");
        float playerX = (float) game("playerX"), playerY = (float) game("playerY");
        int score = (int) game("playerPlayScore");

        // Slot 0 holds the board; placing it on rival 1 removes that rival and scores 500.
        placeBoard(x[1], y[1]);
        frames(1);
        assertTrue(gone[1]);
        assertEquals(score + 500, (int) game("playerPlayScore"));

        // The board is removed so it cannot touch rival 2, which is put one cell left of the car
        // and two cells up from the car's bottom edge, overlapping it; that bump adds 10, for 510
        // in all.
        gone[0] = true;
        x[2] = playerX - view.canvasPIX_X;
        y[2] = playerY + (float) game("playerHeight") - 2 * view.canvasPIX_Y;
        frames(1);
        assertEquals(score + 510, (int) game("playerPlayScore"));
        assertTrue(effects().wasResourcePlayed(R.raw.walldonse));
    }

    @Test
    public void hittingTheBoardExplodesTheCarWhichReturns120FramesLater() throws Exception {
        toGreen();
        frames(5);
        // The board on the car's own spot explodes it: the car hides, the board goes, the road
        // stops and bomb_se plays.
        placeBoard((float) game("playerX"), (float) game("playerY"));
        frames(1);
        assertFalse((boolean) game("playerShow"));
        assertTrue(((boolean[]) game("enemyDel"))[0]);
        assertEquals(0f, (float) game("bgVY"), 0);
        assertTrue(effects().wasResourcePlayed(R.raw.bomb_se));
        // The car stays hidden for 119 more frames and shows on the 120th.
        frames(119);
        assertFalse((boolean) game("playerShow"));
        frames(1);
        assertTrue((boolean) game("playerShow"));
    }

    @Test
    public void eachDistanceBarStepMovesTheMarkerAndPlacesTheBoard() throws Exception {
        toGreen();
        frames(5);
        float marker = (float) game("dstPlayerY");
        // Filling the distance counter to its maximum makes one bar step within two frames: the
        // marker moves up one cell and the board appears three cells right of the screen's middle.
        setGame("dstCount", (float) game("maxDstCount"));
        frames(2);
        assertEquals(1, (int) game("dstBarMoveCnt"));
        assertEquals(marker - view.canvasPIX_Y, (float) game("dstPlayerY"), 0.01f);
        assertTrue(((boolean[]) game("enemyShow"))[0]);
        assertEquals(view.getWidth() / 2f + 3 * view.canvasPIX_X, ((float[]) game("enemyX"))[0], 0.01f);
    }

    @Test
    public void pauseFreezesTheRaceAndEndsTheMusicUntilPauseAgain() throws Exception {
        toGreen();
        frames(40);
        tap(PAUSE);
        assertNull(music());
        assertTrue(shows("RETURN  TITLE"));
        assertEquals(Color.RED, (int) host.texts.get("PAUSE"));
        // Road position, distance and time are read once and must be unchanged after 40 paused
        // frames.
        float bgY = (float) game("bgY"), dst = (float) game("dstCount");
        int time = (int) game("playSecTime");
        frames(40);
        assertEquals(bgY, (float) game("bgY"), 0);
        assertEquals(dst, (float) game("dstCount"), 0);
        assertEquals(time, (int) game("playSecTime"));

        // Unpausing starts the race track within the tap's own frame, without the 34-frame wait
        // after green.
        tap(PAUSE);
        assertEquals(track(R.raw.bgm_car), shadowOf(music()).getDataSource());
        frames(40);
        assertNotEquals(bgY, (float) game("bgY"), 0);
    }

    @Test
    public void soundFlipsOnlyWhilePausedAndReturnTitleLeadsToTheTitle() {
        toGreen();
        // A sound tap while racing changes nothing; the setting flips only once paused.
        tap(RACE_SOUND);
        tap(PAUSE);
        assertTrue(shows("SOUND : ON"));
        tap(RACE_SOUND);
        assertTrue(shows("SOUND : OFF"));
        tap(RACE_SOUND);
        assertTrue(shows("SOUND : ON"));
        // The fourth flip leaves sound off, which START then saves as 1 under GameScore8.
        tap(RACE_SOUND);
        tap(RETURN);
        frames(1);
        assertEquals(GameView.GAME_START, view.gameState);
        assertTrue(shows("CAR  RACING"));
        tap(START);
        assertEquals(1, scores().getInt("GameScore8", -1));
    }

    @Test
    public void timeOutGivesGameOverLogsTheStagesStartedAndWaitsFiveSecondsForATouch() throws Exception {
        toGreen();
        // One second left makes the clock run out within 100 frames.
        setGame("playSecTime", 1);
        assertTrue(framesUntil(() -> view.playState == GameView.PLAY_GAME_OVER, 100));
        frames(1);
        assertTrue(shows("GAME  OVER"));
        assertNull(music());
        // GameScore1 gets 1 for the one stage started, and GameScore0 the race's score.
        assertEquals(1, scores().getInt("GameScore1", 0));
        assertEquals((int) game("playerPlayScore"), scores().getInt("GameScore0", 0));

        assertTrue(framesUntil(() -> view.gameState == GameView.GAME_OVER, 200));
        // A tap 100 frames into the game-over screen is still ignored; only once TOUCH TO RETURN
        // shows does a tap lead back to the title.
        frames(100);
        tap(ANYWHERE);
        assertEquals(GameView.GAME_OVER, view.gameState);
        assertTrue(framesUntil(() -> shows("TOUCH  TO  RETURN"), 100));
        tap(ANYWHERE);
        frames(1);
        assertTrue(shows("CAR  RACING"));
    }

    @Test
    public void goalsInARowClearToTheNextCourseAndTheThirdIsVictory() throws Exception {
        toGreen();
        String[] next = {"TOUCH  TO  NEXT", "TOUCH  TO  NEXT", "THE  END"};
        for (int stage = 1; stage <= 3; stage++) {
            assertTrue(framesUntil(() -> view.playState == GameView.PLAY_NOW, 200));
            assertEquals(stage, (int) game("stageNum"));
            frames(40);
            int score = (int) game("playerPlayScore");
            placeGoal();
            frames(1);
            assertEquals(GameView.PLAY_CLEAR, view.playState);
            assertTrue(effects().wasResourcePlayed(R.raw.bgm_gameclear_3));
            // The goal bonus is (seconds left + 20 × stage) × 1000; with 30 seconds left on stage
            // 2 it adds (30 + 40) × 1000 = 70000.
            assertEquals(score + ((int) game("playSecTime") + stage * 20) * 1000, (int) game("playerPlayScore"));
            frames(1);
            assertTrue(shows("GOAL  !"));
            // Each goal raises the stored stage count to the next stage.
            assertEquals(stage + 1, scores().getInt("GameScore1", 0));

            assertTrue(framesUntil(() -> view.gameState == GameView.GAME_CLEAR, 200));
            frames(1);
            assertTrue(shows(stage < 3 ? "CLEAR" : "VICTORY !"));
            // Stages 1 and 2 end with TOUCH TO NEXT and stage 3 with THE END; the wait looks for
            // either, then checks the right one.
            assertTrue(framesUntil(() -> shows(next[0]) || shows(next[2]), 200));
            assertTrue(shows(next[stage - 1]));
            tap(ANYWHERE);
        }
        // The final tap leaves one black frame before the title, with 4 stored as the stage count.
        assertEquals(Color.BLACK, host.frame.getPixel(360, 400));
        frames(1);
        assertEquals(GameView.GAME_START, view.gameState);
        assertEquals(4, scores().getInt("GameScore1", 0));
    }
}
