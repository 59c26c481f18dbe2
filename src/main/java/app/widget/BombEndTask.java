/*
 * Callback run by the rain view's 500 ms timer after a bomb is tapped. It finishes that bomb's
 * cycle and, when no bomb is left falling, tells the listener to hide.
 */
package app.widget;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class BombEndTask extends Lambda<Unit> implements Function1<Long, Unit> {
    final RedPacketRainView rain;
    final FrescoImageView ivStar;

    BombEndTask(FrescoImageView ivStar, RedPacketRainView rain) {
        super(1);
        this.ivStar = ivStar;
        this.rain = rain;
    }

    /**
     * The view goes back into the bomb pool for a later drop, and one entry leaves the running
     * queue, so onHide fires only when that queue becomes empty.
     */
    private static void __onBombEnd(Long t, FrescoImageView ivStar, RedPacketRainView rain1) {
        ivStar.setVisibility(View.GONE);
        rain1.getRecyclerStarView().offer(ivStar);
        rain1.getCurRunningView().poll();
        if (rain1.getCurRunningView().size() == 0) {
            if (rain1.getRedPacketListener() != null) {
                rain1.getRedPacketListener().onHide();
            }
        }
    }

    public void onBombEnd(Long t) {
        __onBombEnd(t, ivStar, rain);
    }

    @Override
    public Unit invoke(Long p1) {
        onBombEnd(p1);
        return Unit.INSTANCE;
    }
}
