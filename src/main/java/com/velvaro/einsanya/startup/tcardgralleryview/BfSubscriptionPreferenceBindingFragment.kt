/*
 * Builds a four-page tab screen and keeps a toggled view and a pop-up dialog in step with stored
 * values. initView creates four BfDataLengthFragment pages that differ only in their "type"
 * argument, adds them to a BfSettingsMenuDialog adapter on pager f, and gives each tab of c a
 * custom view. tabTitles and tabViews hold those custom views; maybeFlushBuffer restyles them on
 * each page change, so initView must fill them before any page is selected. A flag and a link,
 * read through BfLocalStatisticStreamItemHolder and updated by the main-thread EventBus handler
 * eventMsg, decide whether h is shown and where its click leads. onResume and onHiddenChanged
 * share one gate that decides whether setAdUp may show a dialog built from two stored JSON
 * strings.
 */
package com.velvaro.einsanya.startup.tcardgralleryview

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.framedrops.BfNewPipeEditTextsDialog
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.databinding.ExpendFtsBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.BfCloseableListIterator
import com.velvaro.einsanya.dataprovider.BfHeapDumpOnOutOfMemoryError
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.ffmpeg.BfPressGestureScope
import com.velvaro.einsanya.ffmpeg.BfPromotionTermDetail
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.BfMutableIntActivity
import com.velvaro.einsanya.jackson.BfDisplayCurrencySelectionDialogActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfSettingsMenuDialog
import com.velvaro.einsanya.startup.smali.BfFakeSearchDataSourceFactory
import com.velvaro.einsanya.startup.webvtt.BfDataLengthFragment
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Covers deprecated calls in the class, such as ViewPager.setOnPageChangeListener in
 * verticalPositionMinimum.
 */
