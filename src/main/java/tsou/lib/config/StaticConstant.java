package tsou.lib.config;

/** Values of the running app. */
public class StaticConstant {
	/** The screen's width in px, set by the launcher. */
	public static int sWidth;
}
