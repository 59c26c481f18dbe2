/*
 * Observer body that writes a duel standing into the header: total count, win count, win
 * percentage and level.
 */
package app.ui2;

import app.live.model.PkStandingPage;

import app.binding.LiveRoomBinding2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class StatsBinder extends Lambda implements Function1 {
    final LiveRoomBinding2 binding;

    StatsBinder(LiveRoomBinding2 binding) {
        super(1);
        this.binding = binding;
    }

    public final void bindStats(PkStandingPage.PkStanding stdPk) {
        this.binding.nameText.setText(String.valueOf(stdPk.getAllNum()));
        this.binding.tagText.setText(String.valueOf(stdPk.getWinNum()));
        // Wins divided by total, times 100, truncated by the int cast; for example, 2 wins of 3
        // gives 66.66 and shows "66%".
        this.binding.priceText.setText(((int) (((float) stdPk.getWinNum()) * 1.0f / ((float) stdPk.getAllNum()) * 100)) + "%");
        this.binding.liveCard.bindLevel(stdPk.getPkLevel());
    }

    @Override
    public Object invoke(Object obj) {
        bindStats((PkStandingPage.PkStanding) obj);
        return Unit.INSTANCE;
    }
}
