/*
 * Binds LiveRecord rows with a 42 dp square avatar, the name and the user id formatted through
 * string mm. bt_remove is registered for child clicks, so the host's child-click listener receives
 * taps on that button in each row.
 */
package app.feed;

import android.widget.TextView;

import java.util.List;

import app.binding.ButtonPanelBinding;
import app.live.model.LiveRecord;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class MemberAdapter extends BindingListAdapter<LiveRecord, ButtonPanelBinding> {
    public MemberAdapter(List<? extends LiveRecord> list) {
        super(list, R.layout.black_list_adapter);
        addChildClickViewIds(R.id.bt_remove);
    }

    @Override
    protected void bindItem(ButtonPanelBinding uiHeaderBinding, LiveRecord liveRecord, int i) {
        uiHeaderBinding.iconView.setImageSquareDp(liveRecord.getSmallpic(), 42);
        uiHeaderBinding.secondaryText.setText(liveRecord.getMyname());
        TextView textView = uiHeaderBinding.primaryText;
        textView.setText(getString2(uiHeaderBinding, R.string.mm, Long.valueOf(liveRecord.getUseridx())));
    }
}
