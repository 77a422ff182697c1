/*
 * Shows a bottom-anchored gift panel whose behaviour depends on the integer "type" argument,
 * stored in mode. On creation it registers with EventBus, looks up its views and starts a
 * main-thread coroutine that loads gifts into the paged grid and shows the coin count. Tapping a
 * grid item marks exactly one gift as chosen. The send button posts a BfStorySendMode event
 * carrying selectedGift, tagged by mode. Swiping the grid updates the horizontal page-indicator
 * list, which gets one placeholder entry per page once data arrives.
 */
package com.velvaro.einsanya.anydpi

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfPendingChangeNumberMetadataSerializer
import com.velvaro.einsanya.ffmpeg.BfBadgedFourThreeImageView
import com.velvaro.einsanya.ffmpeg.BfOptionalInt
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfCircleRefreshLayout
import com.velvaro.einsanya.scuttler.BfSsManifest
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfResourceDecodersFragmentDialog : BfProfileErrorFragmentDialog() {
    /**
     * Receives one empty string per grid page in fillPlaceholders and is then passed to
     * giftPageAdapter.
     */
    var placeholders: ArrayList<String>? = ArrayList()
    private var recyclerView: RecyclerView? = null
    private var gridView: BfPendingChangeNumberMetadataSerializer? = null
    private var hostContext: Context? = null
    private var giftLayout: LinearLayout? = null
    private var coinText: TextView? = null
    private var sendGiftView: View? = null
    /**
     * Overwritten from arguments. Modes 1 and 2 load with id "1" and mode 3 with "3". On send,
     * mode 1 also dismisses the dialog.
     */
    private var mode = 1
    var gifts = ArrayList<BfOptionalInt>()
    /**
     * Stays null until a load succeeds or a grid item is picked, so an early send posts a null
     * gift.
     */
    var selectedGift: BfOptionalInt? = null
    private var giftPageAdapter: BfCircleRefreshLayout? = null
    private var giftAdapter: BfSsManifest? = null
    private var loadingView: ProgressBar? = null

    override fun getLayoutId(): Int =
        R.layout.indicant_nvbackup

    override fun getDialogStyle(): Int =
        R.style.CustomDialog

    override fun canCancel(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with the unregister in onDismiss so eventMsg only receives events while the
        // dialog is shown.
        EventBus.getDefault().register(this)
        // The !! throws only when arguments is null. A missing "type" key gives 0, which loads
        // nothing.
        mode = arguments?.getInt("type")!!

        recyclerView = findViewById(R.id.luisteraarRecyclerLtrtsurmixlev) as RecyclerView?
        gridView = findViewById(R.id.marquesGiftGridViewHedabideen) as BfPendingChangeNumberMetadataSerializer?
        giftLayout = findViewById(R.id.grinningLayoutGiftElimina) as LinearLayout?
        coinText = findViewById(R.id.lapsetTvCoinNumberDurdurmaya) as TextView?
        sendGiftView = findViewById(R.id.takveLayoutSendGiftMux) as View
        loadingView = findViewById(R.id.beperkenLoadingAxeitado) as ProgressBar

        // Each reported position is passed to selectGift, which relies on gifts already holding
        // that index.
        gridView?.arrForEach { position: Int ->
            selectGift(position)
        }

        giftLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Opens BfConnectionRequestActivity with "type" set to 1.
                AppCompat.startActivities(
                    attachedContext,
                    Intent(
                        attachedContext,
                        BfConnectionRequestActivity::class.java
                    ).putExtra("type", 1)
                )
            }
        })

        sendGiftView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                val giftBean = selectedGift
                // Only mode 1 closes the dialog after sending. Modes 3 and others leave it open.
                when (mode) {
                    1 -> {
                        EventBus.getDefault()
                            .post(BfStorySendMode("rSelectedPanel", null, giftBean))
                        dialog?.dismiss()
                    }

                    3 -> {
                        EventBus.getDefault()
                            .post(BfStorySendMode("zJobTracker", null, giftBean))
                    }

                    else -> {
                        EventBus.getDefault()
                            .post(BfStorySendMode("bCustomShadow", null, giftBean))
                    }
                }
            }
        })

        // Any mode other than 1, 2 or 3 starts no load, so loadingView stays visible.
        when (mode) {
            1, 2 -> defaultDisplayImageOptions("1")

            3 -> defaultDisplayImageOptions("3")
        }

        // launch on Dispatchers.Main only queues the coroutine, so giftPageAdapter is created here
        // before the load body can reach fillPlaceholders.
        verticalPositionMinimum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        // Both tags update the coin text in the same way. A null payload or a missing view is
        // ignored.
        if (event.mProjectDir == "eWebmBlock" && event.eClipBegin != null && coinText != null) {
            coinText!!.text = event.eClipBegin
        } else if (event.mProjectDir == "xSizeMode" && event.eClipBegin != null && coinText != null) {
            coinText!!.text = event.eClipBegin
        }
    }

    override fun setWindowAttributes(window: Window?) {
        // The !! throws if there is no window. The animation is set before the bottom-aligned,
        // full-width attributes are written back.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        // Captured here and used later for the failure toast.
        hostContext = activity
    }

    fun verticalPositionMinimum() {
        gridView?.failsInJavaPackage(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            override fun onPageSelected(position: Int) {
                // The selected page index goes into gFirstOut, and the indicator is redrawn. Page
                // events before giftPageAdapter exists are skipped by the safe calls.
                giftPageAdapter?.gFirstOut = position
                giftPageAdapter?.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })
        giftPageAdapter = BfCircleRefreshLayout()
        recyclerView?.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        )
        recyclerView?.adapter = giftPageAdapter
    }

    private fun defaultDisplayImageOptions(id: String) {
        CoroutineScope(Dispatchers.Main).launch {
            // A missing helper or missing data ends the load silently, leaving the spinner
            // showing.
            val helper = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val data = helper
                .getDbValue<BfBadgedFourThreeImageView> {
                    defaultDisplayImageOptions(id)
                } ?: return@launch

            // bubbleheaded is compared with STATE_SUCCESS. Any other value falls through to the
            // toast branch below.
            if (data.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val bodyData = data.hua
                // Catches a null starlike from the !! and an empty list at gifts[0]. For an empty
                // list, gifts is cleared and giftAdapter is built, but the grid never gets the
                // adapter.
                try {
                    loadingView?.visibility = View.GONE
                    coinText?.text = bodyData?.deterge.toString()
                    gifts.clear()
                    gifts.addAll(bodyData?.starlike!!)
                    giftAdapter = BfSsManifest(gifts, requireContext())
                    // Preselects the first gift so that sending without a tap still carries one.
                    gifts[0].isGiftChoose = true
                    selectedGift = gifts[0]
                    val serializer = gridView
                    if (serializer != null) {
                        serializer.adapter = giftAdapter
                        // The adapter's observer is wired before updatePages so later data changes
                        // reach the grid.
                        giftAdapter!!.setAdapterDataObserver(serializer.observer)
                        serializer.updatePages()
                    }
                    // Posted to the grid so it runs after updatePages has returned and pages is
                    // filled.
                    gridView?.post { fillPlaceholders(this@BfResourceDecodersFragmentDialog) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (data.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                // Shows the message from sulphisoxazole and hides the spinner.
                ToastUtils.show(hostContext, data.sulphisoxazole)
                loadingView?.visibility = View.GONE
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipping this would leave the dialog registered on the default bus after it closes.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Companion helper that works on the passed instance rather than on this.
         */
        private fun fillPlaceholders(
            giftSubFragments: BfResourceDecodersFragmentDialog
        ) {
            // With 3 pages, 3 empty strings are appended and the list is handed to
            // giftPageAdapter. A null pages skips both steps.
            if (giftSubFragments.gridView != null && giftSubFragments.gridView!!.pages != null) {
                for (i in giftSubFragments.gridView!!.pages!!.indices) {
                    giftSubFragments.placeholders?.add("")
                }
                giftSubFragments.giftPageAdapter?.replace(giftSubFragments.placeholders)
            }
        }
    }

    /**
     * 选中礼物
     */
    private fun selectGift(p: Int) {
        // Clearing every flag first leaves exactly one gift chosen. A p outside gifts throws.
        for (x in gifts.indices) {
            gifts[x].isGiftChoose = false
        }
        gifts[p].isGiftChoose = true
        selectedGift = gifts[p]
        // Refreshes giftAdapter only if a load has already created it.
        giftAdapter?.notifyDataSetChange()
    }
}
