package tsou.notification;

import java.util.Objects;

public class HelpClass {

	/** Equal strings, either or both may be null. */
	public static boolean isEqual(String a, String b) {
		return Objects.equals(a, b);
	}
}
