/*
 * A custom view that presents a call invitation. cornerRadiusPx stores the call data, shows the
 * view, plays an SVGA animation on binding.c and fills in the avatar and nickname. Button b sends
 * a hang-up message over the call's channel and calls prevFrameInfo with the sender id. Button c
 * asks for camera and audio permissions and then opens BfOnTouchActivity with the call data.
 * setShowPauseCover runs the same hang-up path only when neither button was clicked since the last
 * cornerRadiusPx, and a success result in visitOuterClass hides the view.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.databinding.FaaliyetiniCompartesBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.playlist.BfAndroidManifestQueriesPackage
import com.velvaro.einsanya.spans.BfMessageHead

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfInterfaceResult @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {
    private var binding: FaaliyetiniCompartesBinding? = null
    var procBox: BfSsTestUtils? = null
    private var wrapped: Boolean? = null
    private var roomId: Int? = null
    /**
     * Set by either button and cleared on each cornerRadiusPx, so setShowPauseCover does not send
     * a second hang-up after the user has acted.
     */
    private var clicked = false
    override fun initView(attrs: AttributeSet?) {
        binding = FaaliyetiniCompartesBinding.inflate(LayoutInflater.from(context), this, true)
        clicked = false
    }

    /**
     * Must run after initView, because binding.c is force-unwrapped and throws if the binding has
     * not been inflated yet. The three arguments are kept for the click handlers and
     * setShowPauseCover.
     */
    fun cornerRadiusPx(
        boxcall: BfSsTestUtils?, login: Boolean?, meetingId: Int?
    ) {
        procBox = boxcall
        wrapped = login
        roomId = meetingId
        show()
        clicked = false
        BfMessageHead.parseAppStrings()
        BfAppBarOverlay().isLambdaInvoke(
            context,
            binding?.c!!, "anim/lemaza_ignores.svga"
        )
        binding?.d?.useCachedMetadata(boxcall?.sender?.avatar)
        binding?.e?.text = boxcall?.sender?.nickname
    }

    override fun initListener() {
        binding?.b?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                clicked = true
                visitOuterClass(procBox?.channel, "接听方挂断")
                // If procBox, sender or id is null, the id passed here becomes the text "null",
                // because toString is called on a nullable value.
                BfAndroidManifestQueriesPackage.prevFrameInfo(
                    procBox?.sender?.id.toString(),
                    "1002",
                    null,
                    null,
                    context
                )
            }
        })
        binding?.c?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                clicked = true
                // The activity is started only from the granted callback. If permissions are
                // denied, nothing more happens after clicked is set.
                DexterPermissionsUtil.requestPermissions(
                    context, object : DexterPermissionsUtil.SimpleCallBack() {
                        override fun showPermissionGranted(name: String?) {
                            BfMessageHead.setShowFastForwardButton("退出")
                            BfMessageHead.themeOverlayResourcesId()
                            AppCompat.startActivities(
                                context,
                                arrayOf(
                                    Intent(
                                        context,
                                        BfOnTouchActivity::class.java
                                    ).putExtra("data", procBox).putExtra("type", 2)
                                        .putExtra("formType", 1)
                                )
                            )
                        }
                    }, *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                )
            }

        })
    }

    fun iterableArgInsn(){
        hide()
        BfMessageHead.themeOverlayResourcesId()
    }

    /**
     * Same hang-up path as button b, but skipped once either button has set clicked; this path
     * also calls themeOverlayResourcesId.
     */
    fun setShowPauseCover() {
        if (clicked) return
        visitOuterClass(procBox?.channel, "接听方挂断")
        BfAndroidManifestQueriesPackage.prevFrameInfo(
            procBox?.sender?.id.toString(),
            "1002",
            null,
            null,
            context
        )
        BfMessageHead.themeOverlayResourcesId()
    }

    fun visitOuterClass(channel: String?, msg: String?) {
        // Runs on the main dispatcher, so iterableArgInsn can hide the view directly. If
        // getInstance or getDbValue yields null, the apply block is skipped. Otherwise the view is
        // hidden only when bubbleheaded equals STATE_SUCCESS.
        CoroutineScope(Dispatchers.Main).launch {
            BfSqliteDatabaseTestHelper.getInstance()?.getDbValue {
                it.visitOuterClass(channel, msg)
            }?.apply {
                if (bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val poller = hua as BfAudioTimestampPoller
                    iterableArgInsn()
                }
                bubbleheaded?.toInt()
            }
        }
    }
}
