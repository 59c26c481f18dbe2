/*
 * Shows the fragment's loading dialog when handed a Disposable. It creates a LoadingDialog only
 * when the fragment holds none and stores it there, so repeated calls reuse one instance. The
 * Disposable itself is ignored, and invoke casts its argument before delegating to accept.
 */
package app.article;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.disposables.Disposable;

import dialog.BaseDialogFragment;

import app.ui2.LoadingDialog;

final class CancelUseConfirmHandler extends Lambda implements Function1 {
    final VipCardListFragment fragment;

    CancelUseConfirmHandler(VipCardListFragment f) {
        super(1);
        this.fragment = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public /* bridge */ /* synthetic */ Object invoke(Object obj) {
        accept((Disposable) obj);
        return Unit.INSTANCE;
    }

    public final void accept(Disposable disposable) {
        if (VipCardListFragment.getUserDetail(this.fragment) == null) {
            VipCardListFragment.setUserDetail(this.fragment, new LoadingDialog());
        }
        BaseDialogFragment dialog = VipCardListFragment.getUserDetail(this.fragment);
        if (dialog != null) {
            dialog.show(this.fragment.getChildFragmentManager());
        }
    }
}
