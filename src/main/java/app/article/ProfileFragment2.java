/*
 * Shows a user's profile page. onCreate asks UserInfoViewModel to load albums, user info, the rank
 * list and online status. onBindView then builds the tab indicator, the tab pager and the scroll
 * listener, and adds LiveData observers that write each result into HomeBinding2. The view model
 * is created lazily from helper providers for its store, extras and factory; the extras come from
 * the host activity. onClick handles taps on follow, edit, private chat and room entry, and the
 * static accessors let the nested and separate listener classes reach the fragment's private
 * members.
 */
package app.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.fragment.BaseFragment;
import app.viewmodel.UserInfoViewModel;

import app.core.FollowedUserSet;

import app.live.model.AlbumPhoto;
import app.live.model.LiveRoom;
import app.live.model.OnlineUser;
import app.live.model.UserDetail;
import app.live.model.UserProfile4;
import app.live.model.UserInfoHolder;
import app.live.model.UserStats;

import jx.lv.gt.R;

import app.room.NavigationActivity2;
import app.room.RoomActivity;

import app.binding.HomeBinding2;

import app.widget.ScalingPageView;

import app.navigation.ActivityNavigationKt;
import app.navigation.ImageLoader;

import app.gallery.PhotoViewerFragment;

import app.util.DeviceUtils2;

