/*
 * Per-user writing statistics: totals for likes, comments, collects, reads and income, plus
 * today's counts.
 */
package app.live.model

data class WritingData(
    val useridx: Long,
    val likeCount: Int,
    val commentCount: Int,
    val collectCount: Int,
    val readCount: Int,
    val income: Int,
    val todayLike: Int,
    val todayComment: Int,
    val todayRead: Int,
    val todayCollect: Int
)
