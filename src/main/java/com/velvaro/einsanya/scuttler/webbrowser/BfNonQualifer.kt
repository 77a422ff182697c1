/*
 * Lists BfSwipeMutiActionFragment items. Each row passes overproud to useCachedMetadata on
 * binding.b and shows ambulant as the text of binding.c. A tap starts BfStyleSpanActivity with the
 * tapped position and the whole xHolderRunnable list as extras. That list is kept apart from the
 * adapter's own items, so the caller has to fill it in the same order for the position to point at
 * the matching entry.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.databinding.OrdainketakViestienBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfSwipeMutiActionFragment
import com.velvaro.einsanya.jackson.BfStyleSpanActivity

class BfNonQualifer: SRecyclerArrayAdapter<BfSwipeMutiActionFragment>() {

    /**
     * The whole list is sent with every tap, and it stays empty unless the caller fills or
     * replaces it.
     */
    var xHolderRunnable = ArrayList<BfSwipeMutiActionFragment>()

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfSwipeMutiActionFragment> = statusBarLightMode(
        OrdainketakViestienBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class statusBarLightMode(binding: OrdainketakViestienBinding): BaseViewHolder<BfSwipeMutiActionFragment>(binding.a) {

        var binding = binding

        override fun bindData(data: BfSwipeMutiActionFragment, position: Int) {
            super.bindData(data, position)
            binding.b.useCachedMetadata(
                data.overproud,
                0,
            )
            binding.c.text = data.ambulant
            binding.a.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // The ArrayList is written through the Serializable putExtra overload, and the
                    // single intent is spread into the vararg call.
                    AppCompat.startActivities(context, *arrayOf<Intent>(Intent(context, BfStyleSpanActivity::class.java)
                        .putExtra("position", position)
                        .putExtra("data", xHolderRunnable)
                    ))
                }
            })
        }
    }
}