import app.api.FansApi;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.media.MediaItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ProfileFragment2 extends BaseFragment<HomeBinding2> implements View.OnClickListener {
    /**
     * Upper bound, in pixels, for how far ScrollToolbarListener slides contentLayout. It is 150 dp
     * converted once, when the fragment is constructed.
     */
    private final int scrollDistance = DeviceUtils2.dpToPx(150.0f);
    /**
     * Read lazily on first use, because getResources needs the fragment to be attached. Its length
     * sets both the indicator's title count and the pager's page count.
     */
    private final Lazy tabTitles = LazyKt.lazy(new TabTitlesInitializer());
    /**
     * Resolved on the first getViewModel call, which is the loadAlbumList call in onCreate.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserInfoViewModel.class), new ActivityStoreProvider(this), new ProfileActivityExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));

    private final class TabTitlesInitializer extends Lambda<String[]> implements Function0<String[]> {
        TabTitlesInitializer() {
            super(0);
        }

        @Override
        public final String[] invoke() {
            return ProfileFragment2.this.getResources().getStringArray(R.array.q);
        }
    }

    /**
     * These static accessors each just forward to a private member or method, so BannerBinder,
     * ScrollToolbarListener and the anonymous adapter can use it.
     */
    public static final int getScrollDistance(ProfileFragment2 profileFragment2) {
        return profileFragment2.scrollDistance;
    }

    public static final HomeBinding2 getBindingOf(ProfileFragment2 profileFragment2) {
        return profileFragment2.getBinding();
    }

    public static final String[] getTabTitlesOf(ProfileFragment2 profileFragment2) {
        return profileFragment2.getTabTitles();
    }

    public static final UserInfoViewModel getViewModelOf(ProfileFragment2 profileFragment2) {
        return profileFragment2.getViewModel();
    }

    public static final void openPhotos(ProfileFragment2 profileFragment2, List list, int i) {
        profileFragment2.openPhotoViewer(list, i);
    }

    /**
     * Prefers the online-user record because it carries the room type. Otherwise it uses the
     * profile's base info, which sets no room type. With neither loaded, the tap does nothing.
     */
    private final void enterRoom() {
        LiveRoom liveRoom;
        // Both are current LiveData snapshots, so either can still be null if its load has not
        // finished.
        OnlineUser onlineUser = (OnlineUser) getViewModel().getOnlineUserLiveData().getValue();
        UserDetail userDetail = (UserDetail) getViewModel().getUserInfoLiveData().getValue();
        if (onlineUser != null) {
            liveRoom = new LiveRoom();
            liveRoom.setRoomId(onlineUser.getRoomId());
            liveRoom.setServerId(onlineUser.getServerId());
            liveRoom.setUserIdx(onlineUser.getUserIdx());
            liveRoom.setRoomType(onlineUser.getRoomType());
            liveRoom.setBigPic(onlineUser.getPhoto());
        } else if (userDetail != null) {
            liveRoom = new LiveRoom();
            liveRoom.setRoomId(userDetail.getUserBase().getRoomId());
            liveRoom.setServerId(userDetail.getUserBase().getServerId());
            liveRoom.setUserIdx(userDetail.getUserBase().getUserIdx());
            liveRoom.setBigPic(userDetail.getUserBase().getCover());
        } else {
            liveRoom = null;
        }
        if (liveRoom == null) {
            return;
        }
        Intent createRoomIntent = RoomActivity.createRoomIntent(getActivity(), liveRoom);
        startActivity(createRoomIntent);
    }

    private final String[] getTabTitles() {
        return (String[]) this.tabTitles.getValue();
    }

    private final UserInfoViewModel getViewModel() {
        return (UserInfoViewModel) this.viewModel.getValue();
    }

    /**
     * Tapping a title moves the pager. ViewPagerHelper then keeps the indicator in step when
     * the user swipes.
     */
    private final void initIndicator(HomeBinding2 homeBinding2) {
        MagicIndicator indicator = homeBinding2.indicator;
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            // Tapping a title changes the pager's page directly; the indicator then follows
            // through the ViewPagerHelper binding.
            private static final void onTitleClick(ProfileFragment2 this$0, int i, View view) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ProfileFragment2.getBindingOf(this$0).pager.setCurrentItem(i);
            }

            @Override
            public int getCount() {
                // This count and the pager's page count both come from the tab titles array, so
                // titles and pages stay one-to-one.
                return ProfileFragment2.getTabTitlesOf(ProfileFragment2.this).length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                // The line is 5 dp high, 8 dp wide and has 3 dp corners, and it sits 1 dp off the
                // edge. The accelerate and decelerate curves shape how its two ends move while the
                // pager is swiped.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 5.0d));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 8.0d));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0d));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setYOffset(DeviceUtils2.dpToPx(1.0f));
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(linePagerIndicator.getResources().getColor(R.color.bh));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                Intrinsics.checkNotNullParameter(context, "context");
                final ScalingPageView scalingPageView = new ScalingPageView(context, 0.9f);
                final ProfileFragment2 profileFragment2 = ProfileFragment2.this;
                scalingPageView.setText(ProfileFragment2.getTabTitlesOf(profileFragment2)[i]);
                scalingPageView.setTextSize(16.0f);
                scalingPageView.setNormalColor(scalingPageView.getResources().getColor(R.color.cf));
                scalingPageView.setSelectedColor(scalingPageView.getResources().getColor(R.color.bh));
                // Each title captures its own index i, so tapping it selects the matching page.
                scalingPageView.setOnClickListener(view -> onTitleClick(profileFragment2, i, view));
                return scalingPageView;
            }
        });
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(homeBinding2.indicator, homeBinding2.pager);
    }

    /**
     * Thin adapters that let the Kotlin Function1 objects serve as Java observer and consumer
     * lambdas. Each forwards its value unchanged and ignores the return value.
     */
    private static final void dispatchFollowSuccess(Function1 function1, Object o) {
        function1.invoke(o);
    }

    private static final void dispatchFollowFailure(Function1 function1, Object o) {
        function1.invoke(o);
    }

    private static final void dispatchBanners(Function1 function1, Object o) {
        function1.invoke(o);
    }

    private static final void dispatchUserInfo(Function1 function1, Object o) {
        function1.invoke(o);
    }

    private static final void dispatchRoomInfo(Function1 function1, Object o) {
        function1.invoke(o);
    }

    private static final void dispatchFollowState(Function1 function1, Object o) {
        function1.invoke(o);
    }

    /**
     * Maps each photo to a MediaItem by its image URL, keeping the order so that index i still
     * points at the tapped photo. The viewer is then shown in the child fragment manager with an
     * empty tag.
     */
    private final void openPhotoViewer(List<? extends AlbumPhoto> list, int i) {
        ArrayList<MediaItem> arrayList = new ArrayList<>();
        for (AlbumPhoto albumPhoto : list) {
            arrayList.add(new MediaItem(albumPhoto.getImageUrl()));
        }
        PhotoViewerFragment newInstance = PhotoViewerFragment.newInstance(arrayList, null, i, 6);
        newInstance.show(getChildFragmentManager(), "");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutRes(R.layout.lx);
        // The loads start here rather than in onBindView, so they run once per fragment creation
        // and not each time the view is rebuilt. The observers added later still receive the
        // latest value each LiveData holds.
        getViewModel().loadAlbumList();
        getViewModel().loadUserInfo();
        getViewModel().loadRankList();
        getViewModel().loadOnlineUser();
    }

    @Override
    public void onBindView(HomeBinding2 homeBinding2, Bundle bundle) {
        Intrinsics.checkNotNullParameter(homeBinding2, "<this>");
        homeBinding2.setClickListener(this);
        // Owner-only controls appear only when the viewed user's index equals the logged-in user's
        // index from UserInfoHolder.
        homeBinding2.setVisible(getViewModel().getUserIdx() == UserInfoHolder.get().getIdx());
        initIndicator(homeBinding2);
        // Tab pages: 0 and fallback = dynamics, 1 = user info, 2 = interactions
        final class PageFactory extends Lambda implements Function1 {
            PageFactory() {
                super(1);
            }

            /**
             * The pager adapter calls this with a page position. It creates a new fragment on each
             * call and never returns null, because any position outside 0 to 2 still gets a
             * dynamics page.
             */
            public final Fragment create(int i) {
                if (i == 0) {
                    return new DynamicDetailFragment2();
                } else if (i == 1) {
                    return new UserInfoFragment2();
                } else if (i == 2) {
                    // The interactions page receives the viewed user's index so that it loads that
                    // user's data.
                    return ArticleInteractFragment.companion.newInstance(ProfileFragment2.getViewModelOf(ProfileFragment2.this).getUserIdx());
                } else {
                    return new DynamicDetailFragment2();
                }
            }

            @Override
            public Object invoke(Object o) {
                return create(((Number) o).intValue());
            }
        }
        // The page count comes from the tab titles, so the pager has exactly as many pages as the
        // indicator has titles.
        homeBinding2.pager.setAdapter(ImageLoader.createPagerAdapter$default(this, getTabTitles().length, null, new PageFactory(), 2, null));
        // The top margin is the status bar height plus 40 dp. For example, at density 3 that is
        // 120 px plus a 72 px status bar, or 192 px.
        homeBinding2.swipeView.setMiddleViewMarginTop(DeviceUtils2.dpToPx(40.0f) + DeviceUtils2.getStatusBarHeight());
        // The listener fades the host toolbar and slides contentLayout as swipeView scrolls; it
        // reads scrollDistance from this fragment.
        homeBinding2.swipeView.addScrollListener(new ScrollToolbarListener(homeBinding2, this));
        LiveData<List<AlbumPhoto>> albumLiveData = getViewModel().getAlbumLiveData();
        LifecycleOwner owner = getViewLifecycleOwner();
        Function1 bannerBinder = new BannerBinder(homeBinding2, this);
        // Each observer is tied to the view lifecycle owner, so it stops when the view is
        // destroyed and does not stack up when the view is recreated.
        albumLiveData.observe(owner, o -> dispatchBanners(bannerBinder, o));
        LiveData<UserDetail> userInfoLiveData = getViewModel().getUserInfoLiveData();
        LifecycleOwner owner1 = getViewLifecycleOwner();
        final class UserInfoBinder extends Lambda implements Function1 {
            UserInfoBinder() {
                super(1);
            }

            /**
             * userBase and userOther are used without null checks, so each emitted user detail
             * must carry both.
             */
            public final void bind(UserDetail userDetail) {
                UserProfile4 userBase = userDetail.getUserBase();
                ProfileFragment2 profileFragment2 = ProfileFragment2.this;
                HomeBinding2 homeBinding22 = homeBinding2;
                Activity activity = profileFragment2.getActivity();
                if (activity != null) {
                    activity.setTitle(userBase.getAnchorName());
                }
                homeBinding22.label6.setText(userBase.getAnchorName());
                // If the short id is not positive, label5 shows the full user index and the
                // short-id avatar is hidden (8 is GONE). If it is positive, the styled short id is
                // shown and label5 is hidden.
                if (userBase.getShortIdx() <= 0) {
                    homeBinding22.label5.setText(profileFragment2.getString(R.string.mm, Long.valueOf(userBase.getUserIdx())));
                    homeBinding22.label5.setVisibility(0);
                    homeBinding22.avatar.setVisibility(8);
                } else {
                    homeBinding22.avatar.setShortId(userBase.getShortBg(), userBase.getShortIdx(), userBase.getShortColor());
                    homeBinding22.label5.setVisibility(8);
                    homeBinding22.avatar.setVisibility(0);
                }
                homeBinding22.setIndex(userBase.getLevel());
                homeBinding22.badge.setLevel(userBase.getGradeLevel());
                homeBinding22.toolbar.bindDate(userBase.getBirthday(), userBase.getGender());
                UserStats userOther = userDetail.getUserOther();
                HomeBinding2 homeBinding23 = homeBinding2;
                // Friend and fan counts are shown as plain decimal strings, for example 1200
                // becomes "1200".
                homeBinding23.label3.setText(String.valueOf(userOther.getFriendNum()));
                homeBinding23.label1.setText(String.valueOf(userOther.getFansNum()));
            }

            @Override
            public Object invoke(Object o) {
                bind((UserDetail) o);
                return Unit.INSTANCE;
            }
        }
        Function1 userInfoBinder = new UserInfoBinder();
        userInfoLiveData.observe(owner1, o -> dispatchUserInfo(userInfoBinder, o));
        // The action text differs between the user's own profile and someone else's, using the
        // same index comparison as the visibility flag above.
        homeBinding2.actionText.setText(getViewModel().getUserIdx() == UserInfoHolder.get().getIdx() ? R.string.tf : R.string.a1e);
        LiveData<OnlineUser> onlineUserLiveData = getViewModel().getOnlineUserLiveData();
        LifecycleOwner owner2 = getViewLifecycleOwner();
        // The room-entry icon depends on the online user's room type, so it updates whenever that
        // record changes.
        Function1 roomIconBinder = new RoomIconBinder(homeBinding2);
        onlineUserLiveData.observe(owner2, o -> dispatchRoomInfo(roomIconBinder, o));
        LiveData<Set<Long>> followedUsers = FollowedUserSet.getInstance().getFollowedUsers();
        LifecycleOwner owner3 = getViewLifecycleOwner();
        final class FollowStateBinder extends Lambda implements Function1 {
            FollowStateBinder() {
                super(1);
            }

            public final void bind(Set<Long> set) {
                // The set passed in is ignored, and membership is checked again through the
                // singleton. Any change to the followed set therefore re-evaluates only this
                // profile's user.
                boolean containsUser = FollowedUserSet.getInstance().containsUser(ProfileFragment2.getViewModelOf(ProfileFragment2.this).getUserIdx());
                // If the user is already followed, the follow controls are disabled, the text
                // switches and coverImage is hidden. Otherwise they are enabled, the text switches
                // back and coverImage is shown.
                homeBinding2.titleText.setEnabled(!containsUser);
                homeBinding2.bottomLayout.setEnabled(!containsUser);
                homeBinding2.titleText.setText(containsUser ? R.string.kq : R.string.ki);
                homeBinding2.coverImage.setVisibility(containsUser ? 8 : 0);
            }

            @Override
            public Object invoke(Object o) {
                bind((Set) o);
                return Unit.INSTANCE;
            }
        }
        Function1 followStateBinder = new FollowStateBinder();
        followedUsers.observe(owner3, o -> dispatchFollowState(followStateBinder, o));
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        switch (view.getId()) {
            case R.id.cl_follow:
                // The follow request is bound to this fragment with rxlife, which disposes of it
                // when the fragment is destroyed. Success goes to FollowSuccessHandler, which
                // discards the result, and errors go to FollowErrorHandler.
                com.rxjava.rxlife.ObservableLife c = com.rxjava.rxlife.KotlinExtensionKt.life(FansApi.follow(getViewModel().getUserIdx(), 1), this);
                Function1 followSuccess = FollowSuccessHandler.INSTANCE;
                io.reactivex.rxjava3.functions.Consumer onSuccess = o -> dispatchFollowSuccess(followSuccess, o);
                Function1 followFailure = FollowErrorHandler.INSTANCE;
                c.subscribe(onSuccess, o -> dispatchFollowFailure(followFailure, o));
                return;
            case R.id.iv_edit:
                startActivity(new Intent(getActivity(), NavigationActivity2.class));
                return;
            case R.id.iv_private_chat:
                // Private chat opens only after user info has loaded and contains base info;
                // otherwise the tap is ignored.
                UserDetail userDetail = (UserDetail) getViewModel().getUserInfoLiveData().getValue();
                if (userDetail != null) {
                    UserProfile4 userBase = userDetail.getUserBase();
                    if (userBase != null) {
                        ActivityNavigationKt.openArticleWithInfo(this, userBase.getUserIdx(), userBase.getAnchorName(), userBase.getSmallPic());
                        return;
                    }
                    return;
                }
                return;
            // The room icon and the room text both enter the room.
            case R.id.iv_room_enter:
            case R.id.tv_room_enter:
                enterRoom();
                return;
            default:
                return;
        }
    }

}
