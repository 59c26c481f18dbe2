/*
 * Shows one home tab of live rooms: a two-column grid of anchor rooms with paging and
 * pull-to-refresh, two top rooms previewed as playing videos, and clickable banners. onCreate
 * hands the tab from the arguments to LiveHomeViewModel and starts loading. onBindViews then
 * observes the view model's anchor and top-room LiveData and the blocklist, feeding updateList,
 * showBanners and an in-place removal of blocked users' rooms. Room and preview taps go through
 * openPlayerWithList, which passes the clicked room together with the legal top and anchor rooms
 * to the room screen. updateBannerPlayback pauses or resumes the previews whenever the resume
 * state, hidden state or user visibility changes.
 */
package app.article;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.LiveHomeViewModel;

import app.feed.AnchorAdapter;

import app.binding.ProfileItemBaseBinding;

import app.core.ActionLogger;
import app.core.BlackListManager;

import app.http.RxHttp;

import app.widget.LoadMoreRecyclerView;

import app.room.ListPageActivity;
import app.room.RoomActivity;
import app.room.WebActivity;

import app.fragment.BaseFragment;

import app.util.RapidClickChecker;
import app.util.WebLauncher;

import app.data.RoomList;

import app.banner.BannerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.live.model.LiveRoom;
import app.live.model.RoomDetail;
import app.live.model.TabItem;
import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import ui.binding.OnItemClickListener;

