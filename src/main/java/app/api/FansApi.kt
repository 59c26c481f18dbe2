package app.api

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.core.FollowedUserSet
import app.http.RxHttp
import app.http.toObservable
import app.live.model.AnchorProfile
import app.live.model.CustomContact
import app.live.model.FeedPost
import app.live.model.FollowStats
import app.live.model.GiftPanel
import app.live.model.Post
import app.live.model.UserDetail
import app.live.model.UserInfoHolder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import response.ListResponse

/**
 * The requests about users and their things that many screens make: following, a user's
 * details, the gift panel, the backpack's pages, and comments on moments and articles. Each
 * request carries the session user as "operid"; nothing runs until the Observable is subscribed.
 */
class FansApi {
    companion object {
        /** Java callers reach the requests through INSTANCE or Companion as well as statically. */
        @JvmField
        val INSTANCE = this

        private const val PAGE_SIZE = 20

        private fun operid(): Long = UserInfoHolder.get().idx

        /**
         * type 1 follows the user, 2 stops following; gives the counts after it. The followed
         * users' set, which the screens' follow buttons observe, takes the user in or out.
         */
        @JvmStatic
        fun follow(userIdx: Long, type: Int): Observable<FollowStats> =
            RxHttp.postForm("/Fans/FollowUser")
                .add("operid", operid())
                .add("userIdx", userIdx)
                .add("type", type)
                .toObservable<FollowStats>()
                .doOnNext {
                    if (type == 1) FollowedUserSet.getInstance().addUser(userIdx)
                    else FollowedUserSet.getInstance().removeUser(userIdx)
                }
                // The screens' answers to a follow change views: they are handed on on the main thread.
                .observeOn(AndroidSchedulers.mainThread())

        @JvmStatic
        fun followUser(userIdx: Long, type: Int): Observable<FollowStats> = follow(userIdx, type)

        @JvmStatic
        fun getUserDetail(userIdx: Long): Observable<UserDetail> =
            RxHttp.postForm("/UserInfo/GetUserDetail")
                .add("operid", operid())
                .add("userIdx", userIdx)
                .toObservable<UserDetail>()
                // Its callers (the PK page, the home's game switch, the user card) set views from
                // it, as with a follow.
                .observeOn(AndroidSchedulers.mainThread())

        @JvmStatic
        fun fetchUserDetail(userIdx: Long): Observable<UserDetail> = getUserDetail(userIdx)

        @JvmStatic
        fun getUserInfo(userIdx: Long): Observable<UserDetail> = getUserDetail(userIdx)

        /** The users the session user follows, all at once. */
        @JvmStatic
        fun getApi(): Observable<ListResponse<AnchorProfile>> =
            RxHttp.postForm("/Fans/GetMyFollowList")
                .add("operid", operid())
                .add("userIdx", operid())
                .toObservable<ListResponse<AnchorProfile>>()

        /** The customer-service contacts, one by one. */
        @JvmStatic
        fun getCustomContacts(): Observable<CustomContact> =
            RxHttp.get("/about/CustomContacts")
                .toObservable<List<CustomContact>>()
                .flatMapIterable { it }

        /** The gift panel's tabs and gifts. */
        @JvmStatic
        fun getGiftPanel(): Observable<GiftPanel> =
            RxHttp.postForm("/Living/GetGiftPanel")
                .add("operid", operid())
                .toObservable<GiftPanel>()

        /**
         * The room's follow prompt (CountdownGiftView) under this name: follows [userIdx]
         * ([type] 1) as [follow] does.
         */
        @JvmStatic
        fun fetchCountdown(userIdx: Long, type: Int): Observable<FollowStats> = follow(userIdx, type)

        /**
         * One page of the backpack's things of one type (1 props, 2 mounts, 3 member cards,
         * 4 avatar frames, 5 gifts), parsed into [clazz]. With [whole] the server is asked for
         * every item on one page.
         */
        @JvmStatic
        fun <T> getPagedList(type: Int, page: Int, whole: Boolean, clazz: Class<T>): Observable<ListResponse<T>> =
            RxHttp.postForm("/BagInfo/GetBagList")
                .add("operid", operid())
                .add("type", type)
                .add("pageIndex", page)
                .add("pageSize", PAGE_SIZE, !whole)
                .toObservable<ListResponse<T>>(TypeToken.getParameterized(ListResponse::class.java, clazz).type)

        @JvmStatic
        fun <T> getPagedList(type: Int, page: Int, clazz: Class<T>): Observable<ListResponse<T>> =
            getPagedList(type, page, false, clazz)

        // The backpack's pages are asked for under these names too.
        @JvmStatic
        fun <T> fetchList(type: Int, page: Int, clazz: Class<T>) = getPagedList(type, page, clazz)

        @JvmStatic
        fun <T> getBagItems(type: Int, page: Int, clazz: Class<T>) = getPagedList(type, page, clazz)

        @JvmStatic
        fun <T> getBagList(type: Int, page: Int, clazz: Class<T>) = getPagedList(type, page, clazz)

        /** type 1 puts the thing [id] to use, any other type takes it off. */
        @JvmStatic
        fun cancelOrUse(type: Int, id: Int): Observable<String> =
            RxHttp.postForm("/BagInfo/UseBagGoods")
                .add("operid", operid())
                .add("type", type)
                .add("id", id)
                .toObservable<String>()

        /** Comments on a moment, or answers its comment [commentId] (0: none); gives the new comment. */
        @JvmStatic
        fun reply(dynamicId: Int, commentId: Int, content: String): Observable<FeedPost.PostComment> =
            RxHttp.postForm("/Dynamic/AddComment")
                .add("operid", operid())
                .add("dynamicId", dynamicId)
                .add("commentId", commentId)
                .add("content", content)
                .toObservable<FeedPost.PostComment>()

        @JvmStatic
        fun replyComment(dynamicId: Int, commentId: Int, content: String) = reply(dynamicId, commentId, content)

        @JvmStatic
        fun sendComment(dynamicId: Int, commentId: Int, content: String) = reply(dynamicId, commentId, content)

        /** Comments on an article, or answers its comment [commentId] (0: none); gives the new comment. */
        @JvmStatic
        fun addComment(articleId: Int, commentId: Int, content: String): Observable<Post.Comment> =
            RxHttp.postForm("/Article/AddComment")
                .add("operid", operid())
                .add("articleId", articleId)
                .add("commentId", commentId)
                .add("content", content)
                .toObservable<Post.Comment>()

        @JvmStatic
        fun submitComment(articleId: Int, commentId: Int, content: String) = addComment(articleId, commentId, content)

        @JvmStatic
        fun deleteComment(dynamicId: Int, commentId: Int): Observable<String> =
            RxHttp.postForm("/Dynamic/DelComment")
                .add("operid", operid())
                .add("dynamicId", dynamicId)
                .add("commentId", commentId)
                .toObservable<String>()
    }
}
