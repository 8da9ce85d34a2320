package com.sylavik.zhihuizigong.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import tsou.lib.config.TsouConfig;

/** Runs the app in the tests on stubs/server. */
public class App {

	/** Starts the launcher on stubs/server and waits for the home screen's channels. */
	public static MainActivity start() {
		TsouConfig.SERVER = new File("stubs/server").toURI().toString();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> ((GridView) activity.findViewById(R.id.gv_normal2)).getChildCount() > 0);
		return activity;
	}

	/** Runs the main looper until done holds, for up to two seconds. */
	public static void await(BooleanSupplier done) {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The title that a channel item shows. */
	public static String title(View item) {
		return ((TextView) item.findViewById(R.id.textInfo)).getText().toString();
	}
}
