package app.family;

import app.error.ErrorToaster;

/**
 * Stateless shared error handler for comment submission. It passes the throwable to ErrorToaster
 * with no custom message.
 */
final class ShowFetchErrorAction extends nf.o_2 implements mf.l_2 {
    public static final ShowFetchErrorAction INSTANCE;

    ShowFetchErrorAction() {
        super(1);
    }

    public void invoke(Throwable e) {
        ErrorToaster.show(e);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return cf.z_2.a;
    }

    static {
        ShowFetchErrorAction action = new ShowFetchErrorAction();
        INSTANCE = action;
    }

}
