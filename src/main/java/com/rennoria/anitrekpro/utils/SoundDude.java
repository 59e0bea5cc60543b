/*
 * Holds one looping MediaPlayer for the music in static state, created by load. Each button sound
 * gets a fresh MediaPlayer, which is released when it completes. musicStart and musicStop do
 * nothing until load has run.
 */
package com.rennoria.anitrekpro.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.unowalk.LearnAmharic.R;

/**
 * The looping background music and the one-shot button sounds.
 */
public class SoundDude {
	public static boolean loaded = false;
	public static MediaPlayer music;

	public static void load(Context ctx) {
		music = MediaPlayer.create(ctx, R.raw.music);
		music.setLooping(true);
		loaded = true;
	}

	public static void musicStart() {
		if (music != null && !music.isPlaying()) music.start();
	}

	public static void musicStop() {
		// This pauses rather than stops, so musicStart resumes from the same point without
		// preparing the player again.
		if (music != null && music.isPlaying()) music.pause();
	}

	/** Plays the sound when sound is on. */
	public static void btnSound(Context ctx, int rawId) {
		if (Prefs.isSound) play(ctx, rawId, null);
	}

	/** Plays the sound, then starts the intent from ctx once the sound has completed. */
	public static void btnSound(Context ctx, int rawId, Intent intent) {
		// Unlike the two-argument overload, this one ignores Prefs.isSound: the sound plays and
		// the intent starts even with sound off.
		play(ctx, rawId, intent);
	}

	private static void play(final Context ctx, int rawId, final Intent intent) {
		// Each call makes a new player, so quick repeated clicks play overlapping sounds.
		MediaPlayer player = MediaPlayer.create(ctx, rawId);
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				// The intent starts only after the sound has finished playing, from the context
				// that was passed in.
				if (intent != null) ctx.startActivity(intent);
			}
		});
		player.start();
	}
}
