package tsou.lib.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.common.CommonAsyncTask;

/** A screen's view: initView builds mContainer, loadChannels hands it its channels. */
public abstract class BaseView {
	protected Context mContext;
	public View mContainer;
	protected CommonAsyncTask mCommonAsyncTask = new CommonAsyncTask();

	public BaseView(Context context) {
		mContext = context;
		initView();
	}

	protected View inflate(int resource, ViewGroup root) {
		return LayoutInflater.from(mContext).inflate(resource, root);
	}

	/** Loads the channels of cid and, when they come, hands them to onDataAttached. */
	public void loadChannels(String cid) {
		mCommonAsyncTask.taskChannel(cid, (status, t, loadedFrom) -> {
			if (status == AsyncResult.ResultType.SUCCESS) {
				try {
					onDataAttached(t);
				} catch (Exception e) {
					Log.e("BaseView", "onDataAttached", e);
				}
			}
		});
	}

	protected abstract void initView();

	protected abstract void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception;
}
