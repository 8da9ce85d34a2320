/*
 * A load's parsed beans; ResultType says whether the load succeeded.
 */
package tsou.lib.bean;

import java.util.ArrayList;
import java.util.List;

/** What a load brought. */
public class AsyncResult<T> {
	public enum ResultType {
		SUCCESS, FAIL
	}

	public List<T> list = new ArrayList<T>();
}
