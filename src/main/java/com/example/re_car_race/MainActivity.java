/*
 * Shows a full-screen game view with a bottom banner ad on top, and drives redraws and sound
 * muting from a timer. Every 30 ms a TimerTask posts to the main-thread handler, which invalidates
 * the game view and switches Sounds on or off by the ringer mode. Resume asks GameView.bgmSet to
 * start music, pause and stop hand off to Sounds, and onDestroy cancels the timer.
 */
package com.example.re_car_race;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

    /**
     * Timer period in milliseconds; 30 ms gives roughly 33 redraws per second.
     */
    private static final long MSEC = 30;

    /**
     * Built while the activity is constructed on the main thread, so posted work runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private FrameLayout fl;
    private RelativeLayout layout;
    private View view;
    private Timer timer;

    private Window window;
    private View decorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        decorView = getWindow().getDecorView();
// 背景を黒くするのと表示を綺麗に
        fl = new FrameLayout(this);
        view = new GameView(this);
        layout = new RelativeLayout(this);

// 背景・ステータスバー・ナビゲーションバーを黒くする
        window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decorView.setBackgroundColor(Color.BLACK);
            window.setStatusBarColor(Color.BLACK);
            window.setNavigationBarColor(Color.BLACK);
        }

        // Adding order sets drawing order: the game view is drawn first and the layout holding the
        // banner covers it.
        fl.addView(view);
        fl.addView(layout);
// フレームレイアウトを表示
        setContentView(fl);

        createBanner(layout);

//ここらへんがviewのアップデートと音量の切り替えでもある
        timer = new Timer(false);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.invalidate();
                        // Checked every tick, so putting the phone on silent mutes music and
                        // effects within about one period.
                        if (!bgmBol()) Sounds.setVolNothing();
                        else Sounds.setVolOk();
                    }
                });
            }
        }, 0, MSEC);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 音楽を再生する関数
        ((GameView) view).bgmSet();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sounds.pauseBGM();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sounds.stopBGM();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so nothing more is posted against the destroyed view.
        timer.cancel();
    }

    public boolean bgmBol() {
        AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
        // Only silent mode counts as off; vibrate and normal modes both return true.
        if (AudioManager.RINGER_MODE_SILENT != am.getRingerMode()) return true;
        else return false;
    }

    private void leanBackMode() {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Sticky immersive lets a swipe show the navigation bar briefly before it hides again.
     */
    private void stickyImmersiveMode() {
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    protected void createBanner(RelativeLayout layout){
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
        // Pins the full-width banner to the bottom edge of the overlay layout.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        AdView adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); // 広告ユニットID

        adView.setAdSize(AdSize.BANNER);
        layout.addView(adView);
        // Params are applied after attaching, updating the already-added view.
        adView.setLayoutParams(params);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
