/*
 * Lists joined room users with a 42 dp avatar, the nickname and a line built from string mm and
 * the user index, and registers bt_remove for child clicks so the host can act on a row's remove
 * button.
 */
package app.feed;

import java.util.List;

import app.binding.ButtonRowBinding;
import app.live.model.JoinedRoomUser;
import jx.lv.gt.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BindingListAdapter;

public final class RemovableUserAdapter extends BindingListAdapter<JoinedRoomUser, ButtonRowBinding> {
    public RemovableUserAdapter(List<? extends JoinedRoomUser> list) {
        super(list, R.layout.fe);
        Intrinsics.checkNotNullParameter(list, "data");
        addChildClickViewIds(R.id.bt_remove);
    }

    @Override // ui.binding.BindingListAdapter
    protected void bindItem(ButtonRowBinding buttonRowBinding, JoinedRoomUser joinedRoomUser, int i) {
        Intrinsics.checkNotNullParameter(buttonRowBinding, "<this>");
        Intrinsics.checkNotNullParameter(joinedRoomUser, "item");
        buttonRowBinding.footer.setImageSquareDp(joinedRoomUser.getPhoto(), 42);
        buttonRowBinding.messageText.setText(joinedRoomUser.getNickname());
        // The index is boxed as a Long to fill the format argument of string mm.
        buttonRowBinding.titleText.setText(getString2(buttonRowBinding, R.string.mm, Long.valueOf(joinedRoomUser.getUseridx())));
    }
}
