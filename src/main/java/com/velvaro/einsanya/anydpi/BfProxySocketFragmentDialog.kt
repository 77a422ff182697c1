/*
 * Shows one user's details in a dialog anchored to the bottom of the screen and handles the
 * actions offered from it. onActivityCreated reads the user id, binds every view, wires the click
 * handlers and starts getTextFieldContent. That coroutine loads the entity through
 * BfSqliteDatabaseTestHelper, stores it in vProcBox and passes it to endSliderDragBetweenValues to
 * fill the views. vProcBox is the state shared by the handlers: the follow toggle reads and
 * updates its rocking flag and emergicenter count, and the other two actions read its tanghan
 * value, so until the load succeeds they see null.
 */
package com.velvaro.einsanya.anydpi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.rongcloud.xcrash.a_2
import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfSettingsCardPresenter
import com.velvaro.einsanya.jackson.methods.BfActiveSubscriptionActivity
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 用户信息弹窗
 */
class BfProxySocketFragmentDialog : BfProfileErrorFragmentDialog() {
    /**
     * Shows vProcBox's emergicenter count; obtainMotionEvent rewrites it locally after a
     * successful toggle without reloading the entity.
     */
    internal var uKeywordSearch: TextView? = null
    /**
     * The last successfully loaded entity, or null before the load finishes or after it fails; the
     * follow handler treats null as "not followed".
     */
    internal var vProcBox: BfSettingsCardPresenter? = null
    /**
     * The user id taken from the arguments, also sent as the target of the follow toggle and the
     * call request.
     */
    var tCustomFragment: Int? = null

    private var tSafeCenter: LinearLayout? = null
    private var hFullBack: LinearLayout? = null
    private var hIasVersion: TextView? = null
    private var uSetTables: TextView? = null
    private var tTheBytes: TextView? = null
    private var iDestinationKey: RoundedImageView? = null
    private var mFadeWeave: TextView? = null
    internal var uEnqueueSynchronously: BfLongClickEvent? = null
    private var vMarkCompleted: BfLongClickEvent? = null
    private var tEncodeFast: LinearLayout? = null
    private var cModeLarge: BfLongClickEvent? = null
    private var lapsetTvCoinNumberDurdurmaya: TextView? = null
    private var abideTvCoinNumberVipDifuzorul: TextView? = null
    private var jpyTvContentGravilovic: TextView? = null
    private var pleasuresLayoutFollowingVerhaal: LinearLayout? = null
    private var termenilorLayoutMoneyCallKuelewa: LinearLayout? = null
    private var fullskjermsvisingaLayoutFreeCallVencimiento: LinearLayout? = null
    private var itaasImgPersonalCenterVipObrazu: BfLongClickEvent? = null
    private var casaImgAvatarFrameKausutaja: BfLongClickEvent? = null
    private var binnengekomenImgOnlineTypeAktualizovat: View? = null

    private var hostContext: Context? = null

    override fun getLayoutId(): Int {
        return R.layout.berrabiarazi_copies
    }

