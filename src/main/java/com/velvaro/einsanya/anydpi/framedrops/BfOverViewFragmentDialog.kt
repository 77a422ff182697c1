/*
 * Shows a bottom-anchored dialog for one room with three panels that mTrackError switches between:
 * a summary (0) with two counts and a copyable value, a paged list (1) and a date picker (2). On
 * start it fills the summary through localToRemoteContact and wires up the list's adapter,
 * pull-to-refresh and load-more hooks. Opening details fetches page 1 for a default range, and
 * confirming the picker fetches page 1 for the picked day. Both store that range in
 * eImportVariables and iAllPresenters, so refresh and load more ask for the same range.
 * yUpstreamFormat is the page number: page 1 clears nCreateResult and later pages append to it.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.rongcloud.xcrash.a_2

import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.ixteren.wang.srecyclerview.adapter.SCallback.OnLoadMoreListener
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfAllLeaksProjection
import com.velvaro.einsanya.ffmpeg.BfCancelModelParamProvider
import com.velvaro.einsanya.ffmpeg.BfProgressReport
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.framedrops.BfExceptionCatchingExecutor

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//底部弹出窗口

class BfOverViewFragmentDialog : BfProfileErrorFragmentDialog() {

    /**
     * Set to the host activity in setWindowAttributes and used only to build the list's
     * LinearLayoutManager.
     */
    private var hostContext: Context?=null
    private var hakikishoImgCloseGonbidatuek: BfLongClickEvent? = null
    private var erenImgAvatarUnpredictable: RoundedImageView? = null
    private var isteklerTvNamePenyata: TextView? = null
    private var docelowyTvIdAcadou: TextView? = null

    private var initiativeTvTitlePinezkowych: TextView? = null
    private var physicianLayoutDetailsPvz: LinearLayout? = null
    private var refactoringLayoutDataKautta: LinearLayout? = null
    private var constrastImgBreakMaksimiresoluutio: BfLongClickEvent? = null

    private var aquellLayoutTimeSelectNormalen: LinearLayout? = null

    //点击确定日历按钮
    private var memorizzareTvConfirmDuzulako: TextView? = null

    internal var ostalaTvTodayCoinComprimido: TextView? = null
    internal var necessariaTvHistoryCoinSelezione: TextView? = null

    private var erabiltzaileokDatePickerChaos: DatePicker? = null

    private var kontaktisiImgTimeSelectTulemas: BfLongClickEvent? = null

    /**
     * Panel state read by the back and title handlers: 0 is the summary, 1 is the list, 2 is the
     * date picker.
     */
    private var mTrackError: Int = 0

    internal var luisteraarRecyclerLtrtsurmixlev: SRecyclerView? = null

    internal var jPropertyA:BfExceptionCatchingExecutor?=null
    
    /**
     * Every row loaded so far for the current range; the adapter is always handed this whole list,
     * not a single page.
     */
    internal var nCreateResult = ArrayList<BfProgressReport>()

    private var pranojeLayoutRecyclerSpalvos: LinearLayout? = null
    private var qunLayoutCopyLiterally: LinearLayout? = null

    internal var skermTvTotalVoices: TextView? = null

    /**
     * Title shown over the list when it is opened from details or when going back from the picker;
     * it is filled near the end of onActivityCreated.
     */
    private var nPreventLayout: String?=null
    /**
     * Start and end of the current range as strings; refresh and load more turn them back into
     * request values, so they must be set before either can fire.
     */
    private var eImportVariables: String=""
    private var iAllPresenters: String=""
    /**
     * Current page, 1-based; every new range or refresh resets it to 1, which also makes the next
     * success clear the list.
     */
    private var yUpstreamFormat = 1
    /**
     * Read from the "roomId" argument; Bundle.getInt yields 0 when the key is absent.
     */
    private var roomId: Int?=null

    override fun getLayoutId(): Int {
        return R.layout.dialogue_uge
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun getDialogStyle(): Int {
        return R.style.CustomDialog
    }

    /**
     * Stretches the window to full width with wrapped height and pins it to the bottom, with the
     * slide-in animation style.
     */
    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim) //添加动画
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp

        hostContext = activity
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each request below passes this room id, for the summary counts as well as for the list
        // pages.
        roomId = arguments!!.getInt("roomId")

        hakikishoImgCloseGonbidatuek = findViewById(R.id.hakikishoImgCloseGonbidatuek) as BfLongClickEvent
        erenImgAvatarUnpredictable = findViewById(R.id.erenImgAvatarUnpredictable) as RoundedImageView
        isteklerTvNamePenyata = findViewById(R.id.isteklerTvNamePenyata) as TextView
        docelowyTvIdAcadou = findViewById(R.id.docelowyTvIdAcadou) as TextView
        initiativeTvTitlePinezkowych = findViewById(R.id.initiativeTvTitlePinezkowych) as TextView
        physicianLayoutDetailsPvz = findViewById(R.id.physicianLayoutDetailsPvz) as LinearLayout
        refactoringLayoutDataKautta = findViewById(R.id.refactoringLayoutDataKautta) as LinearLayout
        constrastImgBreakMaksimiresoluutio = findViewById(R.id.constrastImgBreakMaksimiresoluutio) as BfLongClickEvent
        aquellLayoutTimeSelectNormalen = findViewById(R.id.aquellLayoutTimeSelectNormalen) as LinearLayout
        memorizzareTvConfirmDuzulako = findViewById(R.id.memorizzareTvConfirmDuzulako) as TextView
        ostalaTvTodayCoinComprimido = findViewById(R.id.ostalaTvTodayCoinComprimido) as TextView
        necessariaTvHistoryCoinSelezione = findViewById(R.id.necessariaTvHistoryCoinSelezione) as TextView
        erabiltzaileokDatePickerChaos = findViewById(R.id.erabiltzaileokDatePickerChaos) as DatePicker
        kontaktisiImgTimeSelectTulemas = findViewById(R.id.kontaktisiImgTimeSelectTulemas) as BfLongClickEvent
        luisteraarRecyclerLtrtsurmixlev = findViewById(R.id.luisteraarRecyclerLtrtsurmixlev) as SRecyclerView
        pranojeLayoutRecyclerSpalvos = findViewById(R.id.pranojeLayoutRecyclerSpalvos) as LinearLayout
        qunLayoutCopyLiterally = findViewById(R.id.qunLayoutCopyLiterally) as LinearLayout
        skermTvTotalVoices = findViewById(R.id.skermTvTotalVoices) as TextView

        // Keeps the picker's inner fields from taking focus, so the date is changed through the
        // picker's controls rather than by typing into them.
        erabiltzaileokDatePickerChaos?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // 只能选择最近一年内的日期
        val instance= Calendar.getInstance()
        // The earliest pickable date is 365 days before now; the latest is the millisecond value
        // from BfHomeScreen.themedTintedMultiAutoCompleteTextView().
        instance.add(Calendar.DATE,-365)
        erabiltzaileokDatePickerChaos?.minDate = instance.timeInMillis
        erabiltzaileokDatePickerChaos?.maxDate = BfHomeScreen.themedTintedMultiAutoCompleteTextView()

        hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                dismiss()
            }
        })

        // Details switches from the summary to the list (state 1), shows the back button, hides
        // close and loads page 1 for the default range built from the two BfHomeScreen values.
        physicianLayoutDetailsPvz?.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                refactoringLayoutDataKautta?.visibility=View.GONE
                pranojeLayoutRecyclerSpalvos?.visibility=View.VISIBLE
                kontaktisiImgTimeSelectTulemas?.visibility=View.VISIBLE
                constrastImgBreakMaksimiresoluutio?.visibility = View.VISIBLE
                hakikishoImgCloseGonbidatuek?.visibility = View.GONE
                mTrackError = 1
                initiativeTvTitlePinezkowych?.text = nPreventLayout
                yUpstreamFormat = 1
                stickyHeaderAdapterIntegerPair(roomId,BfHomeScreen.toDateYmdHan3(BfHomeScreen.themedTintedMultiAutoCompleteTextView()),BfHomeScreen.toDateYmdHan3(BfHomeScreen.endWithNegOrDot()),yUpstreamFormat)
                // Stores the same range as strings so later refresh and load-more calls repeat it.
                eImportVariables = BfHomeScreen.toDateYmdHan3(BfHomeScreen.themedTintedMultiAutoCompleteTextView()).toString()
                iAllPresenters = BfHomeScreen.toDateYmdHan3(BfHomeScreen.endWithNegOrDot()).toString()
            }
        })

        // The title only opens the picker while the list is showing; in the summary or picker
        // states a tap does nothing.
        findViewById<View>(R.id.rtvLayoutTitleOccupied).setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                if(mTrackError == 1){
                    mTrackError = 2
                    initiativeTvTitlePinezkowych?.text=context?.getString(R.string.cPreventLayout)
                    refactoringLayoutDataKautta?.visibility=View.GONE
                    pranojeLayoutRecyclerSpalvos?.visibility=View.GONE
                    aquellLayoutTimeSelectNormalen?.visibility=View.VISIBLE//日期控件
                    hakikishoImgCloseGonbidatuek?.visibility=View.GONE
                    // getTotalSpaceChange is called with this name on entering the picker, and
                    // with "tapaa_karakterlimiet_denarnico.png" whenever the picker is left by
                    // confirm or back.
                    kontaktisiImgTimeSelectTulemas?.getTotalSpaceChange("tildel_toetavat.png")
                    constrastImgBreakMaksimiresoluutio?.visibility=View.VISIBLE
                }
            }
        })

        memorizzareTvConfirmDuzulako?.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                kontaktisiImgTimeSelectTulemas?.getTotalSpaceChange("tapaa_karakterlimiet_denarnico.png")

                // DatePicker months are zero-based, hence the +1; picking day 5 of month index 2
                // gives "Y-3-5 00:00:00" here and "Y-3-5 23:59:59" on the next line, with the
                // month and day not zero-padded.
                eImportVariables=erabiltzaileokDatePickerChaos?.year.toString()+"-"+(erabiltzaileokDatePickerChaos?.month!!+1)+"-"+erabiltzaileokDatePickerChaos?.dayOfMonth+" 00:00:00"
                iAllPresenters=erabiltzaileokDatePickerChaos?.year.toString()+"-"+(erabiltzaileokDatePickerChaos?.month!!+1)+"-"+erabiltzaileokDatePickerChaos?.dayOfMonth+" 23:59:59"

                refactoringLayoutDataKautta?.visibility=View.GONE
                pranojeLayoutRecyclerSpalvos?.visibility=View.VISIBLE
                kontaktisiImgTimeSelectTulemas?.visibility=View.VISIBLE
                constrastImgBreakMaksimiresoluutio?.visibility = View.VISIBLE
                aquellLayoutTimeSelectNormalen?.visibility=View.GONE//日历

                mTrackError = 1
                yUpstreamFormat=1
                // The title becomes the picked day and page 1 of that single-day range is
                // requested, replacing whatever the list held.
                initiativeTvTitlePinezkowych?.text=BfHomeScreen.uiThreadImmediateExecutor(BfHomeScreen.getStickerUri(eImportVariables))
                stickyHeaderAdapterIntegerPair(roomId,BfHomeScreen.toDateYmdHan3(BfHomeScreen.getStickerUri(eImportVariables)),BfHomeScreen.toDateYmdHan3(BfHomeScreen.getStickerUri(iAllPresenters)),yUpstreamFormat)
            }
        })

        // Back steps one panel up: from the list to the summary (restoring close), or from the
        // picker to the list without refetching, since the list still holds the last range. In
        // state 0 it does nothing.
        constrastImgBreakMaksimiresoluutio?.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                when (mTrackError) {
                    1 -> {
                        refactoringLayoutDataKautta?.visibility = View.VISIBLE
                        pranojeLayoutRecyclerSpalvos?.visibility = View.GONE
                        kontaktisiImgTimeSelectTulemas?.visibility = View.GONE
                        constrastImgBreakMaksimiresoluutio?.visibility = View.GONE
                        mTrackError = 0
                        hakikishoImgCloseGonbidatuek?.visibility=View.VISIBLE
                        aquellLayoutTimeSelectNormalen?.visibility=View.GONE
                        initiativeTvTitlePinezkowych?.text = getString(R.string.vProcBox)
                    }
                    2 -> {
                        kontaktisiImgTimeSelectTulemas?.getTotalSpaceChange("tapaa_karakterlimiet_denarnico.png")
                        refactoringLayoutDataKautta?.visibility = View.GONE
                        pranojeLayoutRecyclerSpalvos?.visibility = View.VISIBLE
                        kontaktisiImgTimeSelectTulemas?.visibility = View.VISIBLE
                        constrastImgBreakMaksimiresoluutio?.visibility = View.VISIBLE
                        aquellLayoutTimeSelectNormalen?.visibility=View.GONE
                        mTrackError = 1
                        initiativeTvTitlePinezkowych?.text = nPreventLayout
                    }
                    else -> {
                    }
                }

            }
        })

        //复制至剪贴板
        qunLayoutCopyLiterally?.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                // Copies the same zRawResult value that is passed to a_2.v together with
                // docelowyTvIdAcadou below.
                onPreviewLoaded(BfUrlComponentEncodingTesterJvmPlatform.zRawResult?.keratometer)
            }
        })

        // The recycler gets a vertical layout and a fresh adapter before any request can run, so
        // replace and stopMore always have a target.
        val homeLayout= LinearLayoutManager(hostContext)
        homeLayout.orientation=LinearLayoutManager.VERTICAL
        luisteraarRecyclerLtrtsurmixlev?.layoutManager= homeLayout
        jPropertyA = BfExceptionCatchingExecutor()
        luisteraarRecyclerLtrtsurmixlev?.adapter= jPropertyA

        erenImgAvatarUnpredictable?.useCachedMetadata(BfUrlComponentEncodingTesterJvmPlatform.nNewRound)
        isteklerTvNamePenyata?.text= BfUrlComponentEncodingTesterJvmPlatform.iHasEmpty
        docelowyTvIdAcadou?.let {
            a_2.v(context?.getString(R.string.kCopyTable), BfUrlComponentEncodingTesterJvmPlatform.zRawResult?.keratometer, it)
        }
        localToRemoteContact(roomId)
        // Set after the listeners are attached but before this method returns, so the details
        // handler always finds a title to show.
        nPreventLayout= BfHomeScreen.uiThreadImmediateExecutor(System.currentTimeMillis())
        //下拉刷新：从第一页重新加载
        luisteraarRecyclerLtrtsurmixlev?.setRefreshListener {
            yUpstreamFormat = 1
            stickyHeaderAdapterIntegerPair(roomId,BfHomeScreen.toDateYmdHan3(BfHomeScreen.getStickerUri(eImportVariables)),BfHomeScreen.toDateYmdHan3(BfHomeScreen.getStickerUri(iAllPresenters)),yUpstreamFormat)
        }

        jPropertyA?.setMore(R.layout.laruns_reregistration,object : OnLoadMoreListener{
            override fun onMoreClick() {}
            //加载更多
            override fun onMoreShow() {

                // Asks for the next page of the same range; the result is appended to
                // nCreateResult.
                yUpstreamFormat++
                stickyHeaderAdapterIntegerPair(roomId,BfHomeScreen.toDateYmdHan3(BfHomeScreen.getStickerUri(eImportVariables)),BfHomeScreen.toDateYmdHan3(BfHomeScreen.getStickerUri(iAllPresenters)),yUpstreamFormat)
            }
        })

        jPropertyA?.setNoMore(R.layout.governativi_veient)
    }

    /**
     * Fills the two coin texts when the status equals STATE_SUCCESS and shows the returned message
     * otherwise. A null response, or no helper instance, leaves the texts untouched with no
     * message.
     */
    private fun localToRemoteContact(roomId:Int?) {
        CoroutineScope(Dispatchers.Main).launch {
            val dbHelper=BfSqliteDatabaseTestHelper.getInstance()?:return@launch
            // The block passed to getDbValue makes the request; its wrapper carries a status
            // (bubbleheaded), a payload (hua) and a message (sulphisoxazole).
            val betoScanReq: BfAdapterContactCity<BfCancelModelParamProvider>? = dbHelper.getDbValue{
                localToRemoteContact(roomId)
            }

            if(betoScanReq != null){
                if(betoScanReq.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS){
                    val remoteContactRegister: BfCancelModelParamProvider? =betoScanReq.hua
                    ostalaTvTodayCoinComprimido?.text= remoteContactRegister?.boddhisattva.toString()
                    necessariaTvHistoryCoinSelezione?.text= remoteContactRegister?.every.toString()
                }

                if(betoScanReq.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS){
                    ToastUtils.show(activity,betoScanReq.sulphisoxazole)
                }
            }
        }
    }

    /**
     * Loads one page for the room and range. A success (bubbleheaded 0) merges the page into
     * nCreateResult and updates the total. Any other code only shows a toast, leaving the list as
     * it was. The refresh indicator is cleared once the request returns.
     */
    private fun stickyHeaderAdapterIntegerPair(roomId: Int?,wCamHeight:String?,rReplaceProgress:String?,yUpstreamFormat:Int?) {
        CoroutineScope(Dispatchers.Main).launch {

            val dbHelper=BfSqliteDatabaseTestHelper.getInstance()?:return@launch
            val betoScanReq: BfAdapterContactCity<BfAllLeaksProjection>? = dbHelper.getDbValue{
                stickyHeaderAdapterIntegerPair(roomId,wCamHeight,rReplaceProgress,yUpstreamFormat)
            }
            // Cleared before the result is checked, so the refresh spinner stops on failure and on
            // a null response as well.
            luisteraarRecyclerLtrtsurmixlev?.setRefreshing(false)

            if(betoScanReq != null){
                if(betoScanReq.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS){

                    val remoteContactRegister: BfAllLeaksProjection? =betoScanReq.hua
                    // A first page, whether from details, confirm or refresh, drops the previous
                    // rows before adding the new ones.
                    if(yUpstreamFormat==1){
                        nCreateResult?.clear()
                    }
                    nCreateResult.addAll(remoteContactRegister?.starlike?: arrayListOf())
                    skermTvTotalVoices?.text= remoteContactRegister?.galenist.toString()
                    //如果当前条数小于20  就不加载更多了
                    if((nCreateResult?.size?:0)<20){
                        jPropertyA?.stopMore()
                    }

                    //当数据为空时停止加载更多
                    if(remoteContactRegister?.starlike?.isEmpty() == true){
                        jPropertyA?.stopMore()
                    }

                    // The adapter receives the full accumulated list, so earlier pages remain
                    // shown after an append.
                    jPropertyA?.replace(nCreateResult)
                }

                if(betoScanReq.bubbleheaded !=BfAppWidgetAction.STATE_SUCCESS){
                    ToastUtils.show(activity,betoScanReq.sulphisoxazole)
                }
            }
        }
    }

    /**
     * Puts the given text on the system clipboard under the label "ID" and confirms with a toast;
     * it uses attachedContext rather than hostContext.
     */
    fun onPreviewLoaded(eClipBegin:String?) {
        //获取剪贴板管理器：
        val browsable = attachedContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // 创建普通字符型ClipData
        val hosted = ClipData.newPlainText("ID", eClipBegin)

        // 将ClipData内容放到系统剪贴板里。
        browsable.setPrimaryClip(hosted)
        ToastUtils.show(attachedContext,attachedContext?.getString(R.string.hMediaRecord))
    }
}
