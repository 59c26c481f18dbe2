/*
 * Handles each list emission for VipCardListFragment. It stops the load-more and pull-to-refresh
 * spinners and sets the binding's enabled flag from whether the list has items. It then creates
 * the adapter on the first emission or refreshes the existing one.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.List;

import app.live.model.BagGoods;
import app.binding.FlagFooterBinding;
import app.binding.InfoBinding;
import app.feed.UseCancelAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.BindingViewHolder;
import ui.binding.ItemAdapter;

final class ListLoadObserver extends Lambda implements Function1 {
    final FlagFooterBinding binding;
    final VipCardListFragment fragment;

    ListLoadObserver(FlagFooterBinding flagFooterBinding, VipCardListFragment vipCardListFragment) {
        super(1);
        this.binding = flagFooterBinding;
        this.fragment = vipCardListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public /* bridge */ /* synthetic */ Object invoke(Object obj) {
        accept((List<BagGoods>) obj);
        return Unit.INSTANCE;
    }

    public final void accept(List<BagGoods> data) {
        this.binding.recyclerView.setLoading(false);
        this.binding.refreshLayout.setRefreshing(false);
        FlagFooterBinding flagFooterBinding = this.binding;
        Intrinsics.checkNotNullExpressionValue(data, "it");
        // Enabled only when the list has items; an empty list sets it to false.
        flagFooterBinding.setEnabled(!data.isEmpty());
        RecyclerView.Adapter adapter = this.binding.recyclerView.getAdapter();
        // The first emission builds a UseCancelAdapter over this list and registers the fragment
        // for item and view clicks. Later emissions only call notifyDataSetChanged, so the adapter
        // keeps showing the list instance it was built with.
        if (adapter == null) {
            RecyclerView recyclerView = this.binding.recyclerView;
            ItemAdapter<BagGoods, BindingViewHolder<InfoBinding>> adapter2 = new UseCancelAdapter(data);
            VipCardListFragment vipCardListFragment = this.fragment;
            adapter2.setOnItemClickListener(vipCardListFragment);
            adapter2.setOnViewClickListener(vipCardListFragment);
            recyclerView.setAdapter(adapter2);
            return;
        }
        adapter.notifyDataSetChanged();
    }
}
