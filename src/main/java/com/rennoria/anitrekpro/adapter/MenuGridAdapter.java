/*
 * Backs one GridView page. getView shows the drawable at each position in a reused or new
 * ImageView. getItem returns that drawable id, boxed as an Integer, so callers can read which
 * thumbnail sits where.
 */
package com.rennoria.anitrekpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One grid page's thumbnails: an image per drawable id, as wide as the grid's column, with pd_top
 * above it.
 */
public class MenuGridAdapter extends BaseAdapter {
	private final Context mContext;
	private final int[] mResIds;
	private final int mPdTop;

	public MenuGridAdapter(Context ctx, int[] resIds, int pd_top) {
		mContext = ctx;
		mResIds = resIds;
		mPdTop = pd_top;
	}

	@Override
	public int getCount() {
		return mResIds.length;
	}

	@Override
	public Object getItem(int position) {
		return mResIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A convertView passed back in is one of this adapter's ImageViews, already set up, so
		// only its image changes.
		ImageView img = (ImageView) convertView;
		if (img == null) {
			img = new ImageView(mContext);
			// With adjustViewBounds the image keeps its aspect ratio, so its height follows the
			// column width.
			img.setAdjustViewBounds(true);
			img.setPadding(0, mPdTop, 0, 0);
		}
		img.setImageResource(mResIds[position]);
		return img;
	}
}
