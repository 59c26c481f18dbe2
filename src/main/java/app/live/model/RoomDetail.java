package app.live.model;

import ja.c_2;

/**
 * Adds picture, name, stream and user fields to RoomBanner. Like its parent, it has no setters.
 */
public class RoomDetail extends RoomBanner {
	@c_2(value = "bigpic")
	private String bigPic;
	private String flv;
	@c_2(value = "myname")
	private String name;
	@c_2(value = "smallpic")
	private String smallPic;
	@c_2(value = "useridx")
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
