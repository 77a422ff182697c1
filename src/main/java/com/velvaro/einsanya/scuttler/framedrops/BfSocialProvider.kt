/*
 * Binds BfRawUsageData entries into rows showing a name, an avatar, an ivUserSex icon and a level
 * icon, then wires two click targets on each row. Both targets report the entry's tanghan value
 * through one listener and are told apart by a type code: 1 for llMain and 2 for
 * rtvBtnAddFollowGet. The listener is set with cameraXMixedModelBlockList and read only when a
 * click happens, so it can be set or replaced after rows are already bound.
 */
package com.velvaro.einsanya.scuttler.framedrops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.databinding.HandelingAnbefaledeBinding
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfRawUsageData

class BfSocialProvider : SRecyclerArrayAdapter<BfRawUsageData>() {

    private var onClickListener: OnClickListener? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfRawUsageData> {
        val viewHolder = statusBarLightMode(
            HandelingAnbefaledeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        return viewHolder
    }

    /**
     * 绑定点击事件
     */
    fun verticalPositionMinimum(binding: HandelingAnbefaledeBinding, data: BfRawUsageData) {
        // The listeners are replaced on every bind, so a recycled row reports the id of the item
        // it shows now; with no listener set, clicks do nothing.
        binding.llMain.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                onClickListener?.onClick(data.tanghan, 1)
            }
        })

        binding.rtvBtnAddFollowGet.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                onClickListener?.onClick(data.tanghan, 2)
            }
        })
    }

    inner class statusBarLightMode(var binding: HandelingAnbefaledeBinding) : BaseViewHolder<BfRawUsageData>(binding.root) {
        override fun bindData(itemData: BfRawUsageData, position: Int) {
            super.bindData(itemData, position)

            // 用户名称
            binding.tvLikeName.text = itemData.spongeous
            // 用户头像
            binding.ivAvatar.useCachedMetadata(itemData.zoomimic)
            // The ivUserSex icon and the level icon are both driven from the same milieu value.
            BfRingRtcLogger.setOnCommentsSelectedListener(binding.ivUserSex, itemData.milieu)
            // 级别
            BfRingRtcLogger.throwAndSkip(binding.ivLevel, itemData.milieu)

            // This runs after the views are filled and attaches click handlers that capture this
            // item's data.
            verticalPositionMinimum(binding, itemData)
        }
    }

    /**
     * 获取列表数据
     */
    fun setUseNavigationActions(): ArrayList<BfRawUsageData>? {
        return getData() as ArrayList<BfRawUsageData>
    }

    interface OnClickListener {
        /**
         * 用户点击
         *
         * @param userid 用户ID
         * @param type 事件类型
         */
        fun onClick(userid: Int, type: Int)
    }

    /**
     * 设置事件监听
     */
    fun cameraXMixedModelBlockList(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }
}
