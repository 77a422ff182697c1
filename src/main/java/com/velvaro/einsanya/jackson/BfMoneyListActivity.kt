/*
 * Runs a purchase screen that waits for a database record keyed "1" and, only if that record's
 * state is BfAppWidgetAction.STATE_SUCCESS, shows its price, starts an auto-advancing pager of its
 * BfMediaPreviewFragment items and enables payment. A java.util.Timer ticks every 3 s on a
 * background thread and posts message 1 to pageHandler, which advances currentPage on the main
 * thread. updateSelection then moves the ViewPager and marks the matching BfShortSeq in the
 * horizontal indicator list. Two styled text lines carry clickable spans that open web pages or
 * Google Play subscription management. initBindingView must run before initView, because every
 * view access goes through the nullable binding.
 */
package com.velvaro.einsanya.jackson

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.StringUtil
import com.velvaro.einsanya.R
import com.velvaro.einsanya.Students.BfSvrImplementation
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.FamilienaamAjakohastamiseBinding
import com.velvaro.einsanya.ffmpeg.BfFragmentAccessor
import com.velvaro.einsanya.ffmpeg.BfMediaPreviewFragment
import com.velvaro.einsanya.ffmpeg.BfShortSeq
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfDecodeServlet
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfBottomEnd
import com.velvaro.einsanya.scuttler.BfFileMapping
import com.velvaro.einsanya.support.BfForceBuild

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

/**
 * Lifecycle hooks from BfTranslatedComponentsActivity drive setup, and the fields below are shared
 * between the pager, the timer and the handler.
 */
class BfMoneyListActivity : BfTranslatedComponentsActivity() {

    var binding: FamilienaamAjakohastamiseBinding? = null

    /**
     * ThreadMode.MAIN makes EventBus deliver BfForceBuild events on the UI thread, and the event
     * id selects the branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun eventNotifyMsg(generatorEvent: BfForceBuild) {
        when (generatorEvent.id) {
            "xVideoTracks" -> {
            }

        }
    }

    private var pageTimer: Timer? = null // 滚动定时器
    /**
     * Indexes both the pager and shortSeqs; onPageSelected and pageHandler both write it.
     */
    private var currentPage = 0 // 当前页面
    var fragmentAccessor: BfFragmentAccessor? = null
    /**
     * Holds accessor.tanghan after a successful load; while it is null, tapping the subscription
     * span does nothing.
     */
    var alphaValue: Int? = null

    /**
     * Cancelling here stops further timer ticks, so no new page-advance messages are posted after
     * the activity finishes.
     */
    override fun finish() {
        super.finish()
        pageTimer?.cancel()
        pageTimer = null
    }

    override fun initBindingView() {
        // The style is applied before inflation so the inflated views resolve their attributes
        // against it.
        theme.applyStyle(R.style.RechargeStyle, true)
        val inflated = FamilienaamAjakohastamiseBinding.inflate(layoutInflater)
        binding = inflated
        val view = inflated.root
        setContentView(view)
    }


    override fun initView() {
        // View b stays visible until loadPriceInfo hides it; if the helper or the record is null,
        // nothing hides it.
        binding?.b?.visibility = View.VISIBLE
        // A span count of 1 with horizontal orientation lays the indicators out as a single row.
        val layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
        binding?.f?.layoutManager = layoutManager
        adapter = BfBottomEnd()
        binding?.f?.adapter = adapter
        setupLinkText()
        setupSubscriptionText()
        loadPriceInfo("1")
    }

