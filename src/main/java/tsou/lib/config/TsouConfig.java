package tsou.lib.config;

import android.view.Gravity;

/** The app's settings, not final, so that a run or a test can change one. */
public class TsouConfig {
	/** The server, below which channel/ and ad/ are read. */
	public static String SERVER = "http://localhost:8080/";
	/** The app's own channel. */
	public static String APP_CID = "100";
	public static boolean AD_COMPATIBLE = true;
	public static boolean AD_HAS_TITLE = true;
	public static boolean AD_HAS_POINTS = true;
	/** A tap on the banner shows the next ad. */
	public static boolean AD_NAV_ABLE = true;
	public static boolean AD_AUTO_SCROLL = true;
	public static int AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.RIGHT;
	/** The gallery items' height to width. */
	public static int GALLERY_3D_HEIGHT = 3;
	public static int GALLERY_3D_WIDTH = 4;
}
