/*
 * Checks the rescaling. On Robolectric's default screen, which differs from 800x480, the menu's
 * buttons, page images, background bitmap and grid columns take Constant's scaled sizes. On an
 * 800x480 landscape mdpi screen, buttons keep WRAP_CONTENT and columns stay 150 px.
 */
package com.rennoria.anitrekpro;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennoria.anitrekpro.utils.Constant;
import com.unowalk.LearnAmharic.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class ScreenSizeTest extends AppTestBase {

	@Test
	public void onAScreenOtherThanTheArtsTheMenusTakeTheScaledSizes() {
		MenuActivity menu = openMenu();
		assertEquals(Constant.SIZE.BUTTON_BIG, menu.findViewById(R.id.btn_next_menu).getLayoutParams().width);
		assertEquals(Constant.SIZE.MENU_ABC_ITEM_W, MenuActivity.lastview[0].getLayoutParams().width);
		ImageView bg = (ImageView) menu.findViewById(R.id.menu_activity_bg);
		// The background bitmap is resized to the screen width, 470 px on the default 320x470
		// screen.
		assertEquals(Constant.SCREEN_W, ((BitmapDrawable) bg.getDrawable()).getBitmap().getWidth());

		MenuItemActivity items = openGrid(0);
		assertEquals(Constant.SIZE.BUTTON_BIG, items.findViewById(R.id.btn_home_menu_item).getLayoutParams().height);
		assertEquals(Constant.SIZE.GRIDVIEW_ITEM_SIZE, MenuItemActivityTest.grid(items, 0).getColumnWidth());
	}

	@Test
	@Config(qualifiers = "w800dp-h480dp-land-mdpi")
	public void onTheArtsOwnScreenSizeNothingIsRescaled() {
		MenuItemActivity items = openGrid(0);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, items.findViewById(R.id.btn_home_menu_item).getLayoutParams().height);
		assertEquals(150, MenuItemActivityTest.grid(items, 0).getColumnWidth());
	}
}
