/*
 * A call screen view that shows either the called user or the calling user, depending on a mode
 * value, and wires a hang-up button and an answer button. The host passes its activity through
 * cachePath, and the call data plus the mode through setMessageNotificationVibration. Both are
 * kept in nullable fields that the click listeners read only when tapped, so those calls may come
 * after initListener. With mode 1 the screen shows target_user and hides the answer button; any
 * other mode, null included, shows sender and the answer button.
 */
package com.velvaro.einsanya.jackson.progressindicator.uiautomator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.VahididirKendisineBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.removePrimaryClipChangedListener
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
import com.velvaro.einsanya.playlist.BfAndroidManifestQueriesPackage
import com.velvaro.einsanya.spans.BfMessageHead

class BfBaseMediaChunk @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {



    /**
     * Call data that supplies channel, target_user and sender; it is null until
     * setMessageNotificationVibration runs, and the listeners then pass nulls onward.
     */
    private var utils: BfSsTestUtils? = null
    private var activity: BfOnTouchActivity? = null

    override fun initView(attrs: AttributeSet?) {
        val layoutId = R.layout.vahididir_kendisine
        // Inflated with attachToRoot false and then added explicitly, so childView is the layout
        // root that bind() expects.
        val childView = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(childView)
        binding = VahididirKendisineBinding.bind(childView)
        // Passes the answer button view and an SVGA asset path; it runs after bind, because
        // binding!! throws if binding is still null.
        BfAppBarOverlay().isLambdaInvoke(
            context,
            binding!!.inflightSvgCallAnswerDesactivou,
            "anim/lemaza_ignores.svga"
        )
    }

    fun cachePath(activity: BfOnTouchActivity){
        this.activity = activity
    }

    fun contactFilterView() {
        BfMessageHead.themeOverlayResourcesId()
    }

    override fun initListener() {
        binding?.contacteuImgCallHangUpWorkloadclassifier?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                var playUrl = ""
                // Mode 1 picks target_user's id and code 1001, while any other value picks
                // sender's id and code 1002, so the reported user matches the side that
                // setMessageNotificationVibration displayed.
                if (mode != null && mode == 1) {
                    // If utils or target_user is null, toString() on the null id yields the text
                    // "null" rather than an empty string.
                    playUrl = utils?.target_user?.id.toString()
                    activity?.visitOuterClass(utils?.channel, "拨打方挂断", 1)
                    BfAndroidManifestQueriesPackage.prevFrameInfo(
                        playUrl, "1001",
                        null, null, context
                    )
                } else {
                    playUrl = utils?.sender?.id.toString()
                    activity?.visitOuterClass(utils?.channel, "接听方挂断", 1)
                    BfAndroidManifestQueriesPackage.prevFrameInfo(
                        playUrl, "1002",
                        null, null, context
                    )
                }
            }
        })
        binding?.inflightSvgCallAnswerDesactivou?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(v: View) {
                // inWholeBytes is reached only from the granted callback, so the answer action
                // runs only once the permissions in CAMERA_AUDIO_PERMISSION are granted.
                DexterPermissionsUtil.requestPermissions(
                    activity,
                    object : DexterPermissionsUtil.SimpleCallBack() {
                        override fun showPermissionGranted(permission: String?) {
                            activity?.inWholeBytes(utils?.channel)
                        }
                    },
                    *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                )
            }
        })
    }

    private var mode: Int? = null
    private var binding: VahididirKendisineBinding? = null

    /**
     * The fields are stored before any view is touched, so the click listeners see the new utils
     * and mode even while binding is still null.
     */
    fun setMessageNotificationVibration(utils: BfSsTestUtils?, mode: Int?) {
        BfMessageHead.parseAppStrings()
        this.utils = utils
        this.mode = mode
        if(mode == 1){
            binding?.kasutustingimusiImgCallAvatarCorruptor?.useCachedMetadata(utils?.target_user?.avatar)
            binding?.volumineuxImgHeardAvatarCurtidos?.removePrimaryClipChangedListener(utils?.target_user?.avatar)
            binding?.stacksizeTvCallNamePia?.text  = utils?.target_user?.nickname
            binding?.crashTvCallTextHerrington?.text = context.getString(R.string.cIsSuspended)
            binding?.inflightSvgCallAnswerDesactivou?.visibility = View.GONE
        }else{
            binding?.kasutustingimusiImgCallAvatarCorruptor?.useCachedMetadata(utils?.sender?.avatar)
            binding?.volumineuxImgHeardAvatarCurtidos?.removePrimaryClipChangedListener(utils?.sender?.avatar)
            binding?.stacksizeTvCallNamePia?.text = utils?.sender?.nickname
            binding?.crashTvCallTextHerrington?.text = context.getString(R.string.sFactoryClass)
            binding?.inflightSvgCallAnswerDesactivou?.visibility = View.VISIBLE
        }
    }

}
