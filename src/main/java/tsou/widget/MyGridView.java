/*
 * A plain GridView subtype; its AttributeSet constructor lets layouts inflate it by name.
 */
package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The home screen's channel grids. */
public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
