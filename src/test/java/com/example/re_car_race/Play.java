package com.example.re_car_race;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Does the host's part for MainActivity: starts it as Android does, draws its window once a frame
 * and hands it touches, ringer modes and leaving and returning. Run with
 * {@code mvn -q test -Dtest=Play -Dplay=FILE}; the script format is in the README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    ActivityController<MainActivity> controller;
    MainActivity activity;
    Bitmap frame;
    Canvas canvas;
    /** False while the player has left the app: Android then draws nothing. */
    boolean shown = true;
    /** Each text drawn in the last frame, with the colour it was drawn in. */
    final Map<String, Integer> texts = new HashMap<>();

    MainActivity start() {
        // Each track lasts a day to Robolectric: its player's looping restart, raced by the app's
        // Timer thread posting to the main queue, can lock that queue up.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    void frames(int n) {
        View decor = activity.getWindow().getDecorView();
        for (int i = 0; i < n; i++) {
            // Each frame advances the main looper by 30 ms of virtual time, so 51 frames are 1.53
            // s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            // While the player is away, time passes but nothing is drawn, and texts keeps the last
            // shown frame.
            if (!shown) continue;
            // The bitmap is made at the first shown frame, after layout has sized the decor. Its
            // size is then fixed.
            if (frame == null) {
                frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(frame) {
                    @Override
                    public void drawText(String text, float x, float y, Paint paint) {
                        // A text drawn twice in one frame keeps the colour of its last drawing.
                        texts.put(text, paint.getColor());
                        super.drawText(text, x, y, paint);
                    }
                };
            }
            // Clearing the map before each draw makes texts hold this frame alone.
            texts.clear();
            decor.draw(canvas);
        }
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // This is a single pointer with no meta state. Down time equals event time, and x, y are
        // window pixels.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** Lets a tick of the app's Timer pass in real time; the next frame runs what it posted. */
    void tick() throws InterruptedException {
        // This sleeps in real time because the Timer thread keeps the wall clock. The looper's
        // clock stays still, so posted work waits for the next frame.
        Thread.sleep(60);
    }

    /** Sets the phone's ringer mode and lets a tick of the app's Timer pass. */
    void ringer(int mode) throws InterruptedException {
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
        tick();
    }

    void leave() {
        // shown goes false so that later frames skip drawing, as Android does for a hidden app.
        controller.pause().stop();
        shown = false;
    }

    void comeBack() {
        // The activity comes back from stopped through restart, then resume.
        controller.restart().resume();
        shown = true;
    }

    void shot(String file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored. This writes the last shown frame.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(new File(file).getAbsolutePath());
    }

    @Test
    public void play() throws IOException, InterruptedException {
        start();
        // The play property names the script. Each line is split on whitespace, and the first word
        // picks the step.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("play")))) {
            String[] w = line.trim().split("\\s+");
            switch (w[0]) {
                // Here touches take window pixels, not grid cells, and a tap runs no frame of its
                // own.
                case "wait": frames(Integer.parseInt(w[1])); break;
                case "down": touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "up": touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "tap":
                    touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    break;
                case "shot": shot(w[1]); break;
                case "silent": ringer(AudioManager.RINGER_MODE_SILENT); break;
                case "normal": ringer(AudioManager.RINGER_MODE_NORMAL); break;
                case "leave": leave(); break;
                case "return": comeBack(); break;
                // Blank lines and unknown words are skipped.
                default: break;
            }
        }
    }
}
