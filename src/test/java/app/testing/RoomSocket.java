/*
 * A Robolectric shadow for the native socket class that records outgoing requests so tests can
 * inspect them. Each intercepted request first runs the matching ShadowBaseSocket method and then
 * appends one space-joined string, such as "breakEgg 2 10", to a static list shared by every
 * instance. Tests read that list with calls() or last() and clear it with reset() between tests.
 * All access to the list goes through synchronized static methods, so the class lock guards it.
 */
package app.testing;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jx.soc.ShadowBaseSocket;

/**
 * The socket stand-in for tests that check what the app sends: as ShadowBaseSocket, and it also
 * keeps the values of the room's requests and of private messages, each as "name value value ..." (texts as UTF-8 strings).
 * A test class takes it with {@code @Config(shadows = RoomSocket.class)}.
 */
@Implements(className = "jx.soc.BaseSocket")
public class RoomSocket extends ShadowBaseSocket {

    /**
     * Because this list is static, it survives from one test to the next in the same process
     * unless reset() clears it.
     */
    private static final List<String> calls = new ArrayList<>();

    /** The room requests made so far with their values, oldest first. */
    public static synchronized List<String> calls() {
        // Returns a snapshot copy, so a caller can iterate it while later requests are still being
        // added.
        return new ArrayList<>(calls);
    }

    /** The last request named {@code name} ("name value ..."), or null. */
    public static synchronized String last(String name) {
        // The loop runs to the end and overwrites found on each match, so the newest match wins;
        // after "breakEgg 2 10" and "breakEgg 2 1", last("breakEgg") returns "breakEgg 2 1".
        String found = null;
        for (String call : calls) {
            // Matching the exact name or the name plus a space keeps "luckyStar" from matching
            // "luckyStarEnd 3".
            if (call.equals(name) || call.startsWith(name + " ")) {
                found = call;
            }
        }
        return found;
    }

    /** Forgets the requests so far (the statics outlive a test in its class's process). */
    public static synchronized void reset() {
        // Clears the superclass's recorded state as well as this list.
        ShadowBaseSocket.reset();
        calls.clear();
    }

    /**
     * Joins the parts with single spaces, decoding byte arrays as UTF-8 and appending any other
     * value through StringBuilder's Object append; for example, "chat", 5L, 1, "hi" bytes, 0L and
     * 2 become "chat 5 1 hi 0 2".
     */
    private static synchronized int keep(Object... parts) {
        StringBuilder call = new StringBuilder();
        for (Object part : parts) {
            call.append(call.length() == 0 ? "" : " ")
                    .append(part instanceof byte[] ? new String((byte[]) part, java.nio.charset.StandardCharsets.UTF_8) : part);
        }
        calls.add(call.toString());
        // Returns 0 so that int-returning shadows can return keep(...) directly; the value from
        // the super call is dropped.
        return 0;
    }

    @Implementation
    protected int enterRoom(long idx, int type, int pwdLen) {
        // The base shadow's handling runs before the request is recorded.
        super.enterRoom(idx, type, pwdLen);
        return keep("enterRoom", idx, type, pwdLen);
    }

    @Implementation
    protected int exitRoom() {
        super.exitRoom();
        return keep("exitRoom");
    }

    @Implementation
    protected int showEnterLiveRoom(long roomIdx, long userIdx, long objIdx, int tag) {
        super.showEnterLiveRoom(roomIdx, userIdx, objIdx, tag);
        return keep("showEnterLiveRoom", roomIdx, userIdx, objIdx, tag);
    }

    /**
     * The content bytes are recorded as decoded text rather than as an array reference.
     */
    @Implementation
    protected int chat(long toIdx, int contentType, byte[] content, long objIdx, int payType) {
        super.chat(toIdx, contentType, content, objIdx, payType);
        return keep("chat", toIdx, contentType, content, objIdx, payType);
    }

    @Implementation
    protected int shotBarrage(long userIdx, byte[] text) {
        super.shotBarrage(userIdx, text);
        return keep("shotBarrage", userIdx, text);
    }

    @Implementation
    protected int sendFullServerMsg(byte[] content) {
        super.sendFullServerMsg(content);
        return keep("sendFullServerMsg", content);
    }

    @Implementation
    protected int sendWormhole(byte[] content) {
        super.sendWormhole(content);
        return keep("sendWormhole", content);
    }

    @Implementation
    protected int shareLiveSuccess(long userIdx) {
        super.shareLiveSuccess(userIdx);
        return keep("shareLiveSuccess", userIdx);
    }

    @Implementation
    protected int sendGift(long toIdx, int giftId, int count, int purse, long objIdx, int rewardCount) {
        super.sendGift(toIdx, giftId, count, purse, objIdx, rewardCount);
        return keep("sendGift", toIdx, giftId, count, purse, objIdx, rewardCount);
    }

    @Implementation
    protected int unpackRedPackage(int idx, int type) {
        super.unpackRedPackage(idx, type);
        return keep("unpackRedPackage", idx, type);
    }

    /**
     * Void requests are recorded the same way; keep's return value is simply ignored.
     */
    @Implementation
    protected void receiveRedPacket(int id) {
        super.receiveRedPacket(id);
        keep("receiveRedPacket", id);
    }

    @Implementation
    protected void breakEgg(int type, int count) {
        super.breakEgg(type, count);
        keep("breakEgg", type, count);
    }

    @Implementation
    protected void luckyCall(int type, int num) {
        super.luckyCall(type, num);
        keep("luckyCall", type, num);
    }

    @Implementation
    protected void responseInvite(long roomIdx, long objIdx, int media, int line, int ret) {
        super.responseInvite(roomIdx, objIdx, media, line, ret);
        keep("responseInvite", roomIdx, objIdx, media, line, ret);
    }

    @Implementation
    protected void enterFarm(long userIdx) {
        super.enterFarm(userIdx);
        keep("enterFarm", userIdx);
    }

    /**
     * The strings are appended as they are, so a value containing spaces shows up as several words
     * in the recorded string.
     */
    @Implementation
    protected void sendMessage(long roomIdx, String userName, String originalImg, String msg) {
        super.sendMessage(roomIdx, userName, originalImg, msg);
        keep("sendMessage", roomIdx, userName, originalImg, msg);
    }

    @Implementation
    protected void luckyStarCatch(int num) {
        super.luckyStarCatch(num);
        keep("luckyStarCatch", num);
    }

    @Implementation
    protected void luckyStarEnd(int record) {
        super.luckyStarEnd(record);
        keep("luckyStarEnd", record);
    }

    @Implementation
    protected void luckyStarRecord(int type) {
        super.luckyStarRecord(type);
        keep("luckyStarRecord", type);
    }

    @Implementation
    protected int getFireworkRewardList(int id) {
        super.getFireworkRewardList(id);
        return keep("getFireworkRewardList", id);
    }

    /**
     * The time bytes are decoded as UTF-8 text, like the other byte-array values.
     */
    @Implementation
    protected int requestAlterRTMPLine(long roomIdx, byte[] time) {
        super.requestAlterRTMPLine(roomIdx, time);
        return keep("requestAlterRTMPLine", roomIdx, time);
    }

    @Implementation
    protected int drawCashBox() {
        super.drawCashBox();
        return keep("drawCashBox");
    }
}
