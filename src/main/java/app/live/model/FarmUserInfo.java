/*
 * Exposes public fields directly, with no getters or setters.
 */
package app.live.model;

// 农场用户历史信息
public class FarmUserInfo {

    public long farmIdx;
    public String nickname;
    public String photo;
    public int isTake;
}
