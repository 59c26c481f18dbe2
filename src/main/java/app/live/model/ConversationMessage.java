/*
 * Carries one row of a private-message conversation list. It holds the logged-in and other party
 * indices, each side's nickname and photo, the latest content and its content type, a send
 * timestamp, a serial number and an unread count. All state is set through plain setters, and
 * isActivityCenter is the only derived value.
 */
package app.live.model;

public class ConversationMessage {
	private String content;
	private int contentType;
	private long id;
	private long loginIdx;
	private long otherIdx;
	private String otherNickname;
	private String otherPhoto;
	private long sendTimestamp;
	private int serialNumber;
	private int type;
	private int unreadCount;
	private String userNickname;
	private String userPhoto;

	public String getContent() {
		return this.content;
	}

	public int getContentType() {
		return this.contentType;
	}

	public long getId() {
		return this.id;
	}

	public long getLoginIdx() {
		return this.loginIdx;
	}

	public long getOtherIdx() {
		return this.otherIdx;
	}

	public String getOtherNickname() {
		return this.otherNickname;
	}

	public String getOtherPhoto() {
		return this.otherPhoto;
	}

	public long getSendTimestamp() {
		return this.sendTimestamp;
	}

	public int getSerialNumber() {
		return this.serialNumber;
	}

	public int getType() {
		return this.type;
	}

	public int getUnreadCount() {
		return this.unreadCount;
	}

	public String getUserNickname() {
		return this.userNickname;
	}

	public String getUserPhoto() {
		return this.userPhoto;
	}

	/**
	 * Only type -1 counts as the activity-center entry. Every other value, including the default 0
	 * of an unset type, returns false.
	 */
	public boolean isActivityCenter() {
		return -1 == this.type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLoginIdx(long loginIdx) {
		this.loginIdx = loginIdx;
	}

	public void setOtherIdx(long otherIdx) {
		this.otherIdx = otherIdx;
	}

	public void setOtherNickname(String otherNickname) {
		this.otherNickname = otherNickname;
	}

	public void setOtherPhoto(String otherPhoto) {
		this.otherPhoto = otherPhoto;
	}

	public void setSendTimestamp(long sendTimestamp) {
		this.sendTimestamp = sendTimestamp;
	}

	public void setSerialNumber(int serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}
}
