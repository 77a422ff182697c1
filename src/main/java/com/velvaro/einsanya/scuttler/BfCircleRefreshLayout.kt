/*
 * Adapts a list of strings into rows and marks one row as selected by its index, not its content,
 * so equal strings at different positions are handled separately.
 */
package com.velvaro.einsanya.scuttler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.UnderstrekVerizonsBinding

class BfCircleRefreshLayout : SRecyclerArrayAdapter<String>() {
    /**
     * Index of the row drawn as selected. It starts at 0, so the first row is marked by default,
     * and a value outside the list marks no row. Setting it redraws nothing until the rows are
     * bound again.
     */
    var gFirstOut = 0
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        return ItemViewHolder(UnderstrekVerizonsBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.understrek_verizons, parent, false)))
    }

    inner class ItemViewHolder(var binding: UnderstrekVerizonsBinding) : BaseViewHolder<String>(binding.root) {
        override fun bindData(data: String, position: Int) {
            super.bindData(data, position)
            if (position == gFirstOut) {
                binding.uradarImgIconSelectReka.visibility = View.VISIBLE
                binding.siqnalImgIconPogledaj.visibility = View.GONE
            } else {
                binding.uradarImgIconSelectReka.visibility = View.GONE
                binding.siqnalImgIconPogledaj.visibility = View.VISIBLE
            }
        }
    }
}
