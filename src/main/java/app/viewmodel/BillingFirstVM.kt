/*
 * Loads a one-time in-app product whose id comes from the server, exposes its price as LiveData,
 * and then runs the Google Play purchase, consume and server-verify sequence for it.
 * getFirstBilling has to run first: it fetches the product id, connects the billing client if
 * needed and stores the ProductDetails that launchBillingFlow and the later currency lookup read.
 * The client's purchase listener hands results to handlePurchaseResult, which keeps only the
 * current user's purchases, consumes each one on the IO dispatcher and then posts its receipt to
 * the verify endpoint. The billing connection is ended when the view model is cleared.
 */
package app.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.entity.ApiResponse as ApiResult
import app.database.DataRepository
import app.error.ErrorToaster
import rxhttp.wrapper.parse.SmartParser
import app.http.RxHttp
import app.util.ToastUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import app.live.model.PurchaseInfo
import app.live.model.Reserved
import app.live.model.UserInfoHolder
import jx.lv.gt.R
import org.greenrobot.eventbus.EventBus
import app.viewmodel2.DialogViewModel
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.base.LiveApplication as ER
import rxhttp.asFlow
import rxhttp.onEach
import rxhttp.timeout
import rxhttp.toAwait
import rxhttp.wrapper.utils.javaTypeOf

class BillingFirstVM(app: Application) : DialogViewModel(app) {
    /**
     * Set by queryProductDetails. While it is null, launchBillingFlow does nothing and the
     * currency sent for verification is null.
     */
    private var productDetails: ProductDetails? = null
    /**
     * The client is built once per view model. Every purchase update reported while it is
     * connected arrives in this listener and goes to handlePurchaseResult.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(getApplication())
            .setListener { billingResult: BillingResult, list: MutableList<Purchase>? ->
                handlePurchaseResult(
                    billingResult,
                    list
                )
            }
            .enablePendingPurchases()
            .build()

    /**
     * 完成訂單並且增加 coin 的操作
     *
     * @param clearInDb 結束後刪除資料庫裡面的 info
     */
    private suspend fun additionCoin(info: PurchaseInfo, clearInDb: Boolean = true) {

        // 根據 verify 的結果來決定是否要移除資料庫裡面的紀錄
        // clearInDb 來決定是否要刪除
        val runCatching = RxHttp.get("/api/v1/GoogleBilling/VerifyReceipt")
            .add("useridx", UserInfoHolder.get().idx)
            .add("currency", info.currency)
            .add("inapp_purchase_data", info.originalJson)
            .add("inapp_data_signature", info.signature)
            .toAwait<ApiResult<String>>()
            .onEach { result ->
                if (result.code != 100 && result.code != 200) throw IllegalArgumentException(
                    result.msg
                )
            }
            .runCatching {
                await()
            }

        // Only codes 100 and 200 reach here, because onEach throws for any other code. Only 100
        // shows the toast.
        runCatching.onSuccess {
            if (it.code == 100) {
                ToastUtils.showShortResource(R.string.ws)
            }
            // On success the row is deleted whatever clearInDb says.
            DataRepository.getFeedDao().delete(info)
            // A verified purchase: the recharge pages clear their first-recharge bonus flags.
            EventBus.getDefault().post(Reserved())
        }
        // Failure covers network errors and codes other than 100 and 200. The row is kept only
        // when clearInDb is false, and the signature and JSON are logged before the error is
        // shown.
        runCatching.onFailure {
            if (clearInDb) {
                DataRepository.getFeedDao().delete(info)
            }
            Analytics.logAdditionCoinFail(info.signature, info.originalJson)
            ErrorToaster.show(it)
        }
    }

