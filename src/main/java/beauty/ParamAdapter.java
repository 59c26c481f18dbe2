package beauty;

import java.util.List;

import app.binding.ItemIconTextBinding;
import app.ui2.LayoutSpec;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

/**
 * The beauty parameters of the beauty dialog: each item's icon (its width field) and name (its
 * height field), the selected one highlighted. Setting the selection does not redraw: the caller
 * notifies the old and the new position.
 */
public final class ParamAdapter extends BindingListAdapter<LayoutSpec, ItemIconTextBinding> {
    private int selectedPosition;

    public ParamAdapter(List<LayoutSpec> data) {
        super(data, R.layout.beauty_item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void bindItem(ItemIconTextBinding binding, LayoutSpec item, int position) {
        binding.icon.setImageResource(item.getWidth());
        binding.text.setText(item.getHeight());
        binding.getRoot().setBackgroundResource(selectedPosition == position ? R.drawable.os : R.drawable.or);
    }
}
