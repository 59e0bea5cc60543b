/*
 * Keeps the sound switch in memory (isSound) and in a private preferences file, with a screen-size
 * flag stored beside it. LoadPrefs must run before setSound or setDiffSize, which write through
 * the SharedPreferences it stores. LoadDiffSize opens the file itself and puts the flag into
 * Constant.DIFF_SCREEN_SIZE.
 */
package com.rennoria.anitrekpro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The sound setting and the screen flag, kept in SharedPreferences. LoadPrefs opens them; the
 * setters save through what it opened.
 */
public class Prefs {
	private static final String PREFS_NAME = "prefs";
	private static final String KEY_SOUND = "sound";
	private static final String KEY_DIFF_SIZE = "diff_screen_size";

	private static SharedPreferences prefs;
	/**
	 * This is true until LoadPrefs reads the saved value, and it also reads as true when no value
	 * was saved.
	 */
	public static boolean isSound = true;

	public static void LoadPrefs(Context ctx) {
		prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		isSound = prefs.getBoolean(KEY_SOUND, true);
	}

	public static void setSound(boolean sound) {
		isSound = sound;
		// commit writes synchronously, so the value is on disk before the call returns.
		prefs.edit().putBoolean(KEY_SOUND, sound).commit();
	}

	public static void setDiffSize(boolean flag) {
		prefs.edit().putBoolean(KEY_DIFF_SIZE, flag).commit();
	}

	public static void LoadDiffSize(Context ctx) {
		Constant.DIFF_SCREEN_SIZE = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getBoolean(KEY_DIFF_SIZE, false);
	}
}
