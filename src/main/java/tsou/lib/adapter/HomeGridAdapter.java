/*
 * Binds a list of ChannelBeans to reusable item views. Each view shows its channel's title in
 * textInfo and carries the bean as its tag. The adapter is every view's click listener, so onClick
 * reads that tag back and opens the channel's list through Skip. refresh swaps in a new list and
 * redraws.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavik.zhihuizigong.ui.R;

import java.util.List;

import tsou.lib.bean.ChannelBean;
import tsou.lib.util.Skip;

/** Channels by their titles, each item view tagged with its ChannelBean; a tap on one opens its list. */
public class HomeGridAdapter extends BaseAdapter implements View.OnClickListener {
	protected Context mContext;
	private List<ChannelBean> mList;

	public HomeGridAdapter(Context context, List<ChannelBean> list) {
		mContext = context;
		mList = list;
	}

	public void refresh(List<ChannelBean> list) {
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list, as TsouListActivity passes before its load ends, counts as empty.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.coloum_gallery_item, null);
			// Set once, when the view is inflated; a recycled view keeps it, and the tag set below
			// tells which channel was tapped.
			convertView.setOnClickListener(this);
		}
		ChannelBean bean = mList.get(position);
		((TextView) convertView.findViewById(R.id.textInfo)).setText(bean.getTitle());
		convertView.setTag(bean);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		new Skip(mContext).skipToListActivity((ChannelBean) v.getTag());
	}
}
