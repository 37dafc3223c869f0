/*
 * Keeps nine score slots, each with a last score and a best score in static arrays, and stores
 * best scores in a private SharedPreferences file. init must run first because save and load use
 * the stored context, and it loads every slot. Keys are the file name followed by the slot index.
 */
package com.example.re_car_race;

import android.content.Context;
import android.content.SharedPreferences;

/* ハイスコアを SharedPreferences に保存・読み込みする
 * setterはなく最後にゴールするタイムをlogScoreに渡して
 * 今現在のスコアを記録、その後ハイスコアと比べ上回っていれば
 * ハイスコアに今のスコアの値を代入して保存する
 */
public final class PlayLog {
    private static Context context;
    /**
     * Valid indexes are 0 to 8; SCORE_IDX is the slot count.
     */
    private static int lastScore[] = new int[9];
    private static int highScore[] = new int[9];
    private static final int SCORE_IDX = 9;
    private static final String FILENAME_PLAYLOG_SCORE = "GameScore";

    public static void init(final Context context) {
/* シェアプリファレンスのインスタンス化に必要になるためコンテキストを取得 */
        PlayLog.context = context;
/* 保存したスコアをsharedPreferencesからInt型で読み込む */
        for (int j = 0; j <= SCORE_IDX - 1; j++) {
            load(j);
        }
    }

    /**
     * With highFlg true the best is saved only when strictly beaten (best 120: 130 is saved, 120
     * is not); with highFlg false the score overwrites the best, larger or smaller.
     */
    public static void logScore(int idx, final int score, boolean highFlg) {
/* 今現在のスコアを記録する */
        lastScore[idx]= score;
        if (highFlg) {
            if (highScore[idx] < lastScore[idx]) {
                highScore[idx] = score;
                save(idx);
            }
        }
        else {
            highScore[idx] = score;
            save(idx);
        }
    }

    public static int bestScore(int idx) {
        return highScore[idx];
    }

    //保存
    public static void save(int idx) {
        SharedPreferences pref = context.getSharedPreferences(FILENAME_PLAYLOG_SCORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(FILENAME_PLAYLOG_SCORE + idx, highScore[idx]);
        // commit writes synchronously and blocks the caller until done.
        editor.commit();
    }
    //読み込み
    public static void load(int idx) {
        SharedPreferences pref = context.getSharedPreferences(FILENAME_PLAYLOG_SCORE, Context.MODE_PRIVATE);
        // A slot never saved reads as 0.
        highScore[idx] = pref.getInt(FILENAME_PLAYLOG_SCORE + idx, 0);
    }


}