    override fun initListener() {
        binding?.e?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                finish()
            }
        })
        binding?.k?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                finish()
            }
        })
        binding?.c?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
            }
        })
        // Payment needs fragmentAccessor, which is set only after a successful load; a successful
        // payment closes the screen.
        binding?.h?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                // 支付
                if (fragmentAccessor != null) {
                    BfSvrImplementation.getInstance()?.baseElapsedMs(fragmentAccessor?.tanghan!!, true, object : BfSvrImplementation.OnPayListener {
                        override fun onPayStart() {

                        }

                        override fun onPaySuccess() {
                            finish()
                        }

                        override fun onPayEnd() {
                        }
                    })
                }
            }
        })
    }

    private var numberItems: ArrayList<StringUtil.TextString>? = ArrayList()
    private var messageItems: ArrayList<StringUtil.TextString>? = ArrayList()
    private var adapter: BfBottomEnd? = null // 适配器

    private var pagerAdapter: BfFileMapping? = null
    private var mediaFragments: ArrayList<BfMediaPreviewFragment>? = ArrayList()
    private var shortSeqs: ArrayList<BfShortSeq>? = ArrayList()


    /**
     * Setting currentItem to a different page also fires onPageSelected, which restarts the timer;
     * an out-of-range index throws, and the catch only prints the stack trace.
     */
    private fun updateSelection(positions: Int) {
        try {
            binding?.d?.currentItem = positions
            for (i in 0 until shortSeqs!!.size) {
                shortSeqs!![i].isSelect = false
            }
            shortSeqs!![positions].isSelect = true
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Appends the accessor's fragments and builds one BfShortSeq per fragment with only index 0
     * selected. Three fragments give seqs (0,true), (1,false) and (2,false).
     */
    private fun setupPager(videoParameters2: BfFragmentAccessor) {
        mediaFragments?.addAll(videoParameters2.oxidizable)
        for (i in 0 until mediaFragments!!.size) shortSeqs!!.add(if (i == 0) BfShortSeq(i, true) else BfShortSeq(i, false))
        adapter?.replace(shortSeqs)
        // Clears any running timer before the pager is rebuilt, so two timers never post ticks at
        // once.
        if (pageTimer != null) { // 先清除定时器，然后重新计时
            pageTimer?.cancel()
            pageTimer = null
        }
        pagerAdapter = BfFileMapping(this, mediaFragments!!)
        binding?.d?.adapter = pagerAdapter

        binding?.d?.currentItem = 0

        // A manual swipe reaches onPageSelected the same way an automatic advance does, so both
        // paths share the timer reset and the selection update.
        binding?.d?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                currentPage = position
                if (pageTimer != null) { // 先清除，然后重新计时
                    pageTimer?.cancel()
                    pageTimer = null
                }
                // Restarting the timer on each selection gives the new page a full 3 s before the
                // next automatic advance.
                pageTimer = Timer()
                pageTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        val msg = Message()
                        msg.what = 1
                        pageHandler?.sendMessage(msg)
                    }
                }, 3000, 3000)


                // Deselects every indicator, then selects only the current one, so exactly one is
                // highlighted.
                for (i in 0 until shortSeqs!!.size) {
                    shortSeqs!![i].isSelect = false
                }
                shortSeqs!![currentPage].isSelect = true
                adapter?.notifyDataSetChanged()

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Starts the first cycle: first tick after 3000 ms, then every 3000 ms.
        pageTimer = Timer()
        pageTimer?.schedule(object : TimerTask() {
            override fun run() {
                val msg = Message()
                msg.what = 1
                pageHandler?.sendMessage(msg)
            }
        }, 3000, 3000)

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread here. Timer ticks therefore touch views only through this handler.
     */
    private val pageHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Wraps around using the size of oxidizable. With 3 items the page goes
                    // 0→1→2→0.
                    if (currentPage < fragmentAccessor!!.oxidizable!!.size - 1) {
                        currentPage++
                    } else {
                        currentPage = 0
                    }
                    updateSelection(currentPage)

                }
            }
        }
    }

    /**
     * Builds a grey label, a space and a white clickable span; getString2Value joins the pieces
     * into the text of view j.
     */
    private fun setupSubscriptionText() {
        val subscriptionClickListener = View.OnClickListener {
            alphaValue?.let { openSubscriptions(this, it) }
        }

        messageItems?.add(StringUtil.TextString(getString(R.string.rFoundFaces), "#8A929F"))
        messageItems?.add(StringUtil.TextString(" ", "#8A929F"))
        messageItems?.add(
            StringUtil.TextString(
                getString(R.string.pParseRoutes),
                "#FFFFFF",
                subscriptionClickListener,
                true
            )
        )
        binding?.j?.text = StringUtil.getString2Value(this, messageItems!!)
        // LinkMovementMethod is what routes taps on view j to the clickable span.
        binding?.j?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Runs on the main dispatcher, so the view updates inside need no thread switch; a null helper
     * ends the coroutine silently.
     */
    private fun loadPriceInfo(key: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val helper = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val videoParameters2 = helper.getDbValue {
                it.isLeftAlignedWith(key)
            }
            if (videoParameters2 != null) {
                // Only a STATE_SUCCESS record fills the price text, the pager and alphaValue; view
                // b is hidden in both outcomes.
                if (videoParameters2.bubbleheaded != null && videoParameters2.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS)
                {
                    val accessor = videoParameters2.hua
                    fragmentAccessor = accessor
                    // Shows a temporary price built from ungenerosity between two string
                    // resources; onFormattedPrice later overwrites it with the formatted store
                    // price.
                    binding?.i?.text = String.format("(%s%s%s)", getString(R.string.tInitialIndex), fragmentAccessor?.ungenerosity, getString(R.string.eElemType))
                    BfSvrImplementation.getInstance()
                        ?.thumbnailProducers(
                            fragmentAccessor?.tanghan.toString(),
                            true,
                            object : BfSvrImplementation.OnFormattedPriceListener {
                                override fun onFormattedPrice(price: String?) {
                                    binding?.i?.text = String.format(
                                        "(%s%s)",
                                        price,
                                        getString(R.string.eElemType)
                                    )
                                }
                            })
                    // setupPager runs only after fragmentAccessor is assigned, because the handler
                    // later reads its oxidizable list.
                    setupPager(fragmentAccessor!!)
                    alphaValue = accessor?.tanghan
                    binding?.b?.visibility = View.GONE
                }
                if (videoParameters2.bubbleheaded == null || videoParameters2.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                    binding?.b?.visibility = View.GONE
                }

            }
        }
    }

    /**
     * Appends the tag to the package name to form the sku; package "a.b" with tag 2 gives "a.b2".
     * If no app can handle the view intent, the ActivityNotFoundException is caught and only
     * printed.
     */
    fun openSubscriptions(context: Context?, subsTag: Int = 1) {
        try {
            val skuId = context?.packageName + subsTag
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions?sku=$skuId&package="
                                    + context.packageName)
                ))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds two clickable spans; each opens BfDisplayCurrencySelectionDialogActivity with a
     * "title" extra and a "url" extra taken from BfDecodeServlet.
     */
    private fun setupLinkText() {
        val primaryClickListener = View.OnClickListener {
            AppCompat.startActivities(this, arrayOf(Intent(this, BfDisplayCurrencySelectionDialogActivity::class.java)
                .putExtra("title", getString(R.string.bPrimaryThread))
                .putExtra("url", BfDecodeServlet.vActiveWidth)))
        }
        val secondaryClickListener = View.OnClickListener {
            AppCompat.startActivities(this, arrayOf(Intent(this, BfDisplayCurrencySelectionDialogActivity::class.java)
                .putExtra("title", getString(R.string.zSearchKeyboard))
                .putExtra("url", BfDecodeServlet.vStreamElements)))
        }
        numberItems?.add(StringUtil.TextString(getString(R.string.jColumnPosition), "#8A929F"))
        numberItems?.add(StringUtil.TextString(" ", "#8A929F"))
        numberItems?.add(
            StringUtil.TextString(
                getString(R.string.bPrimaryThread),
                "#FFFFFF",
                primaryClickListener,
                true
            )
        )
        // The spacer pieces separate the grey and white segments so the joined text does not run
        // the words together.
        numberItems?.add(StringUtil.TextString(" ", "#FFFFFF"))
        numberItems?.add(StringUtil.TextString(getString(R.string.pFillDark), "#8A929F"))
        numberItems?.add(StringUtil.TextString(" ", "#FFFFFF"))
        numberItems?.add(
            StringUtil.TextString(
                getString(R.string.oCaptionState),
                "#FFFFFF",
                secondaryClickListener,
                true
            )
        )
        binding?.g?.text = StringUtil.getString2Value(this, numberItems!!)
        // Without this movement method the spans in view g would render but ignore taps.
        binding?.g?.movementMethod = LinkMovementMethod.getInstance()
    }
}
