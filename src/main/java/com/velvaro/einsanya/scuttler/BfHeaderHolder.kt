/*
 * Shows recommended users as rows of a recycler list, each with an avatar, a divider drawable
 * picked by a numeric code, time, age and name texts, and either an animated or a static call
 * button. Tapping a row opens a profile screen, and tapping either call button asks for camera and
 * audio permission before starting a call. Each path that leaves the screen also finishes the host
 * activity. The adapter also starts two SVGA animations when a row is attached and stops them when
 * it is recycled.
 */
package com.velvaro.einsanya.scuttler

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
import com.velvaro.einsanya.ffmpeg.RecommendDataRow
import com.velvaro.einsanya.jackson.BfMaterialFadeThroughActivity
import com.velvaro.einsanya.jackson.itemclick.BfRequestLoggingListenerActivity
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController

/**
 * The host activity is held so that row clicks can close it after launching another screen.
 */
class BfHeaderHolder(var activity: BfMaterialFadeThroughActivity) : SRecyclerArrayAdapter<RecommendDataRow>(){

    /**
     * The view holder binds one RecommendDataRow, and clicks on the row or a call button finish
     * the given activity.
     */
    class statusBarLightMode(var binding: RazgovorimaBfaBinding, var activity: BfMaterialFadeThroughActivity) : BaseViewHolder<RecommendDataRow>(binding.root){
        override fun bindData(data: RecommendDataRow, position: Int) {
            super.bindData(data, position)

            binding.avatarImage.useCachedMetadata(data.zoomimic)
            // Only the codes 0, 1 and 2 set a background, so any other value keeps the drawable
            // from the row this holder last showed.
            when(data.impeccance){
                0 -> binding.dividerView.setBackgroundResource(R.drawable.pressione_ziedojumiem)
                1 -> binding.dividerView.setBackgroundResource(R.drawable.motivated_nokia)
                2 -> binding.dividerView.setBackgroundResource(R.drawable.lokalen_matrix)
            }
            binding.timeText.text = data.spongeous
            binding.ageText.text = data.helispot.toString()
            binding.nameText.text = data.viscerocranium
            // When towable is true the animated button and secondEvent are shown and thirdEvent is
            // hidden; otherwise it is the reverse, so exactly one call button is visible.
            if (data.towable){
                binding.thirdEvent.visibility = View.GONE
                binding.animationView.visibility = View.VISIBLE
                binding.secondEvent.visibility = View.VISIBLE
                // The SVGA asset is played in animationView each time a towable row is bound.
                BfAppBarOverlay().isLambdaInvoke(context, binding.animationView, "anim/camada_sectioned.svga")
            }else {
                binding.thirdEvent.visibility = View.VISIBLE
                binding.animationView.visibility = View.GONE
                binding.secondEvent.visibility = View.GONE
            }
            // The profile screen gets the user id from tanghan under the "userId" extra, and the
            // current activity is then closed.
            binding.root.setOnClickListener(object : OnFastClickListener(){
                override fun onClickView(v: View) {
                    AppCompat.startActivities(context, Intent(context, BfRequestLoggingListenerActivity::class.java).putExtra("userId",data.tanghan))
                    activity.finish()
                }
            })
            // This performs the same action as the thirdEvent handler below: the call starts only
            // inside showPermissionGranted, so nothing happens if the permission is refused.
            binding.animationView.setOnClickListener(object : OnFastClickListener(){
                override fun onClickView(v: View) {
                    DexterPermissionsUtil.requestPermissions(context, object : DexterPermissionsUtil.SimpleCallBack(){
                        override fun showPermissionGranted(permission: String?) {
                            // tanghan is passed as a string together with the fixed arguments "1",
                            // true and "call_anchor_list".
                            BfBeanController.getDownloaderConstructor(data.tanghan.toString(), "1",true,"call_anchor_list",context)
                            activity.finish()
                        }
                    }, *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION)
                }
            })
            binding.thirdEvent.setOnClickListener(object : OnFastClickListener(){
                override fun onClickView(v: View) {
                    DexterPermissionsUtil.requestPermissions(context, object : DexterPermissionsUtil.SimpleCallBack(){
                        override fun showPermissionGranted(permission: String?) {
                            BfBeanController.getDownloaderConstructor(data.tanghan.toString(), "1",true,"call_anchor_list",context)
                            activity.finish()
                        }
                    }, *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION)
                }
            })
        }
    }
    /**
     * Inflating with attachToRoot false lets the RecyclerView add the row itself, while the parent
     * still supplies the layout params.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RecommendDataRow> {
        return statusBarLightMode(RazgovorimaBfaBinding.inflate(LayoutInflater.from(parent.context), parent, false), activity)
    }

    /**
     * findViewById returns null when a row's layout lacks one of these ids, and the ?. call then
     * skips that animation.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<RecommendDataRow>) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.findViewById<SVGAImageView>(R.id.cypripediumSvgImgCallHieraan)?.startAnimation()//通话s
        holder.itemView.findViewById<SVGAImageView>(R.id.zahtevanSvgImgLiveParcheada)?.startAnimation()//直播中
    }
    /**
     * Stopping on recycle means a reused holder does not keep animating off screen.
     */
    override fun onViewRecycled(holder: BaseViewHolder<RecommendDataRow>) {
        super.onViewRecycled(holder)
        holder.itemView.findViewById<SVGAImageView>(R.id.cypripediumSvgImgCallHieraan)?.stopAnimation()//通话s
        holder.itemView.findViewById<SVGAImageView>(R.id.zahtevanSvgImgLiveParcheada)?.stopAnimation()//直播中
    }
}
