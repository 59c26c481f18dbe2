package app.viewmodel;

import android.app.Application;

import app.data.ListResponse;
import app.net.FansApi;
import app.util.ToastUtils;

import cf.z_2;

import com.rxjava.rxlife.e_2;
import com.rxjava.rxlife.j_2;

import java.util.List;

import app.live.model.MountItem;
import jx.lv.gt.R;
import app.viewmodel2.PagedListViewModel;

import mf.l_2;

import reactive.n_2;

import app.functional.a_2;
import app.functional.d_2;

public final class TopicUseViewModel extends PagedListViewModel<MountItem> {
    public TopicUseViewModel(Application app) {
        super(app);
    }

    @Override
    public void load(int page, int pageSize) {
        j_2 scope = e_2.j(FansApi.INSTANCE.fetchList(2, page, MountItem.class), this);
        scope.c((d_2<? super Object>) value -> {
            ListResponse<MountItem> response = (ListResponse<MountItem>) value;
            totalPage = response.getTotalPage();
            deliverList(page, response.getList());
        }, (d_2<? super Throwable>) throwable -> reportError(page, throwable));
    }

    public final void toggleTopicUse(final int type, final int id,
                                     d_2<? super tc.d_2> onSubscribe,
                                     a_2 onFinally) {
        n_2<String> cancelOrUseFlowable = FansApi.INSTANCE.cancelOrUse(type, id)
                .C(rc.b_2.c())
                .j(onSubscribe)
                .f(onFinally);
        j_2 scope = e_2.d(cancelOrUseFlowable, this);
        l_2 onNextFn = new l_2() {
            @Override
            public Object invoke(Object o) {
                this.invoke((String) o);
                return z_2.a;
            }

            public final void invoke(String response) {
                // type 1 marks only the item with the given id as in use; otherwise all are cleared
                List<MountItem> list = getList();
                for (MountItem item : list) {
                    if (type == 1) {
                        item.setUse(item.getId() == id);
                    } else {
                        item.setUse(false);
                    }
                }
                ToastUtils.show(type == 1 ? R.string.a38 : R.string.e8);
                getLiveData().postValue(list);
            }
        };
        d_2 onNext = onNextFn::invoke;
        l_2 onError = ShowErrorFunction.INSTANCE;
        scope.c(onNext, (d_2<? super Throwable>) onError::invoke);
    }
}
