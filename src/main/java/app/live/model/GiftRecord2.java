/*
 * Read-only gift record: no constructor or setter assigns its fields, so they keep their Java
 * defaults unless something writes them reflectively.
 */
package app.live.model;

public class GiftRecord2 {
    private long useridx;
    private int type;
    private String nickname;
    private int giftId;

    public int getGiftId() {
        return giftId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getType() {
        return type;
    }

    /**
     * Exposes the useridx field under the name getUserId.
     */
    public long getUserId() {
        return useridx;
    }
}
