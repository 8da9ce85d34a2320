package tsou.lib.common;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.function.Function;

import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.widget.ADLayout;

/** Loads the server's channels and ads. */
public class CommonAsyncTask {

	/** The channels of cid, from channel/<cid>.json. */
	public void taskChannel(String cid, Async.TaskStatusListener<AsyncResult<ChannelBean>> listener) {
		task("channel/" + cid, ChannelBean::new, listener);
	}

	/** The ads of cid (null: the app's), from ad/<cid>.json; layout is hidden when none come. */
	public void taskInitAD(ADLayout layout, String cid, Async.TaskStatusListener<AsyncResult<ADBean>> listener) {
		task("ad/" + (cid == null ? TsouConfig.APP_CID : cid), ADBean::new, (status, t, loadedFrom) -> {
			layout.setVisibility(t != null && t.list.size() > 0 ? View.VISIBLE : View.GONE);
			listener.onResult(status, t, loadedFrom);
		});
	}

	/** Reads the JSON array at TsouConfig.SERVER + path + ".json", a bean each object. */
	private static <T> void task(String path, Function<JSONObject, T> bean, Async.TaskStatusListener<AsyncResult<T>> listener) {
		Async.run(() -> {
			AsyncResult<T> result = new AsyncResult<T>();
			try (InputStream in = new URL(TsouConfig.SERVER + path + ".json").openStream()) {
				JSONArray array = new JSONArray(new String(in.readAllBytes(), "UTF-8"));
				for (int i = 0; i < array.length(); i++) {
					result.list.add(bean.apply(array.getJSONObject(i)));
				}
			}
			return result;
		}, listener);
	}
}
