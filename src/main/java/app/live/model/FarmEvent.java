/*
 * Public-field record of one farm event: its type, content, user and farm indices, and a
 * timestamp.
 */
package app.live.model;

public class FarmEvent {
	public String content;
	public long farmIdx;
	public long timestamp;
	public int type;
	public long useridx;
}
