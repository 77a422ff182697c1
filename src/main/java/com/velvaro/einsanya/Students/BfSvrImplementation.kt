/*
 * Wraps a Play billing client held as a singleton: it connects to the store's billing service,
 * looks up a product, opens the purchase screen, and hands purchases to a server check before
 * consuming or acknowledging them. mainBufferedDiskCache must run first, since it stores the
 * activity, the two product-id prefixes and the client that the other methods read;
 * setShowLeftCardWidth tears that state down again. Purchase requests and the pending-purchase
 * check go through abandonAudioFocusRequest, which calls back only once setup reports code 0.
 * Purchases then reach onPurchasesUpdated through purchasesListener and go on to getRawClass,
 * which verifies them on a coroutine and, on success, consumes them, reports to several helpers
 * and notifies payListener.
 */
package com.velvaro.einsanya.Students

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzak
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzx
import com.google.common.collect.ImmutableList
import com.velvaro.einsanya.dataprovider.BfStartPredicate
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfFutureTask
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.settings.BfCarouselStrategy
import com.velvaro.einsanya.settings.BfDebugPlacement
import com.velvaro.einsanya.settings.BfNiaIconButtonDefaults
import com.velvaro.einsanya.support.BfStorySendMode
import d1.j0_2
import app.glide.stream.a0_2
import app.glide.stream.b0_2
import app.glide.stream.e_2
import app.glide.stream.f
import app.glide.stream.f0_2
import app.glide.stream.g_2
import app.glide.stream.h_2
import app.glide.stream.i0_2
import app.glide.stream.k0_2
import app.glide.stream.l0_2
import app.glide.stream.n0
import app.glide.stream.n_2
import app.glide.stream.q_2
import app.glide.stream.s_2
import app.glide.stream.t_2
import app.glide.stream.w_2
import app.glide.stream.x_2
import app.glide.stream.z
import m2.i_2
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Private constructor; getInstance is the only way to get an instance, so all callers share one
 * client, one activity reference and one payListener.
 */
class BfSvrImplementation private constructor() {
    /**
     * Weak so the shared instance does not keep the activity alive; readers must handle get()
     * returning null, and the !! on the reference itself throws if mainBufferedDiskCache has not
     * run.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    /**
     * Null until mainBufferedDiskCache runs and again after setShowLeftCardWidth. While it is
     * null, the connect, query, consume and launch methods return without doing anything and
     * without calling their listeners.
     */
    private var billingClient: e_2? = null

