/*
 * Checks the set grids. Letters split into pages of 6, 6, 6, 6 and 2, numbers into 6 and 4, and
 * back and next are visible only away from the ends. grid() reaches a page's GridView through
 * JazzyViewPager.findViewFromObject, so it works only for pages the pager currently has as
 * children.
 */
package com.rennoria.anitrekpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.rennoria.anitrekpro.adapter.JazzyViewPager;
import com.unowalk.LearnAmharic.R;

import org.junit.Test;

public class MenuItemActivityTest extends AppTestBase {

	static GridView grid(MenuItemActivity items, int page) {
		JazzyViewPager pager = (JazzyViewPager) items.findViewById(R.id.menu_item_viewpager);
		// findViewFromObject gives null for a page that is not attached, and this line would then
		// throw.
		return (GridView) pager.findViewFromObject(page).findViewById(R.id.gridView);
	}

	@Test
	public void lettersPageByNextAndBackStopAndHideAtTheEndsAndRebuildPages() {
		MenuItemActivity items = openGrid(0);
		JazzyViewPager pager = (JazzyViewPager) items.findViewById(R.id.menu_item_viewpager);
		View back = items.findViewById(R.id.btn_back_menu_item);
		View next = items.findViewById(R.id.btn_next_menu_item);
		int[] sizes = new int[5];
		String shown = "";
		for (int page = 0; page < 5; page++) {
			sizes[page] = grid(items, page).getCount();
			// VISIBLE is 0 and GONE is 8, so "8/0" means back hidden and next shown.
			shown += back.getVisibility() + "/" + next.getVisibility() + " ";
			// Next on the last page leaves the pager at 4, as asserted below.
			next.performClick();
		}
		// The 26 letters make four pages of 6 plus one of 2.
		assertArrayEquals(new int[] {6, 6, 6, 6, 2}, sizes);
		assertEquals("8/0 0/0 0/0 0/0 0/8 ", shown);
		assertEquals(4, pager.getCurrentItem());

		// Four of these five backs reach page 0; the fifth, on page 0, leaves it there.
		for (int page = 0; page < 5; page++) back.performClick();
		assertEquals(0, pager.getCurrentItem());
		assertEquals(View.GONE, back.getVisibility());
		// Pages 0 and 1 stand again; those destroyed on the way left no view behind.
		assertEquals(2, pager.getChildCount());
		// getItem boxes the drawable id, and the expected int is boxed too, so the ids are
		// compared by value.
		assertEquals(R.drawable.thumbs_a, grid(items, 0).getAdapter().getItem(0));
	}

	@Test
	public void numbersMakeTwoPagesOfSixAndFourOnTheirOwnBackground() {
		MenuItemActivity items = openGrid(1);
		int[] page0 = {R.drawable.thumbs_0, R.drawable.thumbs_1, R.drawable.thumbs_2,
				R.drawable.thumbs_3, R.drawable.thumbs_4, R.drawable.thumbs_5};
		int[] page1 = {R.drawable.thumbs_6, R.drawable.thumbs_7, R.drawable.thumbs_8, R.drawable.thumbs_9};
		assertArrayEquals(page0, ids(grid(items, 0)));
		assertArrayEquals(page1, ids(grid(items, 1)));
		// The numbers set shows its own background, checked by its top-left pixel.
		assertEquals(0xFFFFCC80, topLeftColor((ImageView) items.findViewById(R.id.menu_item_bg)));

		click(items, R.id.btn_next_menu_item);
		assertEquals(View.GONE, items.findViewById(R.id.btn_next_menu_item).getVisibility());
	}

	private static int[] ids(GridView grid) {
		int[] ids = new int[grid.getCount()];
		// The cast unboxes the Integer id returned by MenuGridAdapter.getItem.
		for (int i = 0; i < ids.length; i++) ids[i] = (Integer) grid.getAdapter().getItem(i);
		return ids;
	}
}
