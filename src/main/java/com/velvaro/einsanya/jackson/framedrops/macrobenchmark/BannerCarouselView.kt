/*
 * Shows a banner pager that advances on its own, with a row of page indicators and a tappable text
 * view, packaged as a custom view. bind copies renderers from a fragment, builds one BfShortSeq
 * per page for the indicator adapter, installs a BannerPagerAdapter and a page listener, and
 * starts a Timer. Every 3 seconds the Timer thread sends message 1 to handler, which moves
 * currentPosition forward with wrap-around and calls selectPage. Each page selection restarts the
 * Timer and re-marks the selected indicator. Taps build a BfHomeComponent with a URL and post it
 * on the default EventBus.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.HandlingstastVebigereBinding
import com.velvaro.einsanya.dataprovider.BfScriptId
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfBlockRenderer
import com.velvaro.einsanya.ffmpeg.BfDraweeMediaPickerFragment
import com.velvaro.einsanya.ffmpeg.BfHomeComponent
import com.velvaro.einsanya.ffmpeg.BfShortSeq
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfDropOutAnimator
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfBottomEnd
import com.velvaro.einsanya.scuttler.framedrops.BannerPagerAdapter
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfPushDecryptDrainedJob @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {
    /**
     * Stays null until initView builds it; every use goes through ?., so calls made earlier do
     * nothing to the views.
     */
    private var binding: HandlingstastVebigereBinding? = null


    /**
     * Holds the component built by the most recent page tap, text tap or successful applyOverlay
     * result.
     */
    internal var selectedComponent: BfHomeComponent?= null
    /**
     * Runs on its own background thread and only posts messages; page changes happen when handler
     * processes them.
     */
    private var timer: Timer? = null
    private var pageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Index of the page on screen, kept in step by onPageSelected and by the handler's
     * auto-advance.
     */
    private var currentPosition = 0
    private var mediaFragment: BfDraweeMediaPickerFragment? = null
    /**
     * The no-argument Handler uses the Looper of the thread that builds the view, so Timer
     * messages are processed on that thread, where selectPage may touch views.
     */
    private val handler =
    object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> {
                        // Wraps after the last page: with 3 renderers the position goes 0, 1, 2,
                        // 0.
                        if (currentPosition < renderers!!.size - 1) {
                            currentPosition++
                        } else {
                            currentPosition = 0
                        }
                        selectPage(currentPosition)
                    }
                }
            }
        }
    private var adapter: BfBottomEnd? = null
    private var decoderConfig: BannerPagerAdapter?= null
    /**
     * renderers and seqs are parallel lists: seqs[i] is the indicator for renderers[i], and bind
     * rebuilds both together.
     */
    private var renderers: ArrayList<BfBlockRenderer>? = ArrayList()
    private var seqs: ArrayList<BfShortSeq>? = ArrayList()
    var tickCoordinates:Int?=null

    /**
     * Moves the pager and marks only seqs[position] as selected, then refreshes the indicator row.
     */
    private fun selectPage(position: Int) {
        try {
            // Jumping to 0 without animation keeps the wrap from 2 back to 0 from scrolling
            // visibly across every page in between.
            if (position == 0){
                binding?.etdirViewBannerAnsa?.setCurrentItem(position, false)
            } else {
                binding?.etdirViewBannerAnsa?.setCurrentItem(position)
            }
            for(index in 0 until seqs!!.size) {
                seqs!![index].isSelect = false
            }
            seqs!![position].isSelect = true
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates without attaching and then adds the view by hand, so the layout root must be a
     * RelativeLayout for the cast. Each required child is checked in turn, and a missing one
     * throws with its resource name.
     */
    override fun initView(attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.handlingstast_vebigere, this, false)
        addView(view)
        val backgroundView = ViewBindings.findChildViewById<TextView>(view, R.id.badgingTvJoinSmemo)
        if (backgroundView != null) {
            val bannerPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.etdirViewBannerAnsa)
            if (bannerPager != null) {
                val rv = ViewBindings.findChildViewById<androidx.recyclerview.widget.RecyclerView>(view, R.id.luisteraarRecyclerLtrtsurmixlev)
                if (rv != null) {
                    binding = HandlingstastVebigereBinding(view as RelativeLayout, backgroundView, bannerPager, rv)
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.luisteraarRecyclerLtrtsurmixlev)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.etdirViewBannerAnsa)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.badgingTvJoinSmemo)))
        }
        // Runs after binding is set, because setupRecycler reaches the RecyclerView through
        // binding.
        setupRecycler()
    }

    /**
     * tickCoordinates is stored before any early return, so it is updated even when the rest is
     * skipped.
     */
    fun bind(fragment: BfDraweeMediaPickerFragment? ,tickCoordinates:Int?) {
        this.tickCoordinates = tickCoordinates
        if (BfUrlComponentEncodingTesterJvmPlatform.oDecodeInsn == true){
            return
        }
        if (fragment == null) {
            return
        }
        if (mediaFragment == fragment) {
            // Same data as last time, nothing to rebuild
            return
        }
        mediaFragment = fragment
        renderers?.clear()
        renderers?.addAll(fragment)
        // With no items the view is hidden and the method returns before the pager, indicators or
        // Timer are touched.
        if (renderers?.size == 0) {
            hide()
            return
        }
        show()
        seqs?.clear()
        // Example: 3 renderers give seqs (0, true), (1, false), (2, false), so the first indicator
        // starts selected.
        for(index in 0 until renderers!!.size) {
            if (index == 0) {
                seqs!!.add(BfShortSeq(index, true))
            } else {
                seqs!!.add(BfShortSeq(index, false))
            }
        }
        adapter?.replace(seqs)

        // INVISIBLE hides a lone indicator but keeps its layout space.
        if (seqs?.size == 1) {
            binding?.luisteraarRecyclerLtrtsurmixlev?.visibility  = View.INVISIBLE
        } else if (seqs!!.size > 1) {
            binding?.luisteraarRecyclerLtrtsurmixlev?.visibility  = View.VISIBLE
        }
        // The old Timer is stopped before the adapter is swapped so it cannot advance against the
        // new page list.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        decoderConfig = BannerPagerAdapter(context, renderers!!)
        binding?.etdirViewBannerAnsa?.adapter = decoderConfig
        binding?.etdirViewBannerAnsa?.setCurrentItem(0)
        decoderConfig?.setOnItemClickListener(object : BannerPagerAdapter.OnClickListener {
            override fun onClick(position: Int, type: Int) {
                // This check runs first so that get(position) is never reached on an empty list.
                if (renderers?.size == 0) {
                    return
                }
                val renderer = renderers?.get(position)
                // The URL is the resource string followed by the renderer link, a token parameter
                // and a lang parameter; a null language becomes an empty string.
                val url = context.getString(R.string.iMineSpeed) + renderer?.link + "&token=" + BfUrlComponentEncodingTesterJvmPlatform.vWriteWeather + "&lang=" + (BfScriptId.updateUsedInPhiList(context) ?: "")
                selectedComponent = BfHomeComponent(renderer?.icon, renderer?.id, url, renderer?.mini_ratio, "", "")
                EventBus.getDefault().post(
                    BfStorySendMode("aProvideSummary",
                        oSpecialFolders = selectedComponent
                    ))
            }

        })
        // Removes the previous listener so repeated binds do not stack listeners that each restart
        // the Timer.
        pageListener?.let { binding?.etdirViewBannerAnsa?.removeOnPageChangeListener(it) }
        pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            // Restarting the Timer here resets the 3-second countdown after every page change,
            // including manual swipes.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                timer?.cancel()
                timer = null
                timer = Timer()
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        val message = Message()
                        message.what = 1
                        if (handler != null) {
                            handler.sendMessage(message)
                        }
                    }
                }, 3000, 3000)
                for(index in 0 until seqs!!.size) {
                    seqs!![index].isSelect = false
                }
                seqs!![currentPosition].isSelect = true
                adapter?.notifyDataSetChanged()
            }
            override fun onPageScrollStateChanged(state: Int) {}
        }
        binding?.etdirViewBannerAnsa?.addOnPageChangeListener(pageListener!!)
        // Auto-advance to the next page every 3 seconds
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = 1
                if (handler != null) {
                    handler.sendMessage(message)
                }
            }
        }, 3000, 3000)
    }

    /**
     * Queries through BfSqliteDatabaseTestHelper on the main dispatcher; only a response whose
     * bubbleheaded equals STATE_SUCCESS replaces selectedComponent, using
     * response.hua?.normothermia in the URL slot.
     */
    private fun applyOverlay(projectDir: Int?,triLength: Int?,sendMediaState:BfBlockRenderer?){
        CoroutineScope(Dispatchers.Main).launch {
            BfSqliteDatabaseTestHelper.instance?.run {
                val response = getDbValue { service: BfDropOutAnimator ->
                    service.setOverlayID(projectDir, triLength)
                } as BfAdapterContactCity<BfAudioTimestampPoller>?
                if (response?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    selectedComponent = BfHomeComponent(sendMediaState?.icon,sendMediaState?.id,response.hua?.normothermia,sendMediaState?.mini_ratio,"","")
                }
                response?.bubbleheaded?.toInt()
            }
        }
    }



    /**
     * Requires binding from initView; the text tap uses currentPosition, while the pager adapter's
     * tap uses the clicked position.
     */
    override fun initListener() {
        binding?.badgingTvJoinSmemo?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                if (renderers?.size == 0) {
                    return
                }
                val renderer = renderers?.get(currentPosition)
                val url = context.getString(R.string.iMineSpeed) + renderer?.link + "&token=" + BfUrlComponentEncodingTesterJvmPlatform.vWriteWeather + "&lang=" + (BfScriptId.updateUsedInPhiList(context) ?: "")
                selectedComponent = BfHomeComponent(renderer?.icon, renderer?.id, url, renderer?.mini_ratio, "", "")
                EventBus.getDefault().post(
                    BfStorySendMode("aProvideSummary",
                        oSpecialFolders = selectedComponent
                    ))
            }
        })
    }


    /**
     * Restarts auto-advance after reattachment only when no Timer is running and there is
     * something to show.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timer == null && !renderers.isNullOrEmpty()) {
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                }
            }, 3000, 3000)
        }
    }

    /**
     * Cancelling the Timer and removing queued message 1 means no page change happens after the
     * view leaves the window.
     */
    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        handler.removeMessages(1)
        super.onDetachedFromWindow()
    }

    /**
     * A GridLayoutManager with one span and horizontal orientation lays the indicators out in a
     * single row.
     */
    fun setupRecycler() {
        val rvManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
        binding?.luisteraarRecyclerLtrtsurmixlev?.layoutManager = rvManager
        adapter = BfBottomEnd()
        binding?.luisteraarRecyclerLtrtsurmixlev?.adapter = adapter
    }

}
