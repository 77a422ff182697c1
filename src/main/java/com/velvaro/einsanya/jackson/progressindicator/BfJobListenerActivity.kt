/*
 * An activity that builds its view binding by hand, fills a three-column grid from a database
 * result and wires several click handlers. initBindingView must run first and set binding; every
 * later view access goes through binding?., so with no binding those calls do nothing. initView
 * reads the launching Intent's "type" and "data" extras, sets the avatar and text fields, attaches
 * the adapter, then starts createCaptionOpacityAnimator. That coroutine splits the loaded list
 * into one entry shown on its own and the rest, which go to the grid. All close paths go through
 * finish, which drops the exit animation.
 */
package com.velvaro.einsanya.jackson.progressindicator

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.IzbirnoStriBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfStartPredicate
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.removePrimaryClipChangedListener
import com.velvaro.einsanya.ffmpeg.BfDataSources
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.BfMoneyListActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.webbrowser.BfTeedInputStream
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BfJobListenerActivity : BfTranslatedComponentsActivity() {

    /**
     * Stays null if any required child view is missing, because initBindingView throws before
     * assigning it.
     */
    private var binding: IzbirnoStriBinding? = null

    private var layoutManager: GridLayoutManager? = null
    private var adapter: BfTeedInputStream? = null
    /**
     * Holds the loaded entries whose site flag is false; it is cleared and refilled on each
     * successful load.
     */
    private var items: ArrayList<BfDataSources> = ArrayList()
    /**
     * The entry whose site flag is true; if several are flagged, the loop keeps the last one.
     */
    private var selectedSource: BfDataSources? = null

    private var activityContext: Context? = null
    private var testUtils: BfSsTestUtils? = null
    /**
     * Defaults to 1 when the Intent has no "type" extra.
     */
    private var trackType: Int? = null

    override fun initBindingView() {
        val view = layoutInflater.inflate(R.layout.izbirno_stri, null, false)
        // Binds each required child view; the first one missing is reported by its ID.
        var missingId = R.id.adherenceCenterViewPitanje
        // Each failed lookup leaves the block with missingId still naming that view, so execution
        // falls through to the throw below; the success path returns from the whole method
        // instead.
        run {
            // Some views are only checked for presence and are not stored in the binding.
            if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) == null) return@run
            missingId = R.id.comspositingLayoutBgYikes
            val bgLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.constrastImgBreakMaksimiresoluutio
            val breakImage = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId) ?: return@run
            missingId = R.id.erenImgAvatarUnpredictable
            val avatarImage = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId) ?: return@run
            missingId = R.id.ethiopicStartViewRemoves
            if (ViewBindings.findChildViewById<View>(view, missingId) == null) return@run
            missingId = R.id.fedhaTvVipCoinNumberTeavitusprofiil
            val vipCoinNumberText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.initiativeTvTitlePinezkowych
            val titleText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.lapsetTvCoinNumberDurdurmaya
            val coinNumberText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.luisteraarRecyclerLtrtsurmixlev
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            // The unchecked cast requires a RelativeLayout root; any other root throws
            // ClassCastException here rather than the missing-view exception.
            val root = view as RelativeLayout
            missingId = R.id.pikemadTopViewTamni
            if (ViewBindings.findChildViewById<View>(view, missingId) == null) return@run
            missingId = R.id.sorrendbenTvVipPriceUebbb
            val vipPriceText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.uputitiLayoutVipUmeghairi
            val vipLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            binding = IzbirnoStriBinding(
                root, bgLayout, breakImage, avatarImage, vipCoinNumberText, titleText,
                coinNumberText, recycler, root, vipPriceText, vipLayout
            )
            setContentView(root)
            return
        }
        // getResourceName gives the full "package:type/name" form, so the message names the view
        // rather than a raw integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        activityContext = this
        if (intent != null) {
            trackType = intent.getIntExtra("type", 1)
            // With no "data" extra testUtils stays null, so every later testUtils?. read yields
            // null.
            testUtils = intent.getSerializableExtra("data") as BfSsTestUtils?
        }
        // When the sender id equals tCustomFragment, the avatar comes from target_user; otherwise
        // it comes from sender.
        if (testUtils?.sender?.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
            binding?.d?.removePrimaryClipChangedListener(testUtils?.target_user?.avatar)
        } else {
            binding?.d?.removePrimaryClipChangedListener(testUtils?.sender?.avatar)
        }
        // The JSON string is built by concatenation, so a null channel produces
        // {"channel":"null"}.
        BfStartPredicate.expandedTitleShadowDx("CallRechargeShow", "{\"channel\":\"" + testUtils?.channel + "\"}")
        // A type of 1, which is also the default, clears f; any other value shows the
        // sProcessImage string.
        if (trackType?.toInt() == 1) {
            binding?.f?.text = ""
        } else {
            binding?.f?.text = getString(R.string.sProcessImage)
        }

        // The adapter starts empty and is filled once createCaptionOpacityAnimator's coroutine
        // finishes loading.
        layoutManager = GridLayoutManager(this, 3)
        binding?.h?.layoutManager = layoutManager
        adapter = BfTeedInputStream()
        binding?.h?.adapter = adapter
        createCaptionOpacityAnimator()

        binding?.i?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // The handlers on i and c behave the same: they post a "dCheckType"
                // BfStorySendMode carrying testUtils only when is_match is true, then close the
                // activity in either case.
                if (testUtils != null && testUtils?.is_match == true) {
                    EventBus.getDefault().post(BfStorySendMode("dCheckType", null, null, testUtils))
                }
                finish()
            }
        })

        binding?.c?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (testUtils != null && testUtils?.is_match == true) {
                    EventBus.getDefault().post(BfStorySendMode("dCheckType", null, null, testUtils))
                }
                finish()
            }
        })

        binding?.b?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {

            }
        })

        // Opens BfMoneyListActivity without finishing this activity, so going back returns here.
        binding?.k?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                AppCompat.startActivities(
                    this@BfJobListenerActivity, Intent(
                        this@BfJobListenerActivity,
                        BfMoneyListActivity::class.java
                    )
                )
            }
        })
    }

    private fun createCaptionOpacityAnimator() {
        // Runs in lifecycleScope, so it is cancelled with the activity, and on Main, so the
        // binding updates below run on the UI thread; with no helper instance the grid stays
        // empty.
        lifecycleScope.launch(Dispatchers.Main) {
            val dbHelper = BfSqliteDatabaseTestHelper.instance ?: return@launch
            val result = dbHelper.getDbValue { it.createCaptionOpacityAnimator() }
            if (result != null) {
                // A null result or any state other than STATE_SUCCESS leaves every view unchanged.
                if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val gemStoreData = result.hua
                    items.clear()
                    selectedSource = null
                    // For example, entries [A site=false, B site=true, C site=false] give items
                    // [A, C] and selectedSource B.
                    for (i in gemStoreData?.starlike!!.indices) {
                        if (gemStoreData.starlike!![i].site) {
                            selectedSource = gemStoreData.starlike!![i]
                        } else {
                            items.add(gemStoreData.starlike!![i])
                        }
                    }
                    adapter?.replace(items)

                    // k is shown only when a site entry exists. With schmoll 100, e reads "+100",
                    // and j shows the tInitialIndex string followed by ungenerosity.
                    if (selectedSource != null) {
                        binding?.k?.visibility = View.VISIBLE
                        binding?.e?.text = "+" + selectedSource?.schmoll
                        binding?.j?.text = getString(R.string.tInitialIndex) + selectedSource?.ungenerosity
                    } else {
                        binding?.k?.visibility = View.GONE
                    }
                    // Set on every successful load, whether or not a site entry was found.
                    binding?.g?.text = gemStoreData.deterge.toString()
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Passing 0, 0 right after super.finish removes the exit animation for every close path
        // above.
        overridePendingTransition(0, 0)
    }
}
