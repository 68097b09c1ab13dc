/*
 * Wraps one Google Play Billing client that the app uses to sell subscriptions and one-time
 * products, with the product list and order numbers coming from the app's server. A purchase
 * normally runs in this order: startConnection, getProductIdList, queryProductDetails,
 * getPlaceOrder, then launchBillingFlow; the later steps need the results of the earlier ones. The
 * outcome does not come back from launchBillingFlow but through purchasesUpdatedListener, which
 * logs analytics and Facebook events, runs the registered success callbacks and polls the account
 * until its VIP status changes. State is shared across these steps: priceCurrencyCode is written
 * at launch and read on success, and oldUserInfo is the snapshot the poll compares against.
 * queryPurchasesAsync acknowledges owned subscriptions and consumes owned one-time purchases.
 */
package com.norritra.pay

import android.accounts.NetworkErrorException
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.norritra.sign.AccountManager
import com.norritra.sign.bean.UserInfo
import com.ixravo.analytics.AnalyticsSdkHelper
import com.google.gson.JsonParser
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.show.iLog
import com.telnolin.myutils.utils.NetworkUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * A singleton, so the billing client, the listener list and the cached values are shared by every
 * caller in the process.
 */
object GooglePlayHelper {
    /**
     * Created on first use from the application context in BaseConstant.
     */
    val faceBookLog: AppEventsLogger by lazy { AppEventsLogger.newLogger(BaseConstant.context) }
    /**
     * The user info from before the purchase; the refresh loop after a successful purchase
     * compares against its vip_close_time, and if it was never set it compares against null.
     */
    private var oldUserInfo: UserInfo? = null
    /**
     * Should be called before launching billing, so the refresh loop has a baseline to detect the
     * new VIP close time.
     */
    fun setOldUserInfo(use: UserInfo) {
        GooglePlayHelper.oldUserInfo = use
    }
    /**
     * Holds only the callbacks whose lifecycle is currently started.
     */
    private val paySuccessCallList = ArrayList<() -> Unit>()
    /**
     * The callback is added on each onStart and removed on onStop, so it runs only while its owner
     * is started; the observer stays attached and re-adds the callback on the next start.
     */
    fun addOnPaySuccessListener(lifecycle: Lifecycle, call: () -> Unit) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                paySuccessCallList.add(call)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                paySuccessCallList.remove(call)
            }
        })
    }

    /**
     * Receives the results of launchBillingFlow. When the purchase list is null it returns at
     * once, so none of the analytics events below are logged for that result, whatever its code.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult: BillingResult, purchases: MutableList<Purchase>? ->
        purchases ?: return@PurchasesUpdatedListener
        when (billingResult.responseCode) {//原返回码
            BillingClient.BillingResponseCode.OK -> {
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70007_pay_success)//打点成功
                val bundle = Bundle()
                // Only the first purchase in the list supplies the order id and the raw JSON
                // content.
                bundle.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, purchases.first()?.orderId)
                // The currency is the one cached by the most recent launchBillingFlow call, not
                // one read from the purchase; it is null if no flow was launched.
                bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, priceCurrencyCode)
                bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, purchases.first().originalJson)
                GooglePlayHelper.faceBookLog.logEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE, bundle)

                // Runs every callback registered by a started lifecycle.
                paySuccessCallList.forEach { it.invoke() }
                //刷新
                GlobalScope.launch(Dispatchers.Main) {
                    // Polls at most 10 times, 500 ms apart, so apart from the refresh time itself
                    // it waits about 4.5 s in total.
                    var refreshCount = 10
                    while (true) {
                        // refreshCount goes 10, 9, … 1; after the tenth attempt fails it reaches 0
                        // and the coroutine returns.
                        if (refreshCount <= 0) return@launch
                        iLog("执行刷新$refreshCount")
                        val data = AccountManager.refreshInfo().data
                        // Stops when the refreshed close time differs from the snapshot and the
                        // account reports VIP. For example, if the snapshot is null and the
                        // refresh returns a date while isVip is true, the loop ends on the first
                        // attempt.
                        if (oldUserInfo?.vip_close_time != data?.vip_close_time && AccountManager.isVip()) {
                            // Cancels this coroutine's job; break then leaves the loop, so no
                            // further refresh is sent.
                            cancel()
                            break
                        }
                        delay(500L)
                        refreshCount--
                    }
                }

            }

            // A cancel is logged as its own event, separate from failures.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70009_pay_cancel)
            }

            else -> {
                // Every other response code is logged as a failure, with the code and the debug
                // message attached.
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70008_pay_fail, Bundle().apply {
                    putInt("responseCode", billingResult.responseCode)
                    putString("debugMessage", billingResult.debugMessage)
                })
            }
        }
    }

    /**
     * Built once when the object is first used. Pending purchases are enabled for one-time
     * products and prepaid plans, and the client reconnects by itself after the service drops.
     */
    private val billingClient = BillingClient.newBuilder(BaseConstant.context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .enablePrepaidPlans()
                .build()
        )
        .enableAutoServiceReconnection()
        .build()

    /**
     * 连接Google play结算服务
     * true:连接结算成功，false:连接结算失败
     */
    suspend fun startConnection(): Boolean = suspendCoroutine {
        // Suspends until setup finishes and resumes with true only for an OK response code; any
        // other code resumes with false.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    iLog("连接Google play结算成功")
                    it.resume(true)
                } else {
                    iLog("连接Google play结算失败，" + "responseCode:" + billingResult.responseCode + ",debugMessage:" + billingResult.debugMessage)
                    it.resume(false)
                }
            }

            // Only logs; it does not resume the caller, because the result was already delivered
            // by onBillingSetupFinished.
            override fun onBillingServiceDisconnected() {
                iLog("断开Google play结算连接")
            }
        })
    }

    /**
     * 从服务器获取商品ID列表
     */
    suspend fun getProductIdList(): Result<List<String>> = suspendCoroutine {
        // Posts the app version. On code 200 it collects the caseid of each element of data, in
        // server order; any other code fails with a JSONException carrying msg, and a transport
        // error fails with NetworkErrorException.
        NetworkUtil.sendPostSecret(
            "https://tools.example/translate/AItransla/vipList", mapOf("version" to BaseConstant.version.toString()), { s ->
                val json = JsonParser.parseString(s)
                val code = json.asJsonObject["code"].asInt
                val msg = json.asJsonObject["msg"].asString
                if (code == 200) {
                    val arrayList = ArrayList<String>()
                    val jsonArray = json.asJsonObject["data"].asJsonArray
                    jsonArray.forEach { jsonElement ->
                        val case = jsonElement.asJsonObject["caseid"].asString
                        arrayList.add(case)
                    }
                    it.resume(Result.success(arrayList))
                } else {
                    it.resume(Result.failure(JSONException(msg)))
                }
            }, { message ->
                it.resume(Result.failure(NetworkErrorException(message)))
            }
        )
    }

    /**
     * Queries the same ids first as subscriptions, then as one-time products, and merges the two
     * lists. The result succeeds if either query succeeds: if subscriptions return 2 items and
     * one-time products fail, the result is those 2 items.
     */
    suspend fun queryProductDetails(ids: List<String>): Result<List<ProductDetails>> {
        var isSuccess = false//是否有一个成功
        // Each failure overwrites this, so when both queries fail the message is the one-time
        // product error.
        var failureMsg = ""
        val subs = queryProductDetails(ids, BillingClient.ProductType.SUBS).onFailure {//列表获取失败回调
            iLog("订阅列表获取失败," + it.message)
            failureMsg = it.message ?: "获取失败"
        }.onSuccess {//列表获取成功回调
            isSuccess = true
            iLog("订阅列表获取成功," + it)
        }
        val inapp = queryProductDetails(ids, BillingClient.ProductType.INAPP).onFailure {//列表获取失败回调
            iLog("内购列表获取失败," + it.message)
            failureMsg = it.message ?: "获取失败"
        }.onSuccess {//列表获取成功回调
            isSuccess = true
            iLog("内购列表获取成功," + it)
        }
        val subsList = subs.getOrNull()
        val inappList = inapp.getOrNull() ?: emptyList()
        // Appends the one-time products after the subscriptions in the subscription list. When the
        // subscription query failed, subsList is null and the one-time list is returned alone.
        subsList?.addAll(inappList)
        return if (isSuccess) {//至少有一次获取成功
            Result.success(subsList ?: inappList)
        } else {
            Result.failure(NetworkErrorException(failureMsg))
        }
    }

    /**
     * Written by launchBillingFlow and read by purchasesUpdatedListener.
     */
    private var priceCurrencyCode: String? = null

    /**
     * 谷歌内购商品
     */
    private suspend fun queryProductDetails(ids: List<String>, productType: String): Result<MutableList<ProductDetails>> = suspendCoroutine { continuation ->
        val productDetailsParams = mutableListOf<QueryProductDetailsParams.Product>().apply {
            // Builds one Product entry for each id, all with the product type given by the caller.
            ids.forEach { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
                    .let { product ->
                        add(product)
                    }
            }
        }
        QueryProductDetailsParams
            .newBuilder()
            .setProductList(productDetailsParams)
            .build()
            .run {
                // Resumes exactly once, with the details on OK or with a NetworkErrorException
                // that carries the code and the debug message.
                billingClient.queryProductDetailsAsync(this, object : ProductDetailsResponseListener {
                    override fun onProductDetailsResponse(billingResult: BillingResult, queryProductDetailsResult: QueryProductDetailsResult) {
                        iLog("内购查询响应：code:" + billingResult.responseCode + ",msg:" + billingResult.debugMessage)
                        iLog("内购商品列表：" + queryProductDetailsResult)
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // asReversed returns a reversed view backed by the result list, and
                            // addAll in the public overload writes through that view.
                            continuation.resume(Result.success(queryProductDetailsResult.productDetailsList.asReversed()))
                        } else {
                            continuation.resume(Result.failure(NetworkErrorException("内购查询响应：code:" + billingResult.responseCode + ",msg:" + billingResult.debugMessage)))
                        }
                    }
                })
            }
    }

    /**
     * 获取购买订单号
     */
    suspend fun getPlaceOrder(productId: String?): Result<String> = suspendCoroutine {
        // Sends the user id, the product id as order_id, the package name, the channel without its
        // leading underscore and the platform; on code 200 it returns data.buy_order_number.
        NetworkUtil.sendPostSecret(
            "https://tools.example/translate/AItransla/PlaceOrder", mapOf(
                "user_id" to AccountManager.getUserId().toString(), "order_id" to productId, "packageName" to BaseConstant.context.packageName, "channel" to BaseConstant.CHANNEL.removePrefix("_"), "platform" to "google"
            ), { s ->
                val json = JsonParser.parseString(s)
                val code = json.asJsonObject["code"].asInt
                val msg = json.asJsonObject["msg"].asString
                if (code == 200) {
                    val buy_order_number = json.asJsonObject["data"].asJsonObject["buy_order_number"].asString
                    it.resume(Result.success(buy_order_number))
                } else {
                    it.resume(Result.failure(JSONException(msg)))
                }
            }, { message ->
                it.resume(Result.failure(NetworkErrorException(message)))
            }
        )
    }

    /**
     * 调起支付页面
     */
    suspend fun launchBillingFlow(activity: Activity?, productDetails: ProductDetails?, offerToken: String?, buy_order_number: String?): Result<Unit> = suspendCoroutine {
        // activity, productDetails and buy_order_number must not be null, since the code
        // dereferences them with !! and throws otherwise; offerToken is optional.
        iLog("订单号:$buy_order_number")
        val productDetailsParams =
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails!!)
                .apply {
                    if (offerToken != null) {
                        // Set only when given; without it the builder keeps the product details
                        // alone.
                        setOfferToken(offerToken)
                    }
                }
                .build()
        // For subscriptions the currency comes from the first pricing phase of the first offer;
        // for one-time products it comes from the one-time offer details.
        priceCurrencyCode = if (productDetails.productType == BillingClient.ProductType.SUBS) {
            productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode
        } else {
            productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode
        }
        val billingFlowParams =
            BillingFlowParams
                .newBuilder()
                .setObfuscatedAccountId(AccountManager.getUserId().toString())
                .setObfuscatedProfileId(buy_order_number!!)
                .setProductDetailsParamsList(
                    listOf(productDetailsParams)
                )
                .build()

        // OK here only means the purchase screen was launched; the purchase result arrives later
        // in purchasesUpdatedListener. Any other code fails with the code as the exception
        // message.
        val result = billingClient.launchBillingFlow(activity!!, billingFlowParams)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            it.resume(Result.success(Unit))
        } else {
            it.resume(Result.failure(Exception(result.responseCode.toString())))
        }
    }

    /**
     * Starts two independent asynchronous queries and returns without waiting for either. Each
     * subscription the query returns is acknowledged, and each one-time purchase is consumed.
     */
    fun queryPurchasesAsync() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            object : PurchasesResponseListener {
                override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
                    iLog("订阅消耗 SUBS$purchases")
                    purchases.forEach {
                        acknowledgePurchase(it.purchaseToken)
                    }
                }
            }
        )

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
            object : PurchasesResponseListener {
                override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
                    iLog("内购消耗 INAPP$purchases")
                    purchases.forEach {
                        consumeAsync(it.purchaseToken)
                    }
                }
            }
        )
    }

    /**
     * 内购消耗
     */
    fun consumeAsync(token: String) {
        // Consuming a one-time purchase lets the same product be bought again; the result is only
        // logged.
        billingClient.consumeAsync(
            ConsumeParams.newBuilder().setPurchaseToken(token).build(),
            object : ConsumeResponseListener {
                override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
                    iLog("消耗：${billingResult.responseCode},${billingResult.debugMessage}")
                }
            }
        )
    }

    /**
     * 确认订阅（订阅消耗）
     */
    fun acknowledgePurchase(token: String) {
        // Acknowledges a subscription purchase by its token; the response is only logged.
        billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(token).build(),
            object : AcknowledgePurchaseResponseListener {
                override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                    iLog("确认订阅：${billingResult.responseCode},${billingResult.debugMessage}")
                }
            }
        )
    }
}
