package tsou.lib.util;

import android.content.Context;

public class DimensionUtility {

	/** dp to px on this screen. */
	public static int dip2px(Context context, float dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
