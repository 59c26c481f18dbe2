/*
 * Holds a stream's bitrate, client IP, start time and a nested frame-rate breakdown for audio,
 * video and data, all assigned through setters.
 */
package app.live.model;

public class StreamStatus {
	private int bps;
	private String clientIP;
	private StreamFps fps;
	private int startAt;

	public static class StreamFps {
		private int audio;
		private int data;
		private int video;

		public int getAudio() {
			return this.audio;
		}

		/**
		 * data and video are stored as ints but returned as floats, so a stored 25 reads as 25.0,
		 * while audio stays an int.
		 */
		public float getData() {
			return (float) this.data;
		}

		public float getVideo() {
			return (float) this.video;
		}

		public void setAudio(int audio) {
			this.audio = audio;
		}

		public void setData(int data) {
			this.data = data;
		}

		public void setVideo(int video) {
			this.video = video;
		}
	}

	public int getBps() {
		return this.bps;
	}

	public String getClientIP() {
		return this.clientIP;
	}

	public StreamFps getFps() {
		return this.fps;
	}

	public int getStartAt() {
		return this.startAt;
	}

	public void setBps(int bps) {
		this.bps = bps;
	}

	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}

	public void setFps(StreamFps fps) {
		this.fps = fps;
	}

	public void setStartAt(int startAt) {
		this.startAt = startAt;
	}
}
