/*
 * Describes a sticker placed on screen: either a built-in one chosen by id, or one decoded from a
 * byte record with its own url, position and text. getUrl picks the source by whether the id is
 * positive.
 */
package app.live.model;

import app.util.ByteUtils;

public final class Sticker {
    private String url;
    private double x;
    private double y;
    private String content;
    private int id;

    public Sticker() {
        this.url = "";
        this.content = "";
    }

    public final double getX() {
        return this.x;
    }

    public final void setX(double x) {
        this.x = x;
    }

    public final double getY() {
        return this.y;
    }

    public final void setY(double y) {
        this.y = y;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    // Built-in stickers (id > 0) are served from a fixed location; others use their own url.
    public final String getUrl() {
        if (this.id > 0) {
            int stickerId = this.id;

            return "http://static.example/pic/Stickers/" + stickerId + ".png";
        }
        return this.url;
    }

    /**
     * Record layout: a 256-byte url, then x and y as 8-byte doubles at 256 and 264, then 64 bytes
     * of text at 272, 336 bytes in all. The id stays 0, so getUrl returns the decoded url.
     */
    public Sticker(byte[] byteArray) {
        this();
        String urlText = ByteUtils.getString(byteArray, 0, 256);
        this.url = urlText;
        this.x = ByteUtils.getDouble(byteArray, 256);
        this.y = ByteUtils.getDouble(byteArray, 264);
        String contentText = ByteUtils.getString(byteArray, 272, 64);
        this.content = contentText;
    }

    public Sticker(int id) {
        this();

        this.id = id;
        this.x = -1.0;
        this.y = -1.0;
    }
}
