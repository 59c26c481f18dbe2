/*
 * Kotlin function object that extracts the rank list from a RankResult; UserInfoViewModel uses it
 * when mapping the rank response.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.List;

import app.live.model.RankEntry;
import app.live.model.RankResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RankListMapper extends Lambda<List<RankEntry>> implements Function1<RankResult, List<RankEntry>> {
   public static final RankListMapper INSTANCE = new RankListMapper();

   RankListMapper() {
      super(1);
   }

   @Override
   public final List<RankEntry> invoke(RankResult result) {
      List<RankEntry> list = result.getRankList();
      // A null list becomes a new empty list, so observers never receive null.
      return list == null ? new ArrayList<RankEntry>() : list;
   }
}
