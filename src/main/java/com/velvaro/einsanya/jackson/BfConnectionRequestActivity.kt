/*
 * Shows a grid of entries loaded from a database helper, plus one highlighted entry with a price
 * and a coin count, in a screen that closes when its backdrop is tapped. initBindingView inflates
 * the layout and binds it by hand. initView then reads the "type" extra, sets up a three-column
 * grid, starts the load and attaches the click listeners. The load runs in lifecycleScope on the
 * main dispatcher and splits the loaded entries between the grid adapter and the highlighted slot.
 * EventBus events can update the coin text and trigger the load again.
 */
package com.velvaro.einsanya.jackson

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.Students.BfSvrImplementation
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.ColourisePainalluksellaBinding
import com.velvaro.einsanya.ffmpeg.BfDataSources
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.webbrowser.BfTeedInputStream
import com.velvaro.einsanya.support.BfForceBuild
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfConnectionRequestActivity : BfTranslatedComponentsActivity() {
    /**
     * Null until initBindingView succeeds; every later access uses safe calls, so nothing is
     * touched if binding is absent.
     */
    private var binding: ColourisePainalluksellaBinding? = null
    private var activityContext: Context? = null
    /**
     * Stays null when there is no intent; otherwise defaults to 1 when the "type" extra is absent.
     */
    private var trackType: Int? = null

    private var adapter: BfTeedInputStream? = null
    private var layoutManager: GridLayoutManager? = null
    /**
     * Reused across loads: each successful load clears it before refilling it, so entries are not
     * duplicated.
     */
    private var items = ArrayList<BfDataSources>()
    /**
     * Holds the entry whose site flag is true; if several are flagged, the loop overwrites it and
     * the last one wins.
     */
    private var selectedSource: BfDataSources? = null

    override fun initBindingView() {
        // Apply the recharge style on top of the current theme
        theme.applyStyle(R.style.RechargeStyle, true)

        // Inflated without a parent; setContentView attaches the root only after every lookup has
        // passed.
        val view = layoutInflater.inflate(R.layout.colourise_painalluksella, null, false)
        // Bind every required child view; the first missing one aborts with its resource name
        var id = R.id.adherenceCenterViewPitanje
        // id is reassigned before each lookup, so when any check fails it still names the view
        // that was missing; views checked only for presence are not kept.
        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
            id = R.id.beperkenLoadingAxeitado
            val loadingBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
            if (loadingBar != null) {
                id = R.id.comspositingLayoutBgYikes
                val backgroundLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (backgroundLayout != null) {
                    id = R.id.ethiopicStartViewRemoves
                    if (ViewBindings.findChildViewById<View>(view, id) != null) {
                        id = R.id.fedhaTvVipCoinNumberTeavitusprofiil
                        val vipCoinNumberText = ViewBindings.findChildViewById<TextView>(view, id)
                        if (vipCoinNumberText != null) {
                            id = R.id.initiativeTvTitlePinezkowych
                            val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (titleText != null) {
                                id = R.id.lapsetTvCoinNumberDurdurmaya
                                val coinNumberText = ViewBindings.findChildViewById<TextView>(view, id)
                                if (coinNumberText != null) {
                                    id = R.id.luisteraarRecyclerLtrtsurmixlev
                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                    if (recyclerView != null) {
                                        // The same root view fills two constructor slots, one of
                                        // which is the rootLayout field that gets the close-on-tap
                                        // listener.
                                        val rootLayout = view as RelativeLayout
                                        id = R.id.pikemadTopViewTamni
                                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                            id = R.id.sorrendbenTvVipPriceUebbb
                                            val vipPriceText = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (vipPriceText != null) {
                                                id = R.id.uputitiLayoutVipUmeghairi
                                                val vipLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                                if (vipLayout != null) {
                                                    binding = ColourisePainalluksellaBinding(
                                                        rootLayout, loadingBar, backgroundLayout,
                                                        vipCoinNumberText, titleText, coinNumberText, recyclerView,
                                                        rootLayout, vipPriceText, vipLayout
                                                    )
                                                    setContentView(rootLayout)
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, so id is that view's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        activityContext = this

        if (intent != null) {
            trackType = intent.getIntExtra("type", 1)
        }
        // Hidden at the end of either load outcome, but left visible if the helper instance or its
        // result is null.
        binding?.loadingBar?.visibility = View.VISIBLE
        // Any type other than 1, including null, shows the sProcessImage text; for example, an
        // intent without the extra gives 1 and an empty title.
        if (trackType == null || trackType != 1) {
            binding?.titleText?.text = getString(R.string.sProcessImage)
        } else {
            binding?.titleText?.text = ""
        }

        // Three columns; the adapter gets its data later, from the load.
        layoutManager = GridLayoutManager(this, 3)
        binding?.recyclerView?.layoutManager = layoutManager

        adapter = BfTeedInputStream()
        binding?.recyclerView?.adapter = adapter

        createCaptionOpacityAnimator()
        verticalPositionMinimum()
    }

    fun verticalPositionMinimum() {
        // A tap anywhere outside the content closes the screen through the finish override below.
        binding?.rootLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                finish()
            }
        }
        )

        // Consumes clicks on the content so they do not reach the root layout
        binding?.backgroundLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
            }
        }
        )

        // Opens BfMoneyListActivity without closing this screen.
        binding?.vipLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                val intent =
                    Intent(
                        this@BfConnectionRequestActivity,
                        BfMoneyListActivity::class.java
                    )
                AppCompat.startActivities(this@BfConnectionRequestActivity, intent)
            }
        }
        )
    }

    private fun createCaptionOpacityAnimator() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Without a helper instance the load stops silently.
            val userDatabaseTestHelper = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val config = userDatabaseTestHelper.getDbValue { testHelper ->
                testHelper.createCaptionOpacityAnimator()
            }
            if (config != null) {
                // In the success state the entry list is rebuilt. In any other state, the else
                // branch below leaves the grid and highlighted slot as they were.
                if (config.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val data = config.hua
                    items.clear()
                    selectedSource = null
                    // data and its starlike list are asserted non-null. Example: [A(site=false),
                    // B(site=true), null, C(site=false)] gives items [A, C] and selectedSource B.
                    for (i in 0 until data!!.starlike!!.lastIndex + 1) {
                        if (data.starlike!![i] != null && data.starlike!![i]!!.site) {
                            selectedSource = data.starlike!![i]
                            continue
                        }
                        // Null entries are skipped, so they never reach the adapter.
                        data.starlike!![i]?.let { items.add(it) }
                    }

                    // The adapter gets the whole rebuilt list on each load.
                    adapter?.replace(items)

                    if (selectedSource != null) {
                        binding?.vipLayout?.visibility = View.VISIBLE
                        binding?.vipCoinNumberText?.text = selectedSource?.schmoll.toString()
                        // First shows the tInitialIndex prefix followed by ungenerosity. If the
                        // callback below fires, it overwrites this with the price formatted from
                        // tanghan.
                        binding?.vipPriceText?.text =
                            getString(R.string.tInitialIndex) + selectedSource?.ungenerosity.toString()

                        // Show the formatted price once it is available
                        BfSvrImplementation.getInstance()?.thumbnailProducers(selectedSource?.tanghan.toString(), true,
                            object : BfSvrImplementation.OnFormattedPriceListener {
                                override fun onFormattedPrice(price: String?) {
                                    binding?.vipPriceText?.text = price
                                }
                            }
                        )
                    } else {
                        // With no flagged entry the highlighted block is removed from the layout
                        // rather than left empty.
                        binding?.vipLayout?.visibility = View.GONE
                    }
                    // Updated on every successful load, whether or not an entry was flagged.
                    binding?.coinNumberText?.text = data.deterge.toString()

                    binding?.loadingBar?.visibility = View.GONE
                } else if (config.bubbleheaded == null || config.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                    // Shows the sulphisoxazole message from the result; the grid and highlighted
                    // block keep their earlier contents.
                    ToastUtils.show(this@BfConnectionRequestActivity, config.sulphisoxazole)
                    binding?.loadingBar?.visibility = View.GONE
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) // 更新金币数量
    fun eventMsg(event: BfStorySendMode) {
        // Acts only on "xSizeMode" events carrying a non-null eClipBegin. The text shows that
        // value at once, then the reload replaces it with deterge if the load succeeds.
        if (event.mProjectDir == "xSizeMode") {
            if (event.eClipBegin != null) {
                binding?.coinNumberText?.text = event.eClipBegin
                createCaptionOpacityAnimator()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun eventNotifyMsg(event: BfForceBuild) {
        if (event.id == "xVideoTracks") {
        }

    }

    override fun finish() {
        super.finish()
        // Each close of this screen, including the tap on the root, happens with no transition
        // animation.
        overridePendingTransition(0, 0)
    }

}
