package app.live.model;

import java.util.List;

import ja.c_2;

/**
 * billingType is public, while the other fields are private and read-only except dayList, which is
 * the only one with a setter.
 */
public class FamilyIncome {
	public int billingType;
	@c_2(value = "all")
	private List<AnchorRankItem> dayList;
	@c_2(value = "familyname")
	private String familyName;
	@c_2(value = "photo")
	private String headUrl;
	/**
	 * historyHot and both monthly coin values are doubles, but liushui is a long, so mixing them
	 * in arithmetic promotes to double.
	 */
	@c_2(value = "gralallcash")
	private double historyHot;
	@c_2(value = "lastgralcash")
	private double lastMonthCoin;
	@c_2(value = "isfamily")
	private int leader;
	@c_2(value = "lscash")
	private long liushui;
	@c_2(value = "nickname")
	private String nickName;
	@c_2(value = "gralcash")
	private double thisMonthCoin;
	@c_2(value = "idx")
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
