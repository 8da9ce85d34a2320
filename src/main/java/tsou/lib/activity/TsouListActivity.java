package tsou.lib.activity;

import android.app.ListActivity;
import android.os.Bundle;

import tsou.lib.adapter.HomeGridAdapter;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.CommonAsyncTask;

/** A channel's list screen: its title, and its entries, each opening its own list. */
public class TsouListActivity extends ListActivity {
	/** The extra that holds the ChannelBean. */
	public static final String CHANNEL = "channel";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChannelBean channel = (ChannelBean) getIntent().getSerializableExtra(CHANNEL);
		setTitle(channel.getTitle());
		HomeGridAdapter adapter = new HomeGridAdapter(this, null);
		setListAdapter(adapter);
		new CommonAsyncTask().taskChannel(channel.getId(), (status, t, loadedFrom) -> {
			if (status == AsyncResult.ResultType.SUCCESS) {
				adapter.refresh(t.list);
			}
		});
	}
}
