/*
 * Shows a draggable floating overlay through FloatingX and later tears it down. getWalletBalance
 * inflates the overlay layout, wires its clicks, installs and shows the window, and keeps the
 * binding, the window handle and vProcBox in the singleton's fields. setFailurePercent and
 * windowMetricsCalculator read those fields and do nothing until getWalletBalance has run.
 * isBootScreenOffEnabled reverses the setup: it stops the spin, cancels the window and notifies
 * other components. BfAttributeCache.sSourceIds is true from setup until teardown ends.
 */
package com.velvaro.einsanya.jackson.framedrops.songe

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.pelvetix.floatingx.FloatingX
import com.pelvetix.floatingx.assist.FxGravity
import com.pelvetix.floatingx.assist.FxScopeType
import com.pelvetix.floatingx.assist.helper.FxAppHelper
import com.pelvetix.floatingx.listener.control.IFxAppControl
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.youth.banner.util.BannerUtils
import com.velvaro.einsanya.databinding.FfeaddffLgvalleBinding
import com.velvaro.einsanya.dataprovider.BfBluetoothManagerActivity
import com.velvaro.einsanya.dataprovider.BfHeapDumpOnOutOfMemoryError
import com.velvaro.einsanya.dataprovider.BfPreKeyResponseItem
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.authorityInfoAccess
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.BfMoneyListActivity
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.dialogs.BfGetLinkStatementActivity
import com.velvaro.einsanya.jackson.framedrops.BfWrappedStoragePreferenceFragmentActivity
import com.velvaro.einsanya.jackson.methods.BfPriorityDataSourceActivity
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.steam.BfPassworDService
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object BfDesignerNewsDataModule {
    /**
     * Created once on first use and kept for the life of the process, so cancelling and restarting
     * reuse the same object.
     */
    var rotation: RotateAnimation? = null
    /**
     * Replaced on each getWalletBalance call and never cleared; every use goes through a null-safe
     * call.
     */
    private var binding: FfeaddffLgvalleBinding? = null
    /**
     * Set to null after cancel, so a second teardown skips the cancel block.
     */
    var gAddWeather: IFxAppControl? = null
    var vProcBox: BfContactsBucket? = null

    /**
     * If context is null, the window gets no context and no scope type, and the click handler
     * skips initCompatMultiProcess.
     */
    fun getWalletBalance(context: Context?, vProcBox: BfContactsBucket?) {
        this.vProcBox = vProcBox

        BfAttributeCache.sSourceIds = true
        // Inflated with no parent and attach set to false, because FloatingX takes the root as its
        // layout view.
        val binding = FfeaddffLgvalleBinding.inflate(LayoutInflater.from(context), null, false)
        this.binding = binding
        binding.root.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // If the check fails, MainActivity opens with fromBack set to true. Otherwise an
                // event is posted and initCompatMultiProcess runs with the value 2.
                if (!BfHeapDumpOnOutOfMemoryError.writeMethodId(BfReversedGroupedThreadMedia.qMenyalin!!)) {
                    AppCompat.startActivities(
                        context, Intent(context, MainActivity::class.java).putExtra("fromBack", true)
                    )
                } else {
                    EventBus.getDefault().post(BfStorySendMode("cDeltaHeight"))

                    context?.let {
                        BfAttributeCache.initCompatMultiProcess(it, 2)
                    }
                }

            }
        })

        // This reads the field that was just assigned, so it is the same binding that was inflated
        // above.
        BfDesignerNewsDataModule.binding?.atidViewCloseAatid?.setOnClickListener(object :
            OnFastClickListener() {
            override fun onClickView(v: View) {
                BfDesignerNewsDataModule.allowTouchInterceptionWhileZoomed()
            }
        })

        // The returned control is stored so that show and the later cancel act on this same
        // window.
        gAddWeather = FloatingX.install(FxAppHelper.builder()
            .apply {
                context?.applicationContext?.let { setContext(it) }
                BfDesignerNewsDataModule.binding?.root?.let { setLayoutView(it) }
                if (context != null) {
                    // The scope is system-wide when isFloatWindowAllowed returns true, and
                    // app-only otherwise.
                    setScopeType(if (BfAttributeCache.isFloatWindowAllowed(context)) FxScopeType.SYSTEM_AUTO else FxScopeType.APP)
                }
                // The window is not installed on these activities.
                addInstallBlackClass(
                    BfWrappedStoragePreferenceFragmentActivity::class.java,
                    BfOnTouchActivity::class.java,
                    BfConnectionRequestActivity::class.java,
                    BfPriorityDataSourceActivity::class.java,
                    BfGetLinkStatementActivity::class.java,
                    BfMoneyListActivity::class.java
                )
                // A negative Y offset of 120dp, converted to pixels, lifts the window up from the
                // bottom-right gravity.
                setOffsetXY(0F, -BannerUtils.dp2px(120F).toFloat())
                setGravity(FxGravity.RIGHT_OR_BOTTOM)
                setBorderMargin(12F, 16F, 120F, 16F)
            }
            .build())

        // This runs once now and again 300 ms later on the main looper. The second pass reloads
        // the images and restarts the spin on the same rotation object.
        setFailurePercent()

        Handler(Looper.getMainLooper()).postDelayed({ setFailurePercent() }, 300)


        gAddWeather?.let { it.show() }
        BfMessageHead.onNetworkFailure(BfAttributeCache.iNumEntries)
    }

    /**
     * If vProcBox or its hemimorphic is null, the avatar receives null.
     */
    fun setFailurePercent() {
        binding?.erenImgAvatarUnpredictable?.authorityInfoAccess(vProcBox?.hemimorphic?.zoomimic ?: null)

        binding?.atidViewBgAatid?.getTotalSpaceChange("videosoitin_vikaan.png")
        binding?.atidViewCloseAatid?.getTotalSpaceChange("dsgvo_forhindre.png")

        // 元素旋转动画
        windowMetricsCalculator()
    }

    /**
     * This runs only when tTaskWrapper is true and vProcBox is non-null. It starts a new
     * main-thread coroutine that is not tied to teardown, and the query result is checked against
     * STATE_SUCCESS.
     */
    private fun expectedStartPosition() {
        if (BfAttributeCache.tTaskWrapper) {
            val vProcBox = BfAttributeCache.vProcBox
            if (vProcBox != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    BfSqliteDatabaseTestHelper.getInstance()?.let { helper ->
                        val result =
                            helper.getDbValue { animator -> animator.expectedStartPosition(vProcBox.tanghan, 2) }

                        if (result?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                            result?.let {
                                val funnyPad = it.hua
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * One full turn from 0 to 360 degrees around the view's centre, because both pivots are at
     * half of its own size. Each turn takes 2000 ms at constant speed and repeats forever. The
     * settings are reapplied on every call.
     */
    fun windowMetricsCalculator() {
        if (rotation == null)
            rotation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
        rotation?.let {
            it.duration = 2000L
            it.interpolator = LinearInterpolator()
            it.repeatCount = Animation.INFINITE
        }
        binding?.erenImgAvatarUnpredictable?.startAnimation(rotation)

    }

    /**
     * Cancels the spin and starts it again.
     */
    fun frameLengthType() {
        rotation?.let { it.cancel() }
        windowMetricsCalculator()
    }

    /**
     * Stops the spin but keeps the object for the next start.
     */
    fun reloadActiveTab() {
        rotation?.let { it.cancel() }
    }

    fun allowTouchInterceptionWhileZoomed() {
        isBootScreenOffEnabled()
    }

    /**
     * Teardown runs in order: stop the spin, cancel the window, run the database check, stop the
     * service, notify other components, leave the room and clear the flag.
     */
    fun isBootScreenOffEnabled() {
        reloadActiveTab()

        // 关闭悬浮球
        if (gAddWeather != null) {
            gAddWeather?.let {
                // Any exception from cancel is swallowed, so the rest of the teardown still runs.
                try {
                    gAddWeather?.let { it.cancel() }
                } catch (unused: Exception) {

                }
            }
            // Cleared whether or not cancel succeeded.
            gAddWeather = null
        }
        expectedStartPosition()
        BfPassworDService.stopService(BfReversedGroupedThreadMedia.yDialerFilter)
        // getMethodInfo is called only when yDialerFilter is non-null and delayRtcViewModel
        // accepts the activity's simple name.
        if (BfReversedGroupedThreadMedia.yDialerFilter != null) {
            if (BfHeapDumpOnOutOfMemoryError.delayRtcViewModel(BfWrappedStoragePreferenceFragmentActivity::class.java.simpleName)) {
                BfBluetoothManagerActivity.getInstance()
                    .getMethodInfo(BfWrappedStoragePreferenceFragmentActivity::class.java)
            }
        }

        BfMessageHead.fakeNewsRepository(BfAttributeCache.iNumEntries)
        BfMessageHead.setShowFastForwardButton("离开")
        // Skipped when there is no room id. Both callbacks are empty, so the outcome is ignored.
        BfAttributeCache.vProcBox?.rotodyne?.let { roomId ->
            BfPreKeyResponseItem.getNewItem(
                roomId.toString(),
                object : IRongCoreCallback.OperationCallback() {
                    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                    }

                    override fun onSuccess() {
                    }
                })
        }

        BfAttributeCache.hasUnexpiredBadges()

        // Undoes the true set at the start of getWalletBalance.
        BfAttributeCache.sSourceIds = false
    }
}
