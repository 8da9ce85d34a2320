/*
 * Drives the app under Robolectric against JSON files in stubs/server. Each test starts
 * MainActivity and waits for its channel load by idling the main looper. It then checks the grids,
 * pager, banner and galleries, and that taps open TsouListActivity for the right channel. Loads
 * run on real threads and post back to the main looper, so await polls and idles in rounds rather
 * than idling once. Static TsouConfig values that a test changes are put back afterwards.
 */
package com.sylavik.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavik.zhihuizigong.ui.MainActivity;
import com.sylavik.zhihuizigong.ui.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.lib.activity.TsouListActivity;
import tsou.lib.adapter.Gallery3DAdapter_1;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.TsouConfig;
import tsou.widget.ADLayout;

/** The app's screens, from its launcher on stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	private MainActivity home;

	/** Starts the launcher (the README's start command) and waits for the home screen's channels. */
	@Before
	public void start() {
		// A file: URL, so the URL.openStream call in CommonAsyncTask reads channel/<cid>.json and
		// ad/<cid>.json from this directory.
		TsouConfig.SERVER = new File("stubs/server").toURI().toString();
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The grid gets children only after the load thread posts its result and the looper runs
		// it.
		await(() -> ((GridView) home.findViewById(R.id.gv_normal2)).getChildCount() > 0);
	}

	@After
	public void resetConfig() {
		// TsouConfig fields are static, so a value changed by banner or the 3D test would
		// otherwise reach the next test.
		TsouConfig.APP_CID = "100";
		TsouConfig.AD_COMPATIBLE = TsouConfig.AD_HAS_TITLE = TsouConfig.AD_HAS_POINTS = TsouConfig.AD_NAV_ABLE = TsouConfig.AD_AUTO_SCROLL = true;
		TsouConfig.AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.RIGHT;
	}

	/** Runs the main looper until done holds, for two seconds at most. */
	private static void await(BooleanSupplier done) {
		// Two hundred rounds of 10 ms give the two-second cap; done is checked first, so a
		// condition already true returns without any idling.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			// Runs what Async posted from its thread; sleeping alone does not run the main looper.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static String title(ViewGroup parent, int child) {
		// child is a view index among the parent's children, not an adapter position.
		return ((TextView) parent.getChildAt(child).findViewById(R.id.textInfo)).getText().toString();
	}

	/** The list screen that from opened last, after checking its channel. */
	private static TsouListActivity opened(Activity from, String id) {
		// Builds the list screen from the Intent that from started, so its CHANNEL extra reaches
		// onCreate.
		TsouListActivity list = Robolectric.buildActivity(TsouListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		assertEquals(id, ((ChannelBean) list.getIntent().getSerializableExtra(TsouListActivity.CHANNEL)).getId());
		return list;
	}

	private static List<ChannelBean> channels(int count) throws Exception {
		List<ChannelBean> list = new ArrayList<ChannelBean>();
		for (int i = 0; i < count; i++) {
			// The id is put as the number i and read back by optString as text, so channel 3 has
			// id "3" and title "c3".
			list.add(new ChannelBean(new JSONObject().put("id", i).put("title", "c" + i)));
		}
		return list;
	}

	private static int picture(Gallery pager, int position) {
		// Gallery children count from the first visible position, e.g. position 102 with 100 first
		// visible is child 2.
		View item = pager.getChildAt(position - pager.getFirstVisiblePosition());
		// Robolectric records which drawable resource the picture was made from.
		return shadowOf(((ImageView) item.findViewById(R.id.imageInfo)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void theHomeScreenSplitsTheAppsChannels() {
		GridView grid1 = home.findViewById(R.id.gv_normal);
		assertEquals(3, grid1.getNumColumns());
		assertEquals("News Government Tourism", title(grid1, 0) + " " + title(grid1, 1) + " " + title(grid1, 2));
		assertEquals("Sports", title(home.findViewById(R.id.gv_normal2), 0));
		Gallery pager = home.findViewById(R.id.home_recommend);
		// The pager is expected to open on position 102, not 0, holding its items in the id order
		// checked below.
		assertEquals(102, pager.getSelectedItemPosition());
		String ids = "";
		for (int i = 0; i < 10; i++) {
			ids += ((ChannelBean) pager.getItemAtPosition(i)).getId() + " ";
		}
		assertEquals("106 105 104 113 112 111 110 109 108 107 ", ids);
	}

	@Test
	public void fifteenOrFewerChannelsFillTwoColumnsAndNoneShowNothing() throws Exception {
		OtherView view = new OtherView(home);
		home.setContentView(view.mContainer);
		AsyncResult<ChannelBean> result = new AsyncResult<ChannelBean>();
		// An empty list must leave the pager without an adapter.
		view.onDataAttached(result);
		Gallery pager = home.findViewById(R.id.home_recommend);
		assertNull(pager.getAdapter());
		result.list = channels(3);
		view.onDataAttached(result);
		// No condition to poll, so this waits the full two seconds for posted work and layout to
		// settle.
		await(() -> false);
		// Three channels: the pager gets none, and the second grid starts at the third, c2.
		assertEquals("0 c2", pager.getCount() + " " + title(home.findViewById(R.id.gv_normal2), 0));
		result.list = channels(15);
		view.onDataAttached(result);
		await(() -> false);
		GridView grid1 = home.findViewById(R.id.gv_normal);
		// Fifteen channels narrow the first grid to two columns, and the second grid then starts
		// at c12.
		assertEquals(2, grid1.getNumColumns());
		assertEquals("c1 c12", title(grid1, 1) + " " + title(home.findViewById(R.id.gv_normal2), 0));
		assertEquals("4 5", ((ChannelBean) pager.getItemAtPosition(0)).getId() + " " + ((ChannelBean) pager.getItemAtPosition(9)).getId());
		result.list = channels(7);
		view.onDataAttached(result);
		await(() -> false);
		// Seven channels: the pager starts with ids 3 and 2, and the second grid starts at c4.
		assertEquals("3 2 c4", ((ChannelBean) pager.getItemAtPosition(0)).getId() + " " + ((ChannelBean) pager.getItemAtPosition(1)).getId() + " " + title(home.findViewById(R.id.gv_normal2), 0));
	}

	@Test
	public void aSelectedPagerItemShowsItsStrongPictureAndTheOthersPale() {
		Gallery pager = home.findViewById(R.id.home_recommend);
		// The selected position shows classify9; its neighbour shows the _1 drawable.
		assertEquals(R.drawable.classify9, picture(pager, 102));
		assertEquals(R.drawable.classify12_1, picture(pager, 101));
		pager.setSelection(103);
		// Returns as soon as the newly selected item shows its picture.
		await(() -> picture(pager, 103) == R.drawable.classify10);
		assertEquals(R.drawable.classify10, picture(pager, 103));
		assertEquals(R.drawable.classify9_1, picture(pager, 102));
	}

	@Test
	public void tapsOnThePagerAGridAndAnEntryOpenTheirLists() {
		Gallery pager = home.findViewById(R.id.home_recommend);
		// Tapping the selected pager item at 102 is expected to open channel 104.
		pager.performItemClick(pager.getSelectedView(), 102, 102);
		TsouListActivity list = opened(home, "104");
		// The list screen loads its entries itself, so this waits for the three rows.
		await(() -> list.getListView().getChildCount() == 3);
		assertEquals("Food", list.getTitle());
		assertEquals("Salt-fried beef", title(list.getListView(), 1));
		// Entries are HomeGridAdapter views, so the tap goes through its onClick and Skip.
		list.getListView().getChildAt(0).performClick();
		opened(list, "1041");
		((GridView) home.findViewById(R.id.gv_normal)).getChildAt(1).performClick();
		// The second item of the first grid opens channel 102, whose list must stay empty.
		TsouListActivity empty = opened(home, "102");
		await(() -> false);
		assertEquals("Government", empty.getTitle());
		assertEquals(0, empty.getListAdapter().getCount());
	}

	/** What the banner shows: its title, points and their gravity, then after a tap, then six seconds later. */
	private String banner() {
		// Relaunches the home screen so that the current TsouConfig flags take effect.
		start();
		ADLayout ad = home.findViewById(R.id.madLayout);
		TextView title = (TextView) ad.getChildAt(0);
		// The ads load on another thread; with no title shown, this gives up after two seconds.
		await(() -> title.length() > 0);
		String shown = title.getText() + (title.isShown() ? "" : " hidden");
		ViewGroup points = (ViewGroup) ad.getADPointLayout();
		for (int i = 0; i < points.getChildCount(); i++) {
			// A white point marks the shown ad, written *; the others are written as a dot.
			shown += ((ColorDrawable) points.getChildAt(i).getBackground()).getColor() == Color.WHITE ? " *" : " .";
		}
		shown += (points.isShown() ? " " : " hidden ") + ((ADLayout.LayoutParams) points.getLayoutParams()).gravity;
		ad.performClick();
		shown += ", " + title.getText();
		// Advances the looper clock six seconds, so a three-second scroll fires twice.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		return shown + ", " + title.getText();
	}

	@Test
	public void theBannerShowsTheAdsAndObeysEachFlag() {
		// With three ads, the tap moves to index 1, Salt museum, and two scroll steps give 3 % 3 =
		// 0, Lantern festival again.
		assertEquals("Lantern festival * . . " + (Gravity.BOTTOM | Gravity.RIGHT) + ", Salt museum, Lantern festival", banner());
		TsouConfig.AD_HAS_TITLE = TsouConfig.AD_HAS_POINTS = TsouConfig.AD_NAV_ABLE = TsouConfig.AD_AUTO_SCROLL = false;
		TsouConfig.AD_POINTS_POSITION = Gravity.TOP;
		// With every flag off, the title and points are hidden, and neither the tap nor six
		// seconds changes the ad.
		assertEquals("Lantern festival hidden * . . hidden " + Gravity.TOP + ", Lantern festival, Lantern festival", banner());
		TsouConfig.AD_COMPATIBLE = false;
		// With AD_COMPATIBLE off, the test expects an empty title and no points.
		assertEquals(" " + (Gravity.BOTTOM | Gravity.RIGHT) + ", , ", banner());
	}

	@Test
	public void noAdsHideTheBanner() {
		ADLayout ad = home.findViewById(R.id.madLayout);
		// taskInitAD hides the layout when channel 101 brings no ads.
		new CommonAsyncTask().taskInitAD(ad, "101", (status, t, loadedFrom) -> {});
		await(() -> ad.getVisibility() == View.GONE);
		assertEquals(View.GONE, ad.getVisibility());
	}

	private Gallery show(View gallery) {
		home.setContentView(gallery);
		// A selected view exists only once the gallery is attached and laid out.
		await(() -> ((Gallery) gallery).getSelectedView() != null);
		return (Gallery) gallery;
	}

	@Test
	public void gallery3DOpensOnTheMiddleChannelAndATapOpensIt() throws Exception {
		OtherView view = new OtherView(home);
		Gallery gallery = show(view.typeGallery3D(channels(7)));
		// Seven channels open on the middle one, index 3.
		assertEquals("c3", title(gallery, gallery.getSelectedItemPosition() - gallery.getFirstVisiblePosition()));
		gallery.performItemClick(gallery.getSelectedView(), 3, 3);
		opened(home, "3");
		// App 1846 must get Gallery3DAdapter_1; resetConfig restores APP_CID afterwards.
		TsouConfig.APP_CID = "1846";
		assertEquals(Gallery3DAdapter_1.class, show(view.typeGallery3D(channels(7))).getAdapter().getClass());
	}

	@Test
	public void galleryStackOpensOnFiveMarksTheSelectedAndATapOpensIt() throws Exception {
		Gallery gallery = show(new OtherView(home).typeGalleryStack(channels(8)));
		// Eight channels open at position five.
		assertEquals(5, gallery.getSelectedItemPosition());
		TextView selected = gallery.getSelectedView().findViewById(R.id.textInfo);
		await(() -> selected.getCurrentTextColor() == home.getColor(R.color.focused_item));
		assertEquals(home.getColor(R.color.focused_item), selected.getCurrentTextColor());
		// Child 0 is not selected, so it keeps focused_item_none.
		assertEquals(home.getColor(R.color.focused_item_none), ((TextView) gallery.getChildAt(0).findViewById(R.id.textInfo)).getCurrentTextColor());
		gallery.performItemClick(gallery.getSelectedView(), 5, 5);
		opened(home, "5");
	}
}
