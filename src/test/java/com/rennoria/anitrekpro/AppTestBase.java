/*
 * Base for the app's Robolectric tests. Its helpers drive the real screens in order (splash, main,
 * menu, grid), and each step checks the intent that was started and builds the next activity from
 * it. Time moves only through idle, which runs the main looper's delayed tasks, so waits for
 * sounds and animations finish on demand. Static state such as MainActivity.interstitialAds and
 * MenuActivity.lastview is set by the activities these helpers bring up.
 */
package com.rennoria.anitrekpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.unowalk.LearnAmharic.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Walks the app as a user does, from the splash on; Robolectric plays the host. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/**
	 * Runs before each test and gives every sound a 200 ms duration and no preparation delay, so a
	 * click sound completes once idle has run 200 ms or more.
	 */
	@Before
	public void giveSoundsALength() {
		// A device plays the raw sounds; Robolectric's MediaPlayer needs to be told their length.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	static void idle(long millis) {
		// Runs the tasks that fall due within millis on the paused main looper, advancing its
		// clock by that amount.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Checks that the activity started the given screen, and brings that screen up. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the intent it returns, so asking again for the same start
		// gives null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** The splash, run to the end of its fade: the main screen it opens. */
	static MainActivity startApp() {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// 3000 ms lets the splash reach the end of its fade and start the next screen.
		idle(3000);
		return next(splash, MainActivity.class);
	}

	static MenuActivity openMenu() {
		MainActivity main = startApp();
		click(main, R.id.btn_play_main);
		return next(main, MenuActivity.class);
	}

	/** Taps the menu page's image and waits for its sound or animation: the set's item grid. */
	static MenuItemActivity openGrid(int menuId) {
		MenuActivity menu = openMenu();
		// lastview is a static array that MenuActivity fills; it is indexed by the set's menu id,
		// which is then passed on as the menuid extra.
		MenuActivity.lastview[menuId].performClick();
		// 500 ms covers both ways a tap can open the grid: the 200 ms sound and the animation used
		// when sound is off.
		idle(500);
		return next(menu, MenuItemActivity.class);
	}

	static int topLeftColor(ImageView image) {
		// This works only for a BitmapDrawable; a drawable of any other type fails the cast.
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
	}
}
