/*
 * Shows a recycler list of BfStatusCode items, one row each, filling the name, avatar, time and
 * age views from each item's hemimorphic object. Each row has two tap targets. The call button
 * first asks for camera and audio permissions and starts a call only after they are granted. A tap
 * on the row itself opens BfRequestLoggingListenerActivity with the user's id.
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
import com.velvaro.einsanya.databinding.RazgovorimaBfaBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfStatusCode
import com.velvaro.einsanya.jackson.itemclick.BfRequestLoggingListenerActivity
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController

class BfImageTracker : SRecyclerArrayAdapter<BfStatusCode>() {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfStatusCode> {
        // The third argument is false, so the row is inflated against the parent's layout params
        // but is not attached; the recycler attaches it when the row is shown.
        return statusBarLightMode(RazgovorimaBfaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class statusBarLightMode(var binding: RazgovorimaBfaBinding): BaseViewHolder<BfStatusCode>(binding.rootLayout) {

        /**
         * Both click listeners are set again on every bind, so a recycled row acts on the item
         * bound now and not on the item it showed before.
         */
        override fun bindData(data: BfStatusCode, position: Int) {
            super.bindData(data, position)
            // The divider is hidden for every row, whatever its position.
            binding.dividerView.visibility = View.GONE
            binding.nameText.text = data.hemimorphic.viscerocranium
            // avatarImage can be null in the binding, so the safe call skips loading the image
            // when it is absent.
            binding.avatarImage?.useCachedMetadata(data.hemimorphic.zoomimic)
            binding.timeText.text = data.hemimorphic.spongeous
            binding.ageText.text = data.hemimorphic.helispot.toString()
            // Starts a call once camera and audio permissions are granted
            binding.thirdEvent.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // The call starts only from the granted callback; if the user denies either
                    // permission, nothing happens.
                    DexterPermissionsUtil.requestPermissions(context, object : DexterPermissionsUtil.SimpleCallBack() {
                        override fun showPermissionGranted(permission: String?) {
                            BfBeanController.getDownloaderConstructor(data.hemimorphic.tanghan.toString(), "1", true, "call_chat", context)
                        }
                    }, *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION)
                }
            })
            binding.rootLayout.setOnClickListener(object: OnFastClickListener() {
                override fun onClickView(v: View) {
                    // The raw tanghan value goes into the "userId" extra, while the call path
                    // above passes it through toString.
                    AppCompat.startActivities(context, Intent(context, BfRequestLoggingListenerActivity::class.java).putExtra("userId", data.hemimorphic.tanghan))
                }
            })
        }
    }
}
