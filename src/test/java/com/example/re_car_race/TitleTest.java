/*
 * Checks the title screen's buttons: the course and sound choices, the title tap that toggles
 * speed mode once the stored best stage (GameScore1) is four or more, and how START saves the
 * sound setting for the next launch.
 */
package com.example.re_car_race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;

public class TitleTest extends GameTest {
    /**
     * The title's colour in basic mode; yellow marks speed mode.
     */
    static final int TITLE_RED = Color.rgb(0xDF, 0x54, 0x2B);

    @Test
    public void courseAndSoundButtonsCycleAndStartBeginsTheChosenCourse() {
        launch();
        frames(51);
        assertTrue(shows("COURSE  A"));
        tap(COURSE);
        assertTrue(shows("COURSE  B"));
        tap(COURSE);
        assertTrue(shows("COURSE  C"));
        tap(COURSE);
        assertTrue(shows("COURSE  A"));
        // This fourth tap leaves course B chosen for the start below.
        tap(COURSE);

        assertTrue(shows(" : ON"));
        tap(SOUND);
        assertTrue(shows(" : OFF"));
        tap(SOUND);
        assertTrue(shows(" : ON"));

        tap(START);
        assertEquals(GameView.GAME_PLAY, view.gameState);
        assertEquals(Color.BLACK, host.frame.getPixel(50, 600));
    }

    @Test
    public void titleTapKeepsBasicModeUntilTheBestStageIsAboveThree() {
        scores().edit().putInt("GameScore1", 3).commit();
        launch();
        frames(51);
        tap(TITLE);
        // With a best stage of 3 the tap leaves the title red.
        assertEquals(TITLE_RED, (int) host.texts.get("CAR  RACING"));
    }

    @Test
    public void titleTapSwitchesSpeedModeBackAndForthAfterStageFour() throws Exception {
        scores().edit().putInt("GameScore1", 4).commit();
        launch();
        frames(51);
        tap(TITLE);
        assertEquals(Color.YELLOW, (int) host.texts.get("CAR  RACING"));
        tap(TITLE);
        assertEquals(TITLE_RED, (int) host.texts.get("CAR  RACING"));
        // The third tap turns speed mode back on, which sets the player speed to 25 and makes a
        // goal add a flat 5000.
        tap(TITLE);
        tap(START);
        assertEquals(25f, view.PLAYER_SPEED, 0);

        framesUntil(() -> view.playState == GameView.PLAY_NOW, 200);
        frames(40);
        int score = (int) game("playerPlayScore");
        placeGoal();
        frames(1);
        assertEquals(score + 5000, (int) game("playerPlayScore"));
    }

    @Test
    public void startSavesTheSoundSettingInvertedAndTheNextStartReadsIt() {
        launch();
        frames(51);
        tap(SOUND);
        tap(START);
        // Sound off is saved as 1 and read back as OFF at the next launch; sound on is saved as 0.
        assertEquals(1, scores().getInt("GameScore8", -1));

        launch();
        frames(51);
        assertTrue(shows(" : OFF"));
        tap(SOUND);
        tap(START);
        assertEquals(0, scores().getInt("GameScore8", -1));
    }
}
