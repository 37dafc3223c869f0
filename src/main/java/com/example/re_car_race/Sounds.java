/*
 * Plays short effects through a SoundPool and looping background music through one MediaPlayer,
 * gated by a shared volOk flag. init must run before any other call, since it creates the pool and
 * stores the context that initBGM needs. The activity timer calls setVolNothing or setVolOk each
 * tick; effects test volOk before playing, while music is muted by setting its volume.
 */
package com.example.re_car_race;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public final class Sounds extends MainActivity {

    private static int sidSE1, sidSE2, sidSE3, sidSE4, sidSE5, curBgm;
    private static int sidSE6, sidSE7, sidSE8, sidSE9, sidSE10, sidSE11, sidSE12;
    private static SoundPool soundPool;
    private static boolean volOk = true;
    private static MediaPlayer mediaPlayer;
    private static Context context;
//APIを読み込むコンテキスト取得の為のcontextをinitしてから使う
    public static void init(final Context context) {
// SoundPoolインスタンスを生成する。
        Sounds.context = context;
        // At most three effects sound at once; a further play stops a lower-priority stream.
        soundPool = new SoundPool(3, // 同時再生数
                AudioManager.STREAM_MUSIC, // 音楽の種類
                0); // 音質
        // load returns an ID at once and decodes in the background, so playing before it finishes
        // gives no sound.
        sidSE1 = soundPool.load(context, R.raw.walldonse, 1);
        sidSE2 = soundPool.load(context, R.raw.signalcnt, 1);
        sidSE3 = soundPool.load(context, R.raw.signalstart, 1);
        sidSE4 = soundPool.load(context, R.raw.bomb_se, 1);
        sidSE5 = soundPool.load(context, R.raw.bgm_gameclear_3, 1);
    }
    public static void donSE() {
        // Full volume both sides, priority 0, no loop, normal rate.
        if (volOk) soundPool.play(sidSE1, 1.0f, 1.0f, 0, 0, 1);
    }

    public static void redSignalSE() {
        if (volOk) soundPool.play(sidSE2, 1.0f, 1.0f, 0, 0, 1);
    }

    public static void blueSignalSE() {
        // Rate 1.5 plays the start signal faster and higher than recorded.
        if (volOk) soundPool.play(sidSE3, 1.0f, 1.0f, 0, 0, 1.5f);
    }

    public static void bombSE() {
        if (volOk) soundPool.play(sidSE4, 1.0f, 1.0f, 0, 0, 1);
    }

    public static void goalSE() {
        if (volOk) soundPool.play(sidSE5, 1.0f, 1.0f, 0, 0, 1);
    }

    // BGM はメディアプレイヤー

    public static void playBGM1() {
        initBGM(R.raw.bgm_car);
        curBgm = 1;
    }

    public static void playBGM2() {
        initBGM(R.raw.bgm_kurai);
        curBgm = 1;
    }

    public static void playBGM3() {
        initBGM(R.raw.bgm_setugen);
        curBgm = 1;
    }

    public static void pauseBGM() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    public static void stopBGM() {
        // A stopped player cannot start again without preparing; the next playBGM call builds a
        // new one.
        if (mediaPlayer != null) mediaPlayer.stop();
    }

    public static void endBGM() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Releasing the previous player first keeps a single music track and frees its resources.
     */
    private static synchronized void initBGM(int resourceId) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(context, resourceId);
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.start();
    }

    public static void setVolNothing() {
        volOk = false;
        // Volume zero keeps the track running silently, so its position keeps advancing.
        if (mediaPlayer != null) mediaPlayer.setVolume(0f, 0f);
    }

    public static void setVolOk() {
        volOk = true;
        // Restores the same half volume that initBGM sets.
        if (mediaPlayer != null && curBgm == 1) mediaPlayer.setVolume(0.5f, 0.5f);
    }
}
