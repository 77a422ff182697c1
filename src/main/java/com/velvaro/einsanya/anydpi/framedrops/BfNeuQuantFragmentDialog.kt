/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a horizontal list of users
 * and a paged grid of items loaded from BfSqliteDatabaseTestHelper. Users come from the "user"
 * argument, minus any entry with a null user or whose id equals
 * BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment, and all of them start selected.
 * rRunMissions holds the selected ids across list refreshes delivered by EventBus events tagged
 * "fRemoveSize". Pressing the send view turns the selected ids into JSON and submits them with the
 * chosen item's tanghan and roomId. The EventBus registration made in onActivityCreated is
 * released in onDismiss.
 */
package com.velvaro.einsanya.anydpi.framedrops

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
import com.google.gson.Gson
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfPendingChangeNumberMetadataSerializer
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.ToastUtil
import com.velvaro.einsanya.ffmpeg.BfAbstractView
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfBadgedFourThreeImageView
import com.velvaro.einsanya.ffmpeg.BfOptionalInt
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfCircleRefreshLayout
import com.velvaro.einsanya.scuttler.BfSsManifest
import com.velvaro.einsanya.scuttler.framedrops.BfExtraKey
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfNeuQuantFragmentDialog : BfProfileErrorFragmentDialog() {

    private var qIsLetter: LinearLayout? = null
    private var aiutandoliTvNumberToistamista: TextView? = null
    private var uBorderBounds: BfPendingChangeNumberMetadataSerializer? = null
    private var vReturnVal: BfExtraKey? = null
    /**
     * Items of the paged grid, filled from starlike once the load in defaultDisplayImageOptions
     * succeeds; exactly one has isGiftChoose set.
     */
    private var nCreateResult: ArrayList<BfOptionalInt> = ArrayList()
    /**
     * Unfiltered user list, taken from the "user" argument and replaced by non-null lists from
     * "fRemoveSize" events.
     */
    private var nStartRead: ArrayList<BfAbstractView> = ArrayList()
    /**
     * Filtered list that the horizontal adapter shows; its giftIsSelect flags drive the send
     * action.
     */
    private var nClearDatabase: ArrayList<BfAbstractView> = ArrayList()
    private var luisteraarRecyclerLtrtsurmixlev: RecyclerView? = null

    private var roomId: Int? = null

    private var resoLayoutUserCzatach: LinearLayout? = null
    private var hostContext: Context? = null

    /**
     * Gets one empty string per grid page. It is appended to and never cleared, so a second load
     * would add more entries.
     */
    private var gBarrelPower: ArrayList<String>? = ArrayList()
    /**
     * Scratch list of ids, rebuilt from the giftIsSelect flags on every send press.
     */
    private var mHistoryPos: ArrayList<Int> = ArrayList()

    /**
     * Selected user ids, without duplicates; it outlives rebuilds of nClearDatabase so a refresh
     * can restore the selection.
     */
    private var rRunMissions: ArrayList<Int> = ArrayList()

    private var cAlphaAnim: BfSsManifest? = null
    private var xIsSleeping: BfCircleRefreshLayout? = null

    /**
     * The grid item currently chosen; its tanghan is sent with the ids.
     */
    private var jTtcIndex: BfOptionalInt? = null

    private var aUsefulSpace: RecyclerView? = null
    private var fSetProgress: TextView? = null

    private var beperkenLoadingAxeitado: ProgressBar? = null

    private var mTrackError: Int = 1
    private var rInsnArg: View? = null

    override fun getLayoutId(): Int = R.layout.dviguba_kontodata

    override fun getDialogStyle(): Int = R.style.CustomDialog

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().unregister(this)
    }

    /**
     * window!! throws if the base class passes null; the layout params make the dialog span the
     * full width with wrap-content height.
     */
    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        // hostContext is kept here for the toasts and the layout manager that use it later.
        hostContext = activity

    }

    /**
     * Delivered on the main thread, so adapter and view updates are safe here; any other
     * mProjectDir value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        if (event.mProjectDir == "fRemoveSize") {
            // A null list in the event keeps the previous nStartRead, so only the filtering and
            // re-selection below run again.
            event.nStartRead?.let {
                nStartRead = it
            }
            // Same filter as onActivityCreated: drop entries whose user is null or whose id equals
            // tCustomFragment.
            nClearDatabase.clear()
            for (i in nStartRead.indices) {
                val user = nStartRead[i].user
                if (user != null) {
                    if (!(user?.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment)) {
                        nClearDatabase.add(nStartRead[i])
                    }

                }

            }
            // All flags are cleared first, then restored only from rRunMissions by the loop
            // further down.
            for (i in nClearDatabase.indices) {
                nClearDatabase[i].giftIsSelect = false
            }

            //送礼id
            for (j in ArrayList(rRunMissions)) {
                var isok = false
                for (k in nClearDatabase.indices) {
                    val user = nClearDatabase[k].user ?: continue
                    val v_id = user?.id ?: continue
                    if (j == v_id) {
                        isok = true
                    }
                }
                if (!isok && rRunMissions.contains(j)) {
                    // With an Int argument this removes by value, not by index.
                    rRunMissions.remove(j)
                }
            }

            // Marks every displayed entry whose user id is still in rRunMissions, so earlier
            // choices survive the refresh.
            for (j in nClearDatabase.indices) {
                val user = nClearDatabase[j].user ?: continue
                val v_id = user?.id ?: continue
                for (k in rRunMissions) {
                    if (k != null) {
                        if (v_id == k) {
                            nClearDatabase[j].giftIsSelect = true
                        }
                    }
                }
            }


            vReturnVal?.replace(nClearDatabase)
            vReturnVal?.notifyDataSetChanged()
            // Stops here if the count view was not found, though the list has already been
            // updated.
            aiutandoliTvNumberToistamista ?: return

            aiutandoliTvNumberToistamista!!.setText(rRunMissions.size.toString())
        }
    }

    /**
     * Wires the user-item toggle and the send button. It must run after vReturnVal and rInsnArg
     * are assigned, otherwise the safe calls do nothing.
     */
    fun verticalPositionMinimum() {
        vReturnVal?.cameraXMixedModelBlockList(object : BfExtraKey.OnClickListener {
            override fun onClick(position: Int, type: Int) {
                // The flag flips even when the user or the id is null; in that case rRunMissions
                // is left unchanged.
                nClearDatabase[position].giftIsSelect = !nClearDatabase[position].giftIsSelect
                nClearDatabase[position].user.let { u ->
                    if (u != null) {
                        u!!.id?.let { uId ->
                            if (nClearDatabase[position].giftIsSelect) {
                                if (!rRunMissions.contains(uId)) {
                                    rRunMissions.add(uId)
                                }
                            } else {
                                if (rRunMissions.contains(uId)) {
                                    rRunMissions.remove(uId)
                                }
                            }
                        }
                    }
                }
                // The count is always the size of rRunMissions, not the number of flagged rows.
                aiutandoliTvNumberToistamista?.text = rRunMissions.size.toString()
                vReturnVal?.notifyItemChanged(position)
            }
        })

        rInsnArg?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Ids are collected from the row flags, not from rRunMissions, so only entries
                // that are displayed and selected are sent.
                mHistoryPos.clear()
                for (i in nClearDatabase.indices) {
                    if (nClearDatabase[i].giftIsSelect) {
                        nClearDatabase[i].user?.let { u ->
                            u.id?.let { id ->
                                mHistoryPos.add(id)
                            }
                        }
                    }
                }
                if (mHistoryPos.size == 0) {
                    ToastUtil.showToast(
                        hostContext,
                        hostContext?.getString(R.string.pHomeConfig)
                    )
                } else {
                    // Gson turns the ids into a JSON array, for example [12, 34]. The item
                    // argument is null when no grid item is chosen.
                    var ids = Gson().toJson(mHistoryPos)
                    distributionListName(ids, jTtcIndex?.tanghan?.toString(), roomId, 2, 1)
                }
            }
        })
    }

    /**
     * Launched on the main dispatcher, so the view updates after the suspending getDbValue run on
     * the main thread. A null helper instance ends the call without any message.
     */
    private fun defaultDisplayImageOptions(gExpectedType: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val vMain = instance.getDbValue { animator -> animator.defaultDisplayImageOptions(gExpectedType) }
            vMain?.apply {
                // bubbleheaded 0 means success; other values are handled by the second when below.
                when (bubbleheaded) {
                    0 -> {
                        val vTint = hua as BfBadgedFourThreeImageView?
                        try {
                            beperkenLoadingAxeitado?.visibility = View.GONE
                            fSetProgress?.text = (vTint?.deterge).toString()
                            nCreateResult.clear()
                            // A null starlike throws here, and an empty list fails at index 0
                            // below. The catch turns both into the sulphisoxazole toast.
                            nCreateResult.addAll(vTint?.starlike!!)

                            //内容
                            cAlphaAnim = BfSsManifest(nCreateResult, requireContext())

                            // The first item is chosen by default, so a send is possible without
                            // touching the grid.
                            nCreateResult[0].isGiftChoose = true
                            jTtcIndex = nCreateResult[0]

                            // The observer is attached before updatePages so the pager can react
                            // to later changes in cAlphaAnim.
                            uBorderBounds?.apply {
                                adapter = cAlphaAnim
                                cAlphaAnim?.setAdapterDataObserver(observer)
                                updatePages()
                            }
                            // one empty entry per page for the page indicator
                            uBorderBounds?.post {
                                val pages = uBorderBounds?.pages ?: return@post
                                repeat(pages.size) {
                                    gBarrelPower?.add("")
                                }
                                xIsSleeping?.replace(gBarrelPower)
                            }

                        } catch (exc: Exception) {
                            exc.printStackTrace()
                            ToastUtils.show(hostContext, sulphisoxazole)
                        }
                    }
                }
                // Any non-zero code shows the returned message and hides the spinner; code 0 was
                // fully handled above.
                when (bubbleheaded) {
                    0 -> {
                    }
                    else -> {
                        ToastUtils.show(hostContext, sulphisoxazole)
                        beperkenLoadingAxeitado?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Shows the spinner, submits the request, and on code 0 posts a "jPermissionDenied"
     * BfStorySendMode event carrying the returned deterge.
     */
    private fun distributionListName(uIdentifierInput: String, wDiscardSamples: String?, rAbsSpans: Int?, qStyleFactory: Int?, sFlutterEngine: Int?) {
        beperkenLoadingAxeitado?.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.Main).launch {
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val vMain = instance.getDbValue { animator -> animator.distributionListName(uIdentifierInput, wDiscardSamples, rAbsSpans, qStyleFactory, sFlutterEngine) }
            vMain?.apply {
                when (bubbleheaded) {
                    0 -> {
                        // Code 0 updates the same fSetProgress text that the item load set, using
                        // the deterge from the response.
                        val vTint = hua as BfAudioTimestampPoller?
                        fSetProgress?.text = (vTint?.deterge).toString()
                        beperkenLoadingAxeitado?.visibility = View.GONE
                        EventBus.getDefault().post(
                            BfStorySendMode("jPermissionDenied", null, null, null, null, null, null, null, vTint?.deterge)
                        )
                    }
                }
                when (bubbleheaded) {
                    0 -> {
                    }
                    else -> {
                        ToastUtils.show(activity, sulphisoxazole)
                        beperkenLoadingAxeitado?.visibility = View.GONE
                    }
                }
                // Code 3 also went through the non-zero branch above, so its message shows before
                // the activity opens with type 2.
                when (bubbleheaded) {
                    3 -> {
                        beperkenLoadingAxeitado?.visibility = View.GONE
                        AppCompat.startActivities(attachedContext, Intent(attachedContext, BfConnectionRequestActivity::class.java).putExtra("type", 2))
                    }
                }
            }
        }
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * The order matters: views are looked up first, then listeners and adapters are wired, then
     * the user list is filtered and preselected, and only then do the loads start.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        // arguments!! throws when the dialog has no arguments; the "user" entry must also be
        // present, because casting null to the non-null list type throws.
        mTrackError = arguments!!.getInt("type")
        // getInt returns 0 when "roomId" is missing, so roomId is never null here.
        roomId = arguments?.getInt("roomId")
        nStartRead = arguments?.getSerializable("user") as ArrayList<BfAbstractView>

        aUsefulSpace = findViewById(R.id.posodobiliTagRecyclerMagpapalit)
        uBorderBounds = findViewById(R.id.marquesGiftGridViewHedabideen)
        qIsLetter = findViewById(R.id.grinningLayoutGiftElimina)
        fSetProgress = findViewById(R.id.lapsetTvCoinNumberDurdurmaya)
        rInsnArg = findViewById(R.id.takveLayoutSendGiftMux) as View
        luisteraarRecyclerLtrtsurmixlev = findViewById(R.id.luisteraarRecyclerLtrtsurmixlev) as RecyclerView
        resoLayoutUserCzatach = findViewById(R.id.resoLayoutUserCzatach) as LinearLayout
        beperkenLoadingAxeitado = findViewById(R.id.beperkenLoadingAxeitado) as ProgressBar
        aiutandoliTvNumberToistamista = findViewById(R.id.aiutandoliTvNumberToistamista) as TextView

        // Single-choice selection in the grid: clear every flag, set the tapped position, remember
        // it as jTtcIndex and redraw.
        uBorderBounds?.arrForEach { position ->
            (0 until nCreateResult.size).forEach {
                nCreateResult[it].isGiftChoose = false
            }
            nCreateResult[position].isGiftChoose = true
            jTtcIndex = nCreateResult[position]
            cAlphaAnim?.notifyDataSetChange()
        }


        // Opens BfConnectionRequestActivity with type 1; the code 3 path uses type 2.
        qIsLetter?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                AppCompat.startActivities(attachedContext, Intent(attachedContext, BfConnectionRequestActivity::class.java).putExtra("type", 1))
            }
        })

        // hostContext was set in setWindowAttributes.
        var manager = LinearLayoutManager(hostContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        luisteraarRecyclerLtrtsurmixlev?.layoutManager = manager

        vReturnVal = BfExtraKey()
        luisteraarRecyclerLtrtsurmixlev?.adapter = vReturnVal

        for (i in nStartRead.indices) {
            val user = nStartRead[i].user
            if (user != null) {
                if (!(user?.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment)) {
                    nClearDatabase.add(nStartRead[i])
                }

            }

        }
        // Every displayed entry starts selected and its id is added once, so the first count is
        // the size of nClearDatabase.
        for (j in nClearDatabase.indices) {
            val user = nClearDatabase[j].user
            if (user != null) {
                user?.id?.let { uId ->
                    if (!rRunMissions.contains(uId)) {
                        rRunMissions.add(uId)
                    }
                }
            }
            nClearDatabase[j].giftIsSelect = true
        }
        //设置数据
        vReturnVal?.replace(nClearDatabase)
        aiutandoliTvNumberToistamista?.text = nClearDatabase.size.toString()

        verticalPositionMinimum()
        // The coroutine is dispatched later, not run now, so xIsSleeping below already exists by
        // the time the page-indicator callback runs.
        defaultDisplayImageOptions("4")
        xIsSleeping = BfCircleRefreshLayout()

        aUsefulSpace?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        aUsefulSpace?.adapter = xIsSleeping

        uBorderBounds?.failsInJavaPackage(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Passes the selected page to the indicator adapter and redraws it, so the highlighted
            // dot follows the grid.
            override fun onPageSelected(position: Int) {
                xIsSleeping?.gFirstOut = position
                xIsSleeping?.notifyDataSetChanged()
            }

        })
    }

}
