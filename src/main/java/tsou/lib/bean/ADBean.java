package tsou.lib.bean;

import org.json.JSONObject;

import tsou.lib.base.TsouBean;

/** An ad: its title. */
public class ADBean extends TsouBean {
	private String title;

	/** From the server's {"title":…}. */
	public ADBean(JSONObject json) {
		title = json.optString("title");
	}

	public String getTitle() {
		return title;
	}
}
