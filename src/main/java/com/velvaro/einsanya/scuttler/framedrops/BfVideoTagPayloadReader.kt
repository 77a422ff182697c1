/*
 * Binds BfContactsBucket entries into cards whose cover switches between two aspect ratios by
 * position. Each card shows a title, a count, an avatar, a club name, a time and a level taken
 * from the entry and its nested hemimorphic object. The ivRemoveGallery icon appears only on
 * entries whose hemimorphic.tanghan equals
 * BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment. Card clicks report a position to the
 * listener set through cameraXMixedModelBlockList, and mutedSwatch exposes the adapter's data as
 * an ArrayList.
 */
package com.velvaro.einsanya.scuttler.framedrops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.EnregistrarDeuxBinding
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.removePrimaryClipChangedListener
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfContactsBucket

class BfVideoTagPayloadReader : SRecyclerArrayAdapter<BfContactsBucket>() {

    private var onClickListener: OnClickListener? = null

    /**
     * 列表项封面的宽高比，按位置奇偶交替使用
     */
    val mTrackError = arrayOf(
        "177:200",
        "1:1"
    )

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfContactsBucket> {
        return statusBarLightMode(
            EnregistrarDeuxBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class statusBarLightMode(var binding: EnregistrarDeuxBinding) : BaseViewHolder<BfContactsBucket>(binding.root) {
        override fun bindData(itemData: BfContactsBucket, position: Int) {
            super.bindData(itemData, position)

            // The cast needs rlRootCover's parent to be a ConstraintLayout, and the ratio is set
            // on the params object that the view already holds.
            val layoutParams = binding.rlRootCover.layoutParams as ConstraintLayout.LayoutParams
            // Even positions such as 0 and 2 get "177:200"; odd ones such as 3 (3 % 2 = 1) get
            // "1:1".
            layoutParams.dimensionRatio = if (position % 2 == 0) mTrackError[0] else mTrackError[1]

            binding.tvTitle.text = itemData.hemimorphic.spongeous
            binding.tvAgreeCount.text = itemData.seraphim.toString()

            // The same hemimorphic.zoomimic value feeds both ivAgreeFlag, with R.mipmap.chat_icon
            // passed alongside it, and the avatar on the next line.
            binding.ivAgreeFlag.removePrimaryClipChangedListener(itemData.hemimorphic.zoomimic, R.mipmap.chat_icon)
            binding.ivUserAvatar.useCachedMetadata(itemData.hemimorphic.zoomimic)
            binding.tvClubName.text = itemData.stinkstone
            binding.tvAddUpTime.text = itemData.ambulant

            BfRingRtcLogger.throwAndSkip(binding.ivLevel, itemData.hemimorphic.milieu)

            /**
             * 仅当该条目的用户 id 与 tCustomFragment 一致时显示
             */
            binding.ivRemoveGallery.visibility =
                if (itemData.hemimorphic.tanghan == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) View.VISIBLE else View.GONE

            binding.root.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // This reports the position captured when the card was bound, not a position
                    // looked up at click time.
                    onClickListener?.onClick(position)
                }
            })
        }
    }

    interface OnClickListener {
        /**
         * item 点击事件
         *
         * @param position 点击位置
         */
        fun onClick(position: Int)
    }

    /**
     * 设置点击事件
     *
     * @param onClickListener 点击监听
     */
    fun cameraXMixedModelBlockList(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * 返回数据集合
     */
    val mutedSwatch: ArrayList<BfContactsBucket>
        get() = getData() as ArrayList<BfContactsBucket>
}