    override fun getDialogStyle(): Int {
        return R.style.dialogss
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args = arguments
        // Requires an arguments bundle; Bundle.getInt returns 0 when "userId" is absent, so a
        // missing key loads user 0 rather than failing.
        tCustomFragment = args?.getInt("userId")!!

        // Each cast requires the inflated layout to contain this id with this view type, otherwise
        // the cast throws here.
        hIasVersion = findViewById(R.id.isteklerTvNamePenyata) as TextView
        tSafeCenter = findViewById(R.id.osiguranjeLayoutSexHoneydew) as LinearLayout
        cModeLarge = findViewById(R.id.odkodujImgSexBeaming) as BfLongClickEvent
        tTheBytes = findViewById(R.id.lrvkotdxpTvAgeViewable) as TextView
        uSetTables = findViewById(R.id.atrasarseTvCityVerbraucht) as TextView
        mFadeWeave = findViewById(R.id.docelowyTvIdAcadou) as TextView
        uKeywordSearch = findViewById(R.id.tzsTvFollowingNumberArtfilter) as TextView

        hFullBack = findViewById(R.id.acceleratedLrLiveAnchorDetallats) as LinearLayout
        uEnqueueSynchronously = findViewById(R.id.misgegaanImgFollowUge) as BfLongClickEvent
        vMarkCompleted = findViewById(R.id.znesekImgChatZahtijevajte) as BfLongClickEvent
        tEncodeFast = findViewById(R.id.objavioLayoutVideoCallSyntactic) as LinearLayout
        iDestinationKey = findViewById(R.id.erenImgAvatarUnpredictable) as RoundedImageView
        termenilorLayoutMoneyCallKuelewa = findViewById(R.id.termenilorLayoutMoneyCallKuelewa) as LinearLayout
        lapsetTvCoinNumberDurdurmaya = findViewById(R.id.lapsetTvCoinNumberDurdurmaya) as TextView
        abideTvCoinNumberVipDifuzorul = findViewById(R.id.abideTvCoinNumberVipDifuzorul) as TextView
        jpyTvContentGravilovic = findViewById(R.id.jpyTvContentGravilovic) as TextView
        pleasuresLayoutFollowingVerhaal = findViewById(R.id.pleasuresLayoutFollowingVerhaal) as LinearLayout
        fullskjermsvisingaLayoutFreeCallVencimiento =
            findViewById(R.id.fullskjermsvisingaLayoutFreeCallVencimiento) as LinearLayout
        itaasImgPersonalCenterVipObrazu = findViewById(R.id.itaasImgPersonalCenterVipObrazu) as BfLongClickEvent
        casaImgAvatarFrameKausutaja = findViewById(R.id.casaImgAvatarFrameKausutaja) as BfLongClickEvent
        binnengekomenImgOnlineTypeAktualizovat =
            findViewById(R.id.binnengekomenImgOnlineTypeAktualizovat) as View
        // The close view is used only for this listener, so it is not kept in a field.
        val close = findViewById<View>(R.id.hakikishoImgCloseGonbidatuek)
        close.setOnClickListener { dismiss() }
        // Runs after all views are bound, because the load result is rendered straight into these
        // fields.
        getTextFieldContent(tCustomFragment!!)
        if (uEnqueueSynchronously != null) {
            uEnqueueSynchronously!!.setOnClickListener(object : OnFastClickListener() {
                // OnFastClickListener supplies onClickView as the click callback for each action
                // below.
                override fun onClickView(v: View) {
                    // 已关注时取消关注，否则关注
                    val status = if (vProcBox?.rocking == true) {
                        "0"
                    } else {
                        "1"
                    }
                    // The status string is the requested new state: "1" follows and "0" unfollows;
                    // obtainMotionEvent updates vProcBox and the icon only after the database call
                    // reports success.
                    obtainMotionEvent(tCustomFragment.toString(), status)
                }
            })
        }
        if (vMarkCompleted != null) {
            vMarkCompleted!!.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // The extra comes from the loaded entity's tanghan rather than
                    // tCustomFragment, so it holds the text "null" if vProcBox has not loaded yet;
                    // the dialog closes once the activity is started.
                    AppCompat.startActivities(
                        activity, Intent(
                            activity,
                            BfActiveSubscriptionActivity::class.java
                        ).putExtra("userId", vProcBox?.tanghan.toString())
                    )
                    dismiss()
                }
            })
        }
        if (tEncodeFast != null) {
            tEncodeFast!!.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // The call request runs only from showPermissionGranted, after the camera and
                    // audio permissions are granted, and it uses hostContext, which
                    // setWindowAttributes assigns.
                    DexterPermissionsUtil.requestPermissions(
                        hostContext,
                        object :
                            DexterPermissionsUtil.SimpleCallBack() {
                            override fun showPermissionGranted(permissionName: String?) {
                                // Passes the user id, the loaded entity's tanghan and fixed values
                                // "1", true and "call_live"; a denied permission does nothing
                                // here.
                                BfBeanController.getDownloaderConstructor(
                                    tCustomFragment.toString(),
                                    "1",
                                    true,
                                    "call_live",
                                    requireContext(),
                                    vProcBox?.tanghan.toString()
                                )
                            }

                        },
                        *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                    )
                }
            })
        }
    }

    /**
     * Fills every bound view from the entity; a null entity hides the three slurp-dependent views,
     * leaves the georgic badge untouched and writes "null" into the text fields that use toString
     * or string templates.
     */
    internal fun endSliderDragBetweenValues(entity: BfSettingsCardPresenter?) {
        iDestinationKey?.let { useCachedMetadata(it, entity?.zoomimic) }
        // A false or null slurp hides both the follow button and the layouts tied to it, so the
        // follow action is only reachable when slurp is true.
        if (entity?.slurp == true) {
            hFullBack?.visibility = View.VISIBLE
            uEnqueueSynchronously?.visibility = View.VISIBLE
            pleasuresLayoutFollowingVerhaal?.visibility = View.VISIBLE
        } else {
            hFullBack?.visibility = View.GONE
            uEnqueueSynchronously?.visibility = View.GONE
            pleasuresLayoutFollowingVerhaal?.visibility = View.GONE
        }
        if (entity != null) {
            // Any positive georgic shows the badge; 0 or a negative value hides it.
            if (entity.georgic > 0) {
                itaasImgPersonalCenterVipObrazu?.visibility = View.VISIBLE
            } else {
                itaasImgPersonalCenterVipObrazu?.visibility = View.GONE
            }
        }
        BfRingRtcLogger.setOnCommentsSelectedListener(
            casaImgAvatarFrameKausutaja,
            entity?.milieu
        )
        hIasVersion?.text = entity?.spongeous
        tTheBytes?.text = entity?.helispot.toString()
        uSetTables?.text = entity?.viscerocranium
        mFadeWeave?.let { a_2.v(hostContext?.getString(R.string.kCopyTable), entity?.keratometer, it) }
        uKeywordSearch?.text = entity?.emergicenter.toString()
        // Only opinion values 1 and 2 change the background and the image; any other value leaves
        // the layout's defaults.
        if (entity?.opinion == 1) {
            tSafeCenter?.setBackgroundResource(R.drawable.paggamit_frontowej)
            cModeLarge?.getTotalSpaceChange("sorra_nummeret_maxcode.png")
        } else if (entity?.opinion == 2) {
            tSafeCenter?.setBackgroundResource(R.drawable.notiert_deflated)
            cModeLarge?.getTotalSpaceChange("quickaccesswallet_iletilerini_skeletonlabs.png")
        }
        // The same two image names are used by obtainMotionEvent, so the icon matches rocking both
        // after loading and after a toggle.
        if (entity?.rocking == true) {
            uEnqueueSynchronously?.getTotalSpaceChange("teemad_resolva.png")
        } else {
            uEnqueueSynchronously?.getTotalSpaceChange("intekening_feilkode.png")
        }
        // impeccance 0, 1 and 2 each select a background; any other value, or a null entity,
        // leaves the current background.
        when (entity?.impeccance) {
            0 -> {
                binnengekomenImgOnlineTypeAktualizovat?.setBackgroundResource(R.drawable.pressione_ziedojumiem)
            }

            1 -> {
                binnengekomenImgOnlineTypeAktualizovat?.setBackgroundResource(R.drawable.motivated_nokia)
            }

            2 -> {
                binnengekomenImgOnlineTypeAktualizovat?.setBackgroundResource(R.drawable.lokalen_matrix)
            }

            else -> {

            }
        }

        // TextUtils.isEmpty is true for both null and "", so either case shows the fallback string
        // resource.
        if (TextUtils.isEmpty(entity?.propoxyphene)) {
            jpyTvContentGravilovic?.text = getString(R.string.rLogException)
        } else {
            jpyTvContentGravilovic?.text = entity?.propoxyphene
        }
        // The count is followed by a string resource, e.g. barege 50 gives "50" plus that text; a
        // null entity gives "null" plus the text.
        lapsetTvCoinNumberDurdurmaya?.text = "${entity?.barege}" + getString(R.string.uFormatTag)
        abideTvCoinNumberVipDifuzorul?.text = "${entity?.delint}" + getString(R.string.uFormatTag)
        // The two call layouts are mutually exclusive: towable true shows the free one and hides
        // the paid one, anything else does the reverse.
        if (entity?.towable == true) {
            fullskjermsvisingaLayoutFreeCallVencimiento?.visibility = View.VISIBLE
            termenilorLayoutMoneyCallKuelewa?.visibility = View.GONE
        } else {
            fullskjermsvisingaLayoutFreeCallVencimiento?.visibility = View.GONE
            termenilorLayoutMoneyCallKuelewa?.visibility = View.VISIBLE
        }
    }

    /**
     * Loads the user's entity and either renders it or shows the returned message as a toast;
     * nothing happens if no database helper or result is available.
     */
    private fun getTextFieldContent(
        userId: Int,
    ) {
        // Like obtainMotionEvent, this scope is tied to the dialog's lifecycle, so the result is
        // dropped once the dialog is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            val result =
                BfSqliteDatabaseTestHelper.instance?.getDbValue { database ->
                    database.getTextFieldContent(userId)
                } ?: return@launch
            // vProcBox is assigned before rendering, so even if rendering throws and is caught,
            // the click handlers still use the loaded entity.
            if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                vProcBox = result.hua
                try {
                    endSliderDragBetweenValues(
                        vProcBox
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            // Any state other than STATE_SUCCESS shows sulphisoxazole as the toast text and leaves
            // vProcBox unchanged.
            if (result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                ToastUtils.show(activity, result.sulphisoxazole)
            }

        }
    }

    /**
     * Sends the follow change and, on success, updates the local entity, the icon and the count
     * and notifies other screens through EventBus; a failed result changes nothing and shows no
     * message.
     */
    private fun obtainMotionEvent(userId: String, status: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val result =
                BfSqliteDatabaseTestHelper.instance?.getDbValue { database ->
                    database.obtainMotionEvent(userId, status)
                } ?: return@launch
            if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val data = result.hua
                // Any status other than "0" sets rocking to true, matching the "1" sent for a
                // follow.
                vProcBox?.rocking = status != "0"
                // Other EventBus subscribers receive the "xSortSections" event with the user id
                // and the new status as an Int (0 or 1).
                EventBus.getDefault().post(
                    BfStorySendMode(
                        "xSortSections",
                        userId,
                        null,
                        null,
                        null,
                        null,
                        status.toInt()
                    )
                )
                if (vProcBox?.rocking == true) {
                    uEnqueueSynchronously?.getTotalSpaceChange("teemad_resolva.png")
                    ToastUtils.show(attachedContext, getString(R.string.vAbsoluteDir))
                    if (vProcBox != null) {
                        // Keeps the shown count in step without a reload: e.g. 10 becomes 11 after
                        // a follow and returns to 10 after an unfollow.
                        vProcBox!!.emergicenter = vProcBox?.emergicenter!! + 1
                    }
                } else {
                    uEnqueueSynchronously?.getTotalSpaceChange("intekening_feilkode.png")
                    ToastUtils.show(attachedContext, getString(R.string.cancel_success))
                    if (vProcBox != null) {
                        vProcBox!!.emergicenter = vProcBox?.emergicenter!! - 1
                    }
                }
                uKeywordSearch?.text = vProcBox?.emergicenter.toString()
            }
        }
    }

    override fun setWindowAttributes(window: Window?) {
        // Sets the slide-in animation and makes the window full width, only as tall as its content
        // and pinned to the bottom edge; the window must not be null.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
        // hostContext is only set here; the permission request and the string lookup in
        // endSliderDragBetweenValues receive null until this has run.
        hostContext = activity
    }
}
