package tsou.lib.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;

import tsou.lib.bean.AsyncResult;

/** Runs a load off the main thread and answers on it. */
public class Async {
	public enum LoadedFrom {
		NETWORK
	}

	public interface TaskStatusListener<T> {
		void onResult(AsyncResult.ResultType status, T t, LoadedFrom loadedFrom);
	}

	/** Calls load on a new thread, then listener on the main thread: SUCCESS with its result, FAIL when it throws. */
	public static <T> void run(Callable<T> load, TaskStatusListener<T> listener) {
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			T t = null;
			try {
				t = load.call();
			} catch (Exception e) {
				Log.w("Async", e);
			}
			T result = t;
			main.post(() -> listener.onResult(result != null ? AsyncResult.ResultType.SUCCESS : AsyncResult.ResultType.FAIL, result, LoadedFrom.NETWORK));
		}).start();
	}
}
