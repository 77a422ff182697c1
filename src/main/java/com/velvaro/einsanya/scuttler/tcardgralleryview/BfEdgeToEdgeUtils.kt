/*
 * Binds Azine items into rows that show an avatar, a name, an age, a time and a divider whose
 * background is picked by a numeric code. The adapter takes mTrackError once and passes it to each
 * holder it creates, where it gates the firstEvent marker. An SVGA animation in each row is
 * started when the holder's view is attached to the window and stopped when the holder is
 * recycled. Tapping the row opens BfRequestLoggingListenerActivity for the item's tanghan. Tapping
 * one of two alternative controls first requests CAMERA_AUDIO_PERMISSION and then calls
 * BfBeanController.
 */
package com.velvaro.einsanya.scuttler.tcardgralleryview

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.opensource.svgaplayer.SVGAImageView
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.RazgovorimaBfaBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.Azine
import com.velvaro.einsanya.jackson.itemclick.BfRequestLoggingListenerActivity
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController

class BfEdgeToEdgeUtils(var mTrackError: Int) : SRecyclerArrayAdapter<Azine>() {

    /**
     * The view is found by id because the base holder type exposes no binding. The safe call skips
     * rows whose layout has no such view.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<Azine>) {
        super.onViewAttachedToWindow(holder)
        val animationView = holder.itemView.findViewById<SVGAImageView>(R.id.cypripediumSvgImgCallHieraan)
        animationView?.startAnimation()
    }

    /**
     * This is the counterpart of onViewAttachedToWindow. It stops the same SVGA view when the
     * holder goes back to the pool, so a reused row starts with no animation running.
     */
    override fun onViewRecycled(holder: BaseViewHolder<Azine>) {
        super.onViewRecycled(holder)
        val animationView = holder.itemView.findViewById<SVGAImageView>(R.id.cypripediumSvgImgCallHieraan)
        animationView?.stopAnimation()
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Azine> {
        return ItemViewHolder(
            RazgovorimaBfaBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            mTrackError
        )
    }

    /**
     * The holder is nested rather than inner, so it cannot read the adapter's field. mTrackError
     * is handed in at creation, and a holder keeps that value even if the adapter's var is changed
     * later.
     */
    class ItemViewHolder(var binding: RazgovorimaBfaBinding, var mTrackError: Int) :
        BaseViewHolder<Azine>(binding.rootLayout) {
        override fun bindData(data: Azine, position: Int) {
            super.bindData(data, position)

            binding.avatarImage.useCachedMetadata(data.zoomimic)
            // Codes 0, 1 and 2 each choose a divider drawable. Any other value sets nothing, so
            // the view keeps the background it had from its layout or from a previous bind.
            when (data.impeccance) {
                0 -> binding.dividerView.setBackgroundResource(R.drawable.pressione_ziedojumiem)
                1 -> binding.dividerView.setBackgroundResource(R.drawable.motivated_nokia)
                2 -> binding.dividerView.setBackgroundResource(R.drawable.lokalen_matrix)
            }
            binding.timeText.text = data.spongeous
            binding.ageText.text = data.helispot.toString()
            binding.nameText.text = data.viscerocranium

            // The marker is visible only when the adapter was built with mTrackError equal to 5
            // and swaggie is true. Both branches set the visibility, because a recycled view keeps
            // its last state.
            if (mTrackError == 5 && data.swaggie) {
                binding.firstEvent.visibility = View.VISIBLE
            } else {
                binding.firstEvent.visibility = View.GONE
            }

            // When towable is true, animationView and secondEvent are shown and thirdEvent is
            // hidden; when it is false, the reverse happens. As a result, only one of the two
            // permission-gated click paths below can be tapped in a given row.
            if (data.towable) {
                binding.thirdEvent.visibility = View.GONE
                binding.animationView.visibility = View.VISIBLE
                binding.secondEvent.visibility = View.VISIBLE
                // A new BfAppBarOverlay is created on every bind and given the bound context, the
                // animation view and the SVGA file path.
                val giftUtils = BfAppBarOverlay()
                giftUtils.isLambdaInvoke(
                    context = context,
                    view = binding.animationView,
                    fileName = "anim/camada_sectioned.svga"
                )
            } else {
                binding.thirdEvent.visibility = View.VISIBLE
                binding.animationView.visibility = View.GONE
                binding.secondEvent.visibility = View.GONE
            }

            // The listeners are replaced on every bind, so each closure captures the current
            // item's tanghan rather than the tanghan of an earlier item shown in this row.
            binding.rootLayout.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    AppCompat.startActivities(
                        context, *arrayOf(
                            Intent(context, BfRequestLoggingListenerActivity::class.java).putExtra(
                                "userId",
                                data.tanghan
                            )
                        )
                    )
                }
            })

            // This code handles only the granted case. On a grant, the item's tanghan is passed as
            // a string together with the fixed arguments "1", true and "call_anchor_list".
            binding.animationView.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    DexterPermissionsUtil.requestPermissions(
                        context,
                        object : DexterPermissionsUtil.SimpleCallBack() {
                            override fun showPermissionGranted(permission: String?) {
                                BfBeanController.getDownloaderConstructor(
                                    data.tanghan.toString(),
                                    "1",
                                    true,
                                    "call_anchor_list",
                                    context
                                )
                            }
                        }, *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                    )
                }
            })

            // This handler makes the same permission request and the same call as the
            // animationView handler. The two differ only in which view is tapped, and towable
            // decides which of them is visible.
            binding.thirdEvent.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    DexterPermissionsUtil.requestPermissions(
                        context,
                        object : DexterPermissionsUtil.SimpleCallBack() {
                            override fun showPermissionGranted(permission: String?) {
                                BfBeanController.getDownloaderConstructor(
                                    data.tanghan.toString(),
                                    "1",
                                    true,
                                    "call_anchor_list",
                                    context
                                )
                            }
                        }, *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                    )
                }
            })
        }
    }
}
