/*
 * Runs a screen that pages vertically through a list of BfColorPickerPreference items and sends
 * chatroom text messages for the item on screen. initBindingView builds the view binding by hand.
 * initView reads the list and start index from the intent, moves the start item to the front,
 * fills the pager and registers listeners. Page changes, EventBus events, the keyboard and a
 * one-second timer then show or hide views on the holder found through showViewHolder, which can
 * be null at any time. Back press, the "kElfClass" event and onDestroy each hand the current
 * item's rotodyne to BfPreKeyResponseItem.getNewItem, and the first two also pass scannerCallback
 * to evaluateBottomOffset.
 */
package com.velvaro.einsanya.jackson.addedittask

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.helper.SoftKeyboardStateHelper
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.EditViewUtils
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.common.utils.ViewPager2Utils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfProxySocketFragmentDialog
import com.velvaro.einsanya.anydpi.BfWebRtcServiceStateBuilderFragmentDialog
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.MilleCurtidosBinding
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfPreKeyResponseItem
import com.velvaro.einsanya.dataprovider.BfStartPredicate
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.LoadingDialog
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfColorPickerPreference
import com.velvaro.einsanya.ffmpeg.BfEaseInOut
import com.velvaro.einsanya.ffmpeg.BfFutureTask
import com.velvaro.einsanya.ffmpeg.BfOptionalInt
import com.velvaro.einsanya.ffmpeg.BfUrlLauncherPlugin
import com.velvaro.einsanya.ffmpeg.CallInvite
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.playlist.BfAidFilter
import com.velvaro.einsanya.scuttler.addedittask.BfJavaCode
import com.velvaro.einsanya.spans.BfAndroidXmlCodeStyleSettings
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfGhostWifiScannerImplActivity : BfTranslatedComponentsActivity(),
    SoftKeyboardStateHelper.SoftKeyboardStateListener,TextView.OnEditorActionListener{

    /**
     * Built once when the activity is constructed, from static fields of
     * BfUrlComponentEncodingTesterJvmPlatform, and sent as the user of every outgoing BfEaseInOut
     * payload. Integer.parseInt throws NumberFormatException if vLabelFor or qSetValues is not a
     * decimal string, so construction fails on such values.
     */
    var oHasDominator: BfUrlLauncherPlugin = BfUrlLauncherPlugin(BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment
        ,BfUrlComponentEncodingTesterJvmPlatform.iHasEmpty
        ,BfUrlComponentEncodingTesterJvmPlatform.nNewRound
        ,Integer.parseInt(BfUrlComponentEncodingTesterJvmPlatform.vLabelFor)
        ,Integer.parseInt(BfUrlComponentEncodingTesterJvmPlatform.qSetValues)
        ,0
        ,BfUrlComponentEncodingTesterJvmPlatform.aSlotCount?.gulf
        ,BfUrlComponentEncodingTesterJvmPlatform.aSlotCount?.ambulant
        ,BfUrlComponentEncodingTesterJvmPlatform.aSlotCount?.neutrodyne)
    /**
     * Created in initView only when the binding has a root layout, and its listener is removed in
     * onDestroy.
     */
    private var softKeyboardHelper: SoftKeyboardStateHelper? = null
    /**
     * Read only in onBackPressed while hTaskAsync is true: it picks newTppClose over hide, then is
     * reset to false.
     */
    var bXmlFactory: Boolean = false
    /**
     * Null until initBindingView succeeds. Most uses go through ?. and do nothing while it is
     * null, but the messageEdit!! calls throw.
     */
    var oJsonKey: MilleCurtidosBinding? = null
    /**
     * Index taken from the intent. The item at this index is moved to index 0, so the pager always
     * opens on the first page.
     */
    private var startPosition = 0//开始滑动的页数

    internal var items= arrayListOf<BfColorPickerPreference>()
    /**
     * Index into items of the page on screen. onPageSelected saves the old page's state under this
     * value before it overwrites it.
     */
    internal var currentPosition = 0//当前的页数
    /**
     * -1 means the record view has not been started on this page. "mActivityOptions" sets it to
     * currentPosition and ignores repeats until the next page change sets it back to -1.
     */
    internal var pendingPosition = -1
    /**
     * Read for the channel, host and ids of outgoing calls. When it is null, a template such as
     * "${currentItem?.rotodyne}" yields the text "null".
     */
    internal var currentItem: BfColorPickerPreference? = null
    private var firstItem: BfColorPickerPreference? = null
    var pagerAdapter: BfJavaCode? = null
    var loadingDialog: LoadingDialog? = null
    val scannerCallback: ChatroomReceiveListener
    val iNumEntries: BfAndroidXmlCodeStyleSettings
    /**
     * Both objects hold this activity. scannerCallback goes to BfAidFilter.maxSealOverhead at the
     * end of initView and to evaluateBottomOffset on leaving, and iNumEntries goes to
     * fakeNewsRepository in onDestroy.
     */
    init {
        scannerCallback = ChatroomReceiveListener(this)
        iNumEntries = RemoteVideoEventHandler(this)
    }
    /**
     * While true, a back press closes fragmentStateView instead of leaving. On each page change it
     * is copied into the old item's isShowGameDetail.
     */
    var hTaskAsync = false
    /**
     * These four flags are cleared on each page change. The timer reads only useAltLayout and
     * stderrSet.
     */
    internal var stderrSet = false
    internal var barTempFlag = false
    internal var thumbDataFlag = false
    internal var useAltLayout = false
    /**
     * Set by the "vDexElements" and "rUsePattern" events, so the next onResume finishes the
     * activity.
     */
    private var finishOnResume: Boolean = false
    /**
     * Default 50 until initView sets it to 25 times the volume of stream type 3, so a volume of 6
     * gives 150 and a volume of 0 gives 0. It is used as the argument of the "iRendererClock"
     * event.
     */
    private var refreshDelay = 50
    /**
     * Counts timer ticks since the last page selection, and onPageSelected sets it back to 0.
     */
    var tAllocateDirect = 0
    /**
     * Uses a duration of Long.MAX_VALUE and a 1000 ms interval, so it ticks about every second
     * until cancelled. onPageSelected restarts it and onDestroy cancels it.
     */
    var pStringOffset: CountDownTimer = object: CountDownTimer(java.lang.Long.MAX_VALUE,1000) {
        override fun onTick(millisUntilFinished: Long) {
            ++tAllocateDirect
            // From the fourth tick on, about four seconds after a page change, this branch runs
            // again on every tick, not just once.
            if (tAllocateDirect >= 4) {
                val holder = showViewHolder
                // Skips the view changes only when both flags are true. For example, useAltLayout
                // true and stderrSet false still shows g and f and hides b.
                if ((!useAltLayout || !stderrSet)) {
                    try {
                        holder?.binding?.g?.visibility = View.VISIBLE
                        holder?.binding?.f?.visibility = View.VISIBLE
                        holder?.binding?.b?.visibility = View.GONE
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
        override fun onFinish() {
        }
    }

    /**
     * Sends a notice carrying the item's channel as JSON, then opens the dialog with the item's
     * host as the invitation in the "data" argument.
     */
    private fun getMessageToSend(item: BfColorPickerPreference?) {
        // The notice is sent before the dialog opens and does not wait for it.
        BfStartPredicate.getCurrentScreenLand(BfFutureTask(action_code = 4100,
            page = 203, result_code = 20, ext = "{\"channel\":\"${item?.rotodyne}\"}"))

            val fixDialog = BfWebRtcServiceStateBuilderFragmentDialog()
            val bundle = Bundle()
            // If item or its hemimorphic is null, ?.run yields null and the dialog gets a null
            // "data" argument.
            bundle.putSerializable("data", item?.hemimorphic?.run { CallInvite(item.rotodyne, tanghan, CallInvite.UserInfo(tanghan, spongeous, zoomimic, barege, delint, false)) })
            fixDialog.arguments = bundle
            fixDialog.show(supportFragmentManager, "lassDumpsFragmentDialog")


    }

    var lseSizeFragmentDialog: BfProxySocketFragmentDialog? = null
    /**
     * Returns without a dialog when userId equals tCustomFragment, the same value passed first to
     * oHasDominator. Each call replaces the stored dialog reference with a new dialog.
     */
    private fun showUserInfoView(userId: Int) {
        if (BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment == userId) {
            return
        }
        lseSizeFragmentDialog = BfProxySocketFragmentDialog()
        val bundle = Bundle()
        bundle.putInt("userId", userId)
        lseSizeFragmentDialog?.arguments = bundle
        lseSizeFragmentDialog?.show(supportFragmentManager, "liveUserInfoDialogFragment")
    }

    /**
     * Starts a new main-thread coroutine that runs assertImageViewContainerChildHasContentTask.
     * Page selection passes (tanghan, 1, 1), "kNewAmount" passes (tanghan, 1, 2) and "kElfClass"
     * passes (tanghan, 2, 1).
     */
    private fun assertImageViewContainerChildHasContent(hTicksCoordinates: Int?,mTrackError: Int?,tCustomFragment: Int){
        CoroutineScope(Dispatchers.Main).launch {
            assertImageViewContainerChildHasContentTask(hTicksCoordinates, mTrackError, tCustomFragment)
        }
    }

    /**
     * Reads a database value on the main dispatcher and casts it to BfAdapterContactCity. A null
     * bubbleheaded fails the == 0 check and passes the != 0 check, so it ends in the toast branch.
     */
    fun clearDragEdge(){
        CoroutineScope(Dispatchers.Main).launch {
            val user = BfSqliteDatabaseTestHelper.getInstance()?.let {
                it.getDbValue { it.clearDragEdge() } as BfAdapterContactCity<*>? }
            if(user != null){
                if(user.bubbleheaded?.toInt() == 0){
                    val info = user.hua as BfAudioTimestampPoller?
                    BfMessageHead.selectFirstTrack(info?.netiquette)
                    // toString() gives "null" when info or its netiquette is missing.
                    currentItem?.netiquette = info?.netiquette.toString()
                }
                if(user.bubbleheaded?.toInt() != 0){
                    ToastUtils.show(activity,user.sulphisoxazole)
                }
            }
        }
    }

    /**
     * Shows the loading dialog only when none is stored yet. The reference is not cleared here, so
     * later calls do not show it again.
     */
    private fun onTextEntryDialogDismissed(id: String?,content: String?,type: Int?,subType: Int?,hRetrieveNext: BfOptionalInt?) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this@BfGhostWifiScannerImplActivity,R.style.CustomDialog)
            loadingDialog?.show()
        }
        CoroutineScope(Dispatchers.Main).launch {
            // The !! throw inside the coroutine for null arguments. eventMsg passes string
            // templates, which are never null.
            textEntryDismissed(id!!, content!!, type, subType, hRetrieveNext)
        }
    }

    /**
     * 发送输入框中的消息
     *
     */
    private fun writeFileToStorage() {
        // Does the same as a send-button click: builds a type 1 payload for the current channel,
        // sends it as JSON, clears the field, hides the input row and closes the keyboard.
        if(!TextUtils.isEmpty("${oJsonKey?.messageEdit?.text}")){
            val params = BfEaseInOut(type = 1,
                channel = "${currentItem?.rotodyne}",
                text = "${oJsonKey?.messageEdit?.text}",
                user = oHasDominator)
            tabViewContentWidth(currentItem?.rotodyne,Gson().toJson(params))
            oJsonKey?.messageEdit?.text = null
            oJsonKey?.inputLayout?.visibility = View.GONE
            EditViewUtils.closeInput(this@BfGhostWifiScannerImplActivity, oJsonKey?.messageEdit!!)
        }
    }

    /**
     * Does nothing before the binding exists. Otherwise true shows the input row and false hides
     * it.
     */
    fun configureMessageConverters(oSetBlockpos: Boolean){
        if(oJsonKey?.inputLayout == null){
            return
        }
        oJsonKey?.inputLayout?.visibility = if(oSetBlockpos)View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        when (event.mProjectDir) {
            "gPropertyA" -> {
                getMessageToSend(currentItem)
                val holder = showViewHolder
                holder?.binding?.reclaimResultView?.videoEncoderOutputBuffers(2)
            }
            "zJobTracker" -> {
                if (event.jTtcIndex == null) {
                    return
                }
                // Sends the host's tanghan as id, the event's tanghan as content, currentItem's
                // punto as type and subtype 2.
                onTextEntryDialogDismissed("${currentItem?.hemimorphic?.tanghan}",
                    "${event.jTtcIndex?.tanghan}", currentItem?.punto,2,event.jTtcIndex)
            }
            "gViewBottom" -> {
                // Stores the flag on the current host and passes it to the holder through
                // relayEventToHolder.
                event.dUserComponent?.let { shown ->
                    currentItem?.hemimorphic?.rocking = shown
                    runOnUiThread { relayEventToHolder(this, shown) }
                }
            }
            "oQualityView" -> {
                if (event.eClipBegin == null || event.tOpenSimple == null) {
                    return
                }
                // Acts only when the event's eClipBegin matches the current host id. A nonzero
                // tOpenSimple stores true and 0 stores false.
                if (currentItem?.hemimorphic?.tanghan == event.eClipBegin?.toInt()) {
                    items[currentPosition].hemimorphic.rocking =
                        event.tOpenSimple != 0
                }
            }
            "mActivityOptions" -> {
                if (pendingPosition >= 0) {
                    return
                }
                showViewHolder?.binding?.recordView?.visibility = View.VISIBLE
                showViewHolder?.binding?.recordView?.setMessageNotificationVibration(items[currentPosition], 1, this)
                pendingPosition = currentPosition
            }
            "yGetAvatars" ->
                event.tOpenSimple?.let { showUserInfoView(it.toInt()) }
            "xSortSections" -> {
                // Like "oQualityView", but it also turns remoteViewsTarget on or off for both
                // views of the current holder.
                if (event.eClipBegin == null
                    || event.tOpenSimple == null
                ) {
                    return
                }
                if (currentItem?.hemimorphic?.tanghan == event.eClipBegin?.toInt()) {
                    if (event.tOpenSimple?.toInt() == 0) {
                        val holder = showViewHolder
                        holder?.binding?.reclaimResultView?.remoteViewsTarget(false)
                        holder?.binding?.recordView?.remoteViewsTarget(false)
                        items[currentPosition].hemimorphic.rocking = false
                    } else {
                        val holder = showViewHolder
                        holder?.binding?.reclaimResultView?.remoteViewsTarget(true)
                        holder?.binding?.recordView?.remoteViewsTarget(true)
                        items[currentPosition].hemimorphic.rocking = true
                    }
                }
            }
            "vDexElements" -> {
                // "vDexElements" and "rUsePattern" do the same three steps in a different order.
                // The activity finishes on its next resume.
                finishOnResume = true
                BfMessageHead.cancelWhileAttachedRemovesAttachListener(0)
                BfMessageHead.setShowFastForwardButton("离开")
            }
            "rUsePattern" -> {
                BfMessageHead.cancelWhileAttachedRemovesAttachListener(0)
                BfMessageHead.setShowFastForwardButton("离开")
                finishOnResume = true
            }
            "yRemoteMegaphones" ->
                BfMessageHead.cancelWhileAttachedRemovesAttachListener(0)
            "kElfClass" -> {
                // Leaves at once, doing the back-press steps plus the (2, 1) assert call before
                // finish().
                BfMessageHead.setShowFastForwardButton("离开")
                BfAidFilter.evaluateBottomOffset(scannerCallback)
                BfPreKeyResponseItem.getNewItem("${currentItem?.rotodyne}",EventMsgCallback())
                assertImageViewContainerChildHasContent(currentItem?.tanghan,2,1)
                finish()
            }
            "kNewAmount" ->
                assertImageViewContainerChildHasContent(currentItem?.tanghan,1,2)
            "iRegisterPhone" -> {
                oJsonKey?.inputLayout?.visibility = View.VISIBLE
                EditViewUtils.openInput(this, oJsonKey?.messageEdit!!)
            }
            "iRendererClock" ->{
                BfMessageHead.cancelWhileAttachedRemovesAttachListener(refreshDelay)
            }

        }
    }

    /**
     * Looks up each required view in this order: input row, send button, pager, edit field. Each
     * id is stored in missingId before its lookup, so a failed lookup leaves that id in missingId
     * for the error message.
     */
    override fun initBindingView(){
        UiCompat.transparentStatusBar(this)
        val view = layoutInflater.inflate(R.layout.mille_curtidos, null, false)
        var missingId = R.id.dutenentzakoLayoutMsgAvideo
        val inputLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
        if (inputLayout != null) {
            val rootLayout = view as RelativeLayout
            missingId = R.id.odstranjujemImgSendChatCloned
            val sendButton = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId)
            if (sendButton != null) {
                missingId = R.id.oharraViewPagerTemaer
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, missingId)
                if (viewPager != null) {
                    missingId = R.id.websivuEditMsgBashkohesh
                    val messageEdit = ViewBindings.findChildViewById<AppCompatEditText>(view, missingId)
                    if (messageEdit != null) {
                        oJsonKey = MilleCurtidosBinding(rootLayout, inputLayout, sendButton, viewPager, messageEdit)
                        setContentView(rootLayout)
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null. It throws with the resource name of that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        BfDesignerNewsDataModule.allowTouchInterceptionWhileZoomed()
        oJsonKey?.rootLayout?.let { softKeyboardHelper = SoftKeyboardStateHelper(it) }
        softKeyboardHelper?.addSoftKeyboardStateListener(this)
        oJsonKey?.messageEdit?.setOnEditorActionListener(this)
        // FLAG_SECURE blocks screenshots and display on non-secure outputs, and the other flag
        // keeps the screen on while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        refreshDelay = 25*flexShrinkEdit(this,3)
        if (intent != null) {
            // The unchecked cast throws if the "data" extra is missing, because null cannot be
            // cast to the non-null list type.
            items = intent.getSerializableExtra("data") as ArrayList<BfColorPickerPreference>
            startPosition = intent.getIntExtra("position", 0)
        }
        val nCreateResult = items
        // Moves the start item to the front. For example, [A, B, C] with position 2 becomes [C, A,
        // B]. A position outside the list throws IndexOutOfBoundsException.
        if (startPosition != 0 && nCreateResult.size > 1) {
            firstItem = nCreateResult[startPosition]
            nCreateResult.removeAt(startPosition)
            nCreateResult.add(0, firstItem!!)
        }
        // The member id read here under "dDebugClasses" is passed to getNewItem again in
        // onDestroy.
        BfPreKeyResponseItem.exportGradleTask("${BfLocalStatisticStreamItemHolder.getMemberIds(this,"dDebugClasses","")}", -1, JoinChatRoomCallback())
        pagerAdapter = BfJavaCode(supportFragmentManager ,this@BfGhostWifiScannerImplActivity)
        oJsonKey?.viewPager?.orientation = ViewPager2.ORIENTATION_VERTICAL
        oJsonKey?.viewPager?.adapter = pagerAdapter
        pagerAdapter?.replace(items)

        // The order matters: the old page's state is saved and getNewItem runs for its rotodyne
        // while currentPosition still points at it, and only then does currentPosition move to
        // position_new. Any exception is printed, which leaves the remaining steps undone.
        oJsonKey?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position_new: Int) {
                try {
                    val holder = showViewHolder

                    holder?.binding?.g?.visibility = View.GONE

                    oJsonKey?.inputLayout?.visibility = View.GONE
                    EditViewUtils.closeInput(this@BfGhostWifiScannerImplActivity, oJsonKey?.messageEdit!!)
                    // Stores false when no holder or view is found.
                    items[currentPosition].isShowGame = showViewHolder?.binding?.reclaimResultView?.inSelectionMode?:false
                    items[currentPosition].isShowGameDetail = hTaskAsync

                    stderrSet = false
                    useAltLayout = false
                    thumbDataFlag = false
                    barTempFlag = false

                    BfMessageHead.setShowFastForwardButton("离开")
                    BfPreKeyResponseItem.getNewItem(items[currentPosition].rotodyne,PageSelectedOperationCallback())
                    currentPosition = position_new
                    pagerAdapter?.notifyItemChanged(position_new)
                    BfPhotoThumbnailWithViewer.eSurfaceDirty = true
                    assertImageViewContainerChildHasContent(items[position_new].tanghan,1,1)

                    // Restarts the timer count from zero, so the delayed views show about four
                    // seconds after each page change.
                    tAllocateDirect = 0
                    pStringOffset.cancel()
                    pStringOffset.start()
                    pendingPosition = -1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float,positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        // Adjusts the pager's touch slop with a factor of 3 through ViewPager2Utils.
        oJsonKey?.viewPager?.let { ViewPager2Utils.changeTouchSlop(it,3) }
        oJsonKey?.messageEdit?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // The send button is clickable, with its matching image, only while the field has
            // text.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty("$s")) {
                    oJsonKey?.sendButton?.isClickable = true
                    oJsonKey?.sendButton?.getTotalSpaceChange("smarter_falas_zerrendaren.png")
                }else{
                    oJsonKey?.sendButton?.isClickable = false
                    oJsonKey?.sendButton?.getTotalSpaceChange("kuiunga_bubliny.png")
                }
            }
        })
        // OnFastClickListener handles the click in onClickView. It does nothing on an empty field;
        // otherwise it sends like writeFileToStorage.
        oJsonKey?.sendButton?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (TextUtils.isEmpty("${oJsonKey?.messageEdit?.text}")) {
                    return
                }
                val params = BfEaseInOut(type = 1,
                    channel = "${currentItem?.rotodyne}",
                    text = "${oJsonKey?.messageEdit?.text}",
                    user = oHasDominator)

                tabViewContentWidth(currentItem?.rotodyne,Gson().toJson(params))

                oJsonKey?.messageEdit?.text = null
                oJsonKey?.inputLayout?.visibility = View.GONE
                EditViewUtils.closeInput(this@BfGhostWifiScannerImplActivity, oJsonKey?.messageEdit!!)
            }
        })
        BfAidFilter.maxSealOverhead(scannerCallback)
    }

    /**
     * Goes through three stages: first it closes the hTaskAsync view, then it hides a visible
     * fragmentStateView, and only after that does it run the leave steps and the default back
     * handling.
     */
    override fun onBackPressed() {
        if (hTaskAsync) {
            oJsonKey?.viewPager?.isUserInputEnabled = true
            showViewHolder?.binding?.fragmentStateView?.resolveThumbImage()
            if (bXmlFactory) {
                showViewHolder?.binding?.fragmentStateView?.uCanExtinguish?.newTppClose()
                bXmlFactory = false
            }
            else {
                showViewHolder?.binding?.fragmentStateView?.hide()
                oJsonKey?.viewPager?.isUserInputEnabled = true
            }
            hTaskAsync = false
            return
        }
        if(showViewHolder?.binding?.fragmentStateView?.visibility == View.VISIBLE){
            showViewHolder?.binding?.fragmentStateView?.hide()
            oJsonKey?.viewPager?.isUserInputEnabled = true
            return
        }
        BfMessageHead.setShowFastForwardButton("离开")
        BfAidFilter.evaluateBottomOffset(scannerCallback)
        BfPreKeyResponseItem.getNewItem("${currentItem?.rotodyne}",BackPressedOperationCallback())
        super.onBackPressed()
    }

    /**
     * The timer is cancelled so that ticks stop touching views. Then both ids are passed to
     * getNewItem: the current item's rotodyne and the member id used in initView.
     */
    override fun onDestroy() {
        super.onDestroy()

        pStringOffset.cancel()
        BfPhotoThumbnailWithViewer.hasUnexpiredBadges()
        BfAidFilter.evaluateBottomOffset(scannerCallback)
        BfMessageHead.fakeNewsRepository(iNumEntries)
        BfPreKeyResponseItem.getNewItem("${currentItem?.rotodyne}",DestroyFirstOperationCallback())
        BfPreKeyResponseItem.getNewItem("${BfLocalStatisticStreamItemHolder.getMemberIds(this,"dDebugClasses","")}",DestroySecondOperationCallback())
        softKeyboardHelper?.removeSoftKeyboardStateListener(this)


    }

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView, its first child. The holder for the
     * current item is looked up there, and the result is null when that holder is not laid out or
     * has another type.
     */
    val showViewHolder: BfJavaCode.statusBarLightMode?
        get() {
        if (oJsonKey == null) {
            return null
        }
        return (oJsonKey?.viewPager?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(oJsonKey!!.viewPager.currentItem) as? BfJavaCode.statusBarLightMode
    }

    /**
     * Sends the text to wColorState as a chatroom message. On success the sent message is passed
     * to the current page's view; on error a short notice is shown. The attach callback does nothing.
     */
    fun tabViewContentWidth(wColorState: String?,eClipBegin: String?){
        val content = TextMessage.obtain(eClipBegin)
        val message = Message.obtain(wColorState, Conversation.ConversationType.CHATROOM, content)
        // Sends with null push content and push data. onError moves to the UI thread before
        // showing its toast.
        RongIMClient.getInstance().sendMessage(message, null, null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {

                }

                override fun onSuccess(message: Message) {
                    val holder = showViewHolder
                    holder?.binding?.reclaimResultView?.floatRangeClass(message)
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    runOnUiThread { ToastUtils.show(activity, "Sending failed, please try again later") }
                }
            })
    }
    companion object {
        @JvmStatic
        fun relayEventToHolder(activity: BfGhostWifiScannerImplActivity, enabled: Boolean){
            val holder = activity.showViewHolder
            holder?.binding?.reclaimResultView?.remoteViewsTarget(enabled)
        }
    }

    /**
     * Returns true for every action, so the edit field consumes all editor actions, not only send.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            writeFileToStorage()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        if (finishOnResume) {
            finish()
        }
    }

    /**
     * Returns the current volume index of the given stream type from AudioManager.
     */
    fun flexShrinkEdit(snackbarDurationActivity: Activity, mTrackError: Int): Int {
        val mAudioManager = snackbarDurationActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return mAudioManager.getStreamVolume(mTrackError)
    }

    /**
     * The input row follows the keyboard: it is hidden when the keyboard closes and shown when it
     * opens.
     */
    override fun onSoftKeyboardClosed() {
        oJsonKey?.inputLayout?.visibility = View.GONE
    }

    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
        oJsonKey?.inputLayout?.visibility = View.VISIBLE
    }
}
