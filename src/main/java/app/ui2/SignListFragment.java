/*
 * Shows the daily sign-in list at most once per user per day. show goes through
 * Factory.showIfNotShownToday, which builds a preference key per user and per day, opens the
 * fragment with the list in its arguments, and then records the key. Clicking the title sends a
 * sign request over the socket. The reply arrives as a SignResultEvent, which opens a NumberDialog
 * with the returned number and dismisses this list.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.ListHeaderBinding;
import app.feed.DayStampAdapter;
import app.util.DateUtils;
import app.util.PrefsHelper;

import app.fragment.BaseFragment;

import java.util.ArrayList;

import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sign.DayStampItem;
import sign.SignResultEvent;

public final class SignListFragment extends BaseFragment<ListHeaderBinding> {
    public static final Factory FACTORY = new Factory();
    private final Lazy signListLazy;

    public SignListFragment() {
        super();
        // Read from the "signList" argument on first use. checkNotNull throws if the arguments or
        // the key are missing.
        this.signListLazy = LazyKt.lazy(new Function0<ArrayList<DayStampItem>>() {
            @Override
            public final ArrayList<DayStampItem> invoke() {
                Bundle args = getArguments();
                ArrayList list = args != null ? args.getParcelableArrayList("signList") : null;
                Intrinsics.checkNotNull(list);
                return (ArrayList) list;
            }
        });
    }

    /**
     * Only sends the request; the outcome comes back through onEvent.
     */
    private static final void onSignClick(View view) {
        BaseSocket.getInstance().userSign();
    }

    public static final void show(FragmentActivity activity, ArrayList<DayStampItem> signList) {
        FACTORY.showIfNotShownToday(activity, signList);
    }

    private final ArrayList<DayStampItem> getSignList() {
        Object value = this.signListLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-signList>(...)");
        return (ArrayList) value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLayout(R.layout.kd);
        // Registering here lets onEvent receive the sign result that follows a title click.
        EventBus.getDefault().register(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(SignResultEvent signResult) {
        // Runs on the main thread because it shows one dialog and dismisses another. The
        // NumberDialog goes through the activity's fragment manager, so it stays up after this
        // list is dismissed.
        Intrinsics.checkNotNullParameter(signResult, "signResult");
        NumberDialog.FACTORY
                .newInstance(signResult.getNum())
                .show(this.requireActivity().getSupportFragmentManager());
        this.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBindView(ListHeaderBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSignClick(view);
            }
        });
        // The adapter shows the list taken from the arguments.
        binding.list.setAdapter(new DayStampAdapter(this.getSignList()));
    }

    public static final class Factory {
        private Factory() {
        }

        public final void showIfNotShownToday(FragmentActivity activity, ArrayList<DayStampItem> signList) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(signList, "signList");
            // The day string changes once per calendar day, which is what resets the once-a-day
            // check.
            String currentDay = DateUtils.formatCurrentTime("yyyy-MM-dd");
            // One key per user and day, so the list is shown at most once a day
            StringBuilder sb = new StringBuilder("show_sign_");
            sb.append(UserInfoHolder.get().getIdx()).append('_').append(currentDay);
            String showSignKey = sb.toString();
            // A missing key reads as false, so the first call of a new day shows the list. The
            // flag is written right after show, so later calls that day do nothing. User index 7
            // gets keys beginning with show_sign_7_, kept apart from other users' keys on the same
            // device.
            if (!PrefsHelper.readBoolean(showSignKey, false)) {
                SignListFragment fragment = new SignListFragment();
                Bundle args = new Bundle();
                args.putParcelableArrayList("signList", signList);
                fragment.setArguments(args);
                fragment.show(activity.getSupportFragmentManager());
                PrefsHelper.writeBoolean(showSignKey, true);
            }
        }
    }
}
