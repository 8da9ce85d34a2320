package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.TsouListActivity;
import tsou.lib.bean.ChannelBean;

/** Opens the app's screens. */
public class Skip {
	private Context mContext;

	public Skip(Context context) {
		mContext = context;
	}

	/** Opens the list screen of channel. */
	public void skipToListActivity(ChannelBean channel) {
		mContext.startActivity(new Intent(mContext, TsouListActivity.class).putExtra(TsouListActivity.CHANNEL, channel));
	}
}
