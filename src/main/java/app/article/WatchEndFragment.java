/*
 * Shows the end-of-watch screen for one anchor: a header with picture, name and id, and a follow
 * button. When any anchor in the list is online, it also runs a 15-second countdown that then
 * hands the first online anchor to the listener. RoomViewModel comes from the host activity's
 * store, and the anchor list and watched anchor id are read from it once, lazily. onCreate fixes
 * the follow state and finds the watched anchor in the list, fetching its profile over the network
 * if it is absent. onBindBinding then draws that state.
 */
package app.article;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.core.FollowedUserSet;
import app.api.FansApi;
import app.live.model.FollowStats;
import app.live.model.RoomViewModel;
import app.live.model.UserInfo;
import app.live.model.UserProfile4;

import app.binding.ItemFooterBinding;
import app.util.RapidClickChecker;

import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

public final class WatchEndFragment extends BindingListFragment<ItemFooterBinding> implements View.OnClickListener {
    /**
     * Follow state for the watched anchor. It is set from FollowedUserSet in onCreate and flipped
     * after every successful follow response.
     */
    private boolean followed;

    private final Lazy viewModel;

    /**
     * Caches whatever getAnchorList returned on first access; the view model is not asked again
     * afterwards.
     */
    private final Lazy anchorList;
    /**
     * Watched anchor id, also read once from the view model and then reused by onCreate, the
     * follow call and the profile fetch.
     */
    private final Lazy watchAnchorId;
    /**
     * The anchor-list entry whose idx equals the watched id. It stays null when no entry matches,
     * which makes onCreate fetch the profile instead.
     */
    private UserInfo currentAnchor;

