/*
 * Holds one moment for the detail screen in LiveData and keeps it in step with user actions.
 * loadMoment fetches the post, likeMoment and deleteComment call the server and then change the
 * loaded post in place, and addComment changes it locally; each change is pushed by setting the
 * same object back into moment so observers redraw. Load failures also store an error code for the
 * view.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.KotlinExtensionKt;

import app.api.FansApi;

import response.ListResponse;

import app.error.ErrorToaster;

import app.http.RxHttp;

import app.live.model.FeedPost;
import app.live.model.UserProfile2;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import app.viewmodel2.DialogViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.core.Observable;

import app.util.ToastUtils;

public final class MomentDetailViewModel extends DialogViewModel {

    private final MutableLiveData<FeedPost> moment = new MutableLiveData<>();

    /**
     * Set only when loadMoment fails, from ErrorToaster's code for the Throwable.
     */
    private final MutableLiveData<Integer> errorCode = new MutableLiveData<>();

	public MutableLiveData<FeedPost> getMoment() {
		return moment;
	}

    public MutableLiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public MomentDetailViewModel(Application app) {
		super(app);
	}

	public final void addComment(FeedPost.PostComment comment, int momentId) {
		FeedPost mm = moment.getValue();
		// Ignores the comment when nothing is loaded yet or it belongs to a different moment, so a
		// comment posted elsewhere cannot land on this post.
		if (mm == null || mm.getId() != momentId) return;
		mm.insertComment(comment);
		moment.setValue(mm);
	}

    public void loadMoment(int momentId) {
        Observable<ListResponse<FeedPost>> observable = RxHttp.get("http://proxy.moments.example/ViewMoments").add("id", momentId, true)
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class,
                        KTypeProjection.Companion.invariant(Reflection.typeOf(FeedPost.class)))));
        KotlinExtensionKt.lifeOnMain(observable, this).subscribe(ret -> {
                    // Each post gets the response's base URL before being stored; only the first
                    // post of the list is kept as the detail.
                    ret.getList().forEach(momentData -> momentData.setBaseUrl(ret.getBaseUrl()));
                    moment.setValue(ret.getList().get(0));
                }, e -> {
                    errorCode.setValue(ErrorToaster.getErrorCode(e));
                    ErrorToaster.showError(e, R.string.iz);
                });
    }

    public void likeMoment(FeedPost dynamic) {
        KotlinExtensionKt.lifeOnMain(RxHttp.post("http://proxy.moments.example/MomentLike")
                .add("useridx", String.valueOf(UserInfoHolder.get().getIdx()), true)
                .add("momentId", String.valueOf(dynamic.getId()), true)
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))), this).subscribe(e -> {
                    // After the server accepts the like, the count and liker list are updated
                    // locally from the current user's profile instead of reloading the post.
                    dynamic.setLikeCount(dynamic.getLikeCount() + 1);
                    dynamic.setShowLikeAnim(true);
                    UserProfile2 profile = new UserProfile2();
                    profile.setUserIdx(UserInfoHolder.get().getIdx());
                    profile.setNickname(UserInfoHolder.get().getNickname());
                    profile.setHeadPic(UserInfoHolder.get().getBigPic());
                    dynamic.insertLikeUser(profile);
                    moment.setValue(dynamic);
                    ToastUtils.showShortResource(R.string.ox);
                }, e -> DetailLikeErrorHandler.INSTANCE.invoke(e));
    }

	public void deleteComment(int postId, int commentId) {
		KotlinExtensionKt.lifeOnMain(FansApi.INSTANCE.deleteComment(postId, commentId), this).subscribe(dataBean -> {
			FeedPost post = moment.getValue();
			// Skips the update when no moment is loaded or the loaded one has a different id; the
			// server call has still been made.
			if (post == null) return;
			if(post.getId() == postId){
				post.delComment(commentId);
				moment.setValue(post);
			}
		}, e -> DetailDelCommentErrorHandler.INSTANCE.invoke(e));
	}
}
