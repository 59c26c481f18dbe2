/*
 * Pushes an unread count into MomentsNotify.unreadCount. postValue may be called from any thread;
 * LiveData delivers the value on the main thread.
 */
package app.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class PostUnreadFunction extends Lambda implements Function1 {
    public static final PostUnreadFunction INSTANCE = new PostUnreadFunction();

    PostUnreadFunction() {
        super(1);
    }

    public final void invoke(Integer count) {
        MomentsNotify.unreadCount.postValue(count);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Integer) o);
        return Unit.INSTANCE;
    }
}
