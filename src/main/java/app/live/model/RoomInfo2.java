/*
 * Room record with no setters whose getters rename the fields; for example, getName returns
 * myname.
 */
package app.live.model;

public class RoomInfo2 {
	private int livetype;
	private String myname;
	private String notice;
	private long roomid;
	private String roompic;
	private int serverid;
	private long useridx;

	public RoomInfo2() {
	}

	public String getName() {
		return this.myname;
	}

	public String getNotice() {
		return this.notice;
	}

	public long getRoomId() {
		return this.roomid;
	}

	public String getRoomPic() {
		return this.roompic;
	}

	public int getServerId() {
		return this.serverid;
	}

	public long getUserId() {
		return this.useridx;
	}

	/**
	 * Only a livetype of exactly 1 counts as online, so the default 0 reads as offline.
	 */
	public boolean online() {
		return this.livetype == 1;
	}
}
