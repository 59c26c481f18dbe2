/*
 * Models one entry in a live room's chat stream, with one set of fields shared by every kind of
 * message, from public chat to gift, break-egg, lucky-star and system notices. Each constructor
 * fills only the fields its source carries and sets the type code where it knows it. Every other
 * field keeps its Java default until a setter fills it. The type field, matched against the
 * constants, marks which of the fields a given message carries, and the class is Serializable so
 * an instance can be passed whole.
 */
package app.live.model;

import java.io.Serializable;
import java.util.Date;

import jx.lv.gt.R;
import app.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessage implements Serializable {
	/**
	 * Message type codes stored in type. CHAT_PUBLIC is 0, so a message whose type is never set
	 * reads as public chat.
	 */
	public static final int BREAK_EGG = 289;
	public static final int CHAT_ATTENTION = 280;
	public static final int CHAT_ENTER = 275;
	public static final int CHAT_LIKE = 276;
	public static final int CHAT_PUBLIC = 0;
	public static final int CHAT_RED_PACKET = 281;
	public static final int CHAT_REWARD = 278;
	public static final int CHAT_ROOM_NOTICE = 277;
	public static final int CHAT_SYSTEM = 274;
	public static final int CHAT_YELLOW_SYSTEM = 291;
	public static final int GUARD_GUIDE = 288;
	public static final int LUCKY_STAR = 290;
	private String content;
	private String fromChannel;
	private int fromGrandLevel;
	private int fromGuard;
	private String fromHead;
	private int fromLevel;
	private int fromSex;
	private long fromUserIdx;
	private String fromUserName;
	private int giftCount;
	private int giftId;
	private int giftType;
	/**
	 * These source objects are kept whole for the break-egg, lucky-star and profile-based system
	 * messages. Each is set only by its own constructor and is null otherwise.
	 */
	private GiftChatInfo breakEggChat;
	private String linkHint;
	private String linkUrl;
	private GiftSendInfo luckystarChat;
	private UserProfile3 mPkChat;
	private String nickname;
	private int redPacketIndex;
	private long roomId;
	private int serverId;
	private long starIdx;
	private int tab_time;
	private Date time;
	private String toHead;
	private int toLevel;
	private int toSex;
	private long toUserIdx;
	private String toUserName;
	private int type;
	private int unreadCount;
	private long userIdx;
	private int userType;

	public ChatMessage() {
	}

	/**
	 * Parses a JSON chat payload. The org.json opt getters give 0 or an empty string for missing
	 * keys, so absent fields never throw. Malformed JSON is only printed, which leaves every field
	 * at its default, type 0 included.
	 */
	public ChatMessage(String chatStr) {
		try {
			JSONObject jsonObj = new JSONObject(chatStr);
			// Keys follow a prefix pattern: f for the sender and t for the recipient, so "fidx"
			// fills fromUserIdx and "tidx" fills toUserIdx.
			this.type = jsonObj.optInt("type");
			this.fromUserIdx = jsonObj.optLong("fidx");
			this.fromUserName = jsonObj.optString("fname");
			this.fromLevel = jsonObj.optInt("flevel");
			this.fromGrandLevel = jsonObj.optInt("fgrade");
			this.fromHead = jsonObj.optString("fhead");
			this.toUserIdx = jsonObj.optLong("tidx");
			this.content = jsonObj.optString("content");
			this.starIdx = jsonObj.optLong("staridx");
			this.userType = jsonObj.optInt("usertype");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a system message (type 274, CHAT_SYSTEM) about a user profile. The content is the
	 * user's name followed by a localized string resource, and a second resource becomes the link
	 * hint.
	 */
	public ChatMessage(UserProfile3 userProfile) {
		this.mPkChat = userProfile;
		this.content = userProfile.getName() + CommonUtils.getStringRes(R.string.oj);
		this.linkHint = CommonUtils.getStringRes(R.string.n0);
		this.type = 274;
	}

	public ChatMessage(int type) {
		this.type = type;
	}

	/**
	 * Wraps a break-egg event as type 289 (BREAK_EGG). The sender id comes from the bean, and the
	 * bean's nickname is used as the content.
	 */
	public ChatMessage(GiftChatInfo bean) {
		this.breakEggChat = bean;
		this.fromUserIdx = bean.getUserId();
		this.content = bean.getNickname();
		this.type = 289;
	}

	/**
	 * Copies sender, recipient and content from a gift message but leaves type unset. The type
	 * therefore stays 0 and the message counts as CHAT_PUBLIC unless setType is called.
	 */
	public ChatMessage(GiftMessage gift) {
		this.content = gift.getContent();
		this.toUserIdx = gift.getToIdx();
		this.fromUserIdx = gift.getFromIdx();
		this.fromHead = gift.getFromHead();
		this.fromUserName = gift.getFromName();
		this.fromLevel = gift.getFromLevel();
		this.fromGrandLevel = gift.getFromGrandLevel();
	}

	/**
	 * Wraps a lucky-star event as type 290 (LUCKY_STAR). No other field is filled, so readers take
	 * the details from getLuckystarChat.
	 */
	public ChatMessage(GiftSendInfo bean) {
		this.luckystarChat = bean;
		this.type = 290;
	}

	public GiftChatInfo getBreakEggChat() {
		return this.breakEggChat;
	}

	/**
	 * Never returns null: missing content becomes an empty string, which callers can concatenate
	 * or measure directly.
	 */
	public String getContent() {
		if (this.content == null) {
			return "";
		}
		return this.content;
	}

	public String getFromChannel() {
		return this.fromChannel;
	}

	public int getFromGrandLevel() {
		return this.fromGrandLevel;
	}

	public int getFromGuard() {
		return this.fromGuard;
	}

	public String getFromHead() {
		return this.fromHead;
	}

	public int getFromLevel() {
		return this.fromLevel;
	}

	public int getFromSex() {
		return this.fromSex;
	}

	public long getFromUserIdx() {
		return this.fromUserIdx;
	}

	public String getFromUserName() {
		return this.fromUserName;
	}

	public int getGiftCount() {
		return this.giftCount;
	}

	public int getGiftId() {
		return this.giftId;
	}

	public int getGiftType() {
		return this.giftType;
	}

	public String getLinkHint() {
		return this.linkHint;
	}

	public String getLinkUrl() {
		return this.linkUrl;
	}

	public GiftSendInfo getLuckystarChat() {
		return this.luckystarChat;
	}

	public String getNickname() {
		return this.nickname;
	}

	public UserProfile3 getPkChat() {
		return this.mPkChat;
	}

	public int getRedPacketIndex() {
		return this.redPacketIndex;
	}

	public long getRoomId() {
		return this.roomId;
	}

	public int getServerId() {
		return this.serverId;
	}

	public long getStarIdx() {
		return this.starIdx;
	}

	public int getTab_time() {
		return this.tab_time;
	}

	public Date getTime() {
		return this.time;
	}

	public String getToHead() {
		return this.toHead;
	}

	public int getToLevel() {
		return this.toLevel;
	}

	public int getToSex() {
		return this.toSex;
	}

	public long getToUserIdx() {
		return this.toUserIdx;
	}

	public String getToUserName() {
		return this.toUserName;
	}

	public int getType() {
		return this.type;
	}

	public int getUnreadCount() {
		return this.unreadCount;
	}

	public long getUserIdx() {
		return this.userIdx;
	}

	public int getUserType() {
		return this.userType;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFromChannel(String fromChannel) {
		this.fromChannel = fromChannel;
	}

	public void setFromGrandLevel(int fromGrandLevel) {
		this.fromGrandLevel = fromGrandLevel;
	}

	public void setFromGuard(int fromGuard) {
		this.fromGuard = fromGuard;
	}

	public void setFromHead(String fromHead) {
		this.fromHead = fromHead;
	}

	public void setFromLevel(int fromLevel) {
		this.fromLevel = fromLevel;
	}

	public void setFromSex(int fromSex) {
		this.fromSex = fromSex;
	}

	public void setFromUserIdx(long fromUserIdx) {
		this.fromUserIdx = fromUserIdx;
	}

	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}

	public void setGiftCount(int giftCount) {
		this.giftCount = giftCount;
	}

	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}

	public void setLinkHint(String linkHint) {
		this.linkHint = linkHint;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setRedPacketIndex(int redPacketIndex) {
		this.redPacketIndex = redPacketIndex;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setStarIdx(long starIdx) {
		this.starIdx = starIdx;
	}

	public void setTab_time(int time) {
		this.tab_time = time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public void setToHead(String toHead) {
		this.toHead = toHead;
	}

	public void setToLevel(int toLevel) {
		this.toLevel = toLevel;
	}

	public void setToSex(int toSex) {
		this.toSex = toSex;
	}

	public void setToUserIdx(long toUserIdx) {
		this.toUserIdx = toUserIdx;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public void setUserIdx(long userIdx) {
		this.userIdx = userIdx;
	}
}
