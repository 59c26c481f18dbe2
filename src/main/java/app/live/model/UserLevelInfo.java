package app.live.model;

import ja.c_2;

/**
 * Both UserLevel fields stay null until set, so callers must check them before reading levels.
 */
public class UserLevelInfo {
	@c_2(value = "IsfamilyStar")
	private int anchor;
	@c_2(value = "starlevel")
	private UserLevel starLevel;
	@c_2(value = "userlevel")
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
