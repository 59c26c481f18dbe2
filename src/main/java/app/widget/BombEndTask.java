package app.widget;

import android.view.View;

import cf.z_2;

import mf.l_2;

import nf.o_2;

/**
 * Finishes a tapped bomb: hides it, returns it to the pool and calls onHide when it was the last
 * bomb in flight.
 */
final class BombEndTask extends o_2 implements l_2<Long, z_2> {
    final RedPacketRainView rain;
    final FrescoImageView ivStar;

    BombEndTask(FrescoImageView ivStar, RedPacketRainView rain) {
        super(1);
        this.ivStar = ivStar;
        this.rain = rain;
    }

    private static void __onBombEnd(Long t, FrescoImageView ivStar, RedPacketRainView rain1) {
        // dropBomb sets it VISIBLE again on reuse.
        ivStar.setVisibility(View.GONE);
        rain1.getRecyclerStarView().offer(ivStar);
        // Removes the head as a count only, matching dropBomb's handler.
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
    public z_2 invoke(Long p1) {
        onBombEnd(p1);
        return z_2.a;
    }
}