    /**
     * These six helpers adapt Kotlin function objects to the RxJava callback lambdas below. Each
     * one throws if given a null function and otherwise just forwards obj and any result.
     */
    private static final void dispatchFollowClick(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void dispatchFollowError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final UserProfile4 mapToUserBase(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (UserProfile4) function1.invoke(obj);
    }

    private static final void dispatchUserInfo(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Serves as the countdown's filter predicate, so the Boolean it returns decides whether a tick
     * goes on to TickObserver.
     */
    private static final boolean mapToFinishedFlag(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (Boolean) function1.invoke(obj);
    }

    private static final void dispatchTick(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private final void applyFollowState(boolean followed) {
        // Does nothing while getActivity() is null, so calls that arrive at that point are dropped.
        if (getActivity() == null) {
            return;
        }
        TextView textView = ((ItemFooterBinding) getBinding()).labelTwo;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvFollow");
        // Followed shows one label and disables the view so it cannot be tapped again. Not
        // followed shows the other label and enables it.
        if (followed) {
            textView.setText(R.string.kq);
            textView.setEnabled(false);
            return;
        }
        textView.setText(R.string.ki);
        textView.setEnabled(true);
    }

    private final void onFollowClick() {
        // Sends a follow request for the watched anchor with argument 1. lifeOnMain delivers the
        // result on the main thread and ties the subscription to this fragment's lifecycle.
        ObservableLife life = KotlinExtensionKt.lifeOnMain(FansApi.follow(this.getWatchAnchorId2(), 1), this);
        final class FollowToggleObserver extends Lambda implements Function1 {
            FollowToggleObserver() {
                super(1);
            }

            public final void onFollowed(FollowStats followStats) {
                // The response body is not inspected; any success inverts the local flag, so false
                // becomes true and the label switches to the followed text.
                followed = !followed;
                applyFollowState(followed);
            }

            @Override
            public Object invoke(Object obj) {
                onFollowed((FollowStats) obj);
                return Unit.INSTANCE;
            }
        }
        final FollowToggleObserver followToggleObserver = new FollowToggleObserver();
        Consumer onNext = (obj) -> {
            dispatchFollowClick(followToggleObserver, obj);
        };
        final ErrorToastHandler errorToastHandler = ErrorToastHandler.instance;
        // A failure leaves followed unchanged and shows an error toast.
        life.subscribe(onNext, (obj) -> {
            dispatchFollowError(errorToastHandler, obj);
        });
    }

    private final long getWatchAnchorId2() {
        return ((Number) this.watchAnchorId.getValue()).longValue();
    }

    /**
     * Resolving this lazy can create the view model, so the fragment must be attached. A null list
     * from the view model throws here.
     */
    private final ArrayList<UserInfo> getAnchorList2() {
        Object value = this.anchorList.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-anchorList>(...)");
        return (ArrayList) value;
    }

    private final RoomViewModel getViewModel() {
        return (RoomViewModel) this.viewModel.getValue();
    }

    /**
     * Fetches the profile of anchor idx, keeps only its user base, and fills the header from it.
     * It is used only when the anchor is missing from the local list.
     */
    private final void loadUserInfo(long idx) {
        Observable userInfo = FansApi.INSTANCE.getUserInfo(idx);
        final Function1 mapper = UserBaseMapper.instance;
        Observable userBase = userInfo.map(obj -> mapToUserBase(mapper, obj));
        Intrinsics.checkNotNullExpressionValue(userBase, "HttpWrapper.getUserInfo(\u2026     .map { it.userBase }");
        ObservableLife life = KotlinExtensionKt.lifeOnMain(userBase, this);
        final class UserInfoObserver extends Lambda implements Function1 {
            UserInfoObserver() {
                super(1);
            }

            public final void onUserInfo(UserProfile4 userProfile4) {
                String smallPic = userProfile4.getSmallPic();
                Intrinsics.checkNotNullExpressionValue(smallPic, "it.smallPic");
                String anchorName = userProfile4.getAnchorName();
                Intrinsics.checkNotNullExpressionValue(anchorName, "it.anchorName");
                // The network profile supplies the small picture, anchor name and user idx, in
                // place of the list entry's photo, nickname and idx.
                showHeader(smallPic, anchorName, userProfile4.getUserIdx());
            }

            @Override
            public Object invoke(Object obj) {
                onUserInfo((UserProfile4) obj);
                return Unit.INSTANCE;
            }
        }
        final UserInfoObserver userInfoObserver = new UserInfoObserver();
        // Errors are dropped without feedback, which leaves the header as the layout drew it.
        life.subscribe(obj -> {
            dispatchUserInfo(userInfoObserver, obj);
        }, throwable -> { });
    }

    private final void startCountdown(ItemFooterBinding binding) {
        // intervalRange(0, 16, 0, 1 s) emits 0 through 15, the first at once and then one per
        // second, so the last value arrives 15 seconds in. Values move to the main thread because
        // each tick writes to a view.
        Observable ticks = Observable.intervalRange(0L, 16L, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
        // Each tick goes through CountdownObserver, which shows 15 minus the tick and reports true
        // only at 15. Its result is handed to l, and what comes out of l reaches TickObserver.
        final CountdownObserver countdownObserver = new CountdownObserver(binding);
        // The filter has a side effect: every tick updates the label, but only tick 15 passes.
        // Ticks 0 to 14 are dropped, and TickObserver runs exactly once, fifteen seconds after the
        // start.
        Observable finished = ticks.filter(obj -> {
            return mapToFinishedFlag(countdownObserver, obj);
        });
        Intrinsics.checkNotNullExpressionValue(finished, "WatchEndFragmentBinding.\u2026Long == 16L\n            }");
        // life ties the subscription to this fragment's lifecycle; the switch to the main thread
        // is already done by observeOn above.
        ObservableLife life = KotlinExtensionKt.life(finished, this);
        final class TickObserver extends Lambda implements Function1 {
            TickObserver() {
                super(1);
            }

            // Hands the first anchor that is online to the listener.
            public final void onTick(Long tick) {
                // Online means any non-zero value. With anchors [offline, online A, online B] only
                // A is passed, and if no anchor is online by then nothing happens.
                for (UserInfo anchor : getAnchorList2()) {
                    if (anchor.getOnline() == 0) {
                        continue;
                    }
                    Listener listener = WatchEndFragment.this.mListener;
                    // A null listener drops the selection, but the loop still stops at the first
                    // online anchor.
                    if (listener != null) {
                        listener.onSelected(anchor);
                    }
                    break;
                }
            }

            @Override
            public Object invoke(Object obj) {
                onTick((Long) obj);
                return Unit.INSTANCE;
            }
        }
        final TickObserver tickObserver = new TickObserver();
        life.subscribe(obj -> {
            dispatchTick(tickObserver, obj);
        });
    }

    /**
     * Fills the header. str is the picture, shown as a 73 dp square image; str2 is the name; and j
     * is the id, formatted into a string resource.
     */
    private final void showHeader(String str, String str2, long j) {
        ((ItemFooterBinding) getBinding()).labelFour.setText(str2);
        ((ItemFooterBinding) getBinding()).labelThree.setText(getString(R.string.mm, Long.valueOf(j)));
        ((ItemFooterBinding) getBinding()).footerInfo.setImageSquareDp(str, 73);
    }

    /**
     * Builds only lazies, so nothing reads the view model until a getter runs, which first happens
     * in onCreate.
     */
    public WatchEndFragment() {
        final class AnchorListProvider extends Lambda<ArrayList<UserInfo>> implements Function0<ArrayList<UserInfo>> {
            AnchorListProvider() {
                super(0);
            }

            @Override
            public final ArrayList<UserInfo> invoke() {
                // Needs the view model, so resolving anchorList also resolves viewModel.
                return getViewModel().getAnchorList();
            }
        }
        this.anchorList = LazyKt.lazy(new AnchorListProvider());

        final class WatchAnchorIdProvider extends Lambda<Long> implements Function0<Long> {
            WatchAnchorIdProvider() {
                super(0);
            }

            @Override
            public final Long invoke() {
                return getViewModel().getWatchAnchorId();
            }
        }
        this.watchAnchorId = LazyKt.lazy(new WatchAnchorIdProvider());
        // Scopes RoomViewModel to the host activity's store and factory. This fragment therefore
        // sees the same instance, and the same anchor list, as the activity and any other fragment
        // that requests it this way.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomViewModel.class), new FragmentViewModelStoreProvider(this), new FragmentExtrasProvider(null, this), new FragmentFactoryProvider(this));
    }

    @Override
    public void onBindBinding(ItemFooterBinding itemFooterBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(itemFooterBinding, "<this>");
        // Registers this fragment with the binding as the click handler, and onClick routes each
        // click by view id.
        itemFooterBinding.setOnClickListener(this);
        // Draws the flag set in onCreate onto the newly bound view.
        applyFollowState(this.followed);
        // When currentAnchor is null, the header is left for the fetch started in onCreate to
        // fill.
        UserInfo anchor = this.currentAnchor;
        if (anchor != null) {
            String photo = anchor.getPhoto();
            Intrinsics.checkNotNullExpressionValue(photo, "photo");
            String nickname = anchor.getNickname();
            Intrinsics.checkNotNullExpressionValue(nickname, "nickname");
            showHeader(photo, nickname, anchor.getIdx());
        }
        // Shows the footer and starts the countdown only if at least one anchor is online. The
        // loop stops at the first online anchor, so the countdown starts at most once per bind.
        Iterator<UserInfo> it = getAnchorList2().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().getOnline() != 0) {
                itemFooterBinding.footerLayout.setVisibility(View.VISIBLE);
                startCountdown(itemFooterBinding);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutId(R.layout.watch_end_fragment);
        // Starts from the known follow set, so an anchor already followed opens with the button
        // disabled.
        this.followed = FollowedUserSet.getInstance().containsUser(getWatchAnchorId2());
        // Linear search by idx. The first match wins when ids repeat, and no match leaves
        // currentAnchor null.
        Iterator<UserInfo> it2 = getAnchorList2().iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            UserInfo next = it2.next();
            if (next.getIdx() == getWatchAnchorId2()) {
                this.currentAnchor = next;
                break;
            }
        }
        if (this.currentAnchor == null) {
            // Falls back to the network only when the list has no entry for the watched anchor.
            loadUserInfo(getWatchAnchorId2());
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Drops clicks that RapidClickChecker judges too close to the previous one, so a quick
        // double tap sends a single follow request.
        if (RapidClickChecker.isRapidClick()) {
            return;
        }
        int id = view.getId();
        // The back button calls the listener's onRefresh, which does nothing when the listener is
        // null. Ids other than back and follow are ignored.
        if (id == R.id.btn_back) {
            Listener listener = this.mListener;
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (id == R.id.tv_follow) {
            onFollowClick();
        }
    }
}
