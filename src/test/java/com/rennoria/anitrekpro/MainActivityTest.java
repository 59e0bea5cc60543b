/*
 * Checks the main screen's two buttons. Play opens the menu, which uses up the interstitial loaded
 * at startup. The sound button pauses and restarts the music and saves the choice, which is read
 * back through Prefs.LoadPrefs.
 */
package com.rennoria.anitrekpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.rennoria.anitrekpro.utils.Prefs;
import com.rennoria.anitrekpro.utils.SoundDude;
import com.unowalk.LearnAmharic.R;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

	@Test
	public void playOpensTheMenuWhichShowsTheLoadedInterstitialOnce() {
		MainActivity main = startApp();
		assertTrue(MainActivity.interstitialAds.isReady());
		click(main, R.id.btn_play_main);
		next(main, MenuActivity.class);
		// isReady turning false shows that MenuActivity called show on the ad.
		assertFalse(MainActivity.interstitialAds.isReady());
	}

	@Test
	public void soundButtonTurnsSoundOffAndOnAndKeepsIt() {
		MainActivity main = startApp();
		Button sound = (Button) main.findViewById(R.id.btn_sound_main);
		assertTrue(SoundDude.music.isPlaying());

		sound.performClick();
		assertFalse(SoundDude.music.isPlaying());
		assertEquals(main.getString(R.string.sound_off), sound.getText().toString());
		// Reloading from storage shows the value was committed, not only held in isSound.
		Prefs.LoadPrefs(main);
		assertFalse(Prefs.isSound);

		sound.performClick();
		assertTrue(SoundDude.music.isPlaying());
		Prefs.LoadPrefs(main);
		assertTrue(Prefs.isSound);
	}
}
