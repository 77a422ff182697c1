/*
 * Shows a call-related screen from the vou_waktunya layout, filled with the avatar, age and
 * nickname of one party of the BfSsTestUtils passed in the intent. initBindingView builds and
 * stores viewBinding, and initView then reads it, so initView needs the binding to exist first.
 * Whichever party's sender id matches BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment
 * decides the choice: on a match the target_user is shown, otherwise the sender. Tapping the
 * call-again layout asks for camera and audio permissions and, once granted, hands the shown
 * party's id to BfBeanController. The close image, the marcat layout and the bare root all finish
 * the activity.
 */
package com.velvaro.einsanya.jackson

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.opensource.svgaplayer.SVGAImageView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.VouWaktunyaBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController
import com.velvaro.einsanya.support.BfForceBuild
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfPressGestureScopeActivity:BfTranslatedComponentsActivity() {
    /**
     * Stays null until initBindingView finds every required view; initView's safe calls then skip
     * work, except the forced unwrap before the SVGA setup.
     */
    private var viewBinding: VouWaktunyaBinding? = null
    private var appBarOverlay: BfAppBarOverlay? = null
    /**
     * Filled from the "vProcBox" extra in initView; both the displayed party and the party whose
     * id is passed on a call-again tap come from it.
     */
    var procBox: BfSsTestUtils? = null

    override fun initBindingView() {
        // Applied before inflation because theme attributes are resolved when views are inflated.
        theme.applyStyle(R.style.RechargeStyle, true)
        val inflater = layoutInflater
        // Inflated without a parent, so the root's layout params are only applied once
        // setContentView attaches it.
        val view = inflater.inflate(R.layout.vou_waktunya, null, false)
        // Looks up every required child view; a missing one ends in the exception below
        var viewId = R.id.atidLayoutBgAitd
        // The do-while(false) block runs once; each "?: break" jumps to the throw with viewId
        // still naming the first missing view. Lookups whose results are dropped only check that
        // the view exists.
        do {
            val atidLayoutBgAitd = ViewBindings.findChildViewById<RelativeLayout>(view, viewId) ?: break
            viewId = R.id.cottageLayoutVideoChatPersonal
            ViewBindings.findChildViewById<LinearLayout>(view, viewId) ?: break
            viewId = R.id.crashTvCallTextHerrington
            ViewBindings.findChildViewById<TextView>(view, viewId) ?: break
            viewId = R.id.erenImgAvatarUnpredictable
            val erenImgAvatarUnpredictable = ViewBindings.findChildViewById<RoundedImageView>(view, viewId) ?: break
            viewId = R.id.hakikishoImgCloseGonbidatuek
            val hakikishoImgCloseGonbidatuek = ViewBindings.findChildViewById<BfLongClickEvent>(view, viewId) ?: break
            viewId = R.id.iliyohifadhiwaTvCallAgeNastavljenem
            val iliyohifadhiwaTvCallAgeNastavljenem = ViewBindings.findChildViewById<TextView>(view, viewId) ?: break
            viewId = R.id.maleficentSvgaImgNecessita
            val maleficentSvgaImgNecessita = ViewBindings.findChildViewById<SVGAImageView>(view, viewId) ?: break
            viewId = R.id.marcatLayoutSafely
            val marcatLayoutSafely = ViewBindings.findChildViewById<LinearLayout>(view, viewId) ?: break
            viewId = R.id.okienkowegoImgCallSexLdrsw
            ViewBindings.findChildViewById<BfLongClickEvent>(view, viewId) ?: break
            viewId = R.id.ordainketakLayoutCallHerAgainGruppeinvitationer
            val ordainketakLayoutCallHerAgainGruppeinvitationer = ViewBindings.findChildViewById<RelativeLayout>(view, viewId) ?: break
            viewId = R.id.postimetLayoutNameAutrui
            ViewBindings.findChildViewById<LinearLayout>(view, viewId) ?: break
            viewId = R.id.stacksizeTvCallNamePia
            val stacksizeTvCallNamePia = ViewBindings.findChildViewById<TextView>(view, viewId) ?: break
            viewId = R.id.vahvistusikkunaLayoutCallSexStone
            ViewBindings.findChildViewById<LinearLayout>(view, viewId) ?: break
            // The layout root is assumed to be a ConstraintLayout; any other root type fails this
            // cast with ClassCastException.
            val rootLayout = view as ConstraintLayout
            val invoke = VouWaktunyaBinding(rootLayout, atidLayoutBgAitd, erenImgAvatarUnpredictable,
                hakikishoImgCloseGonbidatuek, iliyohifadhiwaTvCallAgeNastavljenem, maleficentSvgaImgNecessita,
                marcatLayoutSafely, ordainketakLayoutCallHerAgainGruppeinvitationer, stacksizeTvCallNamePia)
            viewBinding = invoke
            setContentView(rootLayout)
            // Returning here is what skips the throw after the loop.
            return
        } while (false)
        // getResourceName gives the full "package:type/name" form, naming the missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun eventNotifyMsg(busEvent: BfForceBuild) {
        // Only "xVideoTracks" is matched, and its branch is empty; every other event id falls
        // through with no effect.
        when(busEvent.id){
            "xVideoTracks"->{
            }

        }
    }

    override fun initView() {

        intent?.let {
            // The cast is to a nullable type, so a missing extra leaves procBox null, while an
            // extra of another type throws ClassCastException.
            procBox= it.getSerializableExtra("vProcBox") as BfSsTestUtils?
        }


        appBarOverlay= BfAppBarOverlay()
        // The !! throws if initBindingView did not set the binding; otherwise the SVGA view and
        // the asset path are handed to BfAppBarOverlay.
        appBarOverlay?.isLambdaInvoke(this,viewBinding?.maleficentSvgaImgNecessita!!,"anim/servery_sirloin.svga")


        // If procBox, sender or its id is null, the chain yields null, and the "== true" test
        // below treats that like a mismatch.
        var isOtherSender = procBox?.sender?.id?.equals(BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment)

        // For example, a sender id equal to tCustomFragment shows target_user's avatar, age and
        // nickname; any other id, or a null one, shows the sender's.
        if (isOtherSender == true){
            viewBinding?.erenImgAvatarUnpredictable?.let {
                it.useCachedMetadata(procBox?.target_user?.avatar)
            }
            viewBinding?.iliyohifadhiwaTvCallAgeNastavljenem?.text = procBox?.target_user?.age.toString()
            viewBinding?.stacksizeTvCallNamePia?.text = procBox?.target_user?.nickname
        }else{
            viewBinding?.erenImgAvatarUnpredictable?.let {
                it.useCachedMetadata(procBox?.sender?.avatar)
            }
            viewBinding?.iliyohifadhiwaTvCallAgeNastavljenem?.text = procBox?.sender?.age.toString()
            viewBinding?.stacksizeTvCallNamePia?.text = procBox?.sender?.nickname

        }


        // Finishing closes the screen without any result being set here.
        viewBinding?.hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                finish()

            }
        })

        viewBinding?.ordainketakLayoutCallHerAgainGruppeinvitationer?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(v: View) {
                // Evaluated again at click time, so it follows procBox's value then, not its value
                // when initView ran.
                var isOtherSender = procBox?.sender?.id?.equals(BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment)

                if (isOtherSender == true){
                    // Only the granted path is overridden here; the shown party's id goes out with
                    // the fixed "1", true and "call_anchor_list" arguments.
                    DexterPermissionsUtil.requestPermissions(this@BfPressGestureScopeActivity,object :DexterPermissionsUtil.SimpleCallBack(){
                        override fun showPermissionGranted(permission: String?) {
                            BfBeanController.getDownloaderConstructor(procBox?.target_user?.id.toString(),"1",true,"call_anchor_list",
                                this@BfPressGestureScopeActivity)
                        }
                    },*DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION)
                }else{
                    DexterPermissionsUtil.requestPermissions(this@BfPressGestureScopeActivity,object :DexterPermissionsUtil.SimpleCallBack(){
                        override fun showPermissionGranted(permission: String?) {
                            BfBeanController.getDownloaderConstructor(procBox?.sender?.id.toString(),"1",true,"call_anchor_list",
                                this@BfPressGestureScopeActivity)
                        }
                    },*DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION)
                }

            }
        })
        verticalPositionMinimum()

    }


    /**
     * Wires the tap-outside behaviour: taps on marcat or the bare root close the screen, while the
     * background layout absorbs its own taps.
     */
    fun verticalPositionMinimum(){
        viewBinding?.marcatLayoutSafely?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(v: View) {
                finish()
            }
        })

        // The root only gets taps that no clickable child has consumed, which is why the
        // background layout below gets its own listener.
        viewBinding?.root?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(v: View) {
                finish()
            }
        })
        viewBinding?.atidLayoutBgAitd?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(v: View) {
                // Consumes the click so it does not reach the root's closing listener
            }
        })


    }



}
