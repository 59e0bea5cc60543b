/*
 * Drives the coloring page through the real flow: open a set's grid, then tap a thumbnail. The
 * tests then check the extras passed, the background chosen for numbers, the fill made by a touch
 * on the picture, and the home button. tapFirstThumbnail asserts that nothing starts on the tap
 * itself and that the page opens after a wait.
 */
package com.rennoria.anitrekpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.rennoria.anitrekpro.utils.Prefs;
import com.unowalk.LearnAmharic.R;

import org.junit.Test;

public class ColoringPageActivityTest extends AppTestBase {

	/** Taps the grid's first thumbnail and waits for its sound or zoom: the coloring page it opens. */
	static ColoringPageActivity tapFirstThumbnail(MenuItemActivity items, int page) {
		GridView grid = MenuItemActivityTest.grid(items, page);
		// performItemClick on child 0 fires the grid's item click listener as a tap would.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// The start is deferred until the sound or zoom has ended.
		assertNull(shadowOf(items).getNextStartedActivity());
		idle(500);
		return next(items, ColoringPageActivity.class);
	}

	@Test
	public void withSoundOnAThumbnailOnTheSecondLettersPageOpensG() {
		MenuItemActivity items = openGrid(0);
		// Page 0 holds six letters, a to f, so the first thumbnail on page 1 is 'g'.
		click(items, R.id.btn_next_menu_item);
		Intent coloring = tapFirstThumbnail(items, 1).getIntent();
		assertEquals('g', coloring.getCharExtra("lastchar", ' '));
		// Letters are set 0 and numbers set 1, passed on as menuid.
		assertEquals(0, coloring.getIntExtra("menuid", -1));
	}

	@Test
	public void withSoundOffANumberThumbnailOpensZeroOnTheNumbersBackground() {
		MenuItemActivity items = openGrid(1);
		// Sound is turned off after the grid is open, so this tap takes the path without a sound.
		Prefs.setSound(false);
		ColoringPageActivity page = tapFirstThumbnail(items, 0);
		assertEquals('0', page.getIntent().getCharExtra("lastchar", ' '));
		assertEquals(0xFFFFCC80, topLeftColor((ImageView) page.findViewById(R.id.coloring_bg)));
	}

	@Test
	public void aTapFillsTheTouchedAreaWithThePickedSwatchAndHomeFinishes() {
		MenuItemActivity items = openGrid(0);
		ColoringPageActivity page = tapFirstThumbnail(items, 0);
		ViewGroup swatches = (ViewGroup) page.findViewById(R.id.coloring_swatches);
		// Swatch 3 is picked so the fill colour differs from the default, swatch 0.
		swatches.getChildAt(3).performClick();
		int picked = page.getResources().obtainTypedArray(R.array.swatch_colors).getColor(3, 0);

		ImageView picture = (ImageView) page.findViewById(R.id.coloring_picture);
		long now = SystemClock.uptimeMillis();
		// The touch is at the view's centre; it maps through the image matrix into the picture.
		picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				picture.getWidth() / 2f, picture.getHeight() / 2f, 0));
		// The ImageView still holds the same mutable bitmap, so floodFill's changes are read back
		// from it.
		Bitmap colored = ((BitmapDrawable) picture.getDrawable()).getBitmap();
		// (75,75) takes the picked colour while (2,2) stays white, showing the fill stopped at its
		// region's edge.
		assertEquals(picked, colored.getPixel(75, 75));
		assertEquals(0xFFFFFFFF, colored.getPixel(2, 2));

		click(page, R.id.btn_home_coloring);
		assertTrue(page.isFinishing());
	}
}
