/*
 * Purchase record whose userId defaults to UserInfoHolder's current idx at construction.
 */
package app.live.model

data class PurchaseInfo(
    val signature: String,
    val originalJson: String,
    val currency: String? = null,
    val userId: Long = UserInfoHolder.get().idx
)
