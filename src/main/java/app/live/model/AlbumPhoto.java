/*
 * Holds one album photo record (album id, owner index, head flag and image URL) and hands
 * image-loading code the URL through ImageProvider.
 */
package app.live.model;

public class AlbumPhoto implements ImageProvider {
	private int albumid;
	private String imgURL;
	private boolean isHead;
	private long useridx;

	public AlbumPhoto() {
	}

	public AlbumPhoto(int id) {
		this.albumid = id;
	}

	public int getAlbumId() {
		return this.albumid;
	}

	@Override
	public String getImageUrl() {
		// Everything from the first '?' on is dropped, so "a.jpg?v=2" becomes "a.jpg"; getImgUrl
		// keeps the full string.
		int queryStart = this.imgURL.indexOf("?");
		return queryStart < 0 ? this.imgURL : this.imgURL.substring(0, queryStart);
	}

	public String getImgUrl() {
		return this.imgURL;
	}

	public long getUserIdx() {
		return this.useridx;
	}

	public boolean isHead() {
		return this.isHead;
	}

	public void setHead(boolean head) {
		this.isHead = head;
	}
}
