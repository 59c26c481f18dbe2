/*
 * Shows one product card in a dismissible fragment. The card's item comes from a
 * SelectListViewModel owned by the parent fragment, indexed by the position argument that
 * Factory.newInstance stores. The view model is reached through one shared owner Lazy feeding
 * StoreProvider, ExtrasProvider and FactoryProvider, so all three use the parent's store and
 * defaults. Binding happens only when the parent is a GoodsListFragment; otherwise the card stays
 * unbound, but the close button still works.
 */
package app.ui2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.article.GoodsListFragment;
import app.binding.FragmentProductListBinding;
import app.viewmodel.SelectListViewModel;
import app.widget.ItemCardView;

import app.fragment.BaseFragment;

import java.util.List;

import app.live.model.BagItem2;
import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProductListFragment extends BaseFragment<FragmentProductListBinding> {

    public static final Factory FACTORY = new Factory(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.b6);
    }

    @Override
    public void onBindingCreated(FragmentProductListBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");

        final Fragment fragment = getParentFragment();
        if (fragment instanceof GoodsListFragment) {
            // The view model is shared with the parent list fragment.
            final Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new FragmentOwnerProvider(fragment)));

            final Lazy billingViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectListViewModel.class), new StoreProvider(owner$delegate), new ExtrasProvider(null, owner$delegate), new FactoryProvider(this, owner$delegate));

            ItemCardView itemCardView = binding.itemCard;
            List<BagItem2> list = getBillingViewModel(billingViewModel$delegate).getList();
            BaseBundle arguments = getArguments();
            // A missing arguments bundle selects index 0, and so does a bundle without a position
            // key, since getInt defaults to 0; e.g. newInstance(3) binds list element 3.
            itemCardView.bind(list.get(arguments != null ? arguments.getInt("position") : 0));
        }

        binding.closeButton.setOnClickListener(v -> onCloseClicked(ProductListFragment.this, v));
    }

    private static final SelectListViewModel getBillingViewModel(Lazy<SelectListViewModel> lazy) {
        return (SelectListViewModel) lazy.getValue();
    }

    private static final void onCloseClicked(ProductListFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        @NonNull
        public final ProductListFragment newInstance(int position) {
            // Position travels in the arguments bundle rather than a field, so it is kept when the
            // fragment is recreated.
            ProductListFragment fragment = new ProductListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
