/*
 * Parses one gift or room message from JSON text in the constructor and exposes it through
 * getters. The sender block under "fromUser" is always read. After that, msgtype decides which
 * keys are read: type 9 fills only the target's nick and photo, other types fill the gift, anchor,
 * target and content fields, and types 7 and 8 also read multi. isFullServer sorts the same type
 * codes into two groups. A few setters let a caller overwrite type, target, content and sender
 * after parsing.
 */
package app.live.model;

import java.io.Serializable;

import app.util.TextFormatUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftMessage implements Serializable, TypedContent {
    private long fromIdx; //赠送者idx
    private String fromName; //赠送者昵称
    private int fromLevel; //赠送者等级
    private int fromGrandLevel;
    private String fromHead; //赠送者头像
    private int fromSex;
    private long roomId; //房间号
    private int serverId; //服务id
    private int type; //消息类型
    private String toName; //被赠送者昵称
    private String toHead; //被赠送者头像
    private int giftId; //礼物Id
    private long anchorId; //主播Id
    private long toIdx; //被赠送者idx
    private String content;
    private int multi;

    /**
     * A JSONException, whether from malformed text or a missing "fromUser" object, is caught and
     * printed. The fields not yet set keep their Java defaults: zero, null or false.
     */
    public GiftMessage(String json) {
        try {
            JSONObject object = new JSONObject(json);

            JSONObject userObject = object.getJSONObject("fromUser");
            fromIdx = userObject.optLong("idx");
            fromName = TextFormatUtils.removeSpecialSymbol(userObject.optString("name"));
            fromLevel = userObject.optInt("level");
            // Defaults to 1 when "grade" is absent, while every other int read here defaults to 0.
            fromGrandLevel = userObject.optInt("grade", 1);
            fromHead = userObject.optString("photo");
            fromSex = userObject.optInt("sex");
            roomId = object.optLong("roomid");
            serverId = object.optInt("serverid");
            type = object.optInt("msgtype");
            // Type 9 reads only starnick and starphoto, so giftId, anchorId, toIdx and content
            // stay at their defaults for that type.
            if (type == 9) {
                toName = object.optString("starnick");
                toHead = object.optString("starphoto");
            } else {
                giftId = object.optInt("giftid");
                anchorId = object.optLong("anchorid");
                toIdx = object.optLong("toidx");
                toName = object.optString("toname");
                content = TextFormatUtils.removeSpecialSymbol(object.optString("content"));
            }
            // multi is read only for types 7 and 8; for every other type getMulti returns 0.
            if (type == 7 || type == 8) {
                multi = object.optInt("multi");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getContent() {
        return content;
    }

    public int getServerId() {
        return serverId;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getMulti() {
        return multi;
    }

    public long getToIdx() {
        return toIdx;
    }

    public String getToName() {
        return toName;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public String getFromName() {
        return fromName;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public String getFromHead() {
        return fromHead;
    }

    public String getToHead() {
        return toHead;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setToIdx(long toIdx) {
        this.toIdx = toIdx;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    /**
     * True for types 1, 3, 5, 6, 7, 8, 9 and 10; for example 2 or 4 gives false.
     */
    public boolean isFullServer() {
        return type == 1 || type == 3 || type == 5 || type == 6 || type == 7 || type == 8 || type == 9 || type == 10;
    }

}
