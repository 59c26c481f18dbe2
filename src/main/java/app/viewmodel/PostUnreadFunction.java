package app.viewmodel;

import cf.z_2;

import mf.l_2;

import nf.o_2;

final class PostUnreadFunction extends o_2 implements l_2 {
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
        return z_2.a;
    }
}
