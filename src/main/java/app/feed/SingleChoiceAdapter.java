/*
 * Single-choice list of strings with a radio button per row. selectedIndex is -1 until set, which
 * leaves every row unchecked. setSelectedIndex only stores the index, so rows reflect it when
 * rebound.
 */
package app.feed;

import java.util.List;

import jx.lv.gt.R;

import app.binding.RadioRowBinding;
import ui.binding.BindingListAdapter;

public final class SingleChoiceAdapter extends BindingListAdapter<String, RadioRowBinding> {

    private final List<String> names;
    private int selectedIndex;
    
    public SingleChoiceAdapter(List<String> nameList) {
		super(nameList, R.layout.jc);
        names = nameList;
        selectedIndex = -1;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void bindItem(RadioRowBinding holder, String item, int position) {
        // The title is read from the list kept by the constructor at this position, not from item.
        // Both refer to the list handed to the base adapter.
        holder.titleText.setText(names.get(position));
        holder.radioButton.setChecked(selectedIndex == position);
    }
}
