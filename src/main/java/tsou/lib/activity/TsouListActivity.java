package tsou.lib.activity;

import android.app.ListActivity;
import android.os.Bundle;

import tsou.lib.adapter.HomeGridAdapter;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;

/** A channel's list screen: its title, and its entries, each opening its own list. */
public class TsouListActivity extends ListActivity {
	/** The Intent's extra that holds the ChannelBean. */
	public static final String CHANNEL = "channel";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChannelBean channel = (ChannelBean) getIntent().getSerializableExtra(CHANNEL);
		setTitle(channel.getTitle());
		final HomeGridAdapter adapter = new HomeGridAdapter(this, null);
		setListAdapter(adapter);
		new CommonAsyncTask().taskChannel(channel.getId(), new Async.TaskStatusListener<AsyncResult<ChannelBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType status, AsyncResult<ChannelBean> t, Async.LoadedFrom loadedFrom) {
				if (status == AsyncResult.ResultType.SUCCESS) {
					adapter.refresh(t.list);
				}
			}
		});
	}
}
