/*
 * Shows a searchable list of room users taken from the activity-scoped RoomViewModel, keeping only
 * users whose level fits the type argument. onCreate fills displayedUsers and allUsers with that
 * subset; the search box's watcher rebuilds displayedUsers from allUsers by prefix match, and
 * EventBus kick-out events remove users from both lists. Tapping a row either reports the user as
 * joined in @-user mode or opens RoomUserDialog, and tapping the follow icon sends a follow
 * request. Room callbacks are passed on to the optional listener, and they and the coin shop
 * button then dismiss the parent dialog when the parent is a DialogFragment.
 */
package app.article;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.RoomListener;
import app.http.RxHttp;
import app.ui2.RoomUserDialog;
import app.room.WebActivity;
import app.util.RapidClickChecker;
import app.util.WebLauncher;
import app.feed.FollowAdapter;
import app.binding.AvatarGuideBinding;
import app.binding.SearchBinding;
import app.fragment.BaseFragment;
import app.api.FansApi;
import ui.binding.BindingViewHolder;
import ui.binding.ItemAdapter;
import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

import app.live.model.UserInfo;
import app.live.model.RoomViewModel;
import app.event.KickOutInfo;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.text.StringsKt;

public final class UserListFragment extends BaseFragment<SearchBinding> implements
        OnItemClickListener<UserInfo>, RoomListener, OnViewClickListener, View.OnClickListener {
    /**
     * Optional; when null, the room callbacks below only dismiss the parent dialog.
     */
    private RoomListener listener;
    /**
     * Both flags are read from the arguments on first access and then cached; requireArguments()
     * throws if the fragment has no arguments, so build it through Companion.newInstance.
     */
    private final Lazy type$delegate = LazyKt.lazy(new TypeFlag());
    private final Lazy atUser$delegate = LazyKt.lazy(new AtUserFlag());
    /**
     * Rows currently shown; onClick2 resolves adapter positions against this list, so it is
     * changed in place and each change is followed by notifyDataSetChanged.
     */
    private final ArrayList<UserInfo> displayedUsers = new ArrayList<>();
    /**
     * The level-filtered users from onCreate, from which each search rebuilds displayedUsers;
     * kick-outs remove entries here too.
     */
    private final ArrayList<UserInfo> allUsers = new ArrayList<>();
    /**
     * The store, extras and factory all come from the fragment's requireActivity() result, not the fragment, so
     * this model is shared with anything else resolved from that owner.
     */
    private final Lazy roomViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomViewModel.class), new ActivityStoreProvider(this), new UserListExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));
    public static final Companion Companion = new Companion(null);

    private final class AtUserFlag extends Lambda<Boolean> implements Function0<Boolean> {
        AtUserFlag() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            // A missing key yields false, the normal mode in which a row tap opens RoomUserDialog.
            return requireArguments().getBoolean("atUser", false);
        }
    }

    private final class TypeFlag extends Lambda<Integer> implements Function0<Integer> {
        TypeFlag() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            // A missing key yields 0, which hides binding.end and keeps only users of level 1 or
            // less.
            return requireArguments().getInt("type", 0);
        }
    }

    /**
     * 是否为@用户模式
     */
    private final boolean isAtUser() {
        return (Boolean) this.atUser$delegate.getValue();
    }

    /**
     * Calls dismissAllowingStateLoss() only when the parent is an DialogFragment. Returns kotlin.Unit.INSTANCE in that case and null otherwise;
     * no caller here uses the result.
     */
    private final kotlin.Unit notifyParentFragment() {
        DialogFragment dialog = null;
        Fragment parent = getParentFragment();
        if (parent instanceof DialogFragment) {
            dialog = (DialogFragment) parent;
        }
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Resolved on first use, which is the loop in onCreate.
     */
    private final RoomViewModel getRoomViewModel() {
        return (RoomViewModel) this.roomViewModel$delegate.getValue();
    }

    /**
     * 获取列表类型
     * <p>
     * <li> 1：等级大于 1 的用户
     * <li> 其他：等级不大于 1 的用户
     */
    private final int getType() {
        return ((Number) this.type$delegate.getValue()).intValue();
    }

    @Override
    public void onRoomJoined(UserInfo user) {
        // Passes the user on to the listener if one is set, then closes the parent dialog; a row
        // tap in @-user mode also lands here.
        Intrinsics.checkNotNullParameter(user, "user");
        RoomListener roomListener = this.listener;
        if (roomListener != null) {
            roomListener.onRoomJoined(user);
        }
        notifyParentFragment();
    }

    @Override
    public void onRoomLeft(UserInfo roomUser) {
        // Same forward-then-dismiss order as onRoomJoined.
        Intrinsics.checkNotNullParameter(roomUser, "user");
        RoomListener roomListener = this.listener;
        if (roomListener != null) {
            roomListener.onRoomLeft(roomUser);
        }
        notifyParentFragment();
    }

    @Override
    public void onClick2(View view, int position) {
        // Handles taps on child views inside a row; only the follow icon is acted on, and fast
        // repeated taps are dropped by RapidClickChecker.
        Intrinsics.checkNotNullParameter(view, "view");
        if (RapidClickChecker.isRapidClick()) {
            return;
        }
        if (view.getId() == R.id.iv_follow) {
            // getOrNull gives null for a position outside displayedUsers, e.g. position 5 after a
            // search left 3 rows, and the tap is then ignored.
            UserInfo anchorInfo = (UserInfo) CollectionsKt.getOrNull(this.displayedUsers, position);
            if (anchorInfo == null) {
                 return;
             }
            // The request's subscription is tied to this fragment through rxlife's life().
            com.rxjava.rxlife.ObservableLife followLife = com.rxjava.rxlife.KotlinExtensionKt.life(FansApi.follow(anchorInfo.getIdx(), 1), this);
            Function1 successAction = new FollowSuccessAction(view);
            // On success the tapped icon is hidden and a toast shown; on error the Throwable goes
            // to ErrorToaster.
            io.reactivex.rxjava3.functions.Consumer onSuccess = o -> UserListFragment.acceptFollowSuccess(successAction, o);
            Function1 errorAction = FollowErrorAction.INSTANCE;
            followLife.subscribe(onSuccess,
                    o -> UserListFragment
                            .acceptFollowError(errorAction, o));
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, UserInfo anchorInfo, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(anchorInfo, "item");
        if (isAtUser()) {
            onRoomJoined(anchorInfo);
        } else {
            RoomUserDialog roomUserDialog = RoomUserDialog.FACTORY.create(anchorInfo.getIdx());
            roomUserDialog.setController(this);
            roomUserDialog.show(getChildFragmentManager());
        }
    }

    @Override
    public void onBindingCreated(SearchBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        binding.setClickListener(this);
        SearchBinding _searchBinding = binding;
        RecyclerView _recyclerView = _searchBinding.list;
        ItemAdapter<UserInfo, BindingViewHolder<AvatarGuideBinding>> followAdapter = new FollowAdapter(this.displayedUsers);
        followAdapter.setOnItemClickListener(this);
        followAdapter.setOnViewClickListener(this);
        _recyclerView.setAdapter(followAdapter);
        binding.setEditable(this.displayedUsers.size() > 0);
        TextView textView = binding.input;
        Intrinsics.checkNotNullExpressionValue(textView, "etSearchInput");
        // Filtering happens only in afterTextChanged; the other two callbacks are left empty.
        textView.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                boolean matches;
                // Because of the trim, a query of only spaces counts as empty and restores the
                // full list.
                String query = StringsKt.trim(String.valueOf(s)).toString();
                ArrayList displayed = UserListFragment.this.displayedUsers;
                ArrayList all = UserListFragment.this.allUsers;
                displayed.clear();
                if (TextUtils.isEmpty(query)) {
                    displayed.addAll(all);
                } else {
                    // Results keep the order of allUsers. Matching is a case-sensitive prefix
                    // test: with query "12", idx 1234 or nickname "12ab" keeps a user, while idx
                    // 5120 and nickname "a12" do not.
                    for (Object item : all) {
                        UserInfo anchorInfo = (UserInfo) item;
                        // A user is kept when StringsKt.J accepts either the idx as text or the nickname
                        // against the query; the idx is checked first.
                        if (!StringsKt.startsWith(String.valueOf(anchorInfo.getIdx()), query, false)) {
                            String nickname = anchorInfo.getNickname();
                            Intrinsics.checkNotNullExpressionValue(nickname, "roomUser.nickname");
                            if (!StringsKt.startsWith(nickname, query, false)) {
                                matches = false;
                            } else {
                                matches = true;
                            }
                        } else {
                            matches = true;
                        }
                        if (matches) {
                            displayed.add(item);
                        }
                    }
                }
                // Recomputed here so editable turns false when the search matches nobody.
                binding.setEditable(displayed.size() > 0);
                RecyclerView.Adapter adapter = binding.list.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // 8 is View.GONE and 0 is View.VISIBLE, so binding.end shows for every type other than 0,
        // not only for 1.
        binding.end.setVisibility(getType() == 0 ? 8 : 0);
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off.
     */
    public final void setListener(RoomListener roomListener) {
        this.listener = roomListener;
    }

    /**
     * Bridges the Rx callback to the Function1 action; tmp0 must not be null.
     */
    private static final void acceptFollowSuccess(Function1 tmp0, Object o) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(o);
    }

    /**
     * Error counterpart of acceptFollowSuccess; the Throwable is passed on as an Object.
     */
    private static final void acceptFollowError(Function1 tmp0, Object o) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(o);
    }

    @Override
    public void onRoomChanged(UserInfo roomUser, int position) {
        // Passes the position through unchanged, then closes the parent dialog like the other room
        // callbacks.
        Intrinsics.checkNotNullParameter(roomUser, "user");
        RoomListener roomListener = this.listener;
        if (roomListener != null) {
            roomListener.onRoomChanged(roomUser, position);
        }
        notifyParentFragment();
    }

    /**
     * The org.greenrobot.eventbus.EventBus.d().p(this) call here is paired with r(this) in q1; keep both in step.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.jx);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // The shared user list is read once; after this only kick-out events change the local
        // lists.
        for (Object item : getRoomViewModel().getRoomUserList()) {
            UserInfo roomUser = (UserInfo) item;
            int type = getType();
            int level = roomUser.getLevel();
            boolean shown = true;
            // Type 1 keeps levels above 1 and any other type keeps levels of 1 and below: at level
            // 3, type 1 shows the user and type 0 hides it; at level 1 it is the reverse.
            if (type != 1 ? level > 1 : level <= 1) {
                shown = false;
            }
            if (shown) {
                this.displayedUsers.add(roomUser);
            }
        }
        // allUsers starts as this same filtered set, so an empty search restores exactly these
        // users.
        this.allUsers.addAll(this.displayedUsers);
    }

    @Override
    // android.view.View.OnClickListener
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only fl_open is handled; this fragment became the binding's click listener in
        // onBindingCreated.
        if (v.getId() == R.id.fl_open) {
            // The URL points at the billing server and carries isFull=1 and an encrypted token
            // from WebLauncher.buildEncryptedParams.
            String url = RxHttp.get("/H5/Father/CoinShop").useBillingServer().add("isFull", 1).add("token", WebLauncher.buildEncryptedParams()).getUrl();
            startActivity(WebActivity.createIntent(getContext(), url));
            // The parent dialog is dismissed only after the activity start has been requested.
            notifyParentFragment();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(KickOutInfo kickOutInfo) {
        Intrinsics.checkNotNullParameter(kickOutInfo, "kickOut");
        long kickOutIdx = kickOutInfo.getKickOutIdx();
        boolean removed = false;
        Iterator<UserInfo> iterator = this.displayedUsers.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getIdx() == kickOutIdx) {
                removed = true;
                iterator.remove();
            }
        }
        // The list is refreshed only when a shown row was actually removed.
        if (removed) {
            RecyclerView.Adapter adapter = ((SearchBinding) getBinding()).list.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // The same idx is dropped from allUsers, shown or not, so a later search does not show it again.
        Iterator<UserInfo> iterator2 = this.allUsers.iterator();
        while (iterator2.hasNext()) {
            if (iterator2.next().getIdx() == kickOutIdx) {
                iterator2.remove();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate so that no
        // events reach a destroyed fragment.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 伴生对象
     */
    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * 新的碎片实例
         */
        public final UserListFragment newInstance(boolean atUser, int type) {
            UserListFragment userListFragment = new UserListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("atUser", atUser);
            bundle.putInt("type", type);
            userListFragment.setArguments(bundle);
            return userListFragment;
        }
    }
}
