/*
 * Builds a channel home screen from a loaded list of ChannelBean items. initView inflates the
 * layout and attaches two grid adapters. onDataAttached then splits the list into a top grid, a
 * middle carousel and a bottom grid, starts an ad load and wires up the carousel. The carousel
 * uses EndlessGalleryAdapter, which wraps positions by the channel count, and the shared field
 * changePosition, set by the selection listener, tells getView which item gets its highlighted
 * image. typeGallery3D and typeGalleryStack build separate gallery views whose item clicks open
 * the channel's list screen through Skip, and initView must run before onDataAttached because the
 * latter uses the grids and adapters it creates.
 */
package com.sylavik.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavik.view.GalleryFlow;
import com.sylavik.zhihuizigong.ui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tsou.lib.adapter.Gallery3DAdapter;
import tsou.lib.adapter.Gallery3DAdapter_1;
import tsou.lib.adapter.GalleryStackAdapter;
import tsou.lib.adapter.HomeGridAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.DimensionUtility;
import tsou.lib.util.Skip;
import tsou.lib.view.BaseView;
import tsou.lib.view.GalleryFlowStack;
import tsou.notification.HelpClass;
import tsou.widget.ADLayout;
import tsou.widget.MyGridView;
import tsou.widget.XImageView;

public class OtherView extends BaseView {
	/**
	 * Channels for the top grid, null until data arrives and then a subList view of list.
	 */
	private List<ChannelBean> list1 = null;
	/**
	 * Channels for the bottom grid, filled the same way as list1.
	 */
	private List<ChannelBean> list2 = null;
	/**
	 * Channels for the middle carousel in load order, before reordering.
	 */
	private List<ChannelBean> list_pager = null;
	/**
	 * Carousel channels reordered so their index matches imgs1 and imgs2; the item listeners also
	 * wrap positions over this list.
	 */
	private List<ChannelBean> list_pager_resort = null;
	private FrameLayout linear_pager;
		/**
		 * Whole loaded channel list; list1, list_pager and list2 are all views into it.
		 */
		private List<ChannelBean> list;

	private ADLayout madLayout;
	private HomeGridAdapter adapter1;
	private HomeGridAdapter adapter2;
	private MyGridView grid1, grid2;
	private GalleryFlow home_recommend;
	private int currentPos;
	private GalleryAdapter galleryAdapter;
	private EndlessGalleryAdapter adapter;
	/**
	 * Wrapped index of the selected carousel item, written by the selection listener and read in
	 * getView to pick the highlighted image.
	 */
	int changePosition=0;
	/**
	 * Unselected carousel images indexed like list_pager_resort; with ten entries, no index above
	 * 9 has an image.
	 */
	protected int[] imgs2 = { R.drawable.classify13_1, R.drawable.classify12_1, R.drawable.classify9_1,
			R.drawable.classify10_1, R.drawable.classify11_1, R.drawable.classify17_1, R.drawable.classify16_1,
			R.drawable.classify8_1, R.drawable.classify14_1, R.drawable.classify15_1 };
	/**
	 * Images for the selected item in EndlessGalleryAdapter, using the same indexing as imgs2.
	 */
	protected int[] imgs1 = { R.drawable.classify13, R.drawable.classify12, R.drawable.classify9, R.drawable.classify10,
			R.drawable.classify11, R.drawable.classify17, R.drawable.classify16, R.drawable.classify8,
			R.drawable.classify14, R.drawable.classify15 };

	public OtherView(Context context) {
		super(context);
	}

