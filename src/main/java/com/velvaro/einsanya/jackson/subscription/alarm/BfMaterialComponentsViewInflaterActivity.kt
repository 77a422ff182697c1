/*
 * A custom view that inflates its own layout and fills it from a BfCropWrap record and an avatar
 * URL. It also routes button taps to the owning BfAttributeCacheActivity. cachePath stores the
 * record, activity and URL, then calls endSliderDragBetweenValues to render them. The click
 * listeners from initListener read the same stored fields and set spoilerConverted, which hide()
 * clears. binding exists only after initView has run, so rendering before that fails.
 */
package com.velvaro.einsanya.jackson.subscription.alarm

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.SorokKasutustingimusiBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.BfStoryContextMenuCallbacks
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfCropWrap
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController
import com.velvaro.einsanya.jackson.subscription.BfAttributeCacheActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfMaterialComponentsViewInflaterActivity @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(
    context, attrs, defStyleAttr
) {
    /**
     * A new instance replaces this on every endSliderDragBetweenValues call.
     */
    private var appBarOverlay: BfAppBarOverlay? = null
    private var unloadAnimator: ObjectAnimator? = null
    private var encodeAnimator: ObjectAnimator? = null
    private var binding: SorokKasutustingimusiBinding? = null
    private var attributeCacheActivity: BfAttributeCacheActivity? = null
    private var cropWrap: BfCropWrap? = null
    private var avatarUrl: String? = null

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so the binding is
     * bound to that inflated root. binding stays null until this method runs.
     */
    override fun initView(attrs: AttributeSet?) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.sorok_kasutustingimusi, this, false)
        addView(contentView)
        binding = SorokKasutustingimusiBinding.bind(contentView)
    }


    /**
     * Calling this again replaces all three stored values and renders again straight away.
     */
    fun cachePath(
        activity: BfAttributeCacheActivity,
        data: BfCropWrap,
        avatarUrl: String?
    ) {
        this.attributeCacheActivity = activity
        this.cropWrap = data
        this.avatarUrl = avatarUrl
        endSliderDragBetweenValues()
    }

    /**
     * Every step runs inside one try block. An exception, such as a NullPointerException from !!
     * when binding or its l, h, j or c view is null, is printed and skips the remaining steps.
     */
    fun endSliderDragBetweenValues() {


        try {
            appBarOverlay = BfAppBarOverlay()
            appBarOverlay?.isLambdaInvoke(context, binding?.l!!, "anim/habilite_selepas.svga")

            appBarOverlay?.isLambdaInvoke(context, binding?.h!!, "anim/servery_sirloin.svga")

            binding?.c?.useCachedMetadata(cropWrap?.hemimorphic?.zoomimic)
            // avatar
            binding?.j?.useCachedMetadata(avatarUrl)

            // data
            binding?.g?.setText("${cropWrap?.hemimorphic?.barege}${context.getString(R.string.uFormatTag)}")
            // String templates print null as "null". So when barege or delint is missing, or
            // cropWrap itself is null, the view shows "null" followed by the uFormatTag text.
            binding?.b?.setText("${cropWrap?.hemimorphic?.delint}${context.getString(R.string.uFormatTag)}")
            // state
            if (cropWrap?.hemimorphic?.towable == true) {
                // Only an exact true takes this branch. A false value, a null hemimorphic or a
                // null cropWrap all go to the else, so exactly one of f and m is visible
                // afterwards.
                binding?.f?.visibility = VISIBLE
                binding?.m?.visibility = GONE
            } else {
                binding?.f?.visibility = GONE
                binding?.m?.visibility = VISIBLE
            }
            currentProgressPercent(binding?.j!!)
            distanceFromBottomOfCircle(binding?.c!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun currentProgressPercent(view: View) {
    }

    fun distanceFromBottomOfCircle(view: View) {
    }

    override fun hide() {
        super.hide()
        unloadAnimator?.cancel()
        encodeAnimator?.cancel()
        // Clears the flag that the k and i click handlers set.
        spoilerConverted = false
    }

    override fun initListener() {
        // The k action runs only inside the grant callback. If the camera/audio permission request
        // is not granted, no showPermissionGranted override here runs, so nothing changes.
        binding?.k?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                DexterPermissionsUtil.requestPermissions(context, object : DexterPermissionsUtil.SimpleCallBack() {
                    override fun showPermissionGranted(permissionName: String?) {
                        spoilerConverted = true
                        attributeCacheActivity?.durationInSecs(true)
                        // tanghan.toString() gives the text "null" when cropWrap or hemimorphic is
                        // null, and that text is passed on as the identifier.
                        BfBeanController.getDownloaderConstructor(
                            cropWrap?.hemimorphic?.tanghan.toString(),
                            "1",
                            true,
                            "call_love_match",
                            context
                        )
                        // This k path passes "3" as the third argument. The i handler passes "4"
                        // and otherwise sends the same values.
                        nodeEndsByRegion(
                            "${cropWrap?.facile}",
                            "0",
                            "3",
                            "${cropWrap?.hemimorphic?.tanghan}"
                        )
                    }

                }, *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION)
            }

        })

        binding?.i?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Unlike k, this path runs with no permission check and acts right away on every
                // tap.
                BfStoryContextMenuCallbacks.typeHintStack(context, cropWrap?.hemimorphic?.tanghan.toString())


                spoilerConverted = true
                attributeCacheActivity?.durationInSecs(true)
                nodeEndsByRegion(
                    "${cropWrap?.facile}",
                    "0",
                    "4",
                    "${cropWrap?.hemimorphic?.tanghan}"
                )
            }

        })

        binding?.d?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                attributeCacheActivity?.previousTotalItemCount()
            }

        })

        binding?.e?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                attributeCacheActivity?.finish()
            }

        })
    }

    /**
     * Set to true by the k and i handlers and cleared only in hide().
     */
    private var spoilerConverted: Boolean = false

    fun nodeEndsByRegion(
        jRemoveRestrictions: String?,
        uEnqueueCancel: String?,
        iLoginOptions: String?,
        lEffectiveQuery: String?
    ) {
        // Each call creates a new scope on Dispatchers.Main and launches one coroutine. If
        // getInstance() or getDbValue yields null, the ?. chain stops and nothing further happens.
        CoroutineScope(Dispatchers.Main).launch {
            BfSqliteDatabaseTestHelper.getInstance()
                ?.getDbValue {
                    nodeEndsByRegion(
                        jRemoveRestrictions,
                        uEnqueueCancel,
                        iLoginOptions,
                        lEffectiveQuery
                    )
                }?.let {
                    // The result's hua field is read only when bubbleheaded equals STATE_SUCCESS.
                    if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                        val contactCity = it.hua
                    }
                }
        }
    }

}
