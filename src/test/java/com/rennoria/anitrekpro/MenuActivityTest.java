/*
 * Exercises the two-page menu: back and next move the pager and hide at the ends, and home
 * finishes. A tap on a page's image opens MenuItemActivity with that page's menuid, but only after
 * a delay: the click sound when sound is on, or an animation when it is off.
 */
package com.rennoria.anitrekpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.rennoria.anitrekpro.adapter.JazzyViewPager;
import com.unowalk.LearnAmharic.R;

import org.junit.Test;

public class MenuActivityTest extends AppTestBase {

	@Test
	public void backAndNextMoveBetweenTheTwoPagesAndHideAtTheEnds() {
		MenuActivity menu = openMenu();
		JazzyViewPager pager = (JazzyViewPager) menu.findViewById(R.id.viewpager);
		View back = menu.findViewById(R.id.btn_back_menu);
		View next = menu.findViewById(R.id.btn_next_menu);
		assertEquals(2, pager.getAdapter().getCount());
		// On page 0, back is hidden.
		assertEquals(View.GONE, back.getVisibility());

		next.performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.GONE, next.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());

		back.performClick();
		assertEquals(0, pager.getCurrentItem());
		assertEquals(View.GONE, back.getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());

		click(menu, R.id.btn_home_menu);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void withSoundOnAPageOpensItsSetOnceItsSoundHasPlayed() {
		MenuActivity menu = openMenu();
		MenuActivity.lastview[0].performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
		// 250 ms outlasts the 200 ms sound length set in AppTestBase, so the sound's completion
		// has started the grid.
		idle(250);
		assertEquals(0, next(menu, MenuItemActivity.class).getIntent().getIntExtra("menuid", -1));
	}

	@Test
	public void withSoundOffAPageOpensItsSetAtTheEndOfItsAnimation() {
		MainActivity main = startApp();
		// Sound is turned off on the main screen before the menu exists, so the menu starts with
		// sound off.
		click(main, R.id.btn_sound_main);
		click(main, R.id.btn_play_main);
		MenuActivity menu = next(main, MenuActivity.class);

		MenuActivity.lastview[1].performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
		// Nothing starts until the animation has run, which this 500 ms wait covers.
		idle(500);
		assertEquals(1, next(menu, MenuItemActivity.class).getIntent().getIntExtra("menuid", -1));
	}
}
