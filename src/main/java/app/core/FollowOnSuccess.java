/*
 * Success step for one follow request, created with the topic and an optional callback.
 */
package app.core;

import app.util.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import jx.lv.gt.R;
import kotlin.jvm.internal.Lambda;

final class FollowOnSuccess extends Lambda implements Function1 {
    final Function0<Unit> callback;
    final String topic;

    FollowOnSuccess(String topic, Function0<Unit> callback) {
        super(1);
        this.topic = topic;
        this.callback = callback;
    }

    /**
     * The reply text is not read. The topic is added to the shared set (isCancel false), a short
     * toast is shown, and the callback runs last, only when one was given.
     */
    public final void invoke(String response) {
        TopicFollowManager.updateFollowed(TopicFollowManager.INSTANCE, topic, false);
        ToastUtils.showShortResource(R.string.kn);
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public Object invoke(Object p1) {
        invoke((String)p1);
        return Unit.INSTANCE;
    }
}
