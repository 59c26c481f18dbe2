/*
 * Plays VIP entrance views one at a time. While any child is present, new arrivals wait in
 * pendingEnters, and showNextEnter feeds the head of that queue back into enqueueEnter. Super VIPs
 * get VipEnterView2, short-id or guard users get VipEnterView, and any other user gets no view.
 * The finished view must be removed before showNextEnter; otherwise the head just moves to the
 * back of the queue.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.LiveApplication;
import app.barrage.VipEnterView;
import app.barrage.VipEnterView2;
import app.live.model.UserInfo;

public class VipEnterLayout extends RelativeLayout {
    private VipEnterListener listener;
    private List<UserInfo> pendingEnters = new ArrayList<UserInfo>();

    public VipEnterLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void showNextEnter() {
        if (pendingEnters.isEmpty()) return;
        enqueueEnter(pendingEnters.remove(0));
    }

    public void enqueueEnter(UserInfo userInfo) {
        // Any child counts as an entrance still playing.
        boolean showWaitQueue = getChildCount() > 0;
        if (showWaitQueue) {
            pendingEnters.add(userInfo);
            return;
        }

        if (userInfo.isSuperVip()) {
            VipEnterView2 vipEnterView2 = new VipEnterView2(getContext());
            vipEnterView2.setOnVipEnterEnd(this.listener);
            addView(vipEnterView2);
            vipEnterView2.bindRoomUser(userInfo);
        } else if (userInfo.isShortId() || userInfo.isGuard()) {
            VipEnterView vipEnterView = new VipEnterView(getContext());
            vipEnterView.setOnVipEnterEnd(this.listener);
            addView(vipEnterView);
            vipEnterView.bind(userInfo);
        }
    }

    /**
     * Keeps only queued entries whose star user idx equals the application's current user idx,
     * then cancels the animation of the view now playing.
     */
    public void filterPendingEnters() {
        Iterator<UserInfo> it = pendingEnters.iterator();
        while (it.hasNext()) {
            if (it.next().getStarUserIdx() != LiveApplication.getInstance().getUserIdx()) {
                it.remove();
            }
        }
        if (getChildCount() != 0) {
            View Current = getChildAt(0);
            if (Current instanceof VipEnterView2) {
                ((VipEnterView2) Current).cancelAnimation();
            } else if (Current instanceof VipEnterView) {
                ((VipEnterView) Current).cancelAnimation();
            }
        }
    }

    public void setOnVipEnterEnd(VipEnterListener vipEnterListener) {
        // Only views created after this call receive the listener.
        this.listener = vipEnterListener;
    }

    /**
     * getEnterView lets the caller supply a view for the entrance.
     */
    public interface VipEnterListener {
        void onEnterEnd(UserInfo userInfo);

        View getEnterView();
    }
}
