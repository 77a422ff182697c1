/*
 * Adapter that binds each BfColorPickerPreference into a row inflated from the katakana_osobom
 * layout and drives that row's game, animation and call controls from the item's fields. A
 * holder's bindData resets the row's views, then shows or hides the game view according to
 * data.isShowGame. A tap on the SVGA view sets isShowGame to true, so a later rebind of the same
 * item keeps the game view shown. setFragmentHost is a separate entry point that sends the item's
 * call values to BfMessageHead and updates a row binding, which may be absent.
 */
package com.velvaro.einsanya.scuttler.addedittask

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.KatakanaOsobomBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfColorPickerPreference
import com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController
import com.velvaro.einsanya.spans.BfAndroidXmlCodeStyleSettings
import com.velvaro.einsanya.spans.BfMessageHead

/**
 * Adapter for [BfColorPickerPreference] items
 */
class BfJavaCode(var fm: FragmentManager, var activity: BfGhostWifiScannerImplActivity) :
    SRecyclerArrayAdapter<BfColorPickerPreference>(
        null
    ) {

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself, then
     * wraps the root in the generated binding.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfColorPickerPreference> {
        val binding = KatakanaOsobomBinding.bind(
            LayoutInflater.from(parent.context)
            .inflate(
                R.layout.katakana_osobom,
                parent,
                false
            )
        )
        // Each holder gets the adapter's current fm and activity at creation time, so reassigning
        // those fields later does not reach holders that already exist.
        return statusBarLightMode(binding, fm, activity)
    }

    /**
     * Inner class, so each holder is tied to the adapter instance that created it.
     */
    inner class statusBarLightMode(
        var binding: KatakanaOsobomBinding,
        var fm: FragmentManager,
        var activity: BfGhostWifiScannerImplActivity
    ) : BaseViewHolder<BfColorPickerPreference>(binding.root) {
        override fun bindData(data: BfColorPickerPreference, position: Int) {
            super.bindData(data, position)
            binding.euchImgAvatarBgTrukatu.useCachedMetadata(data.hemimorphic.zoomimic)
            // Holders are recycled, so every visibility is set again on each bind; otherwise a row
            // would keep the state left by the item it showed before.
            binding.euchImgAvatarBgTrukatu.visibility = View.VISIBLE
            binding.berrituLoadingsVolentieri.visibility = View.VISIBLE
            binding.noffsetLayoutLeaveLisensen.visibility = View.GONE
            // Starts the SVGA asset on the tap target on every bind, whether or not that target
            // ends up visible.
            BfAppBarOverlay().isLambdaInvoke(
                context,
                binding.ueabaSvgGameAdresses,
                "anim/rmb_anrufstatus_anakutumia.svga"
            )
            binding.sureLiveEndViewBeitrittst.visibility = View.GONE
            binding.effenLiveGameViewKunjungi.activity = activity
            // Both branches set the game view and the function view explicitly, so a recycled row
            // never keeps the previous item's game state.
            if (!data.isShowGame) {
                binding.effenLiveGameViewKunjungi.hide()
                binding.effenLiveGameViewKunjungi.setMessageNotificationVibration(activity, data)
                binding.bobbyLiveFunctionViewUkjent.onKeyListener(false, binding.effenLiveGameViewKunjungi)
            } else {
                binding.effenLiveGameViewKunjungi.show()
                binding.bobbyLiveFunctionViewUkjent.onKeyListener(true, binding.effenLiveGameViewKunjungi)
                // The game detail is requested only when the game view is shown and the item asks
                // for detail.
                if (data.isShowGameDetail) {
                    binding.effenLiveGameViewKunjungi.getWithHeaderMapAllowingUnsafeNonAsciiValues()
                }
            }
            // The listener is replaced on each bind and captures the current data, so a tap
            // changes only the item bound at that moment.
            binding.ueabaSvgGameAdresses.setOnClickListener(object : OnFastClickListener() {

                override fun onClickView(v: View) {
                    (context as BfGhostWifiScannerImplActivity).hTaskAsync = true
                    binding.effenLiveGameViewKunjungi.show()
                    // Persisting the flag on the item makes the next bind take the show branch
                    // above.
                    data.isShowGame = true
                    binding.bobbyLiveFunctionViewUkjent.onKeyListener(true, binding.effenLiveGameViewKunjungi)
                }

            })
            // Whether the SVGA tap target is visible depends only on data.flouncey.atheism; its
            // listener is attached in either case.
            if (data.flouncey.atheism) {
                binding.ueabaSvgGameAdresses.visibility = View.VISIBLE
            } else {
                binding.ueabaSvgGameAdresses.visibility = View.GONE
            }
            binding.enhederneLayoutCallBaliagarria.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(view: View) {
                    try {
                        // The camera and audio permission array is spread as varargs, and
                        // getDownloaderConstructor runs only from the granted callback, with the
                        // host's tanghan first and the item's own tanghan last.
                        DexterPermissionsUtil.requestPermissions(
                            context,
                            object : DexterPermissionsUtil.SimpleCallBack() {
                                override fun showPermissionGranted(permission: String?) {
                                    BfBeanController
                                        .getDownloaderConstructor(
                                            data.hemimorphic.tanghan.toString(),
                                            "1",
                                            true,
                                            "call_live",
                                            context,
                                            data.tanghan.toString()
                                        )
                                }
                            },
                            *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                        )
                    } catch (e: Exception) {
                        // Any exception from the request is printed and swallowed, so the tap then
                        // does nothing more.
                        e.printStackTrace()
                    }

                }

            })
        }

    }        /**
         * Sets up the item's call state
         *
         * @param data
         * @param agoraEventHandlerImpl
         * @param binding item binding, may be null
         * @param type 1 also updates the item's function view
         */
    fun setFragmentHost(
        data: BfColorPickerPreference,
        agoraEventHandlerImpl: BfAndroidXmlCodeStyleSettings,
        binding: KatakanaOsobomBinding?,
        type: Int
    ) {
        // The handler receives data.rotodyne before it is passed to onNetworkFailure, so that call
        // sees this item's value.
        agoraEventHandlerImpl.wUpdateRotation = data.rotodyne
        BfMessageHead.onNetworkFailure(agoraEventHandlerImpl)
        BfMessageHead.getMediaItems()
        BfMessageHead.clearSettingProvider(2)
        BfMessageHead.userListJsonResponse(
            data.netiquette,
            data.rotodyne,
            BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment
        )
        // cobwebby 2 takes the zoomimic path and hides the loading view; any other value calls
        // assertNoEvents with tanghan. With a null binding, only the BfMessageHead calls above
        // take effect.
        if (data.cobwebby == 2) {
            binding?.viseurLiveVideoViewFinland?.moreBgColor(data.hemimorphic.zoomimic)
            binding?.berrituLoadingsVolentieri?.visibility = View.GONE
        } else {
            binding?.viseurLiveVideoViewFinland?.assertNoEvents(data.hemimorphic.tanghan)
        }
        // Any type other than 1 leaves the function view untouched.
        if (type == 1) {
            binding?.bobbyLiveFunctionViewUkjent?.setSpecialDrawablePadding(data, activity, fm)
        }
    }
}
