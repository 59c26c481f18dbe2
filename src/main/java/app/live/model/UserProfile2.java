/*
 * Plain holder for a user's nickname, head picture and index; the head picture is stored in a
 * field named headpic but read and written through getHeadPic and setHeadPic.
 */
package app.live.model;

public class UserProfile2 {

    private String nickname;
    private String headpic;
    private long useridx;

    public String getNickname() {
        return nickname;
    }

    public String getHeadPic() {
        return headpic;
    }

    public long getUserIdx() {
        return useridx;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadPic(String headPic) {
        this.headpic = headPic;
    }

    public void setUserIdx(long useridx) {
        this.useridx = useridx;
    }
}
