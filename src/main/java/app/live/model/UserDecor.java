/*
 * Holds one user's card decoration along with that user's head, nickname and id, and exposes them
 * through the ProfileDisplay getters. The card name, background and animation are read from the
 * c-prefixed fields, while head and nickname come from plain fields.
 */
package app.live.model;

/**
 * Card data kept in c-prefixed fields. Setter names drop the prefix, so setName writes cName,
 * setBackground writes cBackground and setSvga writes cSvga. cid and both levels have getters
 * only.
 */
public class UserDecor implements ProfileDisplay {

    /**
     * No method in this class writes cid, minLevel or maxLevel, so they keep 0 unless filled
     * without the setters.
     */
    private int cid;
    private String cName;
    private String cBackground;
    private String cSvga;
    private int minLevel;
    private int maxLevel;
    private String head;
    private String nickname;
    private long useridx;

    @Override
    public String getBackground() {
        return cBackground;
    }

    public int getCid() {
        return cid;
    }

    @Override
    public String getHead() {
        return head;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getMinLevel() {
        return minLevel;
    }

    @Override
    public String getName() {
        // Returns the card name in cName, not the user's nickname, which getNickname gives.
        return cName;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public String getSvga() {
        return cSvga;
    }

    public long getUseridx() {
        return useridx;
    }

    public void setBackground(String cBackground) {
        this.cBackground = cBackground;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setName(String cName) {
        this.cName = cName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSvga(String cSvga) {
        this.cSvga = cSvga;
    }

    public void setUseridx(long useridx) {
        this.useridx = useridx;
    }
}
