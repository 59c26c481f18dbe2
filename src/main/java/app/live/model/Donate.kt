/*
 * Holds one donor entry with the donor's profile and a donated amount.
 */
package app.live.model

data class Donate(
    val useridx: Long,
    val nickname: String,
    val headPic: String,
    val num: Int,
    val sex: Int,
    val birthday: String?,
)
