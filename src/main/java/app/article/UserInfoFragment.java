/*
 * Shows a user's income detail: the user id comes from the launching intent, onCreate registers
 * with EventBus and asks the socket for that user's info, and onBindView first fills the header
 * from the locally held current user. When a FamilyIncome event arrives on the main thread it
 * refills the day list, the header, the date range, the family row and the monthly coin totals; a
 * RoomResult with ret 1 hides the right column. Viewing one's own id also adds a manage menu item.
 */
package app.article;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScrollableDetailBinding;
import app.feed.DayListAdapter;
import app.fragment.BaseFragment;
import app.room.NavigationActivity;
import app.room.TitledFragmentActivity;
import app.util.TextFormatUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.live.model.AnchorRankItem;
import app.live.model.FamilyIncome;
import app.live.model.RoomResult;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class UserInfoFragment extends BaseFragment<ScrollableDetailBinding> implements View.OnClickListener {
    /**
     * Read once from the activity intent's userId extra; it is 0 when the extra is missing, which
     * the title logic treats as not another user.
     */
    private final Lazy userId$delegate;
    /**
     * Shared with DayListAdapter, which is built on this same list, so each event clears and
     * refills it in place.
     */
    private final ArrayList<AnchorRankItem> dayItems;

    public UserInfoFragment() {
        userId$delegate = LazyKt.lazy(() -> requireActivity().getIntent().getLongExtra("userId", 0L));
        dayItems = new ArrayList<>();
    }

    private final long getUserId() {
        return ((Number)userId$delegate.getValue()).longValue();
    }

    @Override
    public void onBindView(ScrollableDetailBinding scrollableDetailBinding, Bundle savedState) {
        Intrinsics.checkNotNullParameter(scrollableDetailBinding, "<this>");
        scrollableDetailBinding.setClickListener(this);
        views.ScrollViewsKt.setupScroll(scrollableDetailBinding.scrollContainer);
        // Until the event arrives the header shows the current user from UserInfoHolder, even when
        // userId names someone else.
        scrollableDetailBinding.avatarView.setImageSquareDp(UserInfoHolder.get().getPhoto(), 60);
        scrollableDetailBinding.footerText.setText(UserInfoHolder.get().getNickname());
        scrollableDetailBinding.captionTwo.setText(String.valueOf(UserInfoHolder.get().getIdx()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setLayoutRes(R.layout.user_info_fragment);
        // Registering here pairs with the unregister in onDestroy, so events are received for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
        BaseSocket.getInstance().getMyUserInfo(getUserId(), "", "");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        // The manage menu is added only when the viewed id equals the current user's idx.
        if (getUserId() == UserInfoHolder.get().getIdx()) {
            inflater.inflate(R.menu.e, menu);
            MenuItem menuItem = menu.findItem(R.id.menu_id_manage);
            SpannableString manageString = new SpannableString(menuItem.getTitle());
            // The span covers the whole title, from 0 to its length, to draw it in white.
            manageString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, manageString.length(), 0);
            menuItem.setTitle(manageString);
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (v.getId() == R.id.tv_go_join) {
            startActivity(new Intent(getActivity(), NavigationActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(FamilyIncome liveInfo) {
        Intrinsics.checkNotNullParameter(liveInfo, "liveInfo");
        ScrollableDetailBinding scrollableDetailBinding = getBinding();
        dayItems.clear();
        List<AnchorRankItem> items = liveInfo.getDayList();
        if (items != null) {
            dayItems.addAll(items);
        }
        RecyclerView.Adapter adapter = scrollableDetailBinding.itemList.getAdapter();
        if (adapter == null) {
            scrollableDetailBinding.itemList.setAdapter(new DayListAdapter(dayItems));
        } else {
            adapter.notifyDataSetChanged();
        }
        // The title names the other user only for a non-zero id that differs from the current
        // user; for 0 or one's own id the activity title is left as it is.
        if (getUserId() != 0 && getUserId() != UserInfoHolder.get().getIdx()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setTitle(getString(R.string.a4w, liveInfo.getNickName()));
            }
        }
        // An absent or empty day list hides the left column; otherwise the column shows with the
        // date range.
        boolean noRevenue = liveInfo.getDayList() == null || liveInfo.getDayList().isEmpty();
        if (!noRevenue) {
            scrollableDetailBinding.leftColumn.setVisibility(View.VISIBLE);
            List<AnchorRankItem> topItems = liveInfo.getDayList();
            Intrinsics.checkNotNullExpressionValue(topItems, "liveInfo.dayList");
            // last holds the list's first element and first holds its last one; with days A, B, C
            // the caption's arguments are C then A.
            AnchorRankItem last = CollectionsKt.first(topItems);
            List<AnchorRankItem> list2 = liveInfo.getDayList();
            Intrinsics.checkNotNullExpressionValue(list2, "liveInfo.dayList");
            AnchorRankItem first = CollectionsKt.last(list2);
            scrollableDetailBinding.captionOne.setText(getString(R.string.a53, first.getDate(), last.getDate()));
        } else {
            scrollableDetailBinding.leftColumn.setVisibility(View.GONE);
        }
        CharSequence familyName = liveInfo.getFamilyName();
        boolean noFamily = familyName == null || familyName.length() == 0;
        // With a family name the name text shows and the right column hides; without one the right
        // column shows instead.
        if (!noFamily) {
            scrollableDetailBinding.nameText.setVisibility(View.VISIBLE);
            scrollableDetailBinding.nameText.setText(getString(R.string.k1, liveInfo.getFamilyName()));
            scrollableDetailBinding.rightColumn.setVisibility(View.GONE);
        } else {
            scrollableDetailBinding.nameText.setVisibility(View.GONE);
            scrollableDetailBinding.rightColumn.setVisibility(View.VISIBLE);
        }
        scrollableDetailBinding.avatarView.setImageSquareDp(liveInfo.getHeadUrl(), 60);
        scrollableDetailBinding.footerText.setText(liveInfo.getNickName());
        scrollableDetailBinding.captionTwo.setText(getString(R.string.mm, Long.valueOf(liveInfo.getUserIdx())));
        // Billing type 1 replaces both count labels; other types keep whatever labels they had.
        if (liveInfo.billingType == 1) {
            scrollableDetailBinding.countOne.setText(getString(R.string.od));
            scrollableDetailBinding.countTwo.setText(getString(R.string.a1i));
        }
        // This month's total goes to badgeTwo and last month's to badgeOne.
        scrollableDetailBinding.badgeTwo.setText(TextFormatUtils.formatCountOneDecimal((long) liveInfo.getThisMonthCoin()));
        scrollableDetailBinding.badgeOne.setText(TextFormatUtils.formatCountOneDecimal((long) liveInfo.getLastMonthCoin()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.menu_id_manage) {
            // Opens the manage screen; the item is still passed to the base class afterwards.
            startActivity(new Intent(getActivity(), TitledFragmentActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(RoomResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Only a ret of 1 hides the right column and shows the short toast; other results change
        // nothing.
        if (result.getRet() == 1) {
            getBinding().rightColumn.setVisibility(View.GONE);
            ToastUtils.showShortResource(R.string.o1);
        }
    }
}
