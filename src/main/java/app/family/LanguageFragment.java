/*
 * Lets the user pick the app language from a fixed list and apply it from a save menu item.
 * onViewCreated builds four LocaleTag options and an OptionAdapter whose taps reach onItemClick,
 * which only moves the selection. saveLanguage, run from the save item, compares the selection
 * with the current app language and either applies it and starts MainActivity or just closes the
 * screen. Both methods read the adapter back from the list and return early if it is not an
 * OptionAdapter.
 */
package app.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.LanguageManager;

import app.live.model.LocaleTag;

import app.room.MainActivity;

import ui.binding.BindingViewHolder;

import app.fragment.BaseFragment;

import app.util.PrefsHelper;

import app.feed.OptionAdapter;

import app.binding.ImageTextBinding;
import binding.LanguageBinding;

import ui.binding.ItemAdapter;
import ui.binding.OnItemClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageFragment extends BaseFragment<LanguageBinding> implements OnItemClickListener<LocaleTag> {
    private final void saveLanguage() {
        LocaleTag selected;
        // The adapter is not kept in a field; it is taken from the RecyclerView each time.
        RecyclerView.Adapter adapter = ((LanguageBinding) getBinding()).languageList.getAdapter();
        OptionAdapter optionAdapter = adapter instanceof OptionAdapter ? (OptionAdapter) adapter : null;
        if (optionAdapter == null) {
            return;
        }
        selected = optionAdapter.getSelected();
        // An equal language means nothing changed, so the code skips the preference write and the
        // restart and only finishes the activity.
        if (!Intrinsics.areEqual(LanguageManager.getAppLanguage(), selected)) {
            PrefsHelper.writeString("wish_language", selected.toString());
            LanguageManager.instance.setAppLanguage(selected);
            // NewTaskIntent adds a fixed set of launch flags to the intent before it is started.
            Function1 intentConfigurer = NewTaskIntent.INSTANCE;
            Intent intent = new Intent(getActivity(), MainActivity.class);
            if (intentConfigurer != null) {
                intentConfigurer.invoke(intent);
            }
            // On a change this fragment does not finish its own activity; the launch flags applied
            // above decide what happens to the existing task.
            startActivity(intent);
            return;
        }
        requireActivity().finish();
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, LocaleTag localeTag, int i) {
        OptionAdapter optionAdapter;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(localeTag, "item");
        RecyclerView.Adapter itemAdapter = ((LanguageBinding) getBinding()).languageList.getAdapter();
        if (itemAdapter instanceof OptionAdapter) {
            optionAdapter = (OptionAdapter) itemAdapter;
        } else {
            optionAdapter = null;
        }
        if (optionAdapter == null) {
            return;
        }
        // Only the adapter's selection changes here; nothing is applied until the save item runs
        // saveLanguage.
        optionAdapter.setSelected(localeTag);
        optionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(LanguageBinding it, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        List<LocaleTag> languages = new ArrayList<>();
        // The first option has empty fields for all three arguments, unlike the three named
        // options below.
        languages.add(new LocaleTag("", "", ""));
        String K0 = getString(jx.lv.gt.R.string.language_indonesian);
        Intrinsics.checkNotNullExpressionValue(K0, "getString(R.string.language_indonesian)");
        languages.add(new LocaleTag("in", "ID", K0));
        String K02 = getString(jx.lv.gt.R.string.language_chinese);
        Intrinsics.checkNotNullExpressionValue(K02, "getString(R.string.language_chinese)");
        languages.add(new LocaleTag("zh", "", K02));
        String K03 = getString(jx.lv.gt.R.string.language_english);
        Intrinsics.checkNotNullExpressionValue(K03, "getString(R.string.language_english)");
        languages.add(new LocaleTag("en", "", K03));
        RecyclerView languageList = it.languageList;
        ItemAdapter<LocaleTag, BindingViewHolder<ImageTextBinding>> optionAdapter = new OptionAdapter(languages);
        optionAdapter.setOnItemClickListener(this);
        languageList.setAdapter(optionAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the save menu from onCreateOptionsMenu is shown.
        setHasOptionsMenu(true);
        setContentLayout(jx.lv.gt.R.layout.fragment_language);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(jx.lv.gt.R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == jx.lv.gt.R.id.menu_id_save) {
            saveLanguage();
        }
        // The super result is returned even after saving.
        return super.onOptionsItemSelected(item);
    }
}
