package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The picture of a gallery item. */
public class XImageView extends ImageView {

	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
