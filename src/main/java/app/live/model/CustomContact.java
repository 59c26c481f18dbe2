package app.live.model;

/**
 * One customer-service contact: its kind (id; 2 is the WeChat contact) and the WeChat account.
 */
public class CustomContact {

    private int id;
    private String weiXin;

    public int getId() {
        return id;
    }

    public String getWeiXin() {
        return weiXin;
    }
}
