package app.viewmodel

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.base.LiveApplication as ER
import app.core.FeatureFlags
import app.database.DataRepository
import app.entity.ApiResponse
import rxhttp.wrapper.parse.SmartParser
import app.http.RxHttp
import app.util.ChannelConfig
import app.error.ErrorToaster
import app.util.ToastUtils as Tip
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.schedulers.Schedulers
import app.live.model.PaymentCatalog
import app.live.model.PaymentCatalog.GooglePayProduct
import app.live.model.PurchaseInfo
import app.live.model.Reserved
import app.live.model.ShopList
import app.live.model.UserInfoHolder
import jx.lv.gt.R
import org.greenrobot.eventbus.EventBus
import app.viewmodel2.DialogViewModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import rxhttp.async
import rxhttp.onEach
import rxhttp.toAwait
import java.util.Comparator
import kotlin.coroutines.resume
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class BillingViewModel(app: Application) : DialogViewModel(app) {
    /**
     * Every purchase result, including those started by launchBillingFlow, reaches
     * handlePurchaseUpdate through this listener.
     */
    private val billingClient = BillingClient.newBuilder(getApplication<Application>())
        .setListener { billingResult, purchases ->
            handlePurchaseUpdate(billingResult, purchases)
        }.enablePendingPurchases().build()

    val productsLiveData = MutableLiveData<PaymentCatalog>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Unconsumed purchases keyed by orderId, with an empty key when orderId is null. The same map
     * instance is mutated and reposted, so observers always see one shared object.
     */
    val purchasesLiveData = MutableLiveData<HashMap<String, Purchase>>()

    /**
     * Synchronized because consumption runs on IO coroutines. It posts only when the orderId was
     * not already present, so replacing an existing entry does not notify observers.
     */
    @Synchronized
    private fun addPendingPurchase(purchase: Purchase) {
        val map = purchasesLiveData.value ?: HashMap()
        val before = map.put(purchase.orderId.orEmpty(), purchase)
        if (before == null) {
            purchasesLiveData.postValue(map)
        }
    }

    @Synchronized
    private fun removePendingPurchase(purchase: Purchase) {
        val map = purchasesLiveData.value ?: return
        val removed = map.remove(purchase.orderId)
        if (removed != null) {
            purchasesLiveData.postValue(map)
        }
    }

    /**
     * Only OK with a non-empty list goes to consumption. OK with a null or empty list falls into
     * the else branch and shows the generic error with code OK.
     */
    private fun handlePurchaseUpdate(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (!purchases.isNullOrEmpty()) {
                consumePurchases(purchases)
                return
            }
        }
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Tip.showShortResource(R.string.d1)
            }
            // has been purchased
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Tip.showShortResource(R.string.wt)
            }
            // google error
            else -> Tip.show(ER.getInstance().getString(R.string.d2, billingResult.responseCode))
        }
    }

    /**
     * Refills purchasesLiveData with owned, unconsumed purchases once setup succeeds. A non-OK
     * result is ignored silently; otherwise it merges into the existing map and always posts.
     */
    private fun queryInAppPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                return@queryPurchasesAsync
            }
            val useridx = UserInfoHolder.get().idx.toString()
            val filtered = purchases.filter { it.accountIdentifiers?.obfuscatedAccountId == useridx }
            val map = purchasesLiveData.value ?: HashMap<String, Purchase>()
            filtered.forEach {
                map[it.orderId.orEmpty()] = it
            }
            purchasesLiveData.postValue(map)
        }
    }

    /**
     * Orders products by the number after the first underscore. For example "x_60" sorts before
     * "x_100" (60 < 100). An id without an underscore is parsed whole because indexOf gives -1 and
     * +1 gives 0. A non-numeric suffix makes toLong throw.
     */
    private class PurchaseIdComparator : Comparator<ProductDetails> {
        override fun compare(left: ProductDetails?, right: ProductDetails?): Int {
            val idStr1 = left!!.productId.substring(left.productId.indexOf("_") + 1)
            val idStr2 = right!!.productId.substring(right.productId.indexOf("_") + 1)
            return idStr1.toLong().compareTo(idStr2.toLong())
        }
    }

    /**
     * Bridges the connection callbacks to one continuation. The isActive checks stop a second
     * resume when a disconnect follows setup or the waiting coroutine was cancelled.
     */
    private inner class GoogleBillingSetupListener(
        private val continuation: CancellableContinuation<List<GooglePayProduct>>,
    ) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (!continuation.isActive) return
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                queryInAppPurchases()
                // The product query runs in viewModelScope rather than the caller's coroutine, and
                // its list, possibly empty, resumes the waiting caller.
                viewModelScope.launch {
                    val list = queryProductDetails()
                    if (continuation.isActive) {
                        continuation.resume(list)
                    }
                }
            } else {
                // Setup failure still resumes with an empty list, so queryAllProduct can continue
                // with server data only.
                Tip.showShortResource(R.string.h7)
                continuation.resume(emptyList())
            }
        }

        /**
         * No reconnection is attempted; a waiting caller just gets an empty list.
         */
        override fun onBillingServiceDisconnected() {
            if (continuation.isActive) {
                continuation.resume(emptyList())
            }
        }
    }

    /**
     * Each call starts a new connection attempt and suspends until the setup listener resumes it.
     */
    private suspend fun queryGoogleProduct(client: BillingClient): List<GooglePayProduct> =
        suspendCancellableCoroutine { conti ->
            client.startConnection(GoogleBillingSetupListener(conti))
        }

    /**
     * The server shop list decides which product ids are asked from Play and their bonus values. A
     * network failure or an empty list returns an empty result without a toast.
     */
    private suspend fun queryProductDetails(): List<GooglePayProduct> {

        val shopList = try {
            RxHttp.get("/Obtain/Index")
                .addParam("platform", ChannelConfig.getMinLevel())
                .toAwait(SmartParser.wrap<ShopList>(typeOf<ShopList>().javaType))
                .await()
        } catch (t: Throwable) {
            return emptyList()
        }
        if (shopList.list.isNullOrEmpty()) {
            return emptyList()
        }
        // Bonus per product id; if an id repeats, its last bonus wins.
        val mapJifen = LinkedHashMap<String, Int>()
        shopList.list.forEach {
            mapJifen[it.id] = it.bonus
        }
        val productList = shopList.list.map {
            QueryProductDetailsParams
                .Product
                .newBuilder()
                .setProductId(it.id)
                .setProductType(BillingClient.ProductType.INAPP).build()
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        val result = billingClient.queryProductDetails(params)
        val productDetails = result.productDetailsList
        val responseCode = result.billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK && !productDetails.isNullOrEmpty()) {

            // firstSend is set only on the product matching the sale id; all others keep their
            // default.
            return productDetails.sortedWith(PurchaseIdComparator()).map {
                GooglePayProduct(1).apply {
                    this.bonus = mapJifen[it.productId] ?: 0
                    if (it.productId == shopList.sale.id) {
                        this.firstSend = shopList.sale.send
                    }
                    this.name = it.title
                    // Both fields are null for a product without a one-time purchase offer.
                    this.price = it.oneTimePurchaseOfferDetails?.formattedPrice
                    this.priceUnit = it.oneTimePurchaseOfferDetails?.priceCurrencyCode
                    this.productDetails = it
                }
            }
        } else {
            // Shown when Play answers non-OK or returns no details for the requested ids.
            Tip.show(ER.getInstance().getString(R.string.w7, responseCode))
            return emptyList()
        }
    }

    /**
     * Posts the signed receipt for server verification. Codes 100 and 200 both count as success;
     * any other code is thrown inside onEach, so it reaches onFailure together with network
     * errors.
     */
    private suspend fun additionCoin(purchase: PurchaseInfo, saveIfFail: Boolean = true) {
        RxHttp
            .postForm("/api/v1/GoogleBilling/VerifyReceipt")
            .addParam("useridx", UserInfoHolder.get().idx)
            .addParam("currency", purchase.currency)
            .addParam("inapp_purchase_data", purchase.originalJson)
            .addParam("inapp_data_signature", purchase.signature)
            .toAwait<ApiResponse<String>>()
            .onEach { body ->
                if (body.code != 100 && body.code != 200) {
                    throw IllegalArgumentException(body.msg)
                }
            }
            .runCatching {
                await()
            }
            .onSuccess {
                // Only code 100 shows the success toast; 200 succeeds silently.
                if (it.code == 100) {
                    Tip.showShortResource(R.string.ws)
                }
                //remove local data
                DataRepository.getFeedDao().delete(purchase)
                // A verified purchase: the recharge pages clear their first-recharge bonus flags.
                EventBus.getDefault().post(Reserved())
            }
            .onFailure {
                // Retries from handleRechargeFail pass false, because their record is already
                // stored and would otherwise be inserted again.
                if (saveIfFail) {
                    DataRepository.getFeedDao().insert(purchase)
                }
                Analytics.logAdditionCoinFail(
                    purchase.signature,
                    purchase.originalJson
                )
                ErrorToaster.show(it)
            }
    }


    /**
     * Consumes first and verifies only after Play confirms. ITEM_NOT_OWNED means there is nothing
     * left to consume, so the entry is dropped. Other codes keep the purchase pending for
     * consumeFailedPurchases.
     */
    private suspend fun consumePurchaseSync(purchase: Purchase) {
        val consumeParams =
            ConsumeParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        val response = billingClient.consumePurchase(consumeParams)
        val responseCode = response.billingResult.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                removePendingPurchase(purchase)
                // The currency comes from the first product of the catalog group looked up with 1,
                // not from the purchase. It is null when the catalog was not loaded.
                val priceUnit = productsLiveData.value?.findProducts(1)?.firstOrNull()?.priceUnit
                val info = PurchaseInfo(
                    purchase.signature,
                    purchase.originalJson,
                    priceUnit
                )
                additionCoin(info)
            }
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                Tip.showShortResource(R.string.wr)
                removePendingPurchase(purchase)
            }
            else -> {
                Tip.show(ER.getInstance().getString(R.string.m8, responseCode))
                addPendingPurchase(purchase)
            }
        }
    }

    /**
     * Runs on IO and consumes sequentially, with loading true for the whole batch. Purchases of
     * other accounts are skipped, not consumed.
     */
    private fun consumePurchases(purchases: List<Purchase>) {
        viewModelScope.launch(Dispatchers.IO) {
            //此处增加验证 购买成功过后回调onPurchasesUpdated方法 可以在这进行token与回调订单号校验
            //这个只做了user校验
            val iterator = purchases.filter {
                it.accountIdentifiers?.obfuscatedAccountId == UserInfoHolder.get().idx.toString()
            }
            loadingLiveData.postValue(true)
            for (purchase in iterator) {
                consumePurchaseSync(purchase)
            }
            loadingLiveData.postValue(false)
        }
    }

    /**
     * Fetches the payment channel catalog from the billing server for the current user.
     */
    private fun getChannelListRequest() = RxHttp.get("/Obtain/ChannelList")
        .useBillingServer()
        .addParam("useridx", UserInfoHolder.get().idx)
        .toAwait(SmartParser.wrap<PaymentCatalog>(typeOf<PaymentCatalog>().javaType))

    /**
     * The launch result is ignored; the outcome arrives through the client listener. The account
     * id set here is what the consume filters compare against.
     */
    fun launchBillingFlow(productDetails: ProductDetails, activity: FragmentActivity) {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails).build()

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(UserInfoHolder.get().idx.toString())
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * The Play query and the server request run concurrently, each only when its flag is on. If
     * the server fails and Play returns three products, a new catalog holding just those three is
     * published. If Play returns nothing, the server catalog is published unchanged.
     */
    fun queryAllProduct() {
        viewModelScope.launch {
            loadingLiveData.postValue(true)

            val deferred1 = if (ChannelConfig.isEnabled()) {
                async {
                    queryGoogleProduct(billingClient)
                }
            } else {
                null
            }
            val remoteList = if (FeatureFlags.instance.isObtainSwitchOn) {
                getChannelListRequest().async(this)
            } else {
                null
            }
            val googleChannel = deferred1?.await()

            // A server failure is swallowed here and handled as no server data.
            val channelData = remoteList?.runCatching { await() }?.getOrNull()
            if (channelData != null) {
                if (!googleChannel.isNullOrEmpty()) {
                    channelData.insertGoogleChannel(
                        PaymentCatalog.PayChannel(1)
                    )
                    channelData.insertGoogleProduct(googleChannel)
                }
                // Set directly because viewModelScope.launch runs on the main dispatcher.
                productsLiveData.value = channelData
            } else {
                val data = PaymentCatalog()
                if (!googleChannel.isNullOrEmpty()) {
                    data.insertGoogleProduct(googleChannel)
                }
                productsLiveData.value = data
            }
            loadingLiveData.postValue(false)
        }
    }

    /**
     * Zeroes every positive firstSend and reposts once, only if at least one product changed.
     */
    fun clearFirstSendFlags() {
        val value = productsLiveData.value ?: return
        var changed = false
        value.allProducts.forEach {
            if (it.firstSend > 0) {
                it.firstSend = 0
                changed = true
            }
        }
        if (changed) productsLiveData.postValue(value)
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the billing connection opened by queryGoogleProduct when the view model is
        // destroyed.
        billingClient.endConnection()
    }

    /**
     * Retries consumption for purchases whose consume call returned an unexpected code.
     */
    fun consumeFailedPurchases() {
        val map = purchasesLiveData.value ?: return
        if (map.isNotEmpty()) {
            consumePurchases(map.values.toList())
        }
    }

    /**
     * Resubmits every stored failed verification for the current user. Records are deleted only
     * when verification succeeds, so failures stay stored for the next call. The subscription is
     * bound to this view model's life.
     */
    fun handleRechargeFail() {
        DataRepository.getFeedDao()
            .getPurchasesByUser(UserInfoHolder.get().idx).toObservable()
            .subscribeOn(Schedulers.io())
            .life(this)
            .subscribe { list ->
                viewModelScope.launch(Dispatchers.IO) {
                    loadingLiveData.postValue(true)
                    for (purchase in list) {
                        additionCoin(purchase, false)
                    }
                    loadingLiveData.postValue(false)
                }
            }
    }

    /**
     * Asks the billing server to start a recharge transaction for a catalog item and emits its
     * PayLink. Loading is on from subscription until completion or error, and results are observed
     * on the main thread, bound to this view model.
     */
    fun initRechargeOrder(productId: Int) =
        RxHttp.postForm("/Obtain/RechargeInitTxn")
            .useBillingServer()
            .addParam("useridx", UserInfoHolder.get().idx)
            .addParam("id", productId)
            .addParam("senduseridx", 0)
            .toObservable<PaymentCatalog.PayLink>(typeOf<PaymentCatalog.PayLink>().javaType)
            .doOnSubscribe { loadingLiveData.postValue(true) }
            .doFinally { loadingLiveData.postValue(false) }
            .lifeOnMain(this)
}
