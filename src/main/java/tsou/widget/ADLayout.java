package tsou.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tsou.lib.bean.ADBean;

/** The ad banner: one ad at a time by its title, and a row of points, one an ad, the shown one white. */
public class ADLayout extends FrameLayout {
	private TextView mTitle;
	private LinearLayout mPoints;
	private List<ADBean> mList;
	private int mShown;
	/** Shows the next ad every three seconds. */
	private Runnable mScroll = new Runnable() {
		@Override
		public void run() {
			show(mShown + 1);
			postDelayed(this, 3000);
		}
	};

	public ADLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTitle = new TextView(context);
		mTitle.setTextColor(Color.WHITE);
		addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		mPoints = new LinearLayout(context);
		addView(mPoints, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
	}

	public void setDataSource(List<ADBean> list) {
		mList = list;
		mPoints.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
			params.setMargins(6, 6, 6, 6);
			mPoints.addView(new View(getContext()), params);
		}
		show(0);
	}

	/** Shows the ad at index, wrapping round, and marks its point. */
	private void show(int index) {
		mShown = index % mList.size();
		mTitle.setText(mList.get(mShown).getTitle());
		for (int i = 0; i < mPoints.getChildCount(); i++) {
			mPoints.getChildAt(i).setBackgroundColor(i == mShown ? Color.WHITE : Color.GRAY);
		}
	}

	public void hideTitle() {
		mTitle.setVisibility(GONE);
	}

	public void hidePoint() {
		mPoints.setVisibility(GONE);
	}

	/** A tap shows the next ad. */
	public void openNavigator() {
		setOnClickListener(v -> show(mShown + 1));
	}

	public void openAutoScroll() {
		postDelayed(mScroll, 3000);
	}

	public View getADPointLayout() {
		return mPoints;
	}
}
