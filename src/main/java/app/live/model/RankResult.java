/*
 * Holds one page of a ranking: the ranked entries, the page count, a total price, a UserSummary
 * and a tier record. RankTier is an inner, non-static class, so one can only be created through an
 * enclosing instance, as in result.new RankTier(grade, coin, rankVal).
 */
package app.live.model;

import java.util.List;

public final class RankResult {
	private long allPrice;
	private UserSummary myRankData;
	private RankTier rankInfo;
	private List<RankEntry> rankList;
	private int totalPage;

	public final class RankTier {
		private final long dvalue;
		private final int gear;
		private final long ucoin;

		/**
		 * The parameters are stored under other names: grade goes to gear, coin to ucoin and
		 * rankVal to dvalue.
		 */
		public RankTier(int grade, long coin, long rankVal) {
			this.gear = grade;
			this.ucoin = coin;
			this.dvalue = rankVal;
		}

		public final long getDvalue() {
			return this.dvalue;
		}

		public final int getGear() {
			return this.gear;
		}

		public final long getUcoin() {
			return this.ucoin;
		}
	}

	public final long getAllPrice() {
		return this.allPrice;
	}

	public final UserSummary getMyRankData() {
		return this.myRankData;
	}

	public final RankTier getRankInfo() {
		return this.rankInfo;
	}

	public final List<RankEntry> getRankList() {
		return this.rankList;
	}

	public final int getTotalPage() {
		return this.totalPage;
	}

	public final void setAllPrice(long allPrice) {
		this.allPrice = allPrice;
	}

	public final void setMyRankData(UserSummary userSummary) {
		this.myRankData = userSummary;
	}

	public final void setRankInfo(RankTier tier) {
		this.rankInfo = tier;
	}

	public final void setRankList(List<RankEntry> list) {
		this.rankList = list;
	}

	public final void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
}
