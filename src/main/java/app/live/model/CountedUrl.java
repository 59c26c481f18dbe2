/*
 * Pairs a URL string with an integer count. Both fields are only read.
 */
package app.live.model;

public class CountedUrl {

    private String url;
    private int count;

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }
}
