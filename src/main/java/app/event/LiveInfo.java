/*
 * Mutable pair of an int liveId and a String liveUrl that only setters fill, so they start as 0
 * and null.
 */
package app.event;

public class LiveInfo {
    private int liveId;
    private String liveUrl;

    public int getLiveId() {
        return liveId;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }
}
