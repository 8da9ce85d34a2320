package tsou.lib.adapter;

import android.content.Context;

import java.util.List;

import tsou.lib.bean.ChannelBean;

/** The 3D gallery's channels for the app 1846, drawn as Gallery3DAdapter draws them. */
public class Gallery3DAdapter_1 extends Gallery3DAdapter {

	public Gallery3DAdapter_1(Context context, List<ChannelBean> list) {
		super(context, list);
	}
}
