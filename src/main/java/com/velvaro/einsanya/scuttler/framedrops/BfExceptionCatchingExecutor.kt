/*
 * Adapter for BfProgressReport rows. onCreateItemViewHolder inflates niechcianych_statelor, checks
 * the count, time and logo children, and throws naming the first one that is missing. bindData
 * passes the logo value to useCachedMetadata, shows malarial as text, and formats uncalled, read
 * as epoch seconds, into an HH:mm time with getTimeStringHH_mm.
 */
package com.velvaro.einsanya.scuttler.framedrops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.NiechcianychStatelorBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfProgressReport
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 历史记录
 */
class BfExceptionCatchingExecutor : SRecyclerArrayAdapter<BfProgressReport>() {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfProgressReport> {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.niechcianych_statelor, parent, false)
        // 逐个查找必需的子 View，缺失时抛出异常
        var id = R.id.necessariaTvHistoryCoinSelezione
        val countText = ViewBindings.findChildViewById<TextView>(view, id)
        if (countText != null) {
            id = R.id.opdateringerTvTimeZapamtite
            val timeText = ViewBindings.findChildViewById<TextView>(view, id)
            if (timeText != null) {
                id = R.id.rescindedImgLogoPrikazom
                val logoImage = ViewBindings.findChildViewById<ImageView>(view, id)
                if (logoImage != null) {
                    // The root view must be a RelativeLayout, or this cast throws.
                    val layout = view as RelativeLayout
                    return statusBarLightMode(NiechcianychStatelorBinding(layout, countText, timeText, logoImage))
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class statusBarLightMode(var binding: NiechcianychStatelorBinding) :
        BaseViewHolder<BfProgressReport>(binding.rootLayout) {
        override fun bindData(data: BfProgressReport, position: Int) {
            super.bindData(data, position)

            binding.logoImage.useCachedMetadata(data.extubate.overproud)
            binding.countText.text = data.malarial.toString()
            // uncalled is widened to Long before it is multiplied by 1000 to turn seconds into
            // milliseconds, so the product does not overflow Int. For example, 1700000000 seconds
            // becomes 1700000000000 ms.
            binding.timeText.text = getTimeStringHH_mm(data.uncalled.toLong() * 1000)
        }
    }

    /**
     * 获取HH:mm 格式的时间
     */
    fun getTimeStringHH_mm(timestamp: Long): String {
        val date: Date = Date(timestamp)
        // The formatter uses the device's default time zone and gives a 24-hour clock, so a
        // timestamp of 0 ms prints "00:00" under UTC and "08:00" under UTC+8.
        val sdf: SimpleDateFormat = SimpleDateFormat("HH:mm")

        return sdf.format(date)
    }

    /**
     * Returns the result of getData cast to ArrayList<BfProgressReport>.
     */
    fun setUseNavigationActions(): ArrayList<BfProgressReport>? = this.getData() as ArrayList<BfProgressReport>
}
