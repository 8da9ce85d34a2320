/*
 * A Gallery built in code only: it lacks the AttributeSet constructor that inflation needs.
 */
package tsou.lib.view;

import android.content.Context;
import android.widget.Gallery;

/** The stacked channel gallery. */
public class GalleryFlowStack extends Gallery {

	public GalleryFlowStack(Context context) {
		super(context);
	}
}
