/*
 * Adds big and small picture URLs, an flv string, a name and a user index to the banner fields,
 * mapped from lower-case JSON keys. Gson also fills the inherited fields, so one response
 * populates both sets.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

public class RoomDetail extends RoomBanner {
	@SerializedName(value = "bigpic")
	private String bigPic;
	private String flv;
	@SerializedName(value = "myname")
	private String name;
	@SerializedName(value = "smallpic")
	private String smallPic;
	@SerializedName(value = "useridx")
	private long userIdx;

	public RoomDetail() {
	}

	public String getBigPic() {
		return this.bigPic;
	}

	public String getFlv() {
		return this.flv;
	}

	public String getName() {
		return this.name;
	}

	public String getSmallPic() {
		return this.smallPic;
	}

	public long getUserIdx() {
		return this.userIdx;
	}
}
