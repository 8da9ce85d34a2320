package com.sylavik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The home screen's pager and the 3D channel gallery. */
public class GalleryFlow extends Gallery {

	public GalleryFlow(Context context) {
		super(context);
	}

	public GalleryFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
