/*
 * Consumes the current user's unconsumed Google Play in-app purchases and reports their receipts
 * to the backend for verification. startConnectionGoogleBilling opens a BillingClient and, once
 * setup succeeds, fetches a currency code, hands it to FeatureFlags, then runs queryPurchases.
 * Each matching purchase is consumed, saved locally through DataRepository, then posted; the local
 * row is deleted only when the server accepts it. syncPurchases resends rows still stored for the
 * user.
 */
@file:JvmName("GoogleBillingHelper")

package app.util

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

import app.core.FeatureFlags
import app.entity.ApiResponse

import app.live.model.PurchaseInfo
import app.live.model.ShopList
import app.live.model.UserInfoHolder

import app.base.LiveApplication as ER

import app.database.DataRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import rxhttp.map
import rxhttp.retry
import rxhttp.toAwait
import app.http.RxHttp
import app.http.toObservable

@SuppressLint("RxSubscribeOnError")
private suspend fun queryPurchases(billingClient: BillingClient, currencyStr: String?) {
    val result = withContext(Dispatchers.IO) {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        )
    }
    // Keeps only purchases whose account identifier equals the current user's idx as a string;
    // purchases without identifiers never match and are skipped.
    val purchasesList = result.purchasesList.filter {
        UserInfoHolder.get().idx.toString() == it.accountIdentifiers?.obfuscatedAccountId
    }

    purchasesList.forEach {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(it.purchaseToken).build()

        val consumeResult = withContext(Dispatchers.IO) {
            billingClient.consumePurchase(consumeParams)
        }
        // Response code 0 is the library's OK code; if consumption fails nothing is stored or
        // sent, so the purchase stays owned and appears again on the next query.
        if (consumeResult.billingResult.responseCode == 0) {
            val purchase = PurchaseInfo(it.signature, it.originalJson, currencyStr)
            // The receipt is saved before the network call so it outlives a failed send until the
            // server accepts it.
            withContext(Dispatchers.IO) {
                DataRepository.getFeedDao().insert(purchase)
            }
            sendReceiptToServer(purchase)
        }
    }
    // Reached after every purchase is handled, and only on the path where setup succeeded.
    billingClient.endConnection()
}

@SuppressLint("RxSubscribeOnError")
private fun sendReceiptToServer(purchase: PurchaseInfo) {
    RxHttp.postForm("/api/v1/GoogleBilling/VerifyReceipt")
        .add("useridx", UserInfoHolder.get().idx)
        .add("currency", purchase.currency)
        .add("inapp_purchase_data", purchase.originalJson)
        .add("inapp_data_signature", purchase.signature)
        .toObservable<ApiResponse<String>>()
        .filter { it.code == 100 || it.code == 200 }
        .doOnNext {
            // Runs only for replies with code 100 or 200; any other code or an error leaves the
            // row for syncPurchases to resend.
            DataRepository.getFeedDao().delete(purchase)
        }
        .subscribe()
}

@SuppressLint("RxSubscribeOnError")
fun syncPurchases() {
    // Reads the stored rows for the current user off the main thread and resends each; a row is
    // removed only when its verification reply is accepted.
    DataRepository.getFeedDao().getPurchasesByUser(UserInfoHolder.get().idx)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { purchaseList ->
            purchaseList.forEach {
                sendReceiptToServer(it)
            }
        }
}

@SuppressLint("RxSubscribeOnError")
fun startConnectionGoogleBilling(activity: FragmentActivity) {

    // Purchase updates are ignored here; purchases are handled only by queryPurchases after
    // connecting.
    val purchasesUpdatedListener =
        PurchasesUpdatedListener { _, _ ->
        }
    val billingClient =
        BillingClient.newBuilder(ER.getInstance())
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

    billingClient.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The coroutine belongs to the activity's lifecycle and is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    val priceCurrencyCode = queryPriceCurrencyCode(billingClient)
                    // The currency comes first because both the feature flags and the stored
                    // receipts use it; it may be null.
                    FeatureFlags.loadSwitchStates(
                        priceCurrencyCode
                    )
                    queryPurchases(billingClient, priceCurrencyCode)
                }
            }
        }

        override fun onBillingServiceDisconnected() {

        }
    })
}

private suspend fun queryPriceCurrencyCode(billingClient: BillingClient): String? {
    val productAwait = RxHttp.get("/Obtain/Index")
        .add("platform", ChannelConfig.getMinLevel())
        .toAwait<ShopList>()
        .retry(3, 2000)
        .map {
            // Uses only the first shop entry; an empty list throws here and the catch below
            // returns null.
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.list[0].id)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
    // any failure while loading the product ends the query without a currency
    val product = try {
        productAwait.await()
    } catch (e: Throwable) {
        return null
    }
    val params =
        QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
    val result = billingClient.queryProductDetails(params)
    // Yields null when the details list is missing, the response is not OK, or the product has no
    // one-time offer.
    return result.productDetailsList?.let {
        if (result.billingResult.responseCode == 0) {
            it.firstOrNull()?.oneTimePurchaseOfferDetails?.priceCurrencyCode
        } else {
            null
        }
    }
}
