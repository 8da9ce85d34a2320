package tsou.lib.common;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.function.Function;

import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.widget.ADLayout;

/** Loads the server's channels and ads for the screens. */
public class CommonAsyncTask {

	/** Loads the channels of cid, from channel/<cid>.json. */
	public void taskChannel(String cid, Async.TaskStatusListener<AsyncResult<ChannelBean>> listener) {
		task("channel/" + cid, ChannelBean::new, listener);
	}

	/** Loads the ads of cid (null: the app's), from ad/<cid>.json; layout is hidden when none come. */
	public void taskInitAD(final ADLayout layout, String cid, final Async.TaskStatusListener<AsyncResult<ADBean>> listener) {
		task("ad/" + (cid == null ? TsouConfig.APP_CID : cid), ADBean::new, new Async.TaskStatusListener<AsyncResult<ADBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType status, AsyncResult<ADBean> t, Async.LoadedFrom loadedFrom) {
				layout.setVisibility(status == AsyncResult.ResultType.SUCCESS && t.list.size() > 0 ? View.VISIBLE : View.GONE);
				listener.onResult(status, t, loadedFrom);
			}
		});
	}

	/** Reads the JSON array at TsouConfig.SERVER + path + ".json", a bean each object. */
	private static <T> void task(final String path, final Function<JSONObject, T> bean, Async.TaskStatusListener<AsyncResult<T>> listener) {
		Async.run(new Callable<AsyncResult<T>>() {
			@Override
			public AsyncResult<T> call() throws Exception {
				AsyncResult<T> result = new AsyncResult<T>();
				try (InputStream in = new URL(TsouConfig.SERVER + path + ".json").openStream()) {
					JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
					for (int i = 0; i < array.length(); i++) {
						result.list.add(bean.apply(array.getJSONObject(i)));
					}
				}
				return result;
			}
		}, listener);
	}
}
