/*
 * Binds UserProfile2 rows with the head picture as a 44 dp square and the nickname. No other field
 * and not the position is used.
 */
package app.feed;

import java.util.List;

import app.binding.ItemUserBinding2;
import app.live.model.UserProfile2;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class UserAdapter extends BindingListAdapter<UserProfile2, ItemUserBinding2> {
    public UserAdapter(List<? extends UserProfile2> list) {
        super(list, R.layout.es);
    }

    @Override
    protected void bindItem(ItemUserBinding2 drawerWelfare, UserProfile2 userProfile2, int i) {
        drawerWelfare.avatarInfo.setImageSquareDp(userProfile2.getHeadPic(), 44);
        drawerWelfare.nameText.setText(userProfile2.getNickname());
    }
}
