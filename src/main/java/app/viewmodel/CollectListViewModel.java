package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.e_2;
import com.rxjava.rxlife.j_2;

import app.data.ListResponse;

import java.util.List;

import app.live.model.Article;
import app.live.model.UserSession;
import app.viewmodel2.PagedListViewModel;

import app.http.s_2;
import app.http.w_2;

import nf.z_2;

import app.util.CommonUtils;

import app.functional.d_2;

public final class CollectListViewModel extends PagedListViewModel {
    public CollectListViewModel(Application application) {
        super(application);
    }

    private long userIdx;

    {
        userIdx = UserSession.get().getIdx();
    }

    @Override
    public void load(int page, int pageSize) {
        int lastId = 0;
        if (page > 1) {
            Article last = (Article) df.p_2.U(getList());
            if (last != null) {
                lastId = last.getId();
            }
        }
        j_2 scope = e_2.j(w_2.M(w_2.M(s_2.j.c("http://api.app.example/essay/v1/collectList"),
                        "lastId", lastId, false, 4, null),
                        "size", 20, false, 4, null)
                .k(tf.p_2.f(z_2.l(ListResponse.class,
                        tf.l_2.c.a(z_2.k(Article.class))))), this);
        scope.c((d_2<? super Object>) value -> {
            ListResponse<Article> response = (ListResponse<Article>) value;
            totalPage = response.getTotalPage();
            deliverList(page, response.getList());
        }, (d_2<? super Throwable>) throwable -> reportError(page, throwable));
    }

    @Override
    protected void deliverList(int page, List freshList) {
        List<Article> currentList = getList();
        if (page == 1) {
            Article last = (Article) df.p_2.L(currentList);
            currentList.clear();
            if (last != null && last.getUnreadCount() > 0) {
                currentList.add(last);
            }
        }
        CommonUtils.appendList(currentList, freshList);
        currentPage++;
        getLiveData().setValue(currentList);
    }
}
