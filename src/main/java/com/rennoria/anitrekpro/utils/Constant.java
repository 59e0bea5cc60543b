/*
 * Holds the measured screen size in static fields and derives scaled sizes from it. SIZE's
 * constants are computed when SIZE is first initialised, so SCREEN_H and SCREEN_W must already be
 * set; read any earlier, both are 0 and every size comes out 0. The two check methods compare a
 * size with the design screen or with the measured one, and the last two helpers resize a bitmap
 * or a view's layout params.
 */
package com.rennoria.anitrekpro.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen sizes, set by SplashScreenActivity, and the rescaling of art that was made for an 800x480
 * landscape screen.
 */
public class Constant {
	private static final int DESIGN_H = 480;
	private static final int DESIGN_W = 800;

	/** Height is the shorter side. */
	public static int SCREEN_H;
	public static int SCREEN_W;
	public static boolean DIFF_SCREEN_SIZE = false;

	/**
	 * Sizes of the art on its design screen, scaled to the measured screen. They are worked out
	 * on first use, which comes after the splash has set SCREEN_H and SCREEN_W.
	 */
	public static class SIZE {
		/**
		 * The smaller ratio keeps the art inside both sides. On a 320x470 screen: 320/480 is 0.667
		 * and 470/800 is 0.5875, so SCALE is 0.5875 and BUTTON_BIG is (int)(80*0.5875), which is
		 * 47.
		 */
		private static final float SCALE = Math.min((float) SCREEN_H / DESIGN_H, (float) SCREEN_W / DESIGN_W);
		public static final int BUTTON_BIG = (int) (80 * SCALE);
		public static final int MENU_ABC_ITEM_H = (int) (300 * SCALE);
		public static final int MENU_ABC_ITEM_W = (int) (400 * SCALE);
		/**
		 * The cast truncates, so 150*0.5875 = 88.125 gives 88.
		 */
		public static final int GRIDVIEW_ITEM_SIZE = (int) (150 * SCALE);
	}

	/** True when the screen differs from the one the art was made for. */
	public static boolean checkDeviceSize(int h, int w) {
		// The comparison is exact, so even 481x800 counts as different.
		return h != DESIGN_H || w != DESIGN_W;
	}

	/** True when an image of this size differs from the screen. */
	public static boolean checkImageSize(int h, int w) {
		return h != SCREEN_H || w != SCREEN_W;
	}

	public static Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
		// Height comes before width in this method's arguments, while createScaledBitmap takes
		// width first; the call swaps them.
		return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
	}

	/**
	 * The view must already have layout params, such as those from inflation, because they are
	 * changed in place; the new size applies on the next layout pass.
	 */
	public static void setViewSize(Activity activity, int viewId, int h, int w) {
		View view = activity.findViewById(viewId);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = h;
		params.width = w;
		view.setLayoutParams(params);
	}
}
