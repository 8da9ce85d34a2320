/*
 * Colours the stacked gallery's titles. getView lets the parent adapters inflate, title and
 * unclick each item, then gives focused_item to the position equal to mSelNum and
 * focused_item_none to all others.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.zhihuizigong.ui.R;

import java.util.List;

import tsou.lib.bean.ChannelBean;

/** The stacked gallery's channels: the selected one's title in focused_item, the others' in focused_item_none. */
public class GalleryStackAdapter extends Gallery3DAdapter {
	/**
	 * Starts at 0, so until setSelNum runs, the first item is marked.
	 */
	private int mSelNum;

	public GalleryStackAdapter(Context context, List<ChannelBean> list) {
		super(context, list);
	}

	/**
	 * Only views bound after this call change colour; it does not refresh views already shown.
	 */
	public void setSelNum(int selNum) {
		mSelNum = selNum;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(R.id.textInfo)).setTextColor(mContext.getResources().getColor(position == mSelNum ? R.color.focused_item : R.color.focused_item_none));
		return view;
	}
}
