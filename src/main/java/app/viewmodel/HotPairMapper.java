/*
 * Turns a page of live rooms into a page of anchor pairs, keeping the total page count and only
 * those neighbouring rooms that share a PK id.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.List;

import app.live.model.AnchorPair;
import app.live.model.LiveRoom;
import app.live.model.RankResult2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

final class HotPairMapper extends Lambda<RankResult2<AnchorPair>> implements Function1<RankResult2<LiveRoom>, RankResult2<AnchorPair>> {
    static final HotPairMapper INSTANCE = new HotPairMapper();

    HotPairMapper() {
        super(1);
    }

    @Override
    public final RankResult2<AnchorPair> invoke(RankResult2<LiveRoom> rank) {
		List<AnchorPair> pairs = new ArrayList<>();
		// 相邻两个房间同属一场PK时组成一对
		for (int idx : RangesKt.step(RangesKt.until(0, rank.getList().size() - 1), 2)) {
			// Indices 0, 2, 4 and on up to size minus 2 are checked, so with five rooms, rooms 0–1
			// and 2–3 are compared and room 4 is dropped; a pair whose PK ids differ is dropped
			// too.
			LiveRoom room1 = rank.getList().get(idx);
			LiveRoom room2 = rank.getList().get(idx + 1);
			if(room1.getPkId() == room2.getPkId()){
				pairs.add(new AnchorPair(room1, room2));
			}
		}
		RankResult2<AnchorPair> result = new RankResult2<>();
		result.setTotalPage(rank.getTotalPage());
		result.setList(pairs);
		return result;
    }
}
