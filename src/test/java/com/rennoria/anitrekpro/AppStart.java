/*
 * Boots the app under Robolectric from the launch intent in the manifest and advances the main
 * looper 3 seconds so the splash's delayed start happens. It then builds the activity the splash
 * started and prints its class and the text of every button in its view tree. It asserts nothing.
 */
package com.rennoria.anitrekpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app, with Robolectric as the device: the manifest's launcher activity, its splash run
 * to the end of its fade, then prints the screen that comes up and its buttons.
 * Run it with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// The next-started intent is still null before this wait, as SplashScreenActivityTest
		// checks.
		idle(3000);

		Activity screen = launch(shadowOf(splash).getNextStartedActivity());
		System.out.println("Screen: " + screen.getClass().getName());
		printButtons(screen.getWindow().getDecorView());
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException {
		// The started intent names its activity by class name, and the class is loaded by
		// reflection because the test does not fix which screen comes next.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs the lifecycle through resume and makes the activity visible, so the view
		// tree exists for printing.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void printButtons(View view) {
		if (view instanceof Button) {
			System.out.println("  button: " + ((Button) view).getText());
		} else if (view instanceof ViewGroup) {
			// Walks the tree depth-first; a Button is not a ViewGroup, so views nested inside a
			// button are not visited.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printButtons(((ViewGroup) view).getChildAt(i));
		}
	}
}
