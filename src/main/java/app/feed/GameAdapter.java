package app.feed;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

import app.binding.GameAdapterBinding;
import app.live.model.NavItem;
import app.widget.FrescoImageView;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

/**
 * The live toolbar's game cells (LiveToolbarFragment): icon and name of each entry; the entry whose
 * id is the room's current game is selected. The local entries carry a drawable id as their icon,
 * the server's games an image URL.
 */
public final class GameAdapter extends BindingListAdapter<NavItem, GameAdapterBinding> {
    private Integer selectedId;

    public GameAdapter(List<NavItem> data) {
        super(data, R.layout.game_adapter);
    }

    public void setSelectedId(Integer selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(GameAdapterBinding binding, NavItem item, int position) {
        FrescoImageView icon = binding.getRoot().findViewById(R.id.iv_icon);
        TextView name = binding.getRoot().findViewById(R.id.tv_name);
        String iconText = item.getIcon();
        if (!TextUtils.isEmpty(iconText) && TextUtils.isDigitsOnly(iconText)) {
            icon.setImage(Integer.parseInt(iconText));
        } else {
            icon.setImage(iconText);
        }
        name.setText(item.getName());
        binding.getRoot().setSelected(selectedId != null && selectedId == item.getId());
    }
}
