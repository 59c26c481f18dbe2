/*
 * Called with the Disposable from the consumer that GoodsListFragment hands to applySelection when
 * cancelling an item. It resets the short index to 0, creates the fragment's shared loading dialog
 * only if none exists yet, and shows it. The Action passed alongside is what dismisses that same
 * dialog.
 */
package app.article;

import app.live.model.UserInfoHolder;
import app.ui2.LoadingDialog;
import dialog.BaseDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.disposables.Disposable;

final class ClearShortIdxAction extends Lambda implements Function1 {
    final GoodsListFragment goodsListFragment;

    ClearShortIdxAction(GoodsListFragment goodsListFragment) {
        super(1);
        this.goodsListFragment = goodsListFragment;
    }

    public final void onSendClick(Disposable disposable) {

        UserInfoHolder.get().setShortIdx(0);

        // Goes through the static accessors because pkState is private to GoodsListFragment.
        if (GoodsListFragment.pkStateOf(goodsListFragment) == null) {
            GoodsListFragment.setPkStateOf(goodsListFragment, new LoadingDialog());
        }

        // Read back after the null check, so the dialog shown is the one now stored, new or
        // reused.
        final BaseDialogFragment state = GoodsListFragment.pkStateOf(goodsListFragment);
        if (state != null) {
            state.show(goodsListFragment.getChildFragmentManager());
        }
    }

    @Override
    public Object invoke(Object p1) {
        onSendClick((Disposable) p1);
        return Unit.INSTANCE;
    }
}