	@Override
	protected void initView() {// 初始化当前View
		mContainer = inflate(R.layout.view_other, null);
		linear_pager=(FrameLayout) mContainer.findViewById(R.id.linear_pager);

		madLayout = (ADLayout) mContainer.findViewById(R.id.madLayout);
		grid1 = (MyGridView) mContainer.findViewById(R.id.gv_normal);
		grid2 = (MyGridView) mContainer.findViewById(R.id.gv_normal2);
		// list1 and list2 are still null here; onDataAttached hands the real lists over through
		// refresh.
		adapter1 = new HomeGridAdapter(mContext, list1);
		adapter2 = new HomeGridAdapter(mContext, list2);
		grid1.setAdapter(adapter1);
		grid2.setAdapter(adapter2);

		home_recommend = (GalleryFlow) mContainer.findViewById(R.id.home_recommend);
		
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
		// A null or empty result list leaves the screen exactly as initView built it.
		if (result.list != null) {
			list = (List<ChannelBean>) result.list;
			if (list.size() > 0) {
				
				// Split example: size 16 gives list1 [0,3), pager [3,13), list2 [13,16). Size 15
				// gives list1 [0,2), pager [2,12), list2 [12,15); size 4 gives list1 [0,2), no pager,
				// list2 [2,4). subList returns views backed by list, not copies.
				if (list.size() > 15) {
					list1 = list.subList(0, 3);
					list_pager = list.subList(3, list.size() -3 );
					// Three columns so the three top channels share one row; the other branch uses
					// two.
					grid1.setNumColumns(3);
					list2 = list.subList(list.size() -3, list.size());
				} else {
					list1 = list.subList(0, Math.min(2, list.size()));
					grid1.setNumColumns(2);
					// Math.max keeps the end index from falling below the start for lists of four
					// or fewer, so for size 3 the pager slice is [2,2), empty rather than an
					// exception, and list2 is [2,3).
					list_pager = list.subList(list1.size(), Math.max(list1.size(), list.size() - 3));
					list2 = list.subList(list1.size() + list_pager.size(), list.size());
				}
				adapter1.refresh(list1);
				adapter2.refresh(list2);
				// The ad load runs asynchronously and only a SUCCESS result reaches typeAd, so a
				// failed load leaves madLayout untouched.
				mCommonAsyncTask.taskInitAD(madLayout, null, new Async.TaskStatusListener<AsyncResult<ADBean>>() {
					@Override
					public void onResult(AsyncResult.ResultType status, AsyncResult<ADBean> t, Async.LoadedFrom loadedFrom) {

						if (status == AsyncResult.ResultType.SUCCESS) {
							typeAd(t.list);
						}
					}
				});
				
				
				// Ten pager channels are read by index; missing ones read as null. Any beyond the
				// tenth are never shown.
				Object[] array = list_pager.toArray(new Object[Math.max(10, list_pager.size())]);
				
				ChannelBean b1 = (ChannelBean) array[0];
				ChannelBean b2 = (ChannelBean) array[1];
				ChannelBean b3 = (ChannelBean) array[2];
				ChannelBean b4 = (ChannelBean) array[3];
				ChannelBean b5 = (ChannelBean) array[4];
				ChannelBean b6 = (ChannelBean) array[5];
				ChannelBean b7 = (ChannelBean) array[6];
				ChannelBean b8 = (ChannelBean) array[7];
				ChannelBean b9 = (ChannelBean) array[8];
				ChannelBean b10 = (ChannelBean) array[9];
				// Reorder the pager channels to match the fixed image order
				list_pager_resort =new ArrayList<ChannelBean>();
			      // The result is the first three reversed, then the other seven reversed, without
			      // the missing ones. Index i here must line up with imgs1[i] and imgs2[i].
			      list_pager_resort.add(b3);
			      list_pager_resort.add(b2);
			      list_pager_resort.add(b1);
			      list_pager_resort.add(b10);
			      list_pager_resort.add(b9);
			      list_pager_resort.add(b8);
			      list_pager_resort.add(b7);
			      list_pager_resort.add(b6);
			      list_pager_resort.add(b5);
			      list_pager_resort.add(b4);		
			      // Example with seven pager channels: b8 to b10 are null, so the list ends as b3,
			      // b2, b1, b7, b6, b5, b4.
			      list_pager_resort.removeAll(Collections.singleton(null));
				
				adapter =new EndlessGalleryAdapter(mContext, list_pager_resort);
				home_recommend.setAdapter(adapter);
				// Starts far from position 0 so the user can scroll both ways; with 10 channels
				// 102 % 10 = 2 selects the third one, and with 7 it selects index 4.
				home_recommend.setSelection(102);
				home_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
						int size = list_pager_resort.size();
						// Gallery positions run up to Integer.MAX_VALUE, so the modulo maps them
						// back to an index in list_pager_resort, the same list that
						// adapter.getList() returns.
						int i = position % size;
						ChannelBean channelBean=adapter.getList().get(i);
						new Skip(mContext).skipToListActivity(channelBean);
					}
				});
				home_recommend.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						
						int size = list_pager_resort.size();
						int i = position % size;
						changePosition=i;
						// Redraws the visible items so getView moves the highlighted image to the
						// new index.
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
			}

		}

	}
	
	/**
	 * Picks a start position near the middle of the gallery's count, rounded up to the next
	 * multiple of the pager size so it lands on the first channel. Example: a count of 101 gives
	 * 51, and with size 10, 51 % 10 = 1, so the result is 51 + 9 = 60. Returns 0 when the gallery
	 * or pager list is missing or empty, or when there are fewer than five channels.
	 */
	private int firstSelect() {
		int result = 0;
		if (home_recommend == null || list_pager == null || list_pager.isEmpty()) {
			return 0;
		}
		int count = home_recommend.getCount();
		if (count % 2 == 0) {
			result = count / 2;
		} else {
			result = count / 2 + 1;
		}
		int num = 0;
		int size = list_pager.size();
		if (size < 5) {
			return 0;
		} else {
			num = result % size;
			if (num != 0) {
				result = result + (size - num);
			}
		}
		return result;
	}

	/**
	 * Does nothing unless there are ads and TsouConfig.AD_COMPATIBLE is set. Otherwise it feeds
	 * the ads to madLayout and switches the title, points, navigator and auto scroll from
	 * TsouConfig flags.
	 */
	private void typeAd(List<ADBean> list) {
		if (list != null && list.size() > 0 && TsouConfig.AD_COMPATIBLE) {
			ADLayout ad = madLayout;
			ad.setDataSource(list);

			if (!TsouConfig.AD_HAS_TITLE) {
				ad.hideTitle();
			}

			if (!TsouConfig.AD_HAS_POINTS) {
				ad.hidePoint();
			}

			if (TsouConfig.AD_NAV_ABLE) {
				ad.openNavigator();
			}

			if (TsouConfig.AD_AUTO_SCROLL) {
				ad.openAutoScroll();
			}

			// Moves the page-indicator points to the configured gravity inside their FrameLayout
			// parent.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ad.getADPointLayout().getLayoutParams();
			if (params instanceof FrameLayout.LayoutParams) {
				params.gravity = TsouConfig.AD_POINTS_POSITION;
			}
		}
	}

	/**
	 * Builds a separate GalleryFlow that fills the width and is 60% of StaticConstant.sWidth tall,
	 * so 1080 gives 648. The negative 40dp spacing makes neighbouring items overlap, and it opens
	 * on the middle item, index 3 for seven channels.
	 */
	public View typeGallery3D(final List<ChannelBean> list) {
		GalleryFlow gf = new GalleryFlow(mContext);
		gf.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StaticConstant.sWidth * 6 / 10));
		gf.setPadding(0, 0, 0, 0);
		gf.setSpacing(DimensionUtility.dip2px(mContext, -40));

		// One specific app id selects Gallery3DAdapter_1, and every other id gets
		// Gallery3DAdapter.
		if (HelpClass.isEqual(TsouConfig.APP_CID, "1846")) {
			Gallery3DAdapter_1 adapter = new Gallery3DAdapter_1(mContext, list);
			gf.setAdapter(adapter);
		} else {
			Gallery3DAdapter adapter = new Gallery3DAdapter(mContext, list);
			gf.setAdapter(adapter);
		}
		gf.setSelection(list.size() / 2);
		gf.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked item's view tag must hold its ChannelBean, because the cast relies
				// on the adapter having set it.
				ChannelBean bean = (ChannelBean) view.getTag();
				new Skip(mContext).skipToListActivity(bean);
			}
		});
		return gf;
	}
	
	
	/**
	 * Builds a stacked gallery that opens on position 5. On each selection it passes the position
	 * to the adapter and redraws so that item can be drawn differently, and clicks open the
	 * channel held in the item view's tag.
	 */
	public View typeGalleryStack(final List<ChannelBean> list){
		GalleryFlowStack gfs=new GalleryFlowStack(mContext);
		final GalleryStackAdapter adapter=new GalleryStackAdapter(mContext, list);
		gfs.setAdapter(adapter);
		gfs.setSelection(5);
		gfs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				System.out.println(position);
				adapter.setSelNum(position);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				System.out.println("not");
				
			}
		});
        gfs.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ChannelBean bean = (ChannelBean) view.getTag();
				new Skip(mContext).skipToListActivity(bean);
			}
		}); 
		return gfs;
	}
	

	/**
	 * Carousel adapter that reports Integer.MAX_VALUE items for a non-empty list and maps each
	 * position to position % size, which makes the carousel loop without end. It shares
	 * changePosition and the image arrays with the enclosing view.
	 */
	private class EndlessGalleryAdapter extends BaseAdapter {
		List<ChannelBean> channelBeans;

		public EndlessGalleryAdapter(Context context, List<ChannelBean> channelBeans) {
			this.channelBeans = channelBeans;
			
		}

		@Override
		public int getCount() {
			// Endless gallery: positions wrap around the channel list, if it has any
			return channelBeans.isEmpty() ? 0 : Integer.MAX_VALUE;
		}

		@Override
		public Object getItem(int position) {
			if(channelBeans.size()==0){
				 return null;
				 }
				 int i=position%channelBeans.size();
				 return channelBeans.get(i);
		}

		@Override
		public long getItemId(int position) {
			// Returns the raw gallery position, not the wrapped index.
			return position;
		}

		public List<ChannelBean> getList() {
			return channelBeans;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HolderView2 holderview;
			if (convertView == null) {
				holderview = new HolderView2();
				convertView = LayoutInflater.from(mContext)
						.inflate(R.layout.coloum_gallery_item1, null);
				holderview.linear_container=(LinearLayout) convertView.findViewById(R.id.linear_container);
				holderview.imageViewList = (XImageView) convertView.findViewById(R.id.imageInfo);
				holderview.textViewList = (TextView) convertView.findViewById(R.id.textInfo);
				// Each item is one fifth of StaticConstant.sWidth wide, with height from the
				// GALLERY_3D ratio. For example, 1080 gives 216 wide, and a height-to-width config
				// of 3 to 4 gives 216*3/4 = 162 high.
				Gallery.LayoutParams params = new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

				params.width = StaticConstant.sWidth * 1 / 5;
				params.height = params.width * TsouConfig.GALLERY_3D_HEIGHT / TsouConfig.GALLERY_3D_WIDTH;
				holderview.linear_container.setLayoutParams(params);
				convertView.setLayoutParams(params);
				convertView.setTag(holderview);
			} else {
				holderview = (HolderView2) convertView.getTag();
			}
			
			int i = position % channelBeans.size();
			
			// Images change only when there are five or more channels. The selected index gets
			// imgs1 and every other index gets imgs2, both read at the wrapped index i.
			if(channelBeans.size()>=5){
				if(changePosition== i)
				{
					holderview.imageViewList.setImageResource(imgs1[i]);
					
				}else{
					holderview.imageViewList.setImageResource(imgs2[i]);
					
				}
			}

			return convertView;
		}
	}	
	
	
	
	
	
	/**
	 * Finite adapter with no wrapping that styles items around changePosition. Items three before
	 * and three after get 150px padding that pushes their content away from the selected item. The
	 * selected item gets a wider image, 16sp text and the focused colour, while all others get a
	 * narrower image and 12sp text.
	 */
	private class GalleryAdapter extends BaseAdapter {
		List<ChannelBean> channelBeans;

		public GalleryAdapter(Context context, List<ChannelBean> channelBeans) {
			this.channelBeans = channelBeans;
		}

		@Override
		public int getCount() {
			return channelBeans != null ? channelBeans.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		public List<ChannelBean> getList() {
			return channelBeans;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HolderView2 holderview;
			if (convertView == null) {
				holderview = new HolderView2();
				convertView = LayoutInflater.from(mContext)
						.inflate(R.layout.coloum_gallery_item, null);
				holderview.imageViewList = (XImageView) convertView.findViewById(R.id.imageInfo);
				holderview.textViewList = (TextView) convertView.findViewById(R.id.textInfo);
				convertView.setTag(holderview);
			} else {
				holderview = (HolderView2) convertView.getTag();
			}

			
			if(changePosition-3==position)
			{
				holderview.imageViewList.setPadding(0, 0, 150, 0);
				holderview.textViewList.setPadding(0, 0, 150, 0);
				
				
			}else if(changePosition+3==position){
				holderview.imageViewList.setPadding(150, 0, 0, 0);
				holderview.textViewList.setPadding(150, 0, 0, 0);
			}else if(changePosition==position)
			{
				// Resizes the image's existing layout params in place; with sWidth 1080 the width
				// is 432 - 60 = 372, against 352 for unselected items.
				ViewGroup.LayoutParams ggp = holderview.imageViewList.getLayoutParams();
				ggp.width = StaticConstant.sWidth*2/5-60;
				ggp.height = ggp.width * TsouConfig.GALLERY_3D_HEIGHT / TsouConfig.GALLERY_3D_WIDTH;
				
				if(channelBeans.size()>=5){
					holderview.imageViewList.setImageResource(imgs2[changePosition]);

				}
				holderview.textViewList.setTextSize(16);
				holderview.textViewList.setTextColor(mContext.getResources().getColor(R.color.focused_item));
				
				
				
			}
			else{
				ViewGroup.LayoutParams ggp = holderview.imageViewList.getLayoutParams();
				ggp.width = StaticConstant.sWidth*2/5-80;
				ggp.height = ggp.width * TsouConfig.GALLERY_3D_HEIGHT / TsouConfig.GALLERY_3D_WIDTH;
				holderview.textViewList.setTextSize(12);
				holderview.textViewList.setTextColor(mContext.getResources().getColor(R.color.focused_item_none));
				if(channelBeans.size()>=5){
					holderview.imageViewList.setImageResource(imgs2[position]);
				}
				
			}
			
			// Positions index channelBeans directly, so this adapter shows exactly getCount()
			// items.
			holderview.textViewList.setText(channelBeans.get(position).getTitle());

			return convertView;
		}
	}

	/**
	 * Caches an item's child views in its tag so recycled convertViews skip findViewById; only
	 * EndlessGalleryAdapter fills linear_container.
	 */
	class HolderView2 {
		XImageView imageViewList;
		TextView textViewList;
		LinearLayout linear_container;

	}
}
