package tsou.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tsou.lib.bean.ChannelBean;

/** The 3D gallery's channels: HomeGridAdapter's items, leaving the tap to the gallery. */
public class Gallery3DAdapter extends HomeGridAdapter {

	public Gallery3DAdapter(Context context, List<ChannelBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		view.setClickable(false);
		return view;
	}
}
