/*
 * Shows a ranked list of Row items. The first three positions get their own background drawable
 * and a badge image, and every later row shows its 1-based rank as text. Each row also shows the
 * item's name, helispot value, avatar, frame and grade views taken from milieu, and a VIP marker.
 * The holder is nested rather than inner, so it holds no adapter state. Taps on the avatar or the
 * name post a BfStorySendMode event on the default EventBus instead of calling a listener.
 */
package com.velvaro.einsanya.scuttler.addedittask

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.ElevationsSteppedBinding
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.Row
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

class RowAdapter : SRecyclerArrayAdapter<Row>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Row> {
        val binding = ElevationsSteppedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return statusBarLightMode(binding)
    }

    class statusBarLightMode(var binding: ElevationsSteppedBinding) : BaseViewHolder<Row>(binding.root) {
        /**
         * Taken once, when the holder is built and before any bind changes the background, so the
         * else branch can restore the layout's own background after a reused holder has shown a
         * top-three row.
         */
        private val plainBackground = binding.rlItem.background
        override fun bindData(data: Row, position: Int) {
            super.bindData(data, position)
            // The first three places get a ranking badge, the rest show their number
            when (position) {
                0 -> {
                    binding.rlItem.setBackgroundResource(R.drawable.kody_turvanumbri)
                    binding.hanapinImgRankingFrmmixcfginfoe.getTotalSpaceChange("vortex_pozovite.png")
                    binding.hanapinImgRankingFrmmixcfginfoe.setVisibility(View.VISIBLE)
                    binding.brazilTvRankingMuudetud.setVisibility(View.GONE)
                }
                1 -> {
                    binding.rlItem.setBackgroundResource(R.drawable.kunektado_inaktiverar)
                    binding.hanapinImgRankingFrmmixcfginfoe.getTotalSpaceChange("jakinarazpenentzako_jebkur.png")
                    binding.hanapinImgRankingFrmmixcfginfoe.setVisibility(View.VISIBLE)
                    binding.brazilTvRankingMuudetud.setVisibility(View.GONE)
                }
                2 -> {
                    binding.rlItem.setBackgroundResource(R.drawable.ansa_vystavit)
                    binding.hanapinImgRankingFrmmixcfginfoe.getTotalSpaceChange("ziyaret_tilret.png")
                    binding.hanapinImgRankingFrmmixcfginfoe.setVisibility(View.VISIBLE)
                    binding.brazilTvRankingMuudetud.setVisibility(View.GONE)
                }
                else -> {
                    binding.rlItem.background = plainBackground
                    binding.hanapinImgRankingFrmmixcfginfoe.setVisibility(View.GONE)
                    binding.brazilTvRankingMuudetud.setVisibility(View.VISIBLE)
                    // The rank is 1-based, so position 3 shows "4".
                    binding.brazilTvRankingMuudetud.setText((position + 1).toString())
                }
            }
            binding.isteklerTvNamePenyata.setText(data.spongeous)
            // helispot is shown through toString.
            binding.lrvkotdxpTvAgeViewable.setText(data.helispot.toString())
            binding.erenImgAvatarUnpredictable.useCachedMetadata(data.zoomimic)
            // The frame view and the grade view are both set from the same milieu value.
            BfRingRtcLogger.setOnCommentsSelectedListener(binding.casaImgAvatarFrameKausutaja,data.milieu)
            BfRingRtcLogger.throwAndSkip(binding.massetilstandImgGradeNotiser,data.milieu)
            // The VIP marker shows only for a georgic value above zero, so zero or a negative
            // value hides it.
            if (data.georgic > 0) binding.verifikuesImgVipPersoane.setVisibility(View.VISIBLE) else binding.verifikuesImgVipPersoane.setVisibility(
                View.GONE
            )
            // The avatar and the name post the same event with the same tanghan value, so tapping
            // either one acts the same.
            binding.erenImgAvatarUnpredictable.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // The event is posted to the default EventBus, and subscribers registered
                    // there get it.
                    EventBus.getDefault()
                        .post(BfStorySendMode("yGetAvatars", tOpenSimple = data.tanghan))
                }
            })

            binding.isteklerTvNamePenyata.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    EventBus.getDefault()
                        .post(BfStorySendMode("yGetAvatars", tOpenSimple = data.tanghan))
                }
            })

        }

    }
}
