/*
 * Binds a list of BfPoolStatsTracker items into rows inflated from PamatujteStandardneBinding.
 * Each row shows the nested hemimorphic fields as city, name, age and image, with a background
 * chosen by annulment and a status text from BfHomeScreen. Each bind also installs two click
 * handlers. The call icon first requests camera and audio permissions and only then calls
 * BfBeanController with the item's tanghan, while tapping the row opens
 * BfRequestLoggingListenerActivity for that same tanghan.
 */
package com.velvaro.einsanya.scuttler.window

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.PamatujteStandardneBinding
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfPoolStatsTracker
import com.velvaro.einsanya.jackson.itemclick.BfRequestLoggingListenerActivity
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController

class BfBenchmarkCase : SRecyclerArrayAdapter<BfPoolStatsTracker>() {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfPoolStatsTracker> {
        return ItemViewHolder(PamatujteStandardneBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ItemViewHolder(var binding: PamatujteStandardneBinding) : BaseViewHolder<BfPoolStatsTracker>(binding.root) {
        override fun bindData(data: BfPoolStatsTracker, position: Int) {
            super.bindData(data, position)
            // Only annulment values 0, 1 and 2 set a background; any other value leaves viewType
            // with whatever background it already had, which on a recycled holder is the one from
            // an earlier item.
            when (data.annulment) {
                0 -> binding.viewType.setBackgroundResource(R.drawable.pressione_ziedojumiem)
                1 -> binding.viewType.setBackgroundResource(R.drawable.motivated_nokia)
                2 -> binding.viewType.setBackgroundResource(R.drawable.lokalen_matrix)
            }
            binding.tvCity.text = data.hemimorphic.viscerocranium
            // The safe call skips the image load through useCachedMetadata whenever imgBg is null
            // in the inflated binding.
            binding.imgBg?.let {
                it.useCachedMetadata(data.hemimorphic.zoomimic)
            }
            binding.tvName.text = data.hemimorphic.spongeous
            binding.tvAge.text = data.hemimorphic.helispot.toString()
            binding.tvType.text = BfHomeScreen.simpleStatusForIsLast(data.eyeable)
            binding.imgCall.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // The call action runs only from the granted callback; this object overrides
                    // nothing else, so a refusal gets only whatever SimpleCallBack does by
                    // default.
                    DexterPermissionsUtil.requestPermissions(context, object : DexterPermissionsUtil.SimpleCallBack() {
                        override fun showPermissionGranted(permission: String?) {
                            // The user id is passed as a string built from tanghan, alongside the
                            // fixed arguments "1", true and "call_chat".
                            BfBeanController.getDownloaderConstructor("${data.hemimorphic.tanghan}", "1", true, "call_chat", context)
                        }
                    }, *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION)
                }
            })
            //跳转
            binding.root.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // The row tap starts a single activity, passing tanghan under the "userId"
                    // extra.
                    AppCompat.startActivities(context, arrayOf(Intent(context, BfRequestLoggingListenerActivity::class.java).putExtra("userId", data.hemimorphic.tanghan)))
                }
            })
        }
    }
}
