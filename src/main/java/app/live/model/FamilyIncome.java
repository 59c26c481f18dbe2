/*
 * Gson target for a family income response. The SerializedName annotations map short JSON keys
 * onto longer field names; for example, "gralcash" fills thisMonthCoin and "lscash" fills liushui.
 * The coin totals arrive as doubles while liushui is read as a long, and only dayList can be
 * replaced after parsing.
 */
package app.live.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FamilyIncome {
	/**
	 * billingType has no SerializedName, so Gson fills it from a JSON key of the same name. It is
	 * public and has no accessor.
	 */
	public int billingType;
	@SerializedName(value = "all")
	private List<AnchorRankItem> dayList;
	@SerializedName(value = "familyname")
	private String familyName;
	@SerializedName(value = "photo")
	private String headUrl;
	@SerializedName(value = "gralallcash")
	private double historyHot;
	@SerializedName(value = "lastgralcash")
	private double lastMonthCoin;
	/**
	 * The "isfamily" key lands in an int named leader, which reads 0 when the key is absent.
	 */
	@SerializedName(value = "isfamily")
	private int leader;
	@SerializedName(value = "lscash")
	private long liushui;
	@SerializedName(value = "nickname")
	private String nickName;
	@SerializedName(value = "gralcash")
	private double thisMonthCoin;
	@SerializedName(value = "idx")
	private long userIdx;

	public FamilyIncome() {
	}

	public List<AnchorRankItem> getDayList() {
		return this.dayList;
	}

	public String getFamilyName() {
		return this.familyName;
	}

	public String getHeadUrl() {
		return this.headUrl;
	}

	public double getHistoryHot() {
		return this.historyHot;
	}

	public double getLastMonthCoin() {
		return this.lastMonthCoin;
	}

	public int getLeader() {
		return this.leader;
	}

	public long getLiushui() {
		return this.liushui;
	}

	public String getNickName() {
		return this.nickName;
	}

	public double getThisMonthCoin() {
		return this.thisMonthCoin;
	}

	public long getUserIdx() {
		return this.userIdx;
	}

	public void setDayList(List<AnchorRankItem> list) {
		this.dayList = list;
	}
}