@Suppress("DEPRECATION")
class BfSubscriptionPreferenceBindingFragment :
    BfPermissionGroupFragment() {

    /**
     * Set in initViewModel from a ViewModelProvider scoped to this fragment.
     */
    private var viewModel: BfFakeSearchDataSourceFactory? = null
    /**
     * Created in initView with childFragmentManager; page i of the pager is the i-th fragment
     * passed to getAudioFormatComparator.
     */
    private var pagerAdapter: BfSettingsMenuDialog? = null
    /**
     * Null until createView runs; initView and checkIntentStatus dereference its views with !!, so
     * they need createView to have run first.
     */
    private var binding: ExpendFtsBinding? = null
    /**
     * Updated by onPageSelected; starts at 0 to match the maybeFlushBuffer(0) call at the end of
     * initView.
     */
    var selectedPage = 0

    /**
     * Inflates with the fragment's own layout inflater and no parent, so neither the passed
     * inflater nor container is used.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = ExpendFtsBinding.inflate(getLayoutInflater())
        return binding?.root
    }

    /**
     * Title TextViews of the custom tabs, index-aligned with tab positions 0 to 3.
     */
    var tabTitles = ArrayList<TextView>()
    /**
     * Root views of the custom tabs; maybeFlushBuffer reads index 1, so the list needs at least
     * two entries before it runs.
     */
    var tabViews = ArrayList<View>()
    /**
     * Read once when the fragment is created, with false as the default under "gPrimaryLight";
     * checkIntentStatus and the "aForEach" event refresh it.
     */
    private var animEnabled: Boolean = BfLocalStatisticStreamItemHolder.getMemberIds(BfReversedGroupedThreadMedia.qMenyalin,"gPrimaryLight", false) as Boolean
    /**
     * Defaults to an empty string under "rHoldFire" and is sent as the "url" extra when h is
     * clicked.
     */
    private var linkUrl: String = BfLocalStatisticStreamItemHolder.getMemberIds(BfReversedGroupedThreadMedia.qMenyalin,"rHoldFire", "") as String

    /**
     * //////////////////////event//////////////////////
     */
    fun checkIntentStatus() {
        // Re-reads both stored values, so the view matches whatever was saved after the fragment
        // was created.
        animEnabled = BfLocalStatisticStreamItemHolder.getMemberIds(BfReversedGroupedThreadMedia.qMenyalin,
            "gPrimaryLight", false) as Boolean
        linkUrl = BfLocalStatisticStreamItemHolder.getMemberIds(BfReversedGroupedThreadMedia.qMenyalin,
            "rHoldFire", "") as String
        // Posted through runOnUiThread so callers may be on any thread; with no activity attached,
        // the view is left unchanged.
        activity?.runOnUiThread {
            if (animEnabled) {
                binding?.h?.visibility = View.VISIBLE
                // The same show-and-pass-asset block appears in eventMsg and initView, so a change
                // here should be made in all three places.
                BfAppBarOverlay().isLambdaInvoke(requireContext(),binding?.h!!,"anim/rmb_anrufstatus_anakutumia.svga")
            } else {
                binding?.h?.visibility = View.GONE
            }
        }
    }

    /**
     * EventBus calls this on the main thread; mProjectDir selects the branch, and values not
     * listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        when (event.mProjectDir) {
            "dEncodingHint", "iRendererClock" ->{
                // Both keys return the pager to its first page, which fires onPageSelected(0) when
                // the page actually changes.
                binding?.f?.setCurrentItem(0)
            }
            "aForEach" -> {
                // A null field keeps the current value, so an event may update only the flag or
                // only the link.
                if (event.dUserComponent!=null){
                    animEnabled = event.dUserComponent as Boolean
                }
                if (event.eClipBegin!=null){
                    linkUrl = event.eClipBegin as String
                }
                // Same visibility rule as checkIntentStatus, but it uses the event's values rather
                // than re-reading storage.
                activity?.runOnUiThread {
                    if (animEnabled) {
                        binding?.h?.visibility = View.VISIBLE
                        BfAppBarOverlay().isLambdaInvoke(requireContext(),binding?.h!!,"anim/rmb_anrufstatus_anakutumia.svga")
                    } else {
                        binding?.h?.visibility = View.GONE
                    }
                }
            }
            "qConvertView" ->{
                // This key reloads both values from storage instead of taking them from the event.
                checkIntentStatus()
            }
        }
    }


    override fun initView() {
        if (animEnabled) {
            binding?.h?.visibility = View.VISIBLE
            BfAppBarOverlay().isLambdaInvoke(requireContext(),binding?.h!!,"anim/rmb_anrufstatus_anakutumia.svga")
        } else {
            binding?.h?.visibility = View.GONE
        }
        // b gets its own asset on every call, whatever the flag holds.
        BfAppBarOverlay().isLambdaInvoke(requireContext(),binding?.b!!,"anim/servery_sirloin.svga")
        // Types used are 1, 2, 4 and 5; each page fragment reads its type from the "type"
        // argument.
        val notificationsFragment = BfDataLengthFragment()
        val bundle = Bundle()
        bundle.putInt("type", 1)
        notificationsFragment.arguments = bundle
        val downloadsFragment = BfDataLengthFragment()
        val bundle2 = Bundle()
        bundle2.putInt("type", 2
        )
        downloadsFragment.arguments = bundle2
        val squaredArrayViewFragment = BfDataLengthFragment()
        val bundle3 = Bundle()
        bundle3.putInt("type", 4)
        squaredArrayViewFragment.arguments = bundle3
        val rocketMoviesViewFragment = BfDataLengthFragment()
        val bundle4: Bundle = Bundle()
        bundle4.putInt("type", 5)
        rocketMoviesViewFragment.arguments = bundle4

        // Clearing keeps both lists at four entries if initView runs again, since the tab loops
        // index them by position.
        tabTitles.clear()
        // Every tab inflates the same layout; only this first one hides its image view, as do the
        // third and fourth.
        val inflate: View = layoutInflater.inflate(R.layout.navbatini_poland, null)
        inflate.findViewById<View>(R.id.erakustenImgTagVibriraj).visibility = View.GONE
        var titleView: TextView = inflate.findViewById<TextView>(R.id.fakedTabNameExpediere)
        titleView.text = getString(R.string.jEfficiencyMet)
        tabTitles.add(titleView)

        val inflate2: View = layoutInflater.inflate(R.layout.navbatini_poland, null)
        inflate2.findViewById<View>(R.id.erakustenImgTagVibriraj).visibility = View.VISIBLE
        // The second tab starts with the unselected image name; maybeFlushBuffer swaps it when
        // page 1 is selected.
        inflate2.findViewById<BfLongClickEvent>(R.id.erakustenImgTagVibriraj).getTotalSpaceChange("nettsidedata_concatenations_griechenland.png")
        titleView = inflate2.findViewById(R.id.fakedTabNameExpediere)
        titleView.text = getString(R.string.rIconLarge)
        tabTitles.add(titleView)

        val inflate3: View = layoutInflater.inflate(R.layout.navbatini_poland, null)
        inflate3.findViewById<View>(R.id.erakustenImgTagVibriraj).visibility = View.GONE
        titleView = inflate3.findViewById(R.id.fakedTabNameExpediere)
        titleView.text = getString(R.string.hPostprocessorType)
        tabTitles.add(titleView)

        val inflate4: View = layoutInflater.inflate(R.layout.navbatini_poland, null)
        inflate4.findViewById<View>(R.id.erakustenImgTagVibriraj).visibility = View.GONE
        titleView = inflate4.findViewById(R.id.fakedTabNameExpediere)
        titleView.text = getString(R.string.kEncodedId)
        tabTitles.add(titleView)

        // Pages are added in the order of types 1, 5, 4, 2, so tab titles are matched to pages by
        // this order, not by type number.
        pagerAdapter = BfSettingsMenuDialog(childFragmentManager)
        pagerAdapter!!.getAudioFormatComparator(notificationsFragment)
        pagerAdapter!!.getAudioFormatComparator(rocketMoviesViewFragment)
        pagerAdapter!!.getAudioFormatComparator(squaredArrayViewFragment)
        pagerAdapter!!.getAudioFormatComparator(downloadsFragment)

        tabViews.clear()
        tabViews.add(inflate)
        tabViews.add(inflate2)
        tabViews.add(inflate3)
        tabViews.add(inflate4)
        binding?.f?.adapter = pagerAdapter
        // With four pages, a limit of 4 keeps every page alive while another is selected.
        binding?.f?.offscreenPageLimit = 4

        if (binding != null){
            // setupWithViewPager makes the tabs from the adapter, which is why the custom views
            // are set only after this call.
            binding?.c?.setupWithViewPager(binding?.f)
        }

        // Put the custom tab views in place once the tab layout has been laid out
        binding?.c?.post {
            // getTabAt returns null past the tab count, and the ?. then skips that tab, but
            // tabViews[i] must hold four entries.
            val tabLayout = binding?.c
            if (tabLayout != null) {
                for (i in 0 until 4) {
                    val tabAt: TabLayout.Tab? = tabLayout.getTabAt(i)
                    tabAt?.customView = tabViews[i]
                }
                // The long-click setting is applied here once and again on each layout pass by the
                // listener in verticalPositionMinimum.
                for (i in 0 until binding?.c?.tabCount!!) {
                    val tabAt: TabLayout.Tab? = binding?.c?.getTabAt(i)
                    tabAt?.view?.isLongClickable = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        tabAt?.view?.let { com.google.android.gms.common.a_2.v(it) }
                    }
                }
            }
        }

        // The listener is attached after the adapter; the first page is styled by the direct call
        // below, since attaching the listener does not fire onPageSelected.
        verticalPositionMinimum()


        maybeFlushBuffer(0)
    }




    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(BfFakeSearchDataSourceFactory::class.java)

    }

    /**
     * Runs when the fragment is shown or hidden; on becoming visible it applies the same gate as
     * onResume before calling setAdUp.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // A null result counts as a miss, because the comparison is with true.
            if (BfHeapDumpOnOutOfMemoryError.getPlayQueueStartingAt(requireContext())?.contains("BfAlarmManagerCompatActivity") == true) {
                if (BfCloseableListIterator.jVisualTransformation == 0) {
                    setAdUp()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // g's image is set again on every resume.
        binding?.g?.getTotalSpaceChange("scrollview_barnaamij.png")
        if (BfHeapDumpOnOutOfMemoryError.getPlayQueueStartingAt(requireContext())?.contains("BfAlarmManagerCompatActivity") == true) {
            if (BfCloseableListIterator.jVisualTransformation == 0) {
                setAdUp()
            }
        }
    }

    /**
     * Does nothing when the "aMediaBrowser" value is empty; both strings are parsed with Gson on
     * the calling thread, and Gson throws on malformed JSON.
     */
    fun setAdUp() {
        if (!TextUtils.isEmpty(BfLocalStatisticStreamItemHolder.getMemberIds(requireContext(),"aMediaBrowser","").toString())) {
            val scope: BfPressGestureScope = Gson().fromJson(BfLocalStatisticStreamItemHolder.getMemberIds(requireContext(),"aMediaBrowser","").toString(), BfPressGestureScope::class.java)
            val detail: BfPromotionTermDetail = Gson().fromJson(BfLocalStatisticStreamItemHolder.getMemberIds(requireContext(),"aSpinnerRun","").toString(), BfPromotionTermDetail::class.java)
            requireActivity().runOnUiThread {
                // The gate is checked again inside the posted block, so the dialog appears only if
                // it still holds when the block runs.
                if (BfHeapDumpOnOutOfMemoryError.getPlayQueueStartingAt(requireContext())
                        ?.contains("BfAlarmManagerCompatActivity") == true
                ) {
                    if (BfCloseableListIterator.jVisualTransformation == 0) {
                        BfNewPipeEditTextsDialog(requireContext(), R.style.dialog, detail, scope,
                            SetAdUpCallback(this, detail)
                        ).show()
                    }
                }
            }
        }
    }



    /**
     * //////////////////////setup data & event //////////////////////
     */
    fun verticalPositionMinimum() {
        // Each selection records the page and restyles the tabs; any page other than 0 also posts
        // an "sTimeFormats" event carrying the position.
        binding?.f?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            override fun onPageSelected(position: Int) {
                selectedPage = position
                maybeFlushBuffer(position)
                if (position == 0) {
                    binding?.g?.visibility = View.VISIBLE
                } else {
                    binding?.g?.visibility = View.GONE
                    // g ends INVISIBLE, not GONE, because the next line overrides the GONE set
                    // before it; INVISIBLE keeps g's layout space.
                    EventBus.getDefault().post(BfStorySendMode("sTimeFormats", null,null,null,null,null,position,null,null,null,null,null,null,null,null,null))
                    binding?.g?.visibility = View.INVISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // OnFastClickListener wraps each click handler; this one opens BfConnectionRequestActivity
        // with type 1.
        binding?.e?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                AppCompat.startActivities(
                    requireContext(),
                    Intent(
                        requireContext(),
                        BfConnectionRequestActivity::class.java
                    ).putExtra("type", 1)
                )
            }
        })
        binding?.d?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                AppCompat.startActivities(
                    requireContext(),
                    Intent(
                        requireContext(),
                        BfMutableIntActivity::class.java
                    )
                )
            }
        })
        // linkUrl is read when the click happens, so values changed by events apply to later
        // clicks.
        binding?.h?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                AppCompat.startActivities(
                    context,
                    Intent(
                        context,
                        BfDisplayCurrencySelectionDialogActivity::class.java
                    ).putExtra("url", linkUrl)
                )
            }
        })
        // Page 0 makes g visible and other pages hide it, so this listener only takes clicks while
        // the first page is selected.
        binding?.g?.setOnClickListener(ClickListener5())

        // Tabs should not react to long presses
        binding?.c?.viewTreeObserver?.addOnGlobalLayoutListener {
            for (i in 0 until binding?.c?.tabCount!!) {
                val tabAt = binding?.c?.getTabAt(i)
                tabAt?.view?.isLongClickable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabAt?.view?.let { com.google.android.gms.common.a_2.v(it) }
                }
            }
        }
    }


    fun setProcessInsId(integer: Int?, action: Int?) {
        // A new Main-dispatcher scope is made on each call and is not cancelled with the fragment.
        CoroutineScope(Dispatchers.Main).launch {
            setProcessInsIdState(integer, action)
        }
    }

    /**
     * Equips (action 1) or unequips (action 2) the mount with this id; success is toasted.
     */
    private suspend fun setProcessInsIdState(id: Int?, action: Int?) {
        // A null helper instance or a null response ends the call without a message.
        val response = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { it.setProcessInsId(id, action) } ?: return
        // Only STATE_SUCCESS shows a toast; every other state is dropped silently.
        if (response.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
            ToastUtils.show(context, context?.getString(R.string.rHasExtra))
        }
    }

    /**
     * Example: i = 1 gives tab 1 the image "control_fazemos_prisijungs.png" and makes title 1
     * white, bold and 20sp, while titles 0, 2 and 3 become 16sp, not bold and
     * color_gotten_quvvatlanadi.
     */
    private fun maybeFlushBuffer(i: Int) {
        // The cast throws if the view with this id in the second tab is not a BfLongClickEvent.
        val imageView = tabViews[1].findViewById<View>(R.id.erakustenImgTagVibriraj) as BfLongClickEvent
        imageView.getTotalSpaceChange(if (i == 1) "control_fazemos_prisijungs.png" else "nettsidedata_concatenations_griechenland.png")
        for (i2 in 0 until tabTitles.size) {
            val textView = tabTitles[i2]
            if (i == i2) {
                textView.setTextColor(Color.WHITE)
                tabTitles[i2].paint.isFakeBoldText = true
                tabTitles[i2].textSize = 20.0f
            } else {
                textView.textSize = 16f
                // The unselected color is set only while an activity is attached; otherwise the
                // title keeps its previous color.
                activity?.let {
                    tabTitles[i2].setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.color_gotten_quvvatlanadi
                        )
                    )
                }
                tabTitles[i2].paint.isFakeBoldText = false
            }
        }
    }
}
