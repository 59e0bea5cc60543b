/*
 * A ViewPager that remembers, for each position, the object an adapter registers through
 * setObjectForPosition. findViewFromObject finds the matching child by asking the adapter's
 * isViewFromObject. The adapter has to register its object in instantiateItem for the lookup to
 * find anything.
 */
package com.rennoria.anitrekpro.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * A ViewPager that keeps each page's object by position, so that an adapter's destroyItem can
 * find the page's view again.
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		Standard
	}

	/**
	 * Keys are page positions; a later put for the same position replaces the object, and no code
	 * here removes entries.
	 */
	private final HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Standard, the one effect there is, is ViewPager's own slide: nothing to set up. */
	public void setTransitionEffect(TransitionEffect effect) {
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(position, obj);
	}

	/** The child that the adapter matches to the object kept for this position, or null. */
	public View findViewFromObject(int position) {
		Object obj = mObjs.get(position);
		// A null object skips the loop. Only attached children are searched, so a position whose
		// page has been removed gives null even though its object is still kept.
		for (int i = 0; obj != null && i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (getAdapter().isViewFromObject(child, obj)) return child;
		}
		return null;
	}
}
