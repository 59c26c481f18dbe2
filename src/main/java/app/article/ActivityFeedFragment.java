/*
 * Shows the current user's records from the browse-record table as a list and opens a family or
 * dynamic page when a row is tapped. onCreate sets the layout. onBindBinding observes the query's
 * LiveData with the view lifecycle owner and hands each emission to FeedListObserver, which builds
 * or refills the adapter and registers this fragment as its click listener. onPause writes a state
 * change to the message table for the current user on the io scheduler.
 */
package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.navigation.ActivityNavigationKt;
import app.binding.RecyclerLoadingBinding;
import app.database.DataRepository;
import app.fragment.BaseFragment;
import app.live.model.MessageRecord;
import app.live.model.UserInfoHolder;
import io.reactivex.rxjava3.schedulers.Schedulers;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.OnItemClickListener;

public final class ActivityFeedFragment extends BaseFragment<RecyclerLoadingBinding> implements OnItemClickListener<MessageRecord> {

    /**
     * Bridges the Kotlin observer to the LiveData Observer lambda. It throws if function1 is null
     * and otherwise passes obj through unchanged.
     */
    private static final void dispatchFeedList(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after super.B1 on every call. It passes the current user's idx with 10101 and 0 to
        // updateState, and the chain runs on the io scheduler.
        DataRepository.getMessageDao().updateState(UserInfoHolder.get().getIdx(), 10101L, 0).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, MessageRecord messageRecord, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(messageRecord, "item");
        // Content type 10 opens the family page keyed by the record's user idx. Every other type,
        // including unknown ones, opens the dynamic page for its moment id.
        if (messageRecord.getContentType() == 10) {
            ActivityNavigationKt.openFamily(this, messageRecord.getUserIdx());
        } else {
            ActivityNavigationKt.openDynamic(this, messageRecord.getMomentId());
        }
    }

    @Override
    public void onBindBinding(RecyclerLoadingBinding recyclerLoadingBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(recyclerLoadingBinding, "<this>");
        LiveData records = DataRepository.getBrowseRecordDao().queryByUser(UserInfoHolder.get().getIdx());
        LifecycleOwner owner = getViewLifecycleOwner();
        // Observing with the view lifecycle owner stops delivery once that owner is destroyed, so
        // emissions do not reach a binding whose views are gone.
        final Function1 feedListObserver = new FeedListObserver(recyclerLoadingBinding, this);
        records.observe(owner, obj -> dispatchFeedList(feedListObserver, obj));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutId(R.layout.cv);
    }
}
