/*
 * Launches the home screen: records the screen width in StaticConstant, builds an OtherView and
 * shows its mContainer, then asks it to load the channels of TsouConfig.APP_CID.
 */
package com.sylavik.zhihuizigong.ui;

import android.app.Activity;
import android.os.Bundle;

import com.sylavik.widget.OtherView;

import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;

/** The launcher: the home screen, with the app's channels. */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticConstant.sWidth = getResources().getDisplayMetrics().widthPixels;
		OtherView view = new OtherView(this);
		setContentView(view.mContainer);
		view.loadChannels(TsouConfig.APP_CID);
	}
}