    // 商品后缀
    private val vipSuffix = ".vip"
    /**
     * Prefix for one-time products: the product id is this package name with the caller's key
     * appended, so package "a.b" and key 7 give "a.b7".
     */
    private var packageName: String = ""
    /**
     * Prefix for subscriptions, the package name plus vipSuffix, so the same key gives "a.b.vip7".
     * getRawClass and setTickCount later recognise such ids by searching for vipSuffix.
     */
    private var vipPackageName: String = ""
    /**
     * Must be called before any other method, with the activity that will host the purchase
     * screen. Calling it again replaces the stored activity and client.
     */
    fun mainBufferedDiskCache(activity: AppCompatActivity) {
        activityRef = WeakReference<AppCompatActivity>(activity)
        packageName = activity.getPackageName()
        vipPackageName = activity.packageName + vipSuffix
        // 1"接口初始化
        val listener: w_2? = purchasesListener
        // purchasesListener is initialised when the instance is built, so this check passes for
        // any instance obtained from getInstance.
        if (listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        // Purchase updates from this client go to purchasesListener, which forwards them to
        // onPurchasesUpdated.
        billingClient = f(activity, listener)
    }

    /**
     * Serialises the start of concurrent requests only. The flow started here completes
     * asynchronously after the lock is released, so a later call still replaces payListener for an
     * earlier one.
     */
    @Synchronized
    fun baseElapsedMs(key: Int, isVip: Boolean, payListener: OnPayListener?) {
        // Stored before connecting so that onPurchasesUpdated and getRawClass can report to it
        // when the purchase arrives; the last caller wins.
        this.payListener = payListener
        BfCarouselStrategy.blockCoreShard()
        // Example: with key 3 and package "a.b", isVip true gives "a.b.vip3" and false gives
        // "a.b3".
        val productId = (if (isVip) vipPackageName else packageName) + key
        // Reports the request with result code 401 and the product id as a one-field JSON string.
        // This happens before any connection attempt, so it is sent even if the connection later
        // fails.
        BfStartPredicate.getCurrentScreenLand(
            BfFutureTask(
                action_code = 4000,
                result_code = 401,
                ext = "{\"productId\":\"" + productId + "\"}"
            )
        )
        // The product lookup starts only once the connection callback fires. If the client is null
        // or setup does not return code 0, nothing further happens and payListener is not called.
        abandonAudioFocusRequest(object : OnConnectListener {
            /**
             * 3"订阅商品查询
             * 2"内购商品查询
             */
            override fun onConnect() {
                // Queries details for this single id. On success, onSubscriptionsQueried and
                // performUsernameLookup open the purchase screen.
                onShowAdminsBottomSheetDialog(productId, isVip)
            }
        })
    }

    /**
     * Set per purchase request in baseElapsedMs and cleared in setShowLeftCardWidth. A purchase
     * that completes after clearing is still verified, but no listener is told.
     */
    private var payListener: OnPayListener? = null

    /**
     * Ends the billing connection and drops the activity. The client is discarded afterwards, so
     * mainBufferedDiskCache must run again before the other methods do anything.
     */
    fun setShowLeftCardWidth() {
        payListener = null
        val client = billingClient
        if (client != null) {
            // 断开结算服务连接
            val impl = client as f
            impl.f.K(j0_2.o(12))
            // Each step below checks its own field for null, so teardown also proceeds on a client
            // whose connection was never set up.
            try {
                if (impl.d != null) {
                    impl.d.L()
                }
                if (impl.h != null) {
                    val connection = impl.h
                    // Field c is cleared and b is set under the connection's own lock a, so both
                    // changes happen together with respect to other code holding that lock.
                    synchronized(connection.a) {
                        connection.c = null
                        connection.b = true
                    }
                }
                // Unbinding happens only when both the connection and g_3 exist; the connection
                // reference is then dropped.
                if (impl.h != null && impl.g_3 != null) {
                    zzb.zzj("BillingClient", "Unbinding from service.")
                    impl.e.unbindService(impl.h)
                    impl.h = null
                }
                impl.g_3 = null
                // The executor is stopped with shutdownNow, which interrupts running tasks, and
                // the reference is then released.
                val executor = impl.u
                if (executor != null) {
                    executor.shutdownNow()
                    impl.u = null
                }
            } catch (e: Exception) {
                // A failure during teardown is only logged, and the finally block still runs.
                zzb.zzl("BillingClient", "There was an exception while ending connection!", e)
            } finally {
                // Field a is set to 3 whether or not the steps above succeeded;
                // abandonAudioFocusRequest refuses to reconnect a client in that state.
                impl.a = 3
            }
            // Cleared so that every later call sees no client until mainBufferedDiskCache creates
            // a new one.
            billingClient = null
        }
        // Throws if mainBufferedDiskCache was never called, because the reference itself is still
        // null then.
        activityRef!!.clear()
    }

    /**
     * Built once per instance and handed to the client in mainBufferedDiskCache; it only forwards
     * to onPurchasesUpdated.
     */
    private val purchasesListener: w_2 = w_2 { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * Handles purchases the client delivers after the purchase screen. Only the first purchase in
     * the list is processed.
     */
    private fun onPurchasesUpdated(billingResult: n_2, purchases: List<Purchase>?) {
        // Code 0 with purchases goes to verification, and code 0 with a null or empty list does
        // nothing. Any other code is reported with result code 403 and the raw code.
        if (billingResult.a == 0) {
            if (purchases != null && !purchases.isEmpty()) {
                val purchase = purchases[0]
                if (payListener != null) {
                    payListener!!.onPayStart()
                }
                // isInit false marks this as a live purchase, so getRawClass will call
                // onPaySuccess after the server accepts it. The call returns at once because the
                // check runs on a coroutine.
                getRawClass(purchase, false)
                // 订单通知
                val orderId = purchase.c.optString("orderId")
                // An empty order id is turned into null, and string concatenation writes that as
                // the text null, so the JSON becomes {"orderId":"null"}.
                val data = "{\"orderId\":\"" + (if (TextUtils.isEmpty(orderId)) null else orderId) + "\"}"
                // Reported with result code 400 right after verification is started, not after it
                // finishes.
                BfStartPredicate.getCurrentScreenLand(
                    BfFutureTask(
                        action_code = 4000,
                        result_code = 400,
                        ext = data
                    )
                )
            }
        } else {
            BfStartPredicate.getCurrentScreenLand(
                BfFutureTask(
                    action_code = 4000,
                    result_code = 403,
                    result_msg_code = billingResult.a
                )
            )
        }
    }

    /**
     * 校验未消耗的商品
     */
    fun decodeMacroBlock() {
        // Both purchase queries are started one after the other inside the same connection
        // callback, and only after a successful setup.
        abandonAudioFocusRequest(object : OnConnectListener {
            override fun onConnect() {
                // 验证普通购买类商品
                selectRecipientThroughDialog()
                // 验证订阅类商品
                uintArrB()
            }
        })
    }

    /**
     * Looks up owned subscriptions so that any still unacknowledged ones can go through
     * getRawClass again.
     */
    private fun uintArrB() {
        val client = billingClient
        if (client != null) {
            val paramsBuilder = g.a_2(5)
            // Type "subs" selects subscriptions here; selectRecipientThroughDialog uses "inapp"
            // for one-time products.
            paramsBuilder.b = "subs"
            client.b(g.a_2(paramsBuilder)) { billingResult, purchases ->
                onUnacknowledgedPurchases(billingResult, purchases)
            }
        }
    }

    /**
     * A non-zero code is ignored silently here, unlike the purchase path, which reports failures.
     */
    private fun onUnacknowledgedPurchases(billingResult: n_2, purchases: List<Purchase>) {
        if (billingResult.a == 0) {
            for (purchase: Purchase in purchases) {
                // purchaseState 为 4 时是待处理状态
                val purchaseState = if (purchase.c.optInt("purchaseState", 1) != 4) 1 else 2
                // A missing acknowledged flag defaults to true, so such a subscription is skipped.
                // isInit true keeps onPaySuccess from firing for these recovered purchases.
                if (purchaseState == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    getRawClass(purchase, true)
                }
            }
        }
    }

    /**
     * 校验未消耗的普通购买类商品
     */
    private fun selectRecipientThroughDialog() {
        // Looks up owned one-time products so they can be verified and consumed.
        val client = billingClient
        if (client != null) {
            val paramsBuilder = g.a_2(5)
            paramsBuilder.b = "inapp"
            client.b(g.a_2(paramsBuilder)) { billingResult, purchases ->
                onPurchasesRestored(billingResult, purchases)
            }
        }
    }

    private fun onPurchasesRestored(billingResult: n_2, purchases: List<Purchase>) {
        if (billingResult.a == 0) {
            for (purchase: Purchase in purchases) {
                // purchaseState 为 4 时是待处理状态
                val purchaseState = if (purchase.c.optInt("purchaseState", 1) != 4) 1 else 2
                // Unlike subscriptions, every non-pending one-time purchase is sent again,
                // whatever its acknowledged flag says.
                if (purchaseState == 1) {
                    getRawClass(purchase, true)
                }
            }
        }
    }

    /**
     * 7"服务器校验购买信息，成功后消耗或确认商品
     * @param purchase
     * @param isInit 是否是初始化的时候
     */
    private fun getRawClass(purchase: Purchase, isInit: Boolean) {
        // Returns without verifying when the activity has been collected. The purchase is left as
        // it is and can be picked up again by decodeMacroBlock.
        if (activityRef!!.get() == null) {
            return
        }
        // Only the first element of purchase.a() is used as the product id.
        val productId = purchase.a()[0] as String
        // Example: "a.b.vip3" gives flag 1 and "a.b3" gives 0. The flag is sent to the server as
        // the string "1" or "0".
        val vipFlag = if (productId.contains(vipSuffix)) 1 else 0
        // A new scope on the main dispatcher is created for each purchase, so the code after the
        // server call, including the listener callbacks, runs on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            // Without the helper the purchase is left untouched.
            val helper = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            // Sends the product id, the flag, purchase.b() and an empty string. A null result or a
            // non-zero code leaves the purchase unconsumed and sends no notifications.
            val baseResp = helper.getDbValue { animator ->
                animator.setDefaultLogTag(productId, vipFlag.toString(), purchase.b(), "")
            }
            if (baseResp != null) {
                val responseCode = baseResp.bubbleheaded
                if (responseCode != null && responseCode == 0) {
                    // Consumption or acknowledgement happens only after the server returns code 0,
                    // so a rejected purchase stays open for a later check.
                    val body = baseResp.hua
                    // 消耗普通商品，确认订阅商品
                    setTickCount(purchase)
                    // Body fields may be null here; each one is passed on as null rather than
                    // stopping the sequence.
                    BfDebugPlacement.versionInfoBits(
                        activityRef!!.get(),
                        body?.hearten,
                        productId,
                        body?.ungenerosity
                    )
                    // 订单通知
                    val orderId = purchase.c.optString("orderId")
                    BfCarouselStrategy.crossProductZ(
                        if (TextUtils.isEmpty(orderId)) null else orderId,
                        body?.ungenerosity
                    )
                    // This call runs only when ungenerosity is strictly greater than sober; with
                    // values 5 and 5 it is skipped.
                    if (body != null && body.ungenerosity > body.sober) {
                        val orderId2 = purchase.c.optString("orderId")
                        BfNiaIconButtonDefaults.identityScopeForDao(
                            productId,
                            if (TextUtils.isEmpty(orderId2)) null else orderId2,
                            body.ungenerosity
                        )
                    }
                    var updateProvider: BfStorySendMode
                    // (body?.deterge).toString() yields the text "null" when the body or the field
                    // is null, so eClipBegin is never null.
                    updateProvider = BfStorySendMode(
                        mProjectDir = "xSizeMode",
                        eClipBegin = (body?.deterge).toString(),
                        mVideoRenderer = body?.milieu
                    )
                    // Two events are posted in order, "xSizeMode" and then "jPermissionDenied",
                    // both built from deterge.
                    org.greenrobot.eventbus.EventBus.getDefault()
                        .post(updateProvider)
                    updateProvider = BfStorySendMode(
                        mProjectDir = "jPermissionDenied",
                        mVideoRenderer = body?.deterge
                    )
                    org.greenrobot.eventbus.EventBus.getDefault()
                        .post(updateProvider)
                    // 10"通知结果
                    if (!isInit) {
                        // Purchases recovered through decodeMacroBlock pass isInit true and so
                        // never trigger onPaySuccess; onPayStart is called only from
                        // onPurchasesUpdated.
                        if (payListener != null) {
                            payListener!!.onPaySuccess()
                        }
                    }
                }
            }
        }
    }

    /**
     * 8"消耗商品
     */
    private fun setTickCount(purchase: Purchase) {
        // Subscriptions, recognised by vipSuffix in the product id, take the acknowledgement
        // branch, and everything else is consumed. The test is a substring search, so it matches
        // wherever the suffix appears in the id.
        val client = billingClient
        if (client != null) {
            val productId = purchase.a()[0] as String
            val isVip = productId.contains(vipSuffix)
            if (isVip) {
                // 确认订阅商品
                val purchaseToken = purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")
                val params = g.a_2(1)
                params.b = purchaseToken
                val listener = androidx.constraintlayout.core.state.a_2(14)
                val impl = client as f
                // code starts at 2 and may be replaced below. It is logged together with 3 and
                // result unless the request was handed to impl.h.
                var code = 2
                val logger: i_2
                val result: n_2
                // The checks run in order: impl.c() false gives code 2, an empty token gives 26,
                // and impl.l false gives 27. The request is submitted only when impl.l is true.
                if (!impl.c()) {
                    logger = impl.f
                    result = i0_2.j
                } else if (TextUtils.isEmpty(params.a())) {
                    zzb.zzk("BillingClient", "Please provide a valid purchase token.")
                    logger = impl.f
                    result = i0_2.g_3
                    code = 26
                } else {
                    if (impl.l) {
                        // The request goes through impl.h with a 30000 ms limit, and a null return
                        // is logged with code 25. Either way the method returns without the common
                        // log line below.
                        if (impl.h(b0_2(impl, params, listener, 1), 30000L, l0_2(impl, listener, 1), impl.d()) == null) {
                            impl.f.J(j0_2.n(25, 3, impl.f()))
                        }
                        return
                    }
                    logger = impl.f
                    result = i0_2.b
                    code = 27
                }
                logger.J(j0_2.n(code, 3, result))
            } else {
                // 5"消耗商品
                val purchaseToken = purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")
                // The consume branch has the same shape, with 4 in the parameter builder and the
                // log entries and 15 for the listener. It has no token or impl.l check, so it
                // submits whenever impl.c() is true and logs code 2 otherwise.
                val params = g.a_2(4)
                params.b = purchaseToken
                val listener = androidx.constraintlayout.core.state.a_2(15)
                val impl = client as f
                if (!impl.c()) {
                    impl.f.J(j0_2.n(2, 4, i0_2.j))
                } else if (impl.h(b0_2(impl, params, listener, 4), 30000L, n0(impl, listener, params), impl.d()) == null) {
                    impl.f.J(j0_2.n(25, 4, impl.f()))
                }
            }
        }
    }

    /**
     * 4"客户端查询商品信息
     */
    fun thumbnailProducers(key: String, isVip: Boolean = false, onListener: OnFormattedPriceListener) {
        // Uses the same id rule as baseElapsedMs. Unlike baseElapsedMs, it does not go through
        // abandonAudioFocusRequest before querying.
        val productId = (if (isVip) vipPackageName else packageName) + key
        val paramsBuilder = x_2(null as Any?)
        // One product entry with type "subs" or "inapp" is built for the query.
        val product = i_2(2, 0)
        product.b = productId
        product.c = if (isVip) "subs" else "inapp"
        paramsBuilder.g(ImmutableList.of(product.m()))
        val queryParams = z(paramsBuilder)
        // With no client the listener is never called.
        val client = billingClient
        if (client != null) {
            client.a(queryParams) { billingResult, productDetailsList ->
                onFormattedPriceResult(productId, isVip, onListener, billingResult, productDetailsList)
            }
        }
    }

    /**
     * Delivers a price for each returned entry whose id equals the requested one. With a non-zero
     * code or no match, the listener is not called at all.
     */
    private fun onFormattedPriceResult(
        productId: String,
        isVip: Boolean,
        onListener: OnFormattedPriceListener,
        billingResult: n_2,
        productDetailsList: List<t_2>
    ) {
        if (billingResult.a != 0) {
            return
        }
        for (details: t_2 in productDetailsList) {
            // Matching by id means entries for other products in the list are ignored.
            if (TextUtils.equals(productId, details.c)) {
                val formattedPrice: String?
                if (isVip) { // 取第一个套餐里第一个定价的价格
                    // For subscriptions the first offer's first pricing phase is read; the
                    // listener receives null when the offer list or the phase is null.
                    val offerDetails = details.h?.get(0) as s_2?
                    val pricingPhase = offerDetails?.b?.a?.get(0) as q_2?
                    formattedPrice = pricingPhase?.a
                } else {
                    // One-time products read the price from details.a(), again passing null on if
                    // it is absent.
                    val oneTimeOffer = details.a()
                    formattedPrice = oneTimeOffer?.a
                }
                // 通知结果
                onListener.onFormattedPrice(formattedPrice)
            }
        }
    }

    /**
     * Callback used by abandonAudioFocusRequest. It fires only after a setup result with code 0.
     */
    interface OnConnectListener {
        // 连接成功回调
        fun onConnect()
    }

    /**
     * 3"订阅商品查询
     * 2"内购商品查询
     */
    private fun onShowAdminsBottomSheetDialog(productId: String, isVip: Boolean) {
        // Without a client the request ends here, after baseElapsedMs has already reported result
        // code 401.
        if (billingClient == null) {
            return
        }
        val paramsBuilder = x_2(null as Any?)
        val product = i_2(2, 0)
        product.b = productId
        product.c = if (isVip) "subs" else "inapp"
        // A plain listOf is used here, while thumbnailProducers passes an ImmutableList; both hold
        // one product.
        paramsBuilder.g(listOf(product.m()))
        val queryParams = z(paramsBuilder)
        // 获取商品信息
        billingClient!!.a(queryParams) { billingResult, productDetailsList ->
            onSubscriptionsQueried(isVip, billingResult, productDetailsList)
        }
    }

    /**
     * A non-zero code is reported with result code 402 and stops the purchase; an empty list stops
     * it silently.
     */
    private fun onSubscriptionsQueried(
        isVip: Boolean,
        billingResult: n_2,
        productDetailsList: List<t_2>
    ) {
        if (billingResult.a != 0) {
            BfStartPredicate.getCurrentScreenLand(
                BfFutureTask(
                    action_code = 4000,
                    result_code = 402,
                    result_msg_code = billingResult.a
                )
            )
            return
        }
        if (!productDetailsList.isEmpty()) {
            // Only the first returned entry is launched, which matches the single product queried.
            performUsernameLookup(productDetailsList[0], isVip)
        }
    }

    /**
     * Builds launch parameters for one product and runs the purchase-screen request directly on
     * the client's fields. The client's flags are checked in a fixed order, and a code is logged
     * for each refusal.
     */
    private fun performUsernameLookup(productDetails: t_2, isVip: Boolean) {
        // 拉起支付
        if (billingClient == null || activityRef!!.get() == null) {
            return
        }
        val offerDetailsList = productDetails.h
        // The first offer's field a is taken as the subscription offer token; with no offer list
        // it is the empty string.
        val offerToken: String = if (offerDetailsList != null) (offerDetailsList[0] as s_2).a else ""
        val productParams = i_2(1, 0)
        productParams.b = productDetails
        // For one-time products, field c comes from the one-time offer. For subscriptions it is
        // then overwritten with offerToken, so the subscription value always wins.
        val oneTimeOffer = productDetails.a()
        if (oneTimeOffer != null) {
            productParams.c = oneTimeOffer.b
        }
        if (isVip) {
            productParams.c = offerToken
        }
        // Both checks carry messages for a missing details object or offer token, and they run
        // before the launch parameters are built.
        zzx.zzc(productParams.b as t_2?, "ProductDetails is required for constructing ProductDetailsParams.")
        zzx.zzc(productParams.c as String?, "offerToken is required for constructing ProductDetailsParams.")
        val flowBuilder = h_2()
        flowBuilder.b = ArrayList(listOf(g.i_2(productParams)))
        flowBuilder.a = BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment.toString()
        val flowParams = flowBuilder.a()
        val impl = billingClient!! as f
        val activity: Activity = activityRef!!.get()!!
        // 校验连接状态和参数后，向结算服务请求购买页面
        if (impl.d != null && (impl.d.c as k0_2).a != null) {
            val logger: i_2
            val result: n_2
            val code: Int
            // From here each refusal sets logger, result and a code, then falls through to the
            // shared log line and the impl.e call at the end.
            if (!impl.c()) {
                logger = impl.f
                result = i0_2.j
                code = 2
            } else {
                val skuDetailsList = ArrayList<Any?>()
                skuDetailsList.addAll(flowParams.f)
                val productDetailsParamsList: List<*> = flowParams.e
                cn.rongcloud.xcrash.a_2.r(zzak.zza(skuDetailsList, null))
                // productId and productType are read from firstParams and later go into the
                // request itself.
                val firstParams = zzak.zza(productDetailsParamsList, null) as g.i_2
                val firstDetails = firstParams.a
                val productId = firstDetails.c
                val productType = firstDetails.d
                var errorCode = 9
                // The checks run in order: subscription support (code 9), extra parameters (18),
                // more than one entry in skuDetailsList (19), and finally whether the product list
                // is empty or impl.p is set; failing the last one gives 20.
                if (productType == "subs" && !impl.i) {
                    zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                    logger = impl.f
                    result = i0_2.l
                } else {
                    // hasExtraParams becomes true as soon as any of the account id, the profile
                    // id, the values in field d, or the a and g flags is set. With all of them
                    // unset or zero it is false.
                    val replaceParams = flowParams.d
                    val hasExtraParams = !(flowParams.b == null && flowParams.c == null
                            && replaceParams.d as String? == null && replaceParams.a == 0 && replaceParams.b == 0
                            && !flowParams.a && !flowParams.g)
                    if (hasExtraParams && !impl.k) {
                        zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                        logger = impl.f
                        result = i0_2.f
                        errorCode = 18
                    } else if (skuDetailsList.size > 1 && !impl.o) {
                        zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                        logger = impl.f
                        result = i0_2.m
                        errorCode = 19
                    } else if (productDetailsParamsList.isEmpty() || impl.p) {
                        val future: Future<*>?
                        val fallbackCode: Int
                        // With impl.k set, a bundle of options goes with the request. Otherwise
                        // the shorter request in the else branch is sent, with fallback code 80
                        // instead of 78.
                        if (impl.k) {
                            val pendingPurchasesEnabled = impl.l
                            val alternativeBillingEnabled = impl.t
                            val bundle: Bundle = cn.rongcloud.xcrash.a_2.d("playBillingLibraryVersion", impl.b)
                            val subscriptionParams = flowParams.d
                            // Field b of the subscription parameters takes precedence over a. For
                            // example, b = 0 and a = 2 gives 2, and a final 0 leaves the key out
                            // of the bundle.
                            var prorationMode = subscriptionParams.b
                            if (prorationMode == 0) {
                                prorationMode = subscriptionParams.a
                            }
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode)
                            }
                            // Each optional value below is added only when present, so an absent
                            // value leaves its key out entirely rather than storing an empty one.
                            if (!TextUtils.isEmpty(flowParams.b)) {
                                bundle.putString("accountId", flowParams.b)
                            }
                            if (!TextUtils.isEmpty(flowParams.c)) {
                                bundle.putString("obfuscatedProfileId", flowParams.c)
                            }
                            if (flowParams.g) {
                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace", arrayListOf<String?>(null))
                            }
                            if (!TextUtils.isEmpty(flowParams.d.c as String?)) {
                                bundle.putString("oldSkuPurchaseToken", flowParams.d.c as String?)
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null)
                            }
                            if (!TextUtils.isEmpty(flowParams.d.d as String?)) {
                                bundle.putString("originalExternalTransactionId", flowParams.d.d as String?)
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null)
                            }
                            // The two flags copy impl.l and impl.t into the bundle only when they
                            // are true.
                            if (pendingPurchasesEnabled) {
                                bundle.putBoolean("enablePendingPurchases", true)
                            }
                            if (alternativeBillingEnabled) {
                                bundle.putBoolean("enableAlternativeBilling", true)
                            }
                            if (!skuDetailsList.isEmpty()) {
                                val skuDetailsTokens = ArrayList<String>()
                                val iterator = skuDetailsList.iterator()
                                if (iterator.hasNext()) {
                                    cn.rongcloud.xcrash.a_2.r(iterator.next())
                                    throw NullPointerException()
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                }
                                if (skuDetailsList.size > 1) {
                                    val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                                    val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                                    if (1 < skuDetailsList.size) {
                                        cn.rongcloud.xcrash.a_2.r(skuDetailsList[1])
                                        throw NullPointerException()
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                }
                            } else {
                                // Lists are built from every product entry. The offer token of
                                // each entry is always added, non-empty f and g values are added
                                // when present, and entries after the first also go into
                                // additionalSkus and additionalSkuTypes. With two entries, for
                                // example, the offer-token list has 2 items and additionalSkus has
                                // 1.
                                val additionalSkus = ArrayList<String>(productDetailsParamsList.size - 1)
                                val additionalSkuTypes = ArrayList<String>(productDetailsParamsList.size - 1)
                                val skuDetailsTokens = ArrayList<String>()
                                val offerIdTokens = ArrayList<String>()
                                val serializedDocIds = ArrayList<String>()
                                for (index in 0 until productDetailsParamsList.size) {
                                    val params = productDetailsParamsList[index] as g.i_2
                                    val details = params.a
                                    if (!details.f.isEmpty()) {
                                        skuDetailsTokens.add(details.f)
                                    }
                                    offerIdTokens.add(params.b)
                                    if (!TextUtils.isEmpty(details.g)) {
                                        serializedDocIds.add(details.g)
                                    }
                                    if (index > 0) {
                                        additionalSkus.add((productDetailsParamsList[index] as g.i_2).a.c)
                                        additionalSkuTypes.add((productDetailsParamsList[index] as g.i_2).a.d)
                                    }
                                }
                                // The offer-token list is always stored on this branch, so the
                                // impl.m check below applies to every request built from product
                                // entries.
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                }
                                if (!serializedDocIds.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                }
                                // additionalSkus stays empty for a single product, and both keys
                                // are then omitted.
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                }
                            }
                            // Without impl.m, a bundle carrying offer tokens is refused with code
                            // 21, reported through impl.e and never sent.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !impl.m) {
                                val unsupported = i0_2.n
                                impl.f.J(j0_2.n(21, 2, unsupported))
                                impl.e(unsupported)
                                return
                            }
                            val hasSkuPackageName: Boolean
                            // The packageName value from the first product's JSON is passed on
                            // when present, and it also decides whether the 15 branch below can be
                            // chosen.
                            if (!TextUtils.isEmpty(firstParams.a.b.optString("packageName"))) {
                                bundle.putString("skuPackageName", firstParams.a.b.optString("packageName"))
                                hasSkuPackageName = true
                            } else {
                                hasSkuPackageName = false
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null)
                            }
                            // A PROXY_PACKAGE extra on the launching activity's intent is passed
                            // on with its installed version name, or with "package not found" when
                            // the package manager cannot find it. A null intent is only logged.
                            val intent = activity.intent
                            if (intent == null) {
                                zzb.zzk("BillingClient", "Activity's intent is null.")
                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                                bundle.putString("proxyPackage", proxyPackage)
                                try {
                                    bundle.putString(
                                        "proxyPackageVersion",
                                        impl.e.packageManager.getPackageInfo(proxyPackage, 0).versionName
                                    )
                                } catch (e: PackageManager.NameNotFoundException) {
                                    bundle.putString("proxyPackageVersion", "package not found")
                                }
                            }
                            // The first matching rule wins. For example, impl.p false, impl.n true
                            // and a package name present give 15, while only impl.l set gives 9.
                            val apiVersion = if (impl.p && !productDetailsParamsList.isEmpty()) 17
                            else if (impl.n && hasSkuPackageName) 15
                            else if (impl.l) 9
                            else 6
                            // The request is queued on impl.h with a 5000 ms limit. 78 is the log
                            // code used later if no response bundle comes back.
                            future = impl.h(a0_2(impl, apiVersion, productId, productType, flowParams, bundle), 5000L, null, impl.c)
                            fallbackCode = 78
                        } else {
                            future = impl.h(b0_2(impl, productId, productType, 0), 5000L, null, impl.c)
                            fallbackCode = 80
                        }
                        val failure: n_2
                        val failureCode: Int
                        try {
                            val launchResult: n_2
                            // A null future means the request could not be queued; code 25 is
                            // logged and impl.e receives the result.
                            if (future == null) {
                                launchResult = i0_2.j
                                impl.f.J(j0_2.n(25, 2, launchResult))
                            } else {
                                // The calling thread waits up to 5000 ms here; a timeout or
                                // cancellation goes to the first two catch blocks.
                                val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                val responseCode = zzb.zzb(response, "BillingClient")
                                val debugMessage = zzb.zzg(response, "BillingClient")
                                // Only code 0 opens the purchase screen. The PendingIntent stored
                                // under BUY_INTENT is handed to ProxyBillingActivity, which is
                                // started from the stored activity.
                                if (responseCode == 0) {
                                    // 通过代理页面打开购买页面
                                    val proxyIntent = Intent(activity, ProxyBillingActivity::class.java)
                                    proxyIntent.putExtra(
                                        "BUY_INTENT",
                                        response!!.getParcelable<PendingIntent>("BUY_INTENT")
                                    )
                                    // Returning here skips impl.e. The purchase result is not
                                    // produced by this method; onPurchasesUpdated is entered only
                                    // through purchasesListener.
                                    activity.startActivity(proxyIntent)
                                    return
                                }
                                zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode)
                                launchResult = i0_2.a(responseCode, debugMessage)
                                // Code 23 is logged when a response bundle exists, and the
                                // fallback 78 or 80 when it does not.
                                impl.f.J(j0_2.n(if (response != null) 23 else fallbackCode, 2, launchResult))
                            }
                            impl.e(launchResult)
                            return
                        } catch (e: TimeoutException) {
                            // Timeouts and cancellations share code 4 and the same result; any
                            // other exception gets code 5.
                            zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                            failure = i0_2.k
                            failureCode = 4
                        } catch (e: CancellationException) {
                            zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                            failure = i0_2.k
                            failureCode = 4
                        } catch (e: Exception) {
                            zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                            failure = i0_2.j
                            failureCode = 5
                        }
                        // Each failure is logged and also passed to impl.e before returning.
                        impl.f.J(j0_2.n(failureCode, 2, failure))
                        impl.e(failure)
                        return
                    } else {
                        zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                        logger = impl.f
                        result = i0_2.o
                        errorCode = 20
                    }
                }
                code = errorCode
            }
            // Shared exit for every refusal above. It logs the chosen code with 2 and reports the
            // same result through impl.e.
            logger.J(j0_2.n(code, 2, result))
            impl.e(result)
        } else {
            impl.f.J(j0_2.n(12, 2, i0_2.r))
        }
    }

    /**
     * Callbacks for a purchase started by baseElapsedMs; they are called on the instance's current
     * payListener.
     */
    interface OnPayListener {
        // 支付开始
        fun onPayStart()

        // 支付成功
        fun onPaySuccess()

        // 支付结束
        fun onPayEnd()
    }

    /**
     * Receives one price, possibly null, per matching product entry from thumbnailProducers.
     */
    interface OnFormattedPriceListener {
        // 获取价格回调
        fun onFormattedPrice(price: String?)
    }

    companion object {
        /**
         * Volatile so that a thread skipping the lock in getInstance sees a fully published
         * instance.
         */
        @Volatile
        private var instance: BfSvrImplementation? = null

        /**
         * Double-checked locking: the first null test avoids the lock once the instance exists,
         * and the second, inside the lock, stops two threads from both creating one. It never
         * returns null despite the nullable type.
         */
        fun getInstance(): BfSvrImplementation? {
            if (instance == null) {
                synchronized(BfSvrImplementation::class.java) {
                    if (instance == null) {
                        instance = BfSvrImplementation()
                    }
                }
            }
            return instance
        }
    }

    /**
     * Makes sure a connection exists before running onConnectListener. The listener runs directly
     * if field a is 2, and otherwise only after a setup result with code 0. Any other result, a
     * disconnect, or a missing client means it never runs.
     */
    private fun abandonAudioFocusRequest(onConnectListener: OnConnectListener) {
        if (billingClient == null) {
            return
        }
        if ((billingClient as f).a == 2) {
            onConnectListener.onConnect()
            return
        }
        // Disconnects are ignored, so a dropped connection is not set up again until the next call
        // to this method.
        val setupListener = object : g_2 {
            /**
             * 1"接口初始化
             */
            override fun onBillingSetupFinished(billingResult: n_2) {
                if (billingResult.a == 0) {
                    onConnectListener.onConnect()
                }
            }

            override fun onBillingServiceDisconnected() {}
        }
        // 连接结算服务
        val impl = billingClient as f
        // When impl.c() is true, the setup listener is called at once with i0_2.i instead of
        // binding again.
        if (impl.c()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
            impl.f.K(j0_2.o(6))
            setupListener.onBillingSetupFinished(i0_2.i)
            return
        }
        var code = 1
        val result: n_2
        // Field a decides the path. A value of 1 refuses with code 37 while a setup is in
        // progress, 3 (set by teardown) refuses with code 38, and any other value starts binding.
        if (impl.a == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
            result = i0_2.d
            code = 37
        } else if (impl.a != 3) {
            // a is set to 1 before binding, so a second call made during the attempt takes the
            // code 37 branch.
            impl.a = 1
            zzb.zzj("BillingClient", "Starting in-app billing setup.")
            // setupListener is handed to the connection object; on a successful bind this method
            // returns without calling it.
            impl.h = f0_2(impl, setupListener)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            // Only the first matching service is considered, and it must belong to the
            // com.android.vending package and have a non-null name.
            val services = impl.e.packageManager.queryIntentServices(intent, 0)
            if (services != null && !services.isEmpty()) {
                val serviceInfo = services[0].serviceInfo
                if (serviceInfo != null) {
                    val servicePackage = serviceInfo.packageName
                    val serviceName = serviceInfo.name
                    if ("com.android.vending" == servicePackage && serviceName != null) {
                        val component = ComponentName(servicePackage, serviceName)
                        val bindIntent = Intent(intent)
                        bindIntent.component = component
                        bindIntent.putExtra("playBillingLibraryVersion", impl.b)
                        // Flag 1 is Context.BIND_AUTO_CREATE. The bind intent carries impl.b under
                        // playBillingLibraryVersion.
                        if (impl.e.bindService(bindIntent, impl.h, 1)) {
                            zzb.zzj("BillingClient", "Service was bonded successfully.")
                            return
                        }
                        zzb.zzk("BillingClient", "Connection to Billing service is blocked.")
                        // The codes are 39 when the bind is refused, 40 when the service is not
                        // from the expected package or has no name, and 41 when no service
                        // matches. A null serviceInfo keeps the starting value 1.
                        code = 39
                    } else {
                        zzb.zzk("BillingClient", "The device doesn't have valid Play Store.")
                        code = 40
                    }
                }
            } else {
                code = 41
            }
            // Any failed bind returns a to 0, so a later call can try again, and reports result c.
            impl.a = 0
            zzb.zzj("BillingClient", "Billing service unavailable on device.")
            result = i0_2.c
        } else {
            zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            result = i0_2.j
            code = 38
        }
        // Every path that does not return early logs its code with 6 and then passes the result to
        // setupListener, which calls onConnect only for code 0.
        impl.f.J(j0_2.n(code, 6, result))
        setupListener.onBillingSetupFinished(result)
    }
}
