/*
 * Binds a list of BfSwipeMutiActionFragment items into rows inflated from PienaLajitteluBinding,
 * and sends row taps to a detail screen and label taps to a database action. When binding a row,
 * the item's image, name, a count text whose background and suffix depend on its flags, and an
 * optional label with icon are set. A row tap starts BfStyleSpanActivity with the bound position
 * and the xHolderRunnable list. A label tap calls setProcessInsId, which runs a database call on
 * the main dispatcher, shows a toast with the outcome, and on success calls
 * baseStrFragment.setCacheKey().
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.PienaLajitteluBinding
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfSwipeMutiActionFragment
import com.velvaro.einsanya.jackson.BfStyleSpanActivity
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.startup.BfProgressiveDownloaderFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfVisionCloudAgent (val baseStrFragment: BfProgressiveDownloaderFragment) :
    SRecyclerArrayAdapter<BfSwipeMutiActionFragment>() {

    /**
     * The list sent to the detail screen on a row tap. It is separate from the adapter's own item
     * list and starts empty, so whoever fills the adapter must also assign it for the sent
     * position to match.
     */
    var xHolderRunnable: ArrayList<BfSwipeMutiActionFragment> = arrayListOf()

    /**
     * Each holder gets its own binding; attachToRoot is false because the RecyclerView attaches
     * the row itself.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfSwipeMutiActionFragment> {
        return ItemViewHolder(
            PienaLajitteluBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ItemViewHolder(var binding: PienaLajitteluBinding) :
        BaseViewHolder<BfSwipeMutiActionFragment>(binding.root) {
        /**
         * Read once when the holder is created, so a recycled row that was given one of the
         * drawable backgrounds can get its original background back when prussiate is false.
         */
        private val defaultTimeBackground = binding.musikLayoutTimeEum.background

        override fun bindData(data: BfSwipeMutiActionFragment, position: Int) {
            super.bindData(data, position)
            binding.bilmeyeceklerImgMountVerilib.useCachedMetadata(data.overproud, 0)
            binding.glavnaTvMountNameGetirilebilir.text = data.ambulant
            // prussiate picks the suffix string. True gives bLoadSector and a drawable background,
            // false gives lGetaBoolean and the saved default background.
            if (data.prussiate) {
                // This check comes first. An available category shows the zero-count style even
                // when count is within limit. Exceeding limit gives the same result, and only the
                // remaining case formats data.eyeable.
                if (BfHomeScreen.navigationIconBackground(data.eyeable)) {
                    binding.musikLayoutTimeEum.setBackgroundResource(R.drawable.placeras_reconectar)
                    binding.opdateringerTvTimeZapamtite.text = "0 ${context.getString(R.string.bLoadSector)}"
                } else if (data.digitation > data.adjudicate) {
                    binding.musikLayoutTimeEum.setBackgroundResource(R.drawable.placeras_reconectar)
                    binding.opdateringerTvTimeZapamtite.text = "0 ${context.getString(R.string.bLoadSector)}"
                } else {
                    binding.musikLayoutTimeEum.setBackgroundResource(R.drawable.orxtn_leghamarabb)
                    binding.opdateringerTvTimeZapamtite.text =
                        "${BfHomeScreen.counterTextAppearance(data.eyeable)} ${context.getString(R.string.bLoadSector)}"
                }
            } else {
                // This reset is needed because a recycled holder may still carry
                // placeras_reconectar or orxtn_leghamarabb from its last bind.
                binding.musikLayoutTimeEum.background = defaultTimeBackground
                binding.opdateringerTvTimeZapamtite.text =
                    "${BfHomeScreen.counterTextAppearance(data.eyeable)} ${context.getString(R.string.lGetaBoolean)}"
            }
            // Label and icon are set only when count is at most limit. Otherwise both are hidden.
            if (data.digitation <= data.adjudicate) {
                binding.boostTvShowOffProper.visibility = View.VISIBLE
                binding.kateImgShowOffEsportatzen.visibility = View.VISIBLE
                // The same gallinipper flag later picks the action code in the label click
                // handler, so the text shown and the action sent stay paired.
                if (data.gallinipper) {
                    binding.boostTvShowOffProper.text = context.getString(R.string.qTrackBitrate) + " "
                    binding.kateImgShowOffEsportatzen.getTotalSpaceChange("triplets_gaya.png")
                } else {
                    binding.boostTvShowOffProper.text = context.getString(R.string.mAdapterPos) + " "
                    binding.kateImgShowOffEsportatzen.getTotalSpaceChange("pakikumpirma_twoim_generatespark.png")
                }
            } else {
                binding.boostTvShowOffProper.visibility = View.GONE
                binding.kateImgShowOffEsportatzen.visibility = View.GONE
            }
            // Listeners are replaced on every bind, so each one captures the current item and
            // position, not those of a view's earlier use.
            binding.root.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(view: View) {
                    AppCompat.startActivities(
                        context,
                        Intent(context, BfStyleSpanActivity::class.java)
                            .putExtra("position", position)
                            .putExtra("data", xHolderRunnable)
                    )
                }
            })
            binding.boostTvShowOffProper.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(view: View) {
                    // Action 2 goes with the qTrackBitrate label and action 1 with the mAdapterPos
                    // label, matching the choice made at bind time.
                    if (data.gallinipper) {
                        setProcessInsId(data.tanghan, 2, context)
                    } else {
                        setProcessInsId(data.tanghan, 1, context)
                    }
                }
            })
        }
    }

    /**
     * Each call makes a new scope on the main dispatcher that the adapter never cancels. If
     * getInstance() or the cast result is null, the safe calls skip all toasts and the refresh.
     */
    internal fun setProcessInsId(id: Int?, action: Int?, context: Context?) {
        CoroutineScope(Dispatchers.Main).launch {
            (BfSqliteDatabaseTestHelper.getInstance()?.getDbValue {
                it.setProcessInsId(id, action)
            } as BfAdapterContactCity<BfAudioTimestampPoller>?)?.apply {
                // On success a fixed rHasExtra toast is shown and the fragment's setCacheKey() is
                // called. Any other state shows the result's own sulphisoxazole text instead.
                if (bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    ToastUtils.show(context, context?.getString(R.string.rHasExtra))
                    baseStrFragment.setCacheKey()
                }
                if (bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) ToastUtils.show(
                    context,
                    sulphisoxazole
                )
            }
        }
    }
}
