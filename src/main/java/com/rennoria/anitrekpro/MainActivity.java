/*
 * The start screen. onCreate creates and loads the interstitial and keeps it in a static field so
 * the menu can reach it, then labels the sound button from Prefs.isSound. The sound button flips
 * and saves the setting, then either starts the music, creating the player first if needed, or
 * pauses it, and relabels the button.
 */
package com.rennoria.anitrekpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.rennoria.anitrekpro.utils.Prefs;
import com.rennoria.anitrekpro.utils.SoundDude;
import com.unowalk.LearnAmharic.R;

/**
 * Main screen after the splash: play opens the menu, and the sound button turns sound on and off.
 */
public class MainActivity extends Activity {

	/** Loaded here; MenuActivity shows it when it is ready. */
	static InterstitialAd interstitialAds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		interstitialAds = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000000");
		interstitialAds.loadAd(new AdRequest());
		showSoundState();
	}

	public void onClickBtn(View v) {
		switch (v.getId()) {
		case R.id.btn_play_main:
			SoundDude.btnSound(getApplicationContext(), R.raw.right_arrow_snd);
			// This overload starts no intent, so the menu opens at once while the click sound
			// plays.
			startActivity(new Intent(this, MenuActivity.class));
			break;
		case R.id.btn_sound_main:
			Prefs.setSound(!Prefs.isSound);
			if (Prefs.isSound) {
				// The music player may not exist yet, for example when sound was off until now, so
				// it is created before being started.
				if (!SoundDude.loaded) SoundDude.load(getApplicationContext());
				SoundDude.musicStart();
			} else SoundDude.musicStop();
			showSoundState();
			break;
		default:
			break;
		}
	}

	private void showSoundState() {
		Button sound = (Button) findViewById(R.id.btn_sound_main);
		sound.setText(Prefs.isSound ? R.string.sound_on : R.string.sound_off);
	}
}
