/*
 * Shared success callback for comment deletion. It ignores the returned string and only shows the
 * ie toast; one stateless INSTANCE from the static block serves every deletion.
 */
package app.family;

import app.util.ToastUtils;

import jx.lv.gt.R;

final class DeleteSuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DeleteSuccessHandler INSTANCE;

    DeleteSuccessHandler() {
        super(1);
    }

    public final void invoke(String result) {
        ToastUtils.showShortResource(R.string.ie);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((String) p0);
        return kotlin.Unit.INSTANCE;
    }

    static {
        DeleteSuccessHandler handler = new DeleteSuccessHandler();
        INSTANCE = handler;
    }

}