    /**
     * 處理 android googleBilling 便利的東西
     */
    private suspend fun consumePurchaseSync(purchase: Purchase) {
        val consumeParams =
            ConsumeParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

        // This is the suspending billing extension, so the coroutine waits for the consume result
        // before deciding whether to verify.
        val consumeResult = billingClient.consumePurchase(consumeParams)
        val billingResult = consumeResult.billingResult

        //消耗失敗的話 顯示錯誤訊息
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            // ITEM_NOT_OWNED has its own message. Any other non-OK code is formatted into m8.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
                ToastUtils.showShortResource(R.string.wr)
            } else {
                ToastUtils.showShort(
                    ER.getInstance().getString(
                        R.string.m8,
                        billingResult.responseCode
                    )
                )
            }
            // Verification is skipped, so no coin request is made for a purchase that was not
            // consumed.
            return
        }
        // The currency comes from the last queried productDetails rather than from the purchase,
        // so it is null if no query has stored a product.
        val info =
            PurchaseInfo(
                purchase.signature,
                purchase.originalJson,
                productDetails?.oneTimePurchaseOfferDetails?.priceCurrencyCode
            )

        additionCoin(info)
    }

    /**
     * 這邊會過濾一下 userIdx 不是自己的 如果不是的話 不應該要做消耗的動作
     */
    private fun consumePurchases(purchases: List<Purchase>) {
        // Purchases are consumed and verified one after another, because consumePurchaseSync
        // suspends on each.
        viewModelScope.launch(Dispatchers.IO) {
            purchases
                .filter {
                    UserInfoHolder.get().idx.toString() == it.accountIdentifiers
                        ?.obfuscatedAccountId
                }
                .forEach { purchase ->
                    consumePurchaseSync(purchase)
                }
        }
    }

    /**
     * 處理付款結果
     */
    private fun handlePurchaseResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        // OK with a null or empty list does not match here and falls through to the final branch,
        // which shows the code through d2.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            !purchases.isNullOrEmpty()
        ) {
            consumePurchases(purchases)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            ToastUtils.showShortResource(R.string.d1)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            ToastUtils.showShortResource(R.string.wt)
        } else {

            //未定義狀況 列出 errorCode
            ToastUtils.showShort(
                ER.getInstance().getString(
                    R.string.d2,
                    billingResult.responseCode
                )
            )
        }
    }

    /**
     * 1. 初始化, 連接 client
     */
    private suspend fun queryProductDetails(productId: String): ProductDetails? {

        // When the client is not ready, the query waits until the connection callback reports.
        if (!billingClient.isReady) {
            checkBillingReady(billingClient)
        }
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))
            .build()

        val queryProductDetails = billingClient.queryProductDetails(params)
        // Only the first returned product is kept. A null or empty list stores null.
        productDetails = queryProductDetails.productDetailsList?.firstOrNull()
        return productDetails
    }

    /**
     * Turns startConnection's callback into a suspend call that returns true only when setup
     * reports OK.
     */
    private suspend fun checkBillingReady(client: BillingClient):Boolean = suspendCancellableCoroutine { cont ->
        cont.let {
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    cont.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                }
                override fun onBillingServiceDisconnected() {
                    // A disconnection resumes with false only while the continuation is still
                    // active, because a continuation may be resumed only once.
                    if(it.isActive){
                        cont.resume(false)
                    }
                }

            })
        }
    }
    /**
     * The server answers with a product id string, and the request times out after 60000 ms. Ids
     * with no product or no one-time offer are dropped by mapNotNull, so the LiveData then emits
     * nothing.
     */
    fun getFirstBilling(): LiveData<String> {
        return RxHttp
            .postForm("/UserInfo/IsFirstObtain")
            .add("useridx", UserInfoHolder.get().idx)
            .toAwait(SmartParser.wrap<String>(javaTypeOf<String>()))
            .timeout(60000)
            .asFlow()
            .mapNotNull {
                // This call also stores productDetails, which launchBillingFlow needs later.
                queryProductDetails(it)?.oneTimePurchaseOfferDetails
            }
            .map {
                val formattedPrice = it.formattedPrice
                // Any price containing "$" gets the currency code appended, so "$4.99" with USD
                // becomes "$4.99USD". Other prices pass through unchanged.
                if (formattedPrice.contains("$")) {
                    formattedPrice + it.priceCurrencyCode
                } else {
                    formattedPrice
                }
            }
            .catch {

            }
            .asLiveData()
    }

    fun launchBillingFlow(activity: Activity) {
        viewModelScope.launch {
            // The flow starts only after getFirstBilling has stored product details.
            val productDetailsParams = productDetails ?: return@launch
            val productDetailsParamsList: BillingFlowParams.ProductDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailsParams)
                    .build()

            val billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setObfuscatedAccountId(UserInfoHolder.get().idx.toString())
                    .setProductDetailsParamsList(listOf(productDetailsParamsList))
                    .build()

            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the billing connection together with the view model's lifetime.
        billingClient.endConnection()
    }
}
