package tsou.lib.bean;

import org.json.JSONObject;

import tsou.lib.base.TsouBean;

/** A channel: its id, by which its entries are loaded, and its title. */
public class ChannelBean extends TsouBean {
	private String id;
	private String title;

	/** From the server's {"id":…,"title":…}. */
	public ChannelBean(JSONObject json) {
		id = json.optString("id");
		title = json.optString("title");
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
