/*
 * Checks how PlayLog keeps scores in the GameScore preferences: a race's best is written under
 * GameScore0 and shown as TOP at the next start, the highFlg path only raises the stored best, and
 * the plain path writes values as given.
 */
package com.example.re_car_race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PlayLogTest extends GameTest {

    @Test
    public void aNewBestShowsHighScoreIsStoredAndIsTopAtTheNextStart() throws Exception {
        toGreen();
        frames(5);
        placeGoal();
        assertTrue(framesUntil(() -> view.gameState == GameView.GAME_CLEAR, 300));
        frames(1);
        assertTrue(shows("HIGH SCORE !"));
        int score = (int) game("playerPlayScore");
        assertEquals(score, scores().getInt("GameScore0", 0));

        launch();
        frames(51);
        assertTrue(shows("TOP :  " + score));
    }

    @Test
    public void withHighFlgTheBestOnlyRisesAndATieWritesNothing() {
        PlayLog.init(RuntimeEnvironment.getApplication());
        PlayLog.logScore(0, 300, true);
        PlayLog.logScore(0, 200, true);
        assertEquals(300, PlayLog.bestScore(0));
        assertEquals(300, scores().getInt("GameScore0", 0));

        // The preference is changed behind PlayLog's back; a tie with the in-memory best of 300
        // then writes nothing, so the 7 stays.
        scores().edit().putInt("GameScore0", 7).commit();
        PlayLog.logScore(0, 300, true);
        assertEquals(7, scores().getInt("GameScore0", 0));
    }

    @Test
    public void withoutHighFlgTheValueIsStoredAsGivenAndLoadedAtTheNextInit() {
        PlayLog.init(RuntimeEnvironment.getApplication());
        PlayLog.logScore(8, 1, false);
        PlayLog.logScore(8, 0, false);
        assertEquals(0, scores().getInt("GameScore8", -1));

        // A fresh init reads values already in the preferences.
        scores().edit().putInt("GameScore3", 42).commit();
        PlayLog.init(RuntimeEnvironment.getApplication());
        assertEquals(42, PlayLog.bestScore(3));
    }
}
