/*
 * Shows a toast for a failed follow request made from RedPacketDialog. It holds no state, so the
 * single INSTANCE is reused for every subscription.
 */
package app.ui2;

import app.error.ErrorToaster;
import jx.lv.gt.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class RedPacketErrorHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final RedPacketErrorHandler INSTANCE = new RedPacketErrorHandler();

    RedPacketErrorHandler() {
        super(1);
    }

    @Override
    public java.lang.Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * The untyped invoke casts its argument to Throwable before it gets here, so only throwables
     * are accepted.
     */
    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "it");
        ErrorToaster.show(th, R.string.kk);
    }
}
