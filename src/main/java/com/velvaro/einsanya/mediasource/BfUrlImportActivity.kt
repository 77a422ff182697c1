/*
 * Builds one shared Retrofit client and hands out API proxies from it. getInstance lazily creates
 * the single BfUrlImportActivity with double-checked locking. Its init block stores a Retrofit in
 * the companion's retrofit field, which create() later reads, so create() works only through an
 * instance whose construction has finished. Each request passes first through intercept, which
 * stamps device, app and auth headers read from BfReversedGroupedThreadMedia.context, and then
 * through a body-level logging interceptor. Responses are decoded with Gson, and API methods may
 * return RxJava 2 types.
 */
package com.velvaro.einsanya.mediasource

import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.ixteren.wang.common.utils.DeviceUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.BfPendingMembersActivity
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.BfScriptId
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * description: 在单例类中初始化Retrofit，与单例模式配合，增强健壮性
 */
internal class BfUrlImportActivity {

    /**
     * Interceptors run in the order they are added, so the logger sees the request after the
     * header interceptor has stamped it. That is why the header carrying the Bearer token has to
     * be redacted here. The read timeout is left at OkHttp's default.
     */
    private fun getOkHttpClient(): OkHttpClient {
        val logInterceptor = HttpLoggingInterceptor()
        // BODY level logs the full headers and bodies of each request and response. When the
        // context is still null, the redaction below is skipped.
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // 日志中隐藏Bearer令牌
        BfReversedGroupedThreadMedia.context?.getString(R.string.zFindLast)?.let { logInterceptor.redactHeader(it) }
        return OkHttpClient.Builder()
                .addInterceptor { chain ->
                    intercept(chain)
                }
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor)
                .build()
    }

    /**
     * 使用create()去实例化请求接口
     */
    fun create(): BfDropOutAnimator {
        // Retrofit generates an implementation of the BfDropOutAnimator interface backed by the
        // shared client, and returns a new proxy on each call.
        return retrofit.create(BfDropOutAnimator::class.java)
    }

    companion object {
        /**
         * Written by the init block of each BfUrlImportActivity that is constructed. Reading it
         * before any instance exists throws UninitializedPropertyAccessException.
         */
        private lateinit var retrofit: Retrofit

        /**
         * Volatile, so a thread that reads a non-null instance outside the lock also sees it fully
         * constructed.
         */
        @Volatile
        private var retrofitClient: BfUrlImportActivity? = null

        /**
         * Http请求的拦截器(为每次请求都增加Header)
         */
        @JvmStatic
        fun intercept(chain: Interceptor.Chain): Response {

            return addHeadersAndProceed(chain)
        }

        /**
         *  send your heads and proceed!
         */
        private fun addHeadersAndProceed(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // Copies the original request, adds the extra headers and proceeds with the copy. The
            // header names come from string resources, and the values are read again on every
            // request, so the Bearer header carries whatever
            // BfUrlComponentEncodingTesterJvmPlatform.vWriteWeather holds at send time. context!!
            // is forced on the BfScriptId calls, so this throws if the context is null. Nullable
            // results become empty strings because addHeader takes a non-null value. The Adjust id
            // is likewise sent as an empty string until Adjust has one.
            val proceed = chain.proceed(originalRequest.newBuilder()
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.pLastComma).toString(), DeviceUtils.androidId(BfReversedGroupedThreadMedia.context) + BfReversedGroupedThreadMedia.context?.packageName)
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.uNameValues).toString(), "android")
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.sPublishDate).toString(), DeviceUtils.systemVersion)
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.eLineRight).toString(), BfScriptId.buildVideoFormat(BfReversedGroupedThreadMedia.context!!) ?: "")
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.rSasNumber).toString(), BfScriptId.widthAfterRotation(BfReversedGroupedThreadMedia.context!!) ?: "")
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.eRadioItems).toString(), BfScriptId.getAttributeName(BfReversedGroupedThreadMedia.context!!) ?: "")
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.jFoundAsset).toString(), BfScriptId.updateUsedInPhiList(BfReversedGroupedThreadMedia.context!!) ?: "")
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.cGetChecked).toString(), DeviceUtils.systemModel)
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.kFrameIds).toString(), BfReversedGroupedThreadMedia.context?.getString(R.string.gTwoBodies).toString())
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.zFindLast).toString(), "Bearer " + BfUrlComponentEncodingTesterJvmPlatform.vWriteWeather)
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.lOldText).toString(), BfScriptId.updateUsedInPhiList(BfReversedGroupedThreadMedia.context!!) ?: "")
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.yConnectionEnd).toString(), if (TextUtils.isEmpty(Adjust.getAdid())) "" else Adjust.getAdid())
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.zDetachAll).toString(), BfReversedGroupedThreadMedia.context?.getString(R.string.fListViews).toString())
                    .addHeader(BfReversedGroupedThreadMedia.context?.getString(R.string.zGroupedMap).toString(), BfPendingMembersActivity.refreshDrawableState(BfReversedGroupedThreadMedia.context))
                    .build())
            return proceed
        }


        /**
         * 获取单例对象
         */
        fun getInstance(): BfUrlImportActivity {
            var am = retrofitClient
            // The unlocked read avoids synchronising once the instance exists. The second read
            // inside the lock stops two threads that both saw null from each building a client.
            if (am == null) {
                synchronized(this) {
                    am = retrofitClient
                    if (am == null) {
                        am = BfUrlImportActivity()
                        retrofitClient = am

                    }
                }
            }
            // am is non-null on both paths that reach here.
            return am!!
        }
    }

    init {
        // The base URL comes from BfDecodeServlet.iMineSpeed, and Retrofit throws
        // IllegalArgumentException if it does not end in a slash. The OkHttp client is built here,
        // once per constructed instance.
        retrofit = Retrofit.Builder()
                .baseUrl(BfDecodeServlet.iMineSpeed)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClient())
                .build()
    }
}
