/*
 * Lets the user pick one of five report reasons and submit, which blocks the user whose id came
 * with the hosting activity's intent and then closes the screen. onCreate builds the label list
 * and a single-choice adapter before the view exists. onViewCreated binds that adapter to the list
 * and wires the action button. Item clicks enable the button and move the selection, and the
 * button's handler checks the network, calls the socket, shows a toast and finishes the activity.
 * A menu item navigates to a report notice screen.
 */
package app.family;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jx.soc.BaseSocket;

import app.fragment.BaseFragment;

import app.util.NetworkUtils2;
import app.util.ToastUtils;

import app.navigation.ImageLoader;

import app.feed.SingleChoiceAdapter;

import app.binding.ListActionBinding;

import ui.binding.OnItemClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockUserFragment extends BaseFragment<ListActionBinding> implements OnItemClickListener<String> {
    private SingleChoiceAdapter adapter;
    /**
     * Lazy holder for the target user id; the intent is read only on the first getUserId call, and
     * later calls return the cached value.
     */
    private final Lazy userIdProvider;
    private final ArrayList<String> labels = new ArrayList<>();

    public BlockUserFragment() {
        final class UserIdLoader extends Lambda<Long> implements Function0<Long> {
            UserIdLoader() {
                super(0);
            }

            @Override
            public final Long invoke() {
                Activity activity = BlockUserFragment.this.getActivity();
                // Zero is the result when there is no activity, no intent or no userId extra, and
                // onBlockClicked treats zero as having no target.
                long userId = 0L;
                if (activity != null) {
                    Intent intent = activity.getIntent();

                    if (intent != null) {
                        userId = intent.getLongExtra("userId", 0L);
                    }
                }
                return userId;
            }
        }
        userIdProvider = LazyKt.lazy(new UserIdLoader());
    }

    private final long getUserId() {
        // The Lazy holds a boxed Long, so it is read as a Number and unboxed.
        return ((Number) this.userIdProvider.getValue()).longValue();
    }

    /**
     * Runs from onCreate, so the adapter exists before onViewCreated attaches it; the five reasons
     * are added in a fixed order.
     */
    private final void initLabels() {

        this.labels.add(getString(jx.lv.gt.R.string.report_reason_one));
        this.labels.add(getString(jx.lv.gt.R.string.report_reason_two));
        this.labels.add(getString(jx.lv.gt.R.string.report_reason_three));
        this.labels.add(getString(jx.lv.gt.R.string.report_reason_four));
        this.labels.add(getString(jx.lv.gt.R.string.report_reason_five));

        this.adapter = new SingleChoiceAdapter(this.labels);
    }

    private static final void onBlockClicked(BlockUserFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Without a network the handler stops here with a toast and leaves the screen open, so the
        // user can tap again.
        if (!NetworkUtils2.isNetworkAvailable(this$0.getContext())) {
            ToastUtils.showShort(this$0.getString(jx.lv.gt.R.string.network_unavailable));
            return;
        }
        // A zero id skips the socket call, but the toast and the finish below still run.
        if (this$0.getUserId() != 0) {
            BaseSocket.getInstance().pullBlack(this$0.getUserId(), false);
        }
        ToastUtils.showShortResource(jx.lv.gt.R.string.report_submitted);
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, String str, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(str, "item");
        ((ListActionBinding) getBinding()).actionButton.setEnabled(true);
        SingleChoiceAdapter singleChoiceAdapter = this.adapter;
        if (singleChoiceAdapter != null) {
            singleChoiceAdapter.setSelectedIndex(i);
        }
        SingleChoiceAdapter singleChoiceAdapter2 = this.adapter;
        // The whole list is refreshed so that every row redraws against the new selected index.
        if (singleChoiceAdapter2 != null) {
            singleChoiceAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(ListActionBinding it, Bundle bundle) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        View view = it.actionButton;
        SingleChoiceAdapter singleChoiceAdapter = this.adapter;
        boolean z = true;
        // The button starts disabled only when an adapter exists with no selection (index -1). The
        // adapter is a field created in onCreate, so if the view is rebuilt while it already holds
        // a selection, the button starts enabled.
        if (singleChoiceAdapter != null && singleChoiceAdapter.getSelectedIndex() == -1) {
            z = false;
        }
        view.setEnabled(z);

        RecyclerView recyclerView = it.list;
        SingleChoiceAdapter singleChoiceAdapter2 = this.adapter;
        if (singleChoiceAdapter2 != null) {
            // Registering this fragment sends row taps to onItemClick.
            singleChoiceAdapter2.setOnItemClickListener(this);
        }
        recyclerView.setAdapter(this.adapter);
        BlockUserFragment fragment = this;
        // The lambda captures the fragment so the static handler can reach its context, strings
        // and activity.
        it.actionButton.setOnClickListener(view2 -> onBlockClicked(fragment, view2));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needed for onCreateOptionsMenu to be called, so the report notice item appears.
        setHasOptionsMenu(true);
        setContentLayout(jx.lv.gt.R.layout.report_fragment);
        initLabels();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(jx.lv.gt.R.menu.menu_report_notice, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == jx.lv.gt.R.id.menu_id_report_notice) {
            // Navigation is added on top of the default handling; the super result is still
            // returned.
            ImageLoader.navigate(this, jx.lv.gt.R.id.to_report_notice_fragment);
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
