/*
 * Gson-mapped banner entry with an image, a title, a link, a cutTime value and a target room. The
 * "roomid" and "serverid" keys fill the camel-case fields, and the class is Serializable and
 * extended by RoomDetail.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

public class RoomBanner implements java.io.Serializable {
	private int cutTime;
	private String imageUrl;
	private String link;
	@SerializedName(value = "roomid")
	private long roomId;
	@SerializedName(value = "serverid")
	private int serverId;
	private String title;

	public int getCutTime() {
		return this.cutTime;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public String getLink() {
		return this.link;
	}

	public long getRoomId() {
		return this.roomId;
	}

	public int getServerId() {
		return this.serverId;
	}

	public String getTitle() {
		return this.title;
	}
}
