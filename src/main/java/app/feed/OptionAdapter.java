/*
 * Lists locale choices and shows a check icon only on the one equal to selected, which starts as
 * the app's current language. setSelected only stores the value and calls no notify method, so the
 * mark moves only when rows are rebound.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.live.model.LocaleTag;
import jx.lv.gt.R;

import app.binding.ImageTextBinding;
import app.core.LanguageManager;
import ui.binding.BindingListAdapter;

public final class OptionAdapter extends BindingListAdapter<LocaleTag, ImageTextBinding> {
    
    private LocaleTag selected;
    
    public OptionAdapter(List<LocaleTag> data) {
		super(data, R.layout.language_fragment);
        selected = LanguageManager.getAppLanguage();
    }
    
    @Override
    protected void bindItem(ImageTextBinding holder, LocaleTag item, int position) {
        // An empty label falls back to string resource oc.
        holder.text.setText(item.getText().isEmpty() ? getString2(holder, R.string.oc) : item.getText());
        // Matching uses LocaleTag.equals, so the mark depends on how that class defines equality.
        if (item.equals(selected)) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
    }

    public LocaleTag getSelected() {
        return selected;
    }

    public void setSelected(LocaleTag selected) {
        this.selected = selected;
    }
}