public final class LiveHomeFragment extends BaseFragment<ProfileItemBaseBinding> implements OnItemClickListener<LiveRoom>, BannerListener, View.OnClickListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Mirrors the last onHiddenChanged value; while it is true, preview playback stays paused.
     */
    private boolean hidden;
    private final Lazy viewModel;
    /**
     * Time of the last pause in milliseconds. Starting at Long.MAX_VALUE makes the elapsed time on
     * the first resume negative, so the first onResume never triggers a refresh; the load in
     * onCreate covers that case.
     */
    private long lastRefreshTime = Long.MAX_VALUE;

    /**
     * Builds only the lazy view model holder; nothing is created until getViewModel first reads
     * it.
     */
    public LiveHomeFragment() {
        // View model scoped to this fragment, with no extras producer
        final Function0<CreationExtras> extrasProducer = null;
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return LiveHomeFragment.this;
            }
        };
        // NONE mode does no locking; the owner is resolved on the first use of any of the three
        // producers below.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveHomeViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
        }, new Function0<CreationExtras>() {
            @Override
            public final CreationExtras invoke() {
                // With no extras producer, extras come from the owner's defaults when the owner
                // provides them, and CreationExtras.Empty is used otherwise.
                CreationExtras extras;
                if (extrasProducer != null) {
                    extras = extrasProducer.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }
                ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Uses the owner's default factory and falls back to this fragment's own default
                // factory.
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = LiveHomeFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        });
    }

    /**
     * The extra list holds the top rooms followed by the anchor rooms, minus any that fail
     * isLegal. For example, 2 top rooms and 10 anchors with one illegal room give 11 entries. The
     * clicked room goes into the intent separately through createRoomIntent.
     */
    private final void openPlayerWithList(LiveRoom item) {
        ArrayList arrayList = new ArrayList();
        List topRooms = (List) getViewModel().getTopRooms().getValue();
        if (topRooms != null) {
            arrayList.addAll(topRooms);
        }
        RoomList roomList = (RoomList) getViewModel().getAnchorRooms().getValue();
        if (roomList != null) {
            arrayList.addAll(roomList);
        }
        Iterator it = arrayList.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "allList.iterator()");
        while (it.hasNext()) {
            if (!((LiveRoom) it.next()).isLegal()) {
                // Removal goes through the iterator, so the copied list shrinks in place without a
                // concurrent modification error.
                it.remove();
            }
        }
        Intent createRoomIntent = RoomActivity.createRoomIntent(getActivity(), item);
        createRoomIntent.putParcelableArrayListExtra("follow_list", arrayList);
        startActivity(createRoomIntent);
    }

    private final LiveHomeViewModel getViewModel() {
        return (LiveHomeViewModel) this.viewModel.getValue();
    }

    /**
     * Runs on every anchor-rooms update. It clears both the load-more and refresh indicators
     * first, so neither spinner stays on after a page or a refresh arrives.
     */
    private final void updateList(ProfileItemBaseBinding profileItemBaseBinding, final RoomList<LiveRoom> roomList) {
        profileItemBaseBinding.imageView.setLoading(false);
        profileItemBaseBinding.shapeView.setRefreshing(false);
        RecyclerView.Adapter<?> adapter = profileItemBaseBinding.imageView.getAdapter();
        // On the first update the grid and adapter are built once; later updates reuse the adapter
        // and hand it the new list through updateAnchors.
        if (adapter == null) {
            LoadMoreRecyclerView imageView = profileItemBaseBinding.imageView;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            // Banner items take the full row width
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int pos) {
                    // getOrNull returns null for a position outside the list, and such a position
                    // gets a span of 1; banner rooms fill both columns.
                    LiveRoom liveRoom = (LiveRoom) CollectionsKt.getOrNull(roomList, pos);
                    return liveRoom != null && liveRoom.isBanner() ? 2 : 1;
                }
            });
            imageView.setLayoutManager(gridLayoutManager);
            // With no item animator, list updates are not animated.
            profileItemBaseBinding.imageView.setItemAnimator(null);
            LoadMoreRecyclerView loadMoreRecyclerView = profileItemBaseBinding.imageView;
            AnchorAdapter anchorAdapter = new AnchorAdapter(roomList);
            anchorAdapter.setOnItemClickListener(this);
            anchorAdapter.setClickListener(this);
            loadMoreRecyclerView.setAdapter(anchorAdapter);
            return;
        }
        // An adapter of any other type is left untouched.
        if (!(adapter instanceof AnchorAdapter)) {
            adapter = null;
        }
        AnchorAdapter anchorAdapter2 = (AnchorAdapter) adapter;
        if (anchorAdapter2 != null) {
            anchorAdapter2.updateAnchors(roomList);
        }
    }

    /**
     * Load-more callback; the boolean from the view model's loadMore is returned to the list.
     */
    private static final boolean onBindViews$lambda$2$lambda$0(LiveHomeFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.getViewModel().loadMore();
    }

    /**
     * Pull-to-refresh callback. The spinner is cleared later by updateList when the reloaded rooms
     * arrive.
     */
    private static final void onBindViews$lambda$2$lambda$1(LiveHomeFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().refresh();
    }

    /**
     * Adapts a LiveData Observer callback into a call on a Kotlin function built in onBindViews;
     * the two helpers below do the same for the other observers.
     */
    private static final void dispatchItems(Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    private static final void dispatchBanners(Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    private static final void dispatchRemoval(Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    /**
     * Needs at least two rooms because both previews are filled, so a null list or a list of one
     * room hides the section (GONE). Only the first two entries are used: each gets its big
     * picture as a 180 dp square cover and starts playing its flv stream.
     */
    private final void showBanners(ProfileItemBaseBinding tab, List<? extends LiveRoom> rooms) {
        if (rooms != null && rooms.size() >= 2) {
            tab.root.setVisibility(0);
            tab.avatarA.setImageSquareDp(rooms.get(0).getBigPic(), 180);
            tab.badgeA.setCoverView(tab.avatarA);
            tab.badgeA.startPlaying(rooms.get(0).getFlv());
            tab.avatarB.setImageSquareDp(rooms.get(1).getBigPic(), 180);
            tab.badgeB.setCoverView(tab.avatarB);
            tab.badgeB.startPlaying(rooms.get(1).getFlv());
            return;
        }
        tab.root.setVisibility(8);
    }

    private final void updateBannerPlayback() {
        // Needs a created view and an attached fragment, because the binding is read below.
        if (!isViewCreated()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // Playback runs only while the fragment is resumed, not hidden and user-visible; if any of
        // these fails, both previews are paused.
        if (!isResumed() || this.hidden || !getUserVisibleHint()) {
            getBinding().badgeA.pausePlayback();
            getBinding().badgeB.pausePlayback();
            return;
        }
        getBinding().badgeA.resume();
        getBinding().badgeB.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateBannerPlayback();
        // Recorded after playback is paused, for the elapsed-time check in onResume.
        this.lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the rooms when more than two minutes have passed since B1
        if (System.currentTimeMillis() - this.lastRefreshTime > 120000L) {
            // For example, a pause 150000 ms before the resume exceeds 120000 ms and reloads,
            // while a 60000 ms gap only updates preview playback. This branch does not call
            // updateBannerPlayback.
            getViewModel().refresh();
        } else {
            updateBannerPlayback();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Visibility changes reported from outside also pause or resume the previews.
        updateBannerPlayback();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, LiveRoom item, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        // Illegal rooms and repeated quick taps open nothing.
        if (!item.isLegal()) {
            return;
        }
        if (RapidClickChecker.isRapidClick()) {
            return;
        }
        openPlayerWithList(item);
    }

    @Override
    public void onBindViews(final ProfileItemBaseBinding profileItemBaseBinding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(profileItemBaseBinding, "<this>");
        profileItemBaseBinding.setClickListener(this);
        // Both callbacks go straight to the view model, and their results come back through the
        // anchor-rooms observer below, which calls updateList.
        profileItemBaseBinding.imageView.setOnLoadMoreListener(() -> onBindViews$lambda$2$lambda$0(this));
        profileItemBaseBinding.shapeView.setOnRefreshListener(() -> onBindViews$lambda$2$lambda$1(this));
        LiveData anchorRooms = getViewModel().getAnchorRooms();
        // The observers use the view lifecycle, so they detach when the view is destroyed and
        // binding again does not stack them.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final Function1<RoomList<LiveRoom>, Unit> itemsObserver = new Function1<RoomList<LiveRoom>, Unit>() {
            @Override
            public Unit invoke(RoomList<LiveRoom> roomList) {
                onRoomsChanged(roomList);
                return Unit.INSTANCE;
            }

            public final void onRoomsChanged(RoomList<LiveRoom> roomList) {
                LiveHomeFragment liveHomeFragment = LiveHomeFragment.this;
                ProfileItemBaseBinding binding = profileItemBaseBinding;
                // The list must be non-null; checkNotNullExpressionValue throws otherwise.
                Intrinsics.checkNotNullExpressionValue(roomList, "it");
                liveHomeFragment.updateList(binding, roomList);
            }
        };
        anchorRooms.observe(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                LiveHomeFragment.dispatchItems(itemsObserver, obj);
            }
        });
        LiveData topRooms = getViewModel().getTopRooms();
        LifecycleOwner topRoomsOwner = getViewLifecycleOwner();
        final Function1<List<? extends LiveRoom>, Unit> bannersObserver = new Function1<List<? extends LiveRoom>, Unit>() {
            @Override
            public Unit invoke(List<? extends LiveRoom> list) {
                onTopRoomsChanged(list);
                return Unit.INSTANCE;
            }

            public final void onTopRoomsChanged(List<? extends LiveRoom> list) {
                LiveHomeFragment.this.showBanners(profileItemBaseBinding, list);
            }
        };
        topRooms.observe(topRoomsOwner, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                LiveHomeFragment.dispatchBanners(bannersObserver, obj);
            }
        });
        // Blocking a user anywhere in the app updates this tab while its view exists.
        LiveData lastBlockedUserIdx = BlackListManager.getLastBlockedUserIdx();
        LifecycleOwner blockedOwner = getViewLifecycleOwner();
        final Function1<Long, Unit> removalObserver = new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long userIdx) {
                onUserBlocked(userIdx);
                return Unit.INSTANCE;
            }

            // Drops the blocked anchor's rooms from the list
            public final void onUserBlocked(Long userIdx) {
                AnchorAdapter anchorAdapter;
                if (userIdx == null) {
                    return;
                }
                // Edits the view model's current list in place instead of posting a new value,
                // then refreshes the adapter only if a room was removed. For example, blocking
                // user 7, who has three rooms in the list, removes all three and triggers one
                // updateAnchors call.
                RoomList<LiveRoom> value = (RoomList<LiveRoom>) LiveHomeFragment.this.getViewModel().getAnchorRooms().getValue();
                if (value == null) {
                    return;
                }
                boolean removed = false;
                Iterator<LiveRoom> it = value.iterator();
                while (it.hasNext()) {
                    // Every room of that user is removed, not just the first one.
                    if (it.next().getUserIdx() == userIdx.longValue()) {
                        it.remove();
                        removed = true;
                    }
                }
                if (removed) {
                    RecyclerView.Adapter<?> adapter = profileItemBaseBinding.imageView.getAdapter();
                    if (!(adapter instanceof AnchorAdapter)) {
                        adapter = null;
                    }
                    anchorAdapter = (AnchorAdapter) adapter;
                    if (anchorAdapter != null) {
                        anchorAdapter.updateAnchors(value);
                    }
                }
            }
        };
        lastBlockedUserIdx.observe(blockedOwner, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                LiveHomeFragment.dispatchRemoval(removalObserver, obj);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.hot_fragment);
        // requireArguments throws if the fragment has no arguments; the tab is handed to the view
        // model before load is called.
        getViewModel().setTab((TabItem) requireArguments().getParcelable("home_tab"));
        // Loading starts before the view exists; LiveData delivers the latest value once
        // onBindViews starts observing.
        getViewModel().load();
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (RapidClickChecker.isRapidClick()) {
            return;
        }
        int id = v.getId();
        // video_left opens top room 0 and video_right opens top room 1; other ids and missing
        // rooms do nothing.
        if (id != R.id.video_left) {
            if (id != R.id.video_right) {
                return;
            }
            List list = (List) getViewModel().getTopRooms().getValue();
            LiveRoom liveRoom = list != null ? (LiveRoom) CollectionsKt.getOrNull(list, 1) : null;
            if (liveRoom == null) {
                return;
            }
            openPlayerWithList(liveRoom);
            return;
        }
        List leftList = (List) getViewModel().getTopRooms().getValue();
        LiveRoom leftRoom = leftList != null ? (LiveRoom) CollectionsKt.getOrNull(leftList, 0) : null;
        if (leftRoom == null) {
            return;
        }
        openPlayerWithList(leftRoom);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        updateBannerPlayback();
    }

    @Override
    public void onBannerClick(int position) {
        // A position at or beyond the banner count is ignored, for example position 3 with three
        // banners.
        List<RoomDetail> banners = getViewModel().getBanners();
        if (banners.size() <= position) {
            return;
        }
        RoomDetail roomDetail = banners.get(position);
        ActionLogger.INSTANCE.logActionA0102(roomDetail.getTitle());
        String link = roomDetail.getLink();
        String str = "";
        // A non-zero room id takes precedence over the link.
        long roomId = roomDetail.getRoomId();
        // A banner opens a room, an APK download, the recharge page or a web page
        if (roomId != 0) {
            // A minimal room is built from the banner, with null text fields turned into empty
            // strings; it opens without a follow list.
            LiveRoom liveRoom = new LiveRoom();
            liveRoom.setRoomId(roomId);
            liveRoom.setUserIdx(roomDetail.getUserIdx());
            liveRoom.setServerId(roomDetail.getServerId());
            String name = roomDetail.getName();
            if (name == null) {
                name = "";
            }
            liveRoom.setAnchorName(name);
            String bigPic = roomDetail.getBigPic();
            if (bigPic == null) {
                bigPic = "";
            }
            liveRoom.setBigPic(bigPic);
            String smallPic = roomDetail.getSmallPic();
            if (smallPic == null) {
                smallPic = "";
            }
            liveRoom.setSmallPic(smallPic);
            String flv = roomDetail.getFlv();
            if (flv != null) {
                str = flv;
            }
            liveRoom.setFlv(str);
            startActivity(RoomActivity.createRoomIntent(getActivity(), liveRoom));
            return;
        }
        // Without a room id, an empty link does nothing.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(link, "link");
        // The suffix check is case-sensitive because ignoreCase is false, so ".APK" falls through
        // to the later branches. Matching links are handed to the system viewer.
        if (StringsKt.endsWith(link, ".apk", false)) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
            return;
        }
        Uri parse = Uri.parse(link);
        // billing=1 in the query opens ListPageActivity instead of a web page.
        if (Intrinsics.areEqual("1", parse.getQueryParameter("billing"))) {
            startActivity(new Intent(getActivity(), ListPageActivity.class));
            return;
        }
        // All other links open in WebActivity, with a token parameter from
        // WebLauncher.buildEncryptedParams added through the RxHttp URL builder.
        String url = RxHttp.get(link).add("token", WebLauncher.buildEncryptedParams()).getUrl();
        WebActivity.start(requireActivity(), url, roomDetail.getTitle());
    }

    /**
     * Empty holder with a private constructor, plus a constructor taking a marker that is used for
     * the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
