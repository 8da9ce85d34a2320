package tsou.lib.config;

import android.view.Gravity;

/** The app's settings: not final, so that a run or a test can change one. */
public class TsouConfig {
	/** The server: its channel/ and ad/ JSON files are read below it. */
	public static String SERVER = "http://localhost:8080/";
	/** The app's own channel, whose channels the home screen shows. */
	public static String APP_CID = "100";

	/** The home ads are shown at all. */
	public static boolean AD_COMPATIBLE = true;
	public static boolean AD_HAS_TITLE = true;
	public static boolean AD_HAS_POINTS = true;
	/** A tap on the banner shows the next ad. */
	public static boolean AD_NAV_ABLE = true;
	public static boolean AD_AUTO_SCROLL = true;
	/** Where the banner's points stand. */
	public static int AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.RIGHT;

	/** The gallery items' height to width ratio. */
	public static int GALLERY_3D_HEIGHT = 3;
	public static int GALLERY_3D_WIDTH = 4;
}
