/*
 * Backs the newest-moments feed as a paged list of posts and applies user actions to it. load
 * pages by the id of the last post held, while likes, comment edits and removals change posts in
 * the held list and call postList to republish it. deleteMoment does not touch the list itself; it
 * broadcasts a DynamicEvent with the post id and topic names for listeners.
 */
package app.viewmodel;

import android.app.Application;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.KotlinExtensionKt;

import app.api.FansApi;

import response.ListResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.http.RxHttp;

import app.live.model.DynamicEvent;
import app.live.model.FeedPost;
import app.live.model.Topic;
import app.live.model.UserProfile2;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import app.viewmodel2.PagedListViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.core.Observable;

import app.util.ToastUtils;

/**
 * 最新动态列表
 */
public final class MomentListPresenter extends PagedListViewModel<FeedPost> {
	/**
	 * Sent as the useridx parameter of every load; stored and changed only by the caller.
	 */
	private long lastLoadTime;

    public MomentListPresenter(Application application) {
        super(application);
    }

	public long getLastLoadTime() {
		return lastLoadTime;
	}

	public void setLastLoadTime(long lastLoadTime) {
		this.lastLoadTime = lastLoadTime;
	}

	public final void addComment(FeedPost.PostComment comment, int momentId) {
		List<FeedPost> moments = getList();
		for (FeedPost moment : moments) {
			if (moment.getId() == momentId) {
				moment.insertComment(comment);
				postList();
				break;
			}
		}
	}

	@Override
	public void load(int page, int size) {
		// Page 1, or an empty list, sends 0; any later page sends the id of the last post
		// currently held as lastId.
		int lastId = page > 1 && !getList().isEmpty() ? CollectionsKt.last(getList()).getId() : 0;
		// The request always asks for 20 posts with fixed familyId and video values, whatever size
		// is passed in.
		Observable<ListResponse<FeedPost>> flowable = RxHttp.get("http://proxy.moments.example/GetNewMoments")
				.add("useridx", lastLoadTime, true)
				.add("lastId", lastId, true)
				.add("familyId", 0, true)
				.add("size", 20, true)
				.add("video", 1, true)
				.toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class,
						KTypeProjection.Companion.invariant(Reflection.typeOf(FeedPost.class)))));
		KotlinExtensionKt.lifeOnMain(flowable, this).subscribe(ret -> {
			maxPage = ret.getTotalPage();
			ret.getList().forEach(momentData -> momentData.setBaseUrl(ret.getBaseUrl()));
			onLoadSuccess(page, ret.getList());
		}, e -> onLoadError(page, e));
	}

	public final void likeMoment(FeedPost dynamic) {
        KotlinExtensionKt.lifeOnMain(RxHttp.post("http://proxy.moments.example/MomentLike")
                .add("useridx", String.valueOf(UserInfoHolder.get().getIdx()), true)
                .add("momentId", String.valueOf(dynamic.getId()), true)
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))), this).subscribe(e -> {
			// Same local update as the detail screen: the count grows by one and the current user
			// is inserted as a liker, then postList republishes.
			dynamic.setLikeCount(dynamic.getLikeCount() + 1);
			dynamic.setShowLikeAnim(true);
			UserProfile2 profile = new UserProfile2();
			profile.setUserIdx(UserInfoHolder.get().getIdx());
			profile.setNickname(UserInfoHolder.get().getNickname());
			profile.setHeadPic(UserInfoHolder.get().getBigPic());
			dynamic.insertLikeUser(profile);
			postList();
			ToastUtils.showShortResource(R.string.ox);
		}, e -> LikeMomentErrorHandler.INSTANCE.invoke(e));
	}

	public void removeMoment(int momentId) {
		List<FeedPost> moments = getList();
		boolean changed = false;
		// Removes every post with the id, not just the first, and republishes once only if
		// something was removed.
		for (Iterator<FeedPost> itr = moments.iterator(); itr.hasNext(); ) {
			FeedPost moment = itr.next();
			if (moment.getId() == momentId) {
				itr.remove();
				changed = true;
			}
		}
		if (changed) {
			postList();
		}
	}

	public void deleteComment(int postId, int commentId) {
		KotlinExtensionKt.lifeOnMain(FansApi.INSTANCE.deleteComment(postId, commentId), this).subscribe(dataBean -> {
			List<FeedPost> posts = getList();
			for (FeedPost post : posts) {
				// Only the first post with postId is changed; if that post left the list before
				// the server answered, nothing is republished.
				if (post.getId() == postId) {
					post.delComment(commentId);
					postList();
					break;
				}
			}
		}, e -> DelCommentErrorHandler.INSTANCE.invoke(e));
	}

	public void deleteMoment(FeedPost dynamic) {
		KotlinExtensionKt.lifeOnMain(RxHttp.post("http://proxy.moments.example/DelMoments")
				.add("useridx", String.valueOf(UserInfoHolder.get().getIdx()), true)
				.add("id", String.valueOf(dynamic.getId()), true)
				.toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))), this).subscribe(dataBean -> {
					List<Topic> topics = dynamic.getTopics();
					// Topic names are collected into a set, so duplicate names appear once; a post
					// without a topic list sends null instead of an empty set.
					Set topicNames;
					if (topics != null) {
						Collection names = new ArrayList<>(topics.size());
						for (Topic topic : topics) {
							names.add(topic.getTopic());
						}
						topicNames = CollectionsKt.toSet(names);
					} else {
						topicNames = null;
					}
					LiveEventBus.get(DynamicEvent.class).post(DynamicEvent.Companion.delete(dynamic.getId(), topicNames));
					ToastUtils.showShortResource(R.string.ie);
				}, e -> DelMomentErrorHandler.INSTANCE.invoke(e));
	}
}
