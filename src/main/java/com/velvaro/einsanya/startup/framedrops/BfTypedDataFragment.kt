package com.velvaro.einsanya.startup.framedrops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.databinding.OstaliRatllatBinding
import com.velvaro.einsanya.ffmpeg.BfHomeComponent
import com.velvaro.einsanya.ffmpeg.BfNumericFingerprintGenerator
import com.velvaro.einsanya.scuttler.framedrops.BfCardRichMediaDemoFragment
import com.velvaro.einsanya.support.BfStorySendMode

import org.greenrobot.eventbus.EventBus

/**
 * Shows the cards from the "data" argument in a three-column grid. Tapping a card posts it on the
 * event bus.
 */
class BfTypedDataFragment : BfPermissionGroupFragment() {
    private var binding: OstaliRatllatBinding? = null
    private val items = ArrayList<BfHomeComponent>()
    private var roomId: Int? = null
    private var adapter: BfCardRichMediaDemoFragment? = null
    private var layoutManager: GridLayoutManager? = null
    private var data: BfNumericFingerprintGenerator? = null
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Binds the layout by hand and fails fast when the list view is missing.
        val view = layoutInflater.inflate(R.layout.ostali_ratllat, null, false)
        val id = R.id.luisteraarRecyclerLtrtsurmixlev
        val recyclerList = ViewBindings.findChildViewById<RecyclerView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val root = view as FrameLayout
        binding = OstaliRatllatBinding(root, recyclerList)
        return root
    }

    override fun initView() {
        // A missing "data" argument leaves data null and the grid empty. An argument of any other
        // type throws at this cast.
        data = arguments?.getSerializable("data") as BfNumericFingerprintGenerator?
        roomId = arguments?.getInt("roomId")
        layoutManager = GridLayoutManager(context, 3)
        binding?.recyclerList?.layoutManager = layoutManager
        adapter = BfCardRichMediaDemoFragment()
        binding?.recyclerList?.adapter = adapter
        adapter?.cameraXMixedModelBlockList(object : BfCardRichMediaDemoFragment.OnClickListener{
            override fun onClick(position: Int) {
                // The adapter is given items, so the tapped position indexes the same list.
                EventBus.getDefault().post(BfStorySendMode("aProvideSummary", oSpecialFolders = items[position]))
            }
        })
        // A null kibbutz leaves items empty, and the adapter then receives an empty list.
        items.clear()
        data?.kibbutz?.let { items.addAll(it) }
        adapter?.replace(items)
    }

}
