/*
 * Shows a list of joined room users taken from a RoomAdminViewModel2 shared at activity scope.
 * Tapping a row opens that user's profile, and a view click inside a row asks the view model to
 * remove that member as administrator. onCreate triggers the refresh, and the observer set up once
 * the binding is ready renders each list. It also fills a header from the list when the list
 * starts with the current user.
 */
package app.family;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonCardBinding;
import app.binding.ItemListBinding;
import app.feed.CancelManagerAdapter;
import app.fragment.BaseFragment;
import app.navigation.ActivityNavigationKt;
import app.viewmodel.RoomAdminViewModel2;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import app.live.model.JoinedRoomUser;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import ui.binding.BindingViewHolder;
import ui.binding.ItemAdapter;
import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

public final class RoomMemberFragment extends BaseFragment<ItemListBinding> implements OnItemClickListener<JoinedRoomUser>, OnViewClickListener {
    /**
     * The view model lives in the activity's ViewModelStore, so any fragment of the same activity
     * that requests RoomAdminViewModel2 this way gets the same instance and data.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomAdminViewModel2.class), () -> {
        ViewModelStore viewModelStore = requireActivity().getViewModelStore();
        return viewModelStore;
    }, () -> {
        // No custom extras producer is supplied, so the activity's defaults are used.
        Function0<CreationExtras> extrasProducer = null;
        CreationExtras creationExtras;
        if (extrasProducer != null) {
            creationExtras = extrasProducer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        creationExtras = requireActivity().getDefaultViewModelCreationExtras();
        return creationExtras;
    }, () -> {
        ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity().getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    });

    private final RoomAdminViewModel2 getViewModel() {
        return (RoomAdminViewModel2) this.viewModel.getValue();
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, JoinedRoomUser member, int position) {
        // Uses the tapped member's user index to open that user's page.
        ActivityNavigationKt.openUser(this, member.getUseridx());
    }

    @Override
    public void onBindingReady(final ItemListBinding $this$onBindingReady, Bundle savedInstanceState) {
        LiveData<List<JoinedRoomUser>> members = getViewModel().getLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment remains.
        members.observe(viewLifecycleOwner, list -> {
            JoinedRoomUser first = (JoinedRoomUser) CollectionsKt.firstOrNull(list);
            // The header is filled only when the first entry is the logged-in user. For [me, A,
            // B], the photo, nickname and number of B are shown.
            if (first != null && first.getUseridx() == UserInfoHolder.get().getIdx()) {
                // The list cannot be empty here because a first element was found. The null check
                // guards against a null element.
                JoinedRoomUser last = (JoinedRoomUser) CollectionsKt.last(list);
                if (last != null) {
                    $this$onBindingReady.headerView.setImageSquareDp(last.getPhoto(), 44);
                    $this$onBindingReady.secondText.setText(last.getNickname());
                    $this$onBindingReady.firstText.setText(getString(R.string.num_hint, Long.valueOf(last.getUseridx())));
                }
            }
            // The selected state is true whenever the list has at least one entry.
            $this$onBindingReady.setSelected(!((Collection) list).isEmpty());
            RecyclerView.Adapter it = $this$onBindingReady.recyclerView.getAdapter();
            // The adapter is built once, on the first emission, with click callbacks pointing back
            // to this fragment. Later emissions only ask the existing adapter to redraw.
            if (it == null) {
                RecyclerView recyclerView = $this$onBindingReady.recyclerView;
                ItemAdapter<JoinedRoomUser, BindingViewHolder<ButtonCardBinding>> itemAdapter = new CancelManagerAdapter(list);
                itemAdapter.setOnItemClickListener(this);
                itemAdapter.setOnViewClickListener(this);
                recyclerView.setAdapter(itemAdapter);
            } else {
                it.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick2(View view, int position) {
        // The position is used as an index into the view model's current list. Nothing happens if
        // no list has been published yet.
        List<JoinedRoomUser> list = (List) getViewModel().getLiveData().getValue();
        if (list != null) {
            JoinedRoomUser member = (JoinedRoomUser) list.get(position);
            if (member != null) {
                getViewModel().removeAdministrator(member);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.fragment_room_members);
        // Loading starts in onCreate, before the view exists. The observer in onBindingReady
        // receives the latest value once it subscribes.
        getViewModel().refresh();
    }
}
