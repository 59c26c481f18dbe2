/*
 * Holds one feed post with its author details, counters and Int flags, which the getters treat as
 * true only when the value equals 1.
 */
package app.live.model

import app.resources.BadgeResources

data class Article(
    val id: Int,//动态id
    var shortIdx: Int,//视频id
    val shortColor: Int,//视频主题色
    val shortGoodsid: Int,//商品id
    val useridx: Long,
    val nickname: String,
    val headPic: String,
    val sex: Int,
    val birthday: String? = null,
    val gradeLevel: Int,
    val vipLevel: Int,//VIP等级
    val headId: Int,
    var likeCount: Int,
    val commentCount: Int,
    val readCount: Int,
    var title: String? = null,
    var content: String? = null ,
    val date: String? = null,
    val timestamp: Long = 0,
    var giftCount: Long = 0,//收到礼物数
    private val original: Int = 0,//(1是)
    private val isTop: Int,
    private var likeStatus: Int,
    var isShowLikeAnim: Boolean = false,
    var unreadCount: Int = 0,
    val unreadHead: String? = null,
    var verify: Int,
) {
    /**
     * Computed once when the object is built, from the immutable headId.
     */
    val headBg = BadgeResources.getHeadBg(headId)
    /**
     * This is a getter, so it reads likeStatus on every access and reflects later setLiked calls.
     */
    val isLike get() = likeStatus == 1
    val isOriginal get() = original == 1

    fun isTop(): Boolean {
        return isTop == 1
    }

    /**
     * This changes only the status flag, so the caller must update likeCount separately.
     */
    fun setLiked() {
        likeStatus = 1
    }
}
