/*
 * A plain FrameLayout subclass with only the Context constructor, so it can be built in code but
 * not inflated from XML.
 */
package com.rennoria.anitrekpro.adapter;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A frame that may wrap a pager's page: the page's own view is its first child.
 */
public class OutlineContainer extends FrameLayout {

	public OutlineContainer(Context context) {
		super(context);
	}
}
