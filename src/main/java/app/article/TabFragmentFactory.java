/*
 * Builds the page for a pager position: a new HomeTabsFragment3 whose arguments hold the tab id at
 * that position under "supTab". invoke takes the position as a Number, and a position outside the
 * list throws from list.get.
 */
package app.article;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.live.model.TabItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TabFragmentFactory extends Lambda implements Function1 {
    final List<TabItem> tabs;

    TabFragmentFactory(List<TabItem> list) {
        super(1);
        this.tabs = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public /* bridge */ /* synthetic */ Object invoke(Object obj) {
        return create(((Number) obj).intValue());
    }

    public final Fragment create(int position) {
        Fragment fragment = new HomeTabsFragment3();
        List<TabItem> list = this.tabs;
        Bundle bundle = new Bundle();
        bundle.putInt("supTab", list.get(position).getTabId());
        fragment.setArguments(bundle);
        return fragment;
    }
}
