/*
 * Holds a gift notice along with an SVGA animation URL, the sender's index and name, the gift
 * name, a multiplier and the text content. It is filled entirely through setters after the no-arg
 * constructor and has no derived values.
 */
package app.live.model;

public class GiftSvgaMessage {
	private String content;
	private long fromIDx;
	private String fromName;
	private String giftName;
	private int multi;
	private String svgaUrl;

	public GiftSvgaMessage() {
	}

	public String getContent() {
		return this.content;
	}

	public long getFromIDx() {
		return this.fromIDx;
	}

	public String getFromName() {
		return this.fromName;
	}

	public String getGiftName() {
		return this.giftName;
	}

	public int getMulti() {
		return this.multi;
	}

	public String getSvgaUrl() {
		return this.svgaUrl;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFromIDx(long userIdx) {
		this.fromIDx = userIdx;
	}

	public void setFromName(String nickName) {
		this.fromName = nickName;
	}

	public void setGiftName(String name) {
		this.giftName = name;
	}

	public void setMulti(int multi) {
		this.multi = multi;
	}

	public void setSvgaUrl(String svgaUrl) {
		this.svgaUrl = svgaUrl;
	}
}
