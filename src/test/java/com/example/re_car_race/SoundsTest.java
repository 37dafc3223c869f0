/*
 * Checks how sound reaches Android's players: effects through SoundPool, course music through a
 * looping MediaPlayer, and how the ringer mode and the title's sound setting mute them.
 */
package com.example.re_car_race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class SoundsTest extends GameTest {

    @Test
    public void effectsPlayThroughSoundPoolAndTheCourseMusicLoopsThroughMediaPlayer() throws Exception {
        launch();
        frames(51);
        // Two COURSE taps choose course C, whose track is bgm_setugen; the start signal plays at
        // rate 1.5 and the music at volume 0.5.
        tap(COURSE);
        tap(COURSE);
        tap(START);
        assertTrue(framesUntil(() -> view.playState == GameView.PLAY_NOW, 200));
        assertEquals(3, effects().getResourcePlaybacks(R.raw.signalcnt).size());
        assertEquals(1.5f, effects().getResourcePlaybacks(R.raw.signalstart).get(0).rate, 0);
        frames(34);
        assertEquals(track(R.raw.bgm_setugen), shadowOf(music()).getDataSource());
        assertEquals(State.STARTED, shadowOf(music()).getState());
        assertTrue(music().isLooping());
        assertEquals(0.5f, shadowOf(music()).getLeftVolume(), 0);
    }

    @Test
    public void silentModeMutesMusicAndEffectsWithinATickAndNormalModeRestores() throws Exception {
        launch();
        frames(51);
        // Silent mode set at the title keeps the light signals quiet.
        host.ringer(AudioManager.RINGER_MODE_SILENT);
        tap(START);
        assertTrue(framesUntil(() -> view.playState == GameView.PLAY_NOW, 200));
        assertFalse(effects().wasResourcePlayed(R.raw.signalcnt));
        assertFalse(effects().wasResourcePlayed(R.raw.signalstart));
        frames(34);
        // The muting is seen at the Timer's next tick and applied in the frame that runs what it
        // posted, so a tick and a frame must pass before the volume reads 0.
        host.tick();
        frames(1);
        assertEquals(0f, shadowOf(music()).getLeftVolume(), 0);

        host.ringer(AudioManager.RINGER_MODE_NORMAL);
        frames(1);
        assertEquals(0.5f, shadowOf(music()).getLeftVolume(), 0);
    }

    @Test
    public void soundOffPlaysNoEffectsAndNoMusic() throws Exception {
        launch();
        frames(51);
        // With sound off at the title, the race plays no signals and never creates a music player.
        tap(SOUND);
        tap(START);
        assertTrue(framesUntil(() -> view.playState == GameView.PLAY_NOW, 200));
        frames(34);
        assertFalse(effects().wasResourcePlayed(R.raw.signalcnt));
        assertFalse(effects().wasResourcePlayed(R.raw.signalstart));
        assertNull(music());
    }
}
