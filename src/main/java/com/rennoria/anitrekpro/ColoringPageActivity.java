/*
 * Shows a coloring page for one character. onCreate picks the background from the menuid extra and
 * loads the drawable named "thumbs_" plus the lastchar extra as an editable bitmap. It also fills
 * the swatch row from the swatch_colors array; a click on a swatch sets the shared color field. A
 * touch down maps the view point into bitmap pixels, floodFill repaints the touched region of that
 * same bitmap in place, and the view is then invalidated to show it. The home button plays a sound
 * and finishes.
 */
package com.rennoria.anitrekpro;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennoria.anitrekpro.utils.SoundDude;
import com.unowalk.LearnAmharic.R;

/**
 * Coloring page for the character chosen in the grid ("lastchar"), on its set's background
 * ("menuid"): a swatch picks the colour, and a tap on the picture fills the touched area with it.
 */
public class ColoringPageActivity extends Activity {

	private Bitmap picture;
	private int color;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coloring_page);

		// Any menuid other than 1 keeps the layout's own background, including a missing extra,
		// which reads as 0.
		if (getIntent().getIntExtra("menuid", 0) == 1) {
			((ImageView) findViewById(R.id.coloring_bg)).setImageResource(R.drawable.menu_123_bg);
		}
		// 'a' is used when the extra is missing; a value such as 'g' resolves to the drawable
		// thumbs_g.
		char lastChar = getIntent().getCharExtra("lastchar", 'a');
		int resId = getResources().getIdentifier("thumbs_" + lastChar, "drawable", getPackageName());
		// copy(..., true) makes a mutable ARGB_8888 bitmap, which floodFill's setPixels needs; a
		// decoded resource bitmap may be immutable.
		picture = BitmapFactory.decodeResource(getResources(), resId).copy(Bitmap.Config.ARGB_8888, true);

		final ImageView img = (ImageView) findViewById(R.id.coloring_picture);
		img.setImageBitmap(picture);
		img.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// From the view's point to the picture's pixel, through the fitCenter matrix.
					Matrix toPicture = new Matrix();
					// The inverse of the image matrix maps view coordinates back to drawable
					// pixels, so scaling and centring by the ImageView are undone.
					img.getImageMatrix().invert(toPicture);
					// The image matrix works inside the padded content area, so the padding is
					// taken off before mapping.
					float[] point = {event.getX() - img.getPaddingLeft(), event.getY() - img.getPaddingTop()};
					toPicture.mapPoints(point);
					// The cast truncates toward zero, so a point at -0.5 lands on pixel 0 and
					// still fills; points further out are dropped by floodFill's bounds check.
					floodFill((int) point[0], (int) point[1]);
					img.invalidate();
				}
				// Returning true for every action keeps the gesture with this listener, but only
				// ACTION_DOWN fills.
				return true;
			}
		});

		LinearLayout swatches = (LinearLayout) findViewById(R.id.coloring_swatches);
		// Each swatch is square, using the row's layout height as both its width and its height.
		int size = swatches.getLayoutParams().height;
		TypedArray colors = getResources().obtainTypedArray(R.array.swatch_colors);
		// The first swatch is the starting colour, so a tap before any pick fills with it.
		color = colors.getColor(0, 0);
		for (int i = 0; i < colors.length(); i++) {
			final int swatchColor = colors.getColor(i, 0);
			View swatch = new View(this);
			swatch.setBackgroundColor(swatchColor);
			swatch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each listener captures its own final swatchColor, so a later loop pass does
					// not change it.
					color = swatchColor;
				}
			});
			swatches.addView(swatch, new LinearLayout.LayoutParams(size, size));
		}
		// A TypedArray must be recycled; all the colours were read out before this point.
		colors.recycle();
	}

	/** Fills the area of one colour that holds the pixel (x, y) with the current colour. */
	private void floodFill(int x, int y) {
		int w = picture.getWidth();
		int h = picture.getHeight();
		// A point off the bitmap, such as a touch outside the drawn image, does nothing.
		if (x < 0 || y < 0 || x >= w || y >= h) return;
		int[] pixels = new int[w * h];
		picture.getPixels(pixels, 0, w, 0, 0, w, h);
		// Only pixels exactly equal to target are filled, with no tolerance, so any pixel that
		// differs even slightly stops the fill.
		int target = pixels[y * w + x];
		// Without this return, painted pixels would still equal target and would be pushed again
		// without end.
		if (target == color) return;

		// Each pixel is coloured as it is pushed, so it is pushed once at most.
		int[] stack = new int[w * h];
		int top = 0;
		pixels[y * w + x] = color;
		stack[top++] = y * w + x;
		while (top > 0) {
			int p = stack[--top];
			// Left and right are cut at the row's edges, so that p-1 at x=0 does not wrap to the
			// end of the previous row; for example, with w=100, p=200 is x=0 and its left
			// neighbour is -1. Up and down can fall outside the array, and the range check below
			// drops them.
			int[] neighbours = {p % w > 0 ? p - 1 : -1, p % w < w - 1 ? p + 1 : -1, p - w, p + w};
			for (int n : neighbours) {
				if (n >= 0 && n < pixels.length && pixels[n] == target) {
					pixels[n] = color;
					stack[top++] = n;
				}
			}
		}
		// The whole array is written back into the bitmap the ImageView shows; the caller's
		// invalidate makes the change visible.
		picture.setPixels(pixels, 0, w, 0, 0, w, h);
	}

	/**
	 * Views with any other id do nothing.
	 */
	public void onClickBtn(View v) {
		switch (v.getId()) {
		case R.id.btn_home_coloring:
			SoundDude.btnSound(getApplicationContext(), R.raw.home_btn_snd);
			finish();
			break;
		default:
			break;
		}
	}
}
