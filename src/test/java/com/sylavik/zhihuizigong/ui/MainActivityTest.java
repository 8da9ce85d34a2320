package com.sylavik.zhihuizigong.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tsou.lib.bean.ChannelBean;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheAppsChannelsOnTheHomeScreen() {
		MainActivity activity = App.start();
		GridView grid1 = activity.findViewById(R.id.gv_normal);
		GridView grid2 = activity.findViewById(R.id.gv_normal2);
		assertEquals(3, grid1.getNumColumns());
		assertEquals("News Government Tourism", shown(grid1));
		assertEquals("Sports Services About", shown(grid2));
		Gallery pager = activity.findViewById(R.id.home_recommend);
		assertEquals(102, pager.getSelectedItemPosition());
		String ids = "";
		for (int i = 0; i < 10; i++) {
			ids += ((ChannelBean) pager.getItemAtPosition(i)).getId() + " ";
		}
		assertEquals("106 105 104 113 112 111 110 109 108 107 ", ids);
	}

	@Test
	public void selectingAPagerItemShowsItsStrongPictureAndTheOthersPale() {
		MainActivity activity = App.start();
		Gallery pager = activity.findViewById(R.id.home_recommend);
		assertEquals(R.drawable.classify9, picture(pager, 102));
		assertEquals(R.drawable.classify12_1, picture(pager, 101));
		pager.setSelection(103);
		App.await(() -> picture(pager, 103) == R.drawable.classify10);
		assertEquals(R.drawable.classify10, picture(pager, 103));
		assertEquals(R.drawable.classify9_1, picture(pager, 102));
	}

	private static String shown(GridView grid) {
		String titles = App.title(grid.getChildAt(0));
		for (int i = 1; i < grid.getChildCount(); i++) {
			titles += " " + App.title(grid.getChildAt(i));
		}
		return titles;
	}

	private static int picture(Gallery pager, int position) {
		View item = pager.getChildAt(position - pager.getFirstVisiblePosition());
		return shadowOf(((ImageView) item.findViewById(R.id.imageInfo)).getDrawable()).getCreatedFromResId();
	}
}
