/*
 * Checks what MainActivity sets up and how it follows the Android life cycle: black bars, a game
 * view under a banner layer, the start-up frames before the title, and its Timer and music across
 * pausing, stopping, destroying and returning.
 */
package com.example.re_car_race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class MainActivityTest extends GameTest {

    @Test
    public void launchShowsFiftyBlackFramesThenTheTitle() {
        MainActivity activity = launch();
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        assertEquals(Color.BLACK, activity.getWindow().getNavigationBarColor());
        // The game view is the first child of a FrameLayout, and the banner's RelativeLayout lies
        // over it.
        FrameLayout fl = (FrameLayout) view.getParent();
        assertEquals(view, fl.getChildAt(0));
        assertTrue(fl.getChildAt(1) instanceof RelativeLayout);

        // After 50 frames the screen's centre (360, 400 on this 720-pixel-wide screen) is still
        // black and no title is drawn; the 51st frame brings it.
        frames(50);
        assertEquals(Color.BLACK, host.frame.getPixel(360, 400));
        assertFalse(shows("CAR  RACING"));
        frames(1);
        assertEquals(GameView.GAME_START, view.gameState);
        assertTrue(shows("CAR  RACING"));
    }

    @Test
    public void destroyingTheActivityStopsItsTimer() throws Exception {
        launch();
        host.controller.pause().stop().destroy();
        // Each tick sleeps in real time; once the first tick's posts are run, the second tick must
        // leave the queue empty, so the destroyed activity's Timer posts nothing more.
        host.tick();
        shadowOf(Looper.getMainLooper()).idle();
        host.tick();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void bannerIsPinnedToTheBottomOverTheGame() {
        launch();
        frames(1);
        ViewGroup layout = (ViewGroup) ((FrameLayout) view.getParent()).getChildAt(1);
        AdView ad = (AdView) layout.getChildAt(0);
        assertEquals(layout.getHeight(), ad.getBottom());
        // A 50 dp banner at xhdpi's density of 2 measures 100 pixels.
        assertEquals(100, ad.getHeight());
        assertEquals(view.getHeight(), layout.getHeight());
    }

    @Test
    public void leavingStopsTheMusicAndReturningStartsItAgain() throws Exception {
        toGreen();
        frames(34);
        MediaPlayer before = music();
        assertEquals(State.STARTED, shadowOf(before).getState());

        host.controller.pause();
        assertEquals(State.PAUSED, shadowOf(before).getState());
        host.controller.stop();
        assertEquals(State.STOPPED, shadowOf(before).getState());

        // Returning builds a new player for the race track instead of reusing the stopped one.
        host.comeBack();
        assertNotSame(before, music());
        assertEquals(State.STARTED, shadowOf(music()).getState());
        assertEquals(track(R.raw.bgm_car), shadowOf(music()).getDataSource());
    }

    @Test
    public void returningToTheTitleStartsNoMusic() throws Exception {
        launch();
        frames(51);
        host.leave();
        host.comeBack();
        assertNull(music());
    }
}
