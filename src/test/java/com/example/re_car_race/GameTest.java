package com.example.re_car_race;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts MainActivity through {@link Play}, the host, and drives it with touches on the game's
 * grid of 85 × 135 cells, as a player would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
    /**
     * Points are grid cells (x, y), not pixels; touch scales them by the view's cell size and adds
     * the view's offset in the window.
     */
    static final float[] TITLE = {42.5f, 25}, START = {42.5f, 67}, COURSE = {42.5f, 85}, SOUND = {42.5f, 112.5f};
    static final float[] PAUSE = {75, 4}, RETURN = {42.5f, 32}, RACE_SOUND = {15, 13};
    static final float[] LEFT = {10, 112.5f}, BRAKE = {42.5f, 112.5f}, RIGHT = {75, 112.5f};
    static final float[] ANYWHERE = {42.5f, 50};

    final Play host = new Play();
    GameView view;

    MainActivity launch() {
        MainActivity activity = host.start();
        // The content frame holds one FrameLayout whose first child is the game view; a change to
        // that layout breaks every test.
        view = (GameView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        return activity;
    }

    /** Closes the activity after each test, as Android does when the player ends the app. */
    @After
    public void close() {
        // A test may already have destroyed the activity itself.
        if (host.activity != null && !host.activity.isDestroyed()) host.controller.destroy();
    }

    void frames(int n) {
        host.frames(n);
    }

    /** Runs frames until the condition holds, at most max of them; tells whether it came. */
    boolean framesUntil(BooleanSupplier condition, int max) {
        // The condition is checked before each frame, so no frame runs if it already holds; after
        // max frames the result may be false.
        for (int i = 0; i < max && !condition.getAsBoolean(); i++) frames(1);
        return condition.getAsBoolean();
    }

    void touch(int action, float[] cell) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The host expects window pixels, since it dispatches to the decor view.
        host.touch(action, at[0] + cell[0] * view.canvasPIX_X, at[1] + cell[1] * view.canvasPIX_Y);
    }

    void tap(float[] cell) {
        touch(MotionEvent.ACTION_DOWN, cell);
        touch(MotionEvent.ACTION_UP, cell);
        // One frame runs so the game acts on the tap before the test looks.
        frames(1);
    }

    boolean shows(String text) {
        // Only texts drawn in the last shown frame count.
        return host.texts.containsKey(text);
    }

    /** Launches, lets the start-up screen pass, starts a race and waits for the green light. */
    void toGreen() {
        launch();
        // The title first appears on frame 51.
        frames(51);
        tap(START);
        // The result is ignored here; a caller that needs the green light must check playState
        // itself.
        framesUntil(() -> view.playState == GameView.PLAY_NOW, 200);
    }

    /** Ends the distance bar and puts the goal line just above the car, so the next frame reaches it. */
    void placeGoal() throws ReflectiveOperationException {
        setGame("dstBarMoveCnt", GameView.DST_BAR_MOVE_CNT_MAX);
        setGame("lineGoalY", (float) game("playerY") - 1);
    }

    Object game(String name) throws ReflectiveOperationException {
        return field(view, name).get(view);
    }

    void setGame(String name, Object value) throws ReflectiveOperationException {
        field(view, name).set(view, value);
    }

    static Field field(Object owner, String name) throws ReflectiveOperationException {
        // A Class as owner reads a static field, which is then got with a null instance.
        Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static MediaPlayer music() throws ReflectiveOperationException {
        return (MediaPlayer) field(Sounds.class, "mediaPlayer").get(null);
    }

    static DataSource track(int resId) {
        // This equals the player's source only if the app opens tracks by this resource URI.
        return DataSource.toDataSource("android.resource://com.example.re_car_race/" + resId);
    }

    static ShadowSoundPool effects() throws ReflectiveOperationException {
        return shadowOf((SoundPool) field(Sounds.class, "soundPool").get(null));
    }

    static SharedPreferences scores() {
        // Keys are "GameScore" plus a slot number.
        return RuntimeEnvironment.getApplication().getSharedPreferences("GameScore", Context.MODE_PRIVATE);
    }
}
