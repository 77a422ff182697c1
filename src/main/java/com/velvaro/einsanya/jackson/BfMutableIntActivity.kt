/*
 * Shows a profile-style screen whose header data comes from two asynchronous lookups through
 * BfSqliteDatabaseTestHelper. Each lookup runs on the main dispatcher in lifecycleScope and acts
 * only when the returned bubbleheaded code matches. initBindingView must run before the rest,
 * since every view access goes through the oJsonKey binding it creates. initView decorates the
 * header, then verticalPositionMinimum wires the click handlers, which open other screens, put the
 * call flow behind camera and audio permissions, and end in newCapacityFrames. getMaxLines fills
 * vWasMuted for a later click, and eventMsg updates the count label from EventBus events.
 */
package com.velvaro.einsanya.jackson

import android.app.Dialog
import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.anydpi.framedrops.BfAutoCleanupDelegateDialog
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.KoppelenUppgraderingsbarBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.BfDataBinding
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.LoadingDialog
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.jackson.progressindicator.BfRequestBodyHelperActivity
import com.velvaro.einsanya.jackson.subscription.BfAttributeCacheActivity
import com.velvaro.einsanya.jackson.window.BfGroupMemberJoinedUpdateActivity
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class BfMutableIntActivity : BfTranslatedComponentsActivity() {
    /**
     * Every use is a null-checked dismiss that follows a navigation in newCapacityFrames.
     */
    private var qConfigurationChange: LoadingDialog? = null
    /**
     * Sets the status bar transparent first, then inflates and installs the layout; all later view
     * access depends on oJsonKey being set here.
     */
    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        oJsonKey = KoppelenUppgraderingsbarBinding.inflate(layoutInflater)
        setContentView(oJsonKey!!.root)
    }

    /**
     * Null until initBindingView runs. Nearly every view access uses ?., so calls made earlier
     * skip silently; the !! in initView does not.
     */
    var oJsonKey: KoppelenUppgraderingsbarBinding? = null
    /**
     * Holds the image URL taken from data.hua?.zoomimic when getMaxLines receives code 0, and is
     * passed on as the avatarUrl extra.
     */
    var vWasMuted: String? = null
    /**
     * The parameters are only forwarded into the lookup lambda, and the result decides the avatar
     * image. It returns at once when there is no helper instance or no data comes back.
     */
    private fun getFamilyName(yUpstreamFormat: Int?, oForceStart: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            val data =
                BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { getFamilyName(yUpstreamFormat, oForceStart) }
            if (data == null) {
                return@launch
            }
            if (data != null) {
                // Only code 0 changes the avatar; every other code leaves it alone.
                when (data.bubbleheaded) {
                    0 -> {
                        try {
                            // A missing list is treated as empty
                            if ((data.hua?.starlike?.size ?: 0) > 0 && oJsonKey?.erenImgAvatarUnpredictable != null
                            ) {
                                oJsonKey?.erenImgAvatarUnpredictable?.let {
                                    // With a non-empty starlike list, the first entry's
                                    // hemimorphic.zoomimic is loaded, with discovery_icon as the
                                    // fallback.
                                    it.useCachedMetadata(
                                        data.hua?.starlike?.get(0)?.hemimorphic?.zoomimic,
                                        R.mipmap.discovery_icon
                                    )
                                }
                            } else if (oJsonKey?.erenImgAvatarUnpredictable != null) {
                                oJsonKey?.erenImgAvatarUnpredictable?.let {
                                    // Placeholder and error are both discovery_icon, so the view
                                    // shows that icon whether or not the empty path loads.
                                    com.bumptech.glide.Glide.with(this@BfMutableIntActivity)
                                        .load("").placeholder(R.mipmap.discovery_icon)
                                        .error(R.mipmap.discovery_icon).into(
                                            it
                                        )
                                }
                            }
                        } catch (e: Exception) {
                            // Failures while loading are only printed, so the coroutine does not
                            // fail.
                            e.printStackTrace()
                        }
                    }
                    else -> {
                    }
                }
            }
            when (data?.bubbleheaded) {
                0 -> {

                }
                else -> {

                }
            }
        }
    }


    /**
     * Fetches the header data. On code 0 it stores the URL for later use and broadcasts the
     * deterge value.
     */
    private fun getMaxLines() {
        lifecycleScope.launch(Dispatchers.Main) {
            val data =
                BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { getMaxLines() }
            if (data == null) {
                return@launch
            }
            when (data?.bubbleheaded) {
                0 -> {
                    // The ifcLayoutLiveMeetRecibida click reads this later, so a tap before code 0
                    // arrives sends a null avatarUrl.
                    vWasMuted = data.hua?.zoomimic
                    // Calling deterge.toString() on a null value gives the text "null", not an
                    // absent string. eventMsg in this class reacts only to "nPseudoElement", so it
                    // does not handle this post.
                    EventBus.getDefault().post(
                        BfStorySendMode(
                            "xSizeMode",
                            data.hua?.deterge.toString()
                        )
                    )
                }
                else -> {

                }
            }
            when (data?.bubbleheaded) {
                0 -> {

                }
                else -> {

                }
            }
        }
    }

    /**
     * Evaluated once, when the activity instance is created. The as String cast throws
     * ClassCastException if getMemberIds returns any other type. The end of
     * verticalPositionMinimum shows it in the count label.
     */
    private val kGetExtras =
        BfLocalStatisticStreamItemHolder.getMemberIds(
            BfReversedGroupedThreadMedia.qMenyalin,
            "tTransformUrl",
            "9"
        ) as String

    /**
     * Runs on the main thread, so it can set view text directly. Example: eClipBegin "12" gives
     * "12 " followed by the mCheckHeuristics string, and a null eClipBegin shows "0" in its place.
     * Any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        when (event.mProjectDir) {
            "nPseudoElement" -> {
                if (event.eClipBegin!=null){
                    oJsonKey?.sikkerhedslagTvMatchCallNumberSituationen?.text = event.eClipBegin+" "+getString(R.string.mCheckHeuristics)
                }else{
                    oJsonKey?.sikkerhedslagTvMatchCallNumberSituationen?.text = "0"+" "+getString(R.string.mCheckHeuristics)
                }
            }
            else -> {

            }
        }

    }


    /**
     * The !! on the svga view throws if oJsonKey or that view is null, so the binding must already
     * exist.
     */
    override fun initView() {
        oJsonKey?.telefonskihImgMyAvatarProfielfoto?.let { it.useCachedMetadata(BfUrlComponentEncodingTesterJvmPlatform.nNewRound) }
        oJsonKey?.videosamtaleToolbarViewVerplaatst?.getFlexItemCount(getString(R.string.fDiscCache))
        BfAppBarOverlay().isLambdaInvoke(
            this@BfMutableIntActivity,
            oJsonKey?.prenumeratoriausSvgImageVlastitu!!,
            "anim/butoni_depuration.svga"
        )
        // A positive vLabelFor picks the first coin image; zero or below picks the second.
        if (BfUrlComponentEncodingTesterJvmPlatform.vLabelFor.toInt() > 0) {
            oJsonKey?.arxiusImgCoinLangelio?.getTotalSpaceChange("comproba_carculende_hudfrag.png")

        } else{
            oJsonKey?.arxiusImgCoinLangelio?.getTotalSpaceChange("opinia_starcie_hnyyghk.png")

        }

        // Listener wiring and the first data fetches happen only after the header views are set.
        verticalPositionMinimum()
    }


    /**
     * Starts the call-related lookup. The one-argument newCapacityFrames inside the lambda is not
     * this zero-argument method. Each navigation below is paired with a dismissal of
     * qConfigurationChange.
     */
    fun newCapacityFrames() {
        // This uses the lifecycle scope, so the job is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            val data =
                BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { newCapacityFrames(null) }
            if (data == null) {
                return@launch
            }
            // Code 0 hands data.hua to the next screen under the "data" key.
            when (data?.bubbleheaded) {
                0 -> {
                    BfDesignerNewsDataModule.isBootScreenOffEnabled()
                    AppCompat.startActivities(
                        this@BfMutableIntActivity,
                        Intent(
                            this@BfMutableIntActivity, BfGroupMemberJoinedUpdateActivity::class.java
                        ).putExtra("data", data.hua)
                    )

                    if (qConfigurationChange != null) {
                        qConfigurationChange?.dismiss()
                    }
                }
            }
            // Every code other than 0 closes the dialog; 7 also opens the next screen
            when (data?.bubbleheaded) {
                0 -> {

                }
                else -> {
                    // Example: code 7 opens the same screen as code 0, but without the data extra.
                    if (data?.bubbleheaded == 7) {
                        BfDesignerNewsDataModule.isBootScreenOffEnabled()
                        AppCompat.startActivities(
                            this@BfMutableIntActivity,
                            Intent(
                                this@BfMutableIntActivity, BfGroupMemberJoinedUpdateActivity::class.java
                            )
                        )
                    }
                    if (qConfigurationChange != null) {
                        qConfigurationChange?.dismiss()
                    }
                }
            }
            // Code 3 first passes the else branch above, which has already dismissed the dialog,
            // and then this branch, which opens BfConnectionRequestActivity with type 2.
            when (data?.bubbleheaded) {
                3 -> {
                    AppCompat.startActivities(
                        this@BfMutableIntActivity,
                        Intent(
                            this@BfMutableIntActivity, BfConnectionRequestActivity::class.java
                        ).putExtra("type", 2)
                    )
                    if (qConfigurationChange != null) {
                        qConfigurationChange?.dismiss()
                    }
                }

            }
        }

    }

    /**
     * Refreshes both lookups each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        getMaxLines()
        getFamilyName(1,"1")
    }

    fun verticalPositionMinimum() {
        // Each fast-click handler here returns at once while BfDataBinding.uMethodI is true.
        oJsonKey?.varundusedLayoutHistoryWymuszenie?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (BfDataBinding.uMethodI) {
                    return
                }
                AppCompat.startActivities(
                    this@BfMutableIntActivity, Intent(
                        this@BfMutableIntActivity, BfRequestBodyHelperActivity::class.java
                    )
                )
            }
        })
        // Type 1 from the toolbar closes this screen; other types are ignored.
        oJsonKey?.videosamtaleToolbarViewVerplaatst?.cameraXMixedModelBlockList(object : BfTryCatch.OnClickListener {
            override fun onClick(type: Int) {
                when (type) {
                    1 -> {
                        finish()
                    }
                }
            }
        })
        oJsonKey?.mixinsLayoutMatchCallSummarizes?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (BfDataBinding.uMethodI) {
                    return
                }
                // The permission request is made directly when the stored uTriLength flag (read
                // with false as the default argument) is true or gAddWeather is null. Otherwise a
                // confirmation dialog comes first.
                if (BfLocalStatisticStreamItemHolder.getMemberIds(
                        this@BfMutableIntActivity,
                        "uTriLength",
                        false
                    ) as Boolean || BfDesignerNewsDataModule.gAddWeather == null
                ) {
                    DexterPermissionsUtil.requestPermissions(
                        this@BfMutableIntActivity, object : DexterPermissionsUtil.SimpleCallBack() {
                            override fun showPermissionGranted(permission: String?) {

                                // newCapacityFrames runs only after the permission callback
                                // reports a grant.
                                newCapacityFrames()
                            }
                        }, *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                    )
                } else {
                    BfAutoCleanupDelegateDialog(
                        this@BfMutableIntActivity,
                        R.style.dialog,
                        getString(R.string.nWillReplay),
                        object : BfAutoCleanupDelegateDialog.OnCloseListener {
                            override fun onClick(dialog: Dialog?, confirm: Boolean) {
                                if (confirm) {
                                    DexterPermissionsUtil.requestPermissions(
                                        this@BfMutableIntActivity,
                                        object : DexterPermissionsUtil.SimpleCallBack() {
                                            override fun showPermissionGranted(permission: String?) {
                                                newCapacityFrames()
                                            }
                                        },
                                        *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                                    )
                                }
                                // The dialog is dismissed whether or not the user confirmed.
                                dialog?.dismiss()
                            }
                        }).show()
                }
            }
        })
        oJsonKey?.ifcLayoutLiveMeetRecibida?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (BfDataBinding.uMethodI) {
                    return
                }
                DexterPermissionsUtil.requestPermissions(
                    this@BfMutableIntActivity, object : DexterPermissionsUtil.SimpleCallBack() {
                        override fun showPermissionGranted(permission: String?) {
                            AppCompat.startActivities(
                                this@BfMutableIntActivity,
                                Intent(
                                    this@BfMutableIntActivity, BfAttributeCacheActivity::class.java
                                ).putExtra("avatarUrl", vWasMuted)
                            )
                        }
                    }, *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                )
            }
        })
        // Apart from onResume, the two lookups also run here, once for each initView call.
        getMaxLines()
        getFamilyName(1,"1")
        // Shows the value captured in kGetExtras at construction; a later nPseudoElement event
        // replaces this text.
        oJsonKey?.sikkerhedslagTvMatchCallNumberSituationen?.text = kGetExtras+" "+getString(R.string.mCheckHeuristics)




    }
}
