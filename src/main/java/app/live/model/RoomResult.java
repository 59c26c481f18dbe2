/*
 * Holds a ret code with a room id and server id, which Gson maps from "roomid" and "serverid" and
 * which setters can also assign.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

public class RoomResult {
	private int ret;
	@SerializedName(value = "roomid")
	private long roomId;
	@SerializedName(value = "serverid")
	private int serverId;

	public int getRet() {
		return this.ret;
	}

	public long getRoomId() {
		return this.roomId;
	}

	public int getServerId() {
		return this.serverId;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}
}
