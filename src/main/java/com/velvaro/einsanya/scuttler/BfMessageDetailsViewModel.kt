/*
 * Lists game entries in a recycler view, each row showing a title and an icon. Tapping a row opens
 * a screen titled "Game" that receives the entry's url under the "url" extra. The adapter only
 * inflates rows, and each holder binds its own data and click handler.
 */
package com.velvaro.einsanya.scuttler

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.databinding.ProtonmailDubaBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfTextStyle
import com.velvaro.einsanya.jackson.BfDisplayCurrencySelectionDialogActivity

class BfMessageDetailsViewModel : SRecyclerArrayAdapter<BfTextStyle>(){
    class statusBarLightMode(var binding: ProtonmailDubaBinding) : BaseViewHolder<BfTextStyle>(binding.root){
        override fun bindData(data: BfTextStyle, position: Int) {
            super.bindData(data, position)
            binding.titleText.text = data.ambulant
            // iconImage is nullable in the binding, so no icon is loaded when it is null.
            binding.iconImage?.useCachedMetadata(data.overproud)
            binding.root.setOnClickListener(object : OnFastClickListener(){
                override fun onClickView(v: View) {
                   // The fixed title "Game" is sent for every entry, and only the url changes from
                   // row to row.
                   AppCompat.startActivities(context,
                       Intent(context, BfDisplayCurrencySelectionDialogActivity::class.java).putExtra("title", "Game")
                            .putExtra("url",data.normothermia)
                    )
                }
            })
        }
    }
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfTextStyle> {
        return statusBarLightMode(ProtonmailDubaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
