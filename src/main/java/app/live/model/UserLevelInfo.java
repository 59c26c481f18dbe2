/*
 * Gson target that pairs a user level with a star level, each a UserLevel object, and adds an int
 * read from the "IsfamilyStar" key.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

public class UserLevelInfo {
	/**
	 * SerializedName matching is case-sensitive, so a response spelling the key differently leaves
	 * anchor at 0.
	 */
	@SerializedName(value = "IsfamilyStar")
	private int anchor;
	@SerializedName(value = "starlevel")
	private UserLevel starLevel;
	@SerializedName(value = "userlevel")
	private UserLevel userLevel;

	public UserLevelInfo() {
	}

	public int getAnchor() {
		return this.anchor;
	}

	public UserLevel getStarLevel() {
		return this.starLevel;
	}

	public UserLevel getUserLevel() {
		return this.userLevel;
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	public void setStarLevel(UserLevel starLevel) {
		this.starLevel = starLevel;
	}

	public void setUserLevel(UserLevel userLevel) {
		this.userLevel = userLevel;
	}
}
