/*
 * Checks the splash. On create it records the screen size with the shorter side as height, scales
 * its image to the screen, saves the size-differs flag, and starts or stops the music by the sound
 * setting. After a 3 second delay it finishes and opens MainActivity.
 */
package com.rennoria.anitrekpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.rennoria.anitrekpro.utils.Constant;
import com.rennoria.anitrekpro.utils.Prefs;
import com.rennoria.anitrekpro.utils.SoundDude;
import com.unowalk.LearnAmharic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashScreenActivityTest extends AppTestBase {

	@Test
	public void splashMeasuresStoresFlagPlaysMusicThenOpensMainScreen() {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// Robolectric's portrait 320x470 screen: the height is kept as the shorter side.
		assertEquals(320, Constant.SCREEN_H);
		assertEquals(470, Constant.SCREEN_W);
		// The 800x480 splash image differs from the screen: it is resized to it and the flag stored.
		Bitmap shown = ((BitmapDrawable) ((ImageView) splash.findViewById(R.id.splash)).getDrawable()).getBitmap();
		assertEquals(320, shown.getHeight());
		assertEquals(470, shown.getWidth());
		// The flag is cleared first, so a true read next can only come from the stored preference.
		Constant.DIFF_SCREEN_SIZE = false;
		Prefs.LoadDiffSize(splash);
		assertTrue(Constant.DIFF_SCREEN_SIZE);
		assertTrue(SoundDude.music.isPlaying());

		// Nothing has started before the delay.
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(3000);
		assertTrue(splash.isFinishing());
		next(splash, MainActivity.class);
	}

	@Test
	public void splashWithSoundOffStopsTheMusic() {
		// The music is already playing before the splash, so the test shows that the splash pauses
		// it.
		SoundDude.load(RuntimeEnvironment.getApplication());
		SoundDude.musicStart();
		Prefs.LoadPrefs(RuntimeEnvironment.getApplication());
		// The saved setting is now off; the splash, created next, must act on it by stopping the
		// music.
		Prefs.setSound(false);

		Robolectric.buildActivity(SplashScreenActivity.class).setup();
		assertFalse(SoundDude.music.isPlaying());
	}
}
