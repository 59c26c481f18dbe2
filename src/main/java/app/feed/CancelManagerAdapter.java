/*
 * Binds joined room users into cards with avatar, nickname and a formatted user id. The cancel
 * button is registered for child clicks, so the screen's listener can act on that user.
 */
package app.feed;

import java.util.List;

import app.binding.ButtonCardBinding;
import app.live.model.JoinedRoomUser;
import jx.lv.gt.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BindingListAdapter;

/**
 * 取消管理适配器
 */
public final class CancelManagerAdapter extends BindingListAdapter<JoinedRoomUser, ButtonCardBinding> {
    public CancelManagerAdapter(List<? extends JoinedRoomUser> data) {
        super(data, R.layout.hd);
        Intrinsics.checkNotNullParameter(data, "data");
        // Without this registration, taps on the cancel button would not reach the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.tv_cancel_manager);
    }

    @Override
    protected void bindItem(ButtonCardBinding binding, JoinedRoomUser item, int position) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.iconView.setImageSquareDp(item.getPhoto(), 44);
        binding.secondaryText.setText(item.getNickname());
        // The user id is inserted into string resource mm.
        binding.primaryText.setText(getString2(binding, R.string.mm, item.getUseridx()));
    }
}
