/*
 * Binds a list of strings, passing each one to useCachedMetadata on a row's photo image. Tapping a
 * row opens BfNetworkOperatorNameActivity with the whole item list under "imgList" and the tapped
 * row's position under "position". The opened screen therefore receives every item together with
 * the index of the one chosen.
 */
package com.velvaro.einsanya.scuttler.tcardgralleryview

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.databinding.AbilitataAktivizuarBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.jackson.BfNetworkOperatorNameActivity

class BfMultiselectForwardActivity : SRecyclerArrayAdapter<String>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> =
        ItemViewHolder(AbilitataAktivizuarBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ItemViewHolder(var binding: AbilitataAktivizuarBinding) : BaseViewHolder<String>(binding.rootLayout) {
        override fun bindData(data: String, position: Int) {
            super.bindData(data, position)
            binding.photoImage.useCachedMetadata(data)

            // The listener is set again on every bind, so the position it sends is always the one
            // this row was most recently bound with.
            binding.rootLayout.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    AppCompat.startActivities(
                        context, *arrayOf(
                            Intent(context, BfNetworkOperatorNameActivity::class.java)
                                .putStringArrayListExtra("imgList", setUseNavigationActions())
                                .putExtra("position", position)
                        )
                    )
                }
            })
        }
    }

    /**
     * Returns the adapter's backing list cast to ArrayList<String>, which is the type
     * putStringArrayListExtra requires. The element type is not checked at runtime by this cast.
     */
    fun setUseNavigationActions(): ArrayList<String>? {
        return data as ArrayList<String>
    }
}
