/*
 * Builds a screen that checks its inflated layout for required children, sets up a three-column
 * grid list and two click handlers, then fills the list from a database helper on the main thread.
 * initBindingView must succeed first, because initView and the loader reach every view only
 * through the binding it stores. The loader keeps only entries whose site flag is false, hands
 * them to the adapter and shows a count value from the same result. An EventBus subscriber for
 * "xSizeMode" events updates the text, reloads the list and may record the event's number through
 * registerByPlugin.
 */
package com.velvaro.einsanya.jackson.webbrowser

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.R
import com.velvaro.einsanya.Students.BfSvrImplementation
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.MiniatuurafbeeldingKeteranganBinding
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfDataSources
import com.velvaro.einsanya.ffmpeg.BfMemoryUnitFormat
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfDropOutAnimator
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.webbrowser.BfTeedInputStream
import com.velvaro.einsanya.support.BfStorySendMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class BfClickableTextWrapperActivity : BfTranslatedComponentsActivity() {

    /**
     * Stays null until initBindingView finishes; every later access uses safe calls, so nothing
     * happens if the binding is missing.
     */
    private var binding: MiniatuurafbeeldingKeteranganBinding? = null
    private var adapter: BfTeedInputStream? = null
    /**
     * Holds the "type" intent extra and defaults to 1 when the extra is absent.
     */
    private var trackError = 1
    private var layoutManager: GridLayoutManager? = null
    /**
     * Set to this in initView and read by the click listener that starts
     * BfEvictionCallbackActivity.
     */
    private var context: Context? = null
    /**
     * Reused across loads: it is cleared before each refill, so the adapter receives only the
     * latest filtered entries.
     */
    private val items = ArrayList<BfDataSources>()

    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        val view = layoutInflater.inflate(R.layout.miniatuurafbeelding_keterangan, null, false)
        // id is reassigned before each lookup, so when a child is missing the thrown exception
        // names the first id that failed; lookups run in the order listed and stop at the first
        // miss.
        var id = R.id.arxiusImgCoinLangelio
        // Some children, such as this one, are only checked for presence and are not passed into
        // the binding.
        if (ViewBindings.findChildViewById<BfLongClickEvent>(view, id) != null) {
            id = R.id.constrastImgBreakMaksimiresoluutio
            val backView = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
            if (backView != null) {
                id = R.id.crasImgHSobitada
                val entryView = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
                if (entryView != null) {
                    id = R.id.gmoLayoutCoinRecordComponi
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        id = R.id.lapsetTvCoinNumberDurdurmaya
                        val countView = ViewBindings.findChildViewById<TextView>(view, id)
                        if (countView != null) {
                            id = R.id.luisteraarRecyclerLtrtsurmixlev
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (recyclerView != null) {
                                id = R.id.pickingToolbarJooksnud
                                if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                                    id = R.id.postavljeneLayoutCoinGuideSuosittuja
                                    val guideView =
                                        ViewBindings.findChildViewById<BfUnsynchronizedOverridesSynchronized>(view, id)
                                    if (guideView != null) {
                                        // The cast throws ClassCastException if the layout root is
                                        // not a LinearLayout.
                                        val root = view as LinearLayout
                                        binding = MiniatuurafbeeldingKeteranganBinding(
                                            root,
                                            backView,
                                            entryView,
                                            countView,
                                            recyclerView,
                                            guideView
                                        )
                                        setContentView(root)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initView() {
        context = this
        if (intent != null) {
            trackError = intent.getIntExtra("type", 1)
        }
        binding?.f?.adjustLinkPreviewTranslationY(trackError)
        // Three columns: for example, seven entries fill rows of 3, 3 and 1.
        layoutManager = GridLayoutManager(this, 3)
        binding?.e?.layoutManager = layoutManager
        adapter = BfTeedInputStream()
        binding?.e?.adapter = adapter
        binding?.apply {
            c?.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    AppCompat.startActivities(
                        context,
                        Intent(context, BfEvictionCallbackActivity::class.java)
                    )
                }
            })
        }

        createCaptionOpacityAnimator()
        val svrImplementation = BfSvrImplementation.getInstance()
        // getInstance may return null, and the safe call then skips decodeMacroBlock.
        svrImplementation?.decodeMacroBlock()

        binding?.apply {
            b?.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    finish()
                }
            })
        }
    }

    private fun createCaptionOpacityAnimator() {
        // Runs on the main dispatcher inside lifecycleScope, so the work is cancelled when the
        // activity's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            val wrapper = BfSqliteDatabaseTestHelper.getInstance()
                ?: return@launch
            // A null helper instance or a null result ends the coroutine without touching the
            // list.
            val o = wrapper.getDbValue { animator: BfDropOutAnimator ->
                animator.createCaptionOpacityAnimator()
            }
            if (o == null) {
                return@launch
            }
            val createCaptionOpacityAnimator = o as BfAdapterContactCity<BfMemoryUnitFormat?>
            // Only a result whose bubbleheaded equals STATE_SUCCESS updates the list; any other
            // status leaves items and the text unchanged.
            if (createCaptionOpacityAnimator.bubbleheaded != null && createCaptionOpacityAnimator.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val data = createCaptionOpacityAnimator.hua as BfMemoryUnitFormat?
                items.clear()
                // Keeps entries whose site is false: a starlike of five entries with two of them
                // marked site leaves three in items. A null data or starlike makes the !! throw a
                // NullPointerException.
                for (i in 0 until data?.starlike?.size!!) {
                    if (!data!!.starlike!![i].site) {
                        items.add(data.starlike!![i])
                    }
                }
                adapter?.replace(items)
                // deterge is shown in its toString form.
                binding?.d?.text = data!!.deterge.toString()
            }
            when (createCaptionOpacityAnimator.bubbleheaded) {
                1 -> {
                }
                2 -> {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        // Only events whose mProjectDir equals "xSizeMode" are handled, and all others are
        // ignored.
        if (event.mProjectDir == "xSizeMode") {
            val updateItemCount = event.eClipBegin
            val number = event.mVideoRenderer
            if (updateItemCount != null) {
                binding?.d?.text = updateItemCount
                // A new text value also reloads the list from the database helper.
                createCaptionOpacityAnimator()
            }
            if (number != null) {
                // Both sides are converted with toInt. For example, a number of 12 against a
                // threshold of 10 records true under "sVideoTracks" and "12" under "vSubPkgs",
                // while a number of 10 or less records nothing.
                if (number.toInt() > BfUrlComponentEncodingTesterJvmPlatform.qSetValues.toInt()) {
                    BfLocalStatisticStreamItemHolder.registerByPlugin(
                        this,
                        "sVideoTracks",
                        true
                    )
                    BfLocalStatisticStreamItemHolder.registerByPlugin(
                        this,
                        "vSubPkgs",
                        number.toInt().toString()
                    )
                }
            }
        }
    }

}
