/*
 * Runs a chat-room screen that shows a grid of seats, a chat list fed from
 * BfAttributeCache.tAutoUpdate, a text box with send controls, and a queue of gift views and SVGA
 * animations. The room arrives as the intent extra "data" and is kept in vProcBox.
 * verticalPositionMinimum joins the room, and on success joinCallback sets up BfMessageHead
 * through setFragmentHost and sends an entry message. Outgoing messages are BfControlBarPresenter
 * objects serialized to JSON and sent by tabViewContentWidth as chat-room text messages; each
 * successful send is fed back through floatRangeClass, which filters by channel and dispatches by
 * type. EventBus events reach eventMsg and update the seat, room, music, game and call views.
 * Every view is reached through oJsonKey, which initBindingView fills; before that, each
 * oJsonKey?. call does nothing.
 */
package com.velvaro.einsanya.jackson.framedrops

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.helper.SoftKeyboardStateHelper
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.EditViewUtils
import com.youth.banner.util.BannerUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.framedrops.BfDecryptionResourceDialog
import com.velvaro.einsanya.anydpi.framedrops.BfDesignerNewsSearchDataSourceFactoryProviderDialog
import com.velvaro.einsanya.anydpi.framedrops.BfListSelectionModelFragmentDialog
import com.velvaro.einsanya.anydpi.framedrops.BfReadOnlyPropertyFragmentDialog
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.HonoredUwezoBinding
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfPreKeyResponseItem
import com.velvaro.einsanya.dataprovider.BfRollOutAnimator
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfAbstractView
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter
import com.velvaro.einsanya.ffmpeg.BfDraweeMediaPickerFragment
import com.velvaro.einsanya.ffmpeg.BfGridDividerDecoration
import com.velvaro.einsanya.ffmpeg.BfHomeComponent
import com.velvaro.einsanya.ffmpeg.BfMessageSource
import com.velvaro.einsanya.ffmpeg.BfVoiceNoteDraftView
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfDetailsPresenter
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfInterfaceResult
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfMethodTypeVarsAttr
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfNaturalOrderWeigher
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfProjectionDecoder
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfPushDecryptDrainedJob
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfRemoteControlManager
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfSvImageToGalleryWrkr
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.scuttler.framedrops.BfMobileCoinLedger
import com.velvaro.einsanya.scuttler.framedrops.BfSchemeFidelity
import com.velvaro.einsanya.spans.BfAndroidXmlCodeStyleSettings
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.steam.BfPassworDService
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.IRongCallback
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.JoinChatRoomResponse
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides the screen itself, the activity listens for the soft keyboard opening and closing, and
 * for editor actions on the message box. initView registers both listeners, and onDestroy removes
 * the keyboard one.
 */
class BfWrappedStoragePreferenceFragmentActivity : BfTranslatedComponentsActivity(),
    SoftKeyboardStateHelper.SoftKeyboardStateListener, TextView.OnEditorActionListener {
    /**
     * Holds the binding that initBindingView builds by hand. It stays null until then, which is
     * why every view access below goes through a safe call.
     */
    var oJsonKey: HonoredUwezoBinding? = null
    /**
     * Holds the chat list adapter. It is always refilled with the whole shared list
     * BfAttributeCache.tAutoUpdate through replace, never item by item.
     */
    private var ledgerAdapter: BfMobileCoinLedger? = null
    /**
     * Holds the seat grid adapter. nTransformUrl is set to the current seat count, both from
     * vProcBox.reversion and from each seat event.
     */
    var seatAdapter: BfSchemeFidelity? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Holds the vertical layout manager of the chat list, which "jClearPosition" uses to scroll to
     * the newest entry.
     */
    var zCacheType: LinearLayoutManager? = null
    /**
     * Holds the room this screen was opened for. initView copies it into
     * BfAttributeCache.vProcBox, and most of its fields serve as room id, channel or feature
     * flags.
     */
    var vProcBox: BfContactsBucket? = null
    /**
     * Holds the seat count from the previous "iSetupCheckbox" event. The value 0 means no event
     * has been handled yet, so the first list is never treated as a change in size.
     */
    var aHasPalette = 0
    private var keyboardHelper: SoftKeyboardStateHelper? = null
    /**
     * Lists the current seats, indexed by the adapter position passed to
     * getCurrencyExchangeLoadState. When restored from the cache it is the same list object as
     * BfAttributeCache.nCreateResult, so the later clear and addAll also change the cached list.
     */
    private var seatList = ArrayList<BfAbstractView>()
    /**
     * Set when any seat holds the user whose id equals
     * BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment. It is recomputed on each seat event
     * and passed to the call view.
     */
    private var hasUserSeat = false
    /**
     * Holds the user ids that sat on seats at the last seat update, excluding tCustomFragment.
     * smallestDeltaHct diffs against it to find who joined and who left.
     */
    private var lastUserIds = arrayListOf<Int>()
    /**
     * This single Gson instance parses the ROOM, MUSIC and GAME payloads of "pGotoFragment"; the
     * other code paths create a fresh Gson per call.
     */
    val lRebuildMenu: Gson = Gson()
    /**
     * Set to 0 when vProcBox.hemimorphic.tanghan equals tCustomFragment, otherwise 1. It chooses
     * the seat-click rules and is passed to several child views.
     */
    private var viewMode = 1
    /**
     * Read from the intent extra "fromType" with a default of 1. The value 2 suppresses the entry
     * message and the local -1 entry; the value 0 selects clearSettingProvider(1).
     */
    private var fromType = 1
    /**
     * Animation names waiting to play in first-in, first-out order. setupPlayQueueForIntent offers
     * to it and signSalesId polls from it.
     */
    private var pendingAnims: LinkedList<String> = LinkedList()
    /**
     * Gift presenters waiting for the gift view to become free. getPrimaryStreamIndex adds to this
     * queue, and the gift view's hideCallback drains it one entry at a time.
     */
    private var pendingPresenters: LinkedList<BfControlBarPresenter> = LinkedList()
    /**
     * Built once when the activity object is constructed, from the values
     * BfUrlComponentEncodingTesterJvmPlatform holds at that moment. It is attached as user to
     * every presenter this screen sends. qSetValues, which floatRangeClass compares with "0", is
     * parsed here with toInt, so it must hold a number.
     */
    var oHasDominator: BfGridDividerDecoration = BfGridDividerDecoration(
        BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment,
        BfUrlComponentEncodingTesterJvmPlatform.iHasEmpty,
        BfUrlComponentEncodingTesterJvmPlatform.nNewRound,
        BfUrlComponentEncodingTesterJvmPlatform.vLabelFor.toInt(),
        BfUrlComponentEncodingTesterJvmPlatform.qSetValues.toInt(),
        0,
        BfUrlComponentEncodingTesterJvmPlatform.aSlotCount?.gulf,
        BfUrlComponentEncodingTesterJvmPlatform.aSlotCount?.ambulant,
        BfUrlComponentEncodingTesterJvmPlatform.aSlotCount?.neutrodyne
    )
    /**
     * Passed by exportGradleTask together with the room channel. On success it configures
     * BfMessageHead and, unless fromType is 2, announces the user to the room.
     */
    private val joinCallback = object : IRongCoreCallback.ResultCallback<JoinChatRoomResponse?>() {
        override fun onSuccess(t: JoinChatRoomResponse?) {
            setFragmentHost(vProcBox)
            if (fromType == 2)
                return

            // Sends a type 3 presenter to the channel. When its own send succeeds, floatRangeClass
            // passes that type to bitmapCloseableRefType and appends it to the chat list.
            val entity = vProcBox?.rotodyne?.let { BfControlBarPresenter(3, it, user = oHasDominator) }
            val json = Gson().toJson(entity)
            tabViewContentWidth(vProcBox?.rotodyne, json)

        }

        override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
        }
    }

    /**
     * Inflates the layout without a parent and fetches each child by id. If a child is missing,
     * requireChild throws with that child's resource name, before any field is set.
     */
    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        val view = layoutInflater.inflate(R.layout.honored_uwezo, null, false)

        // Finds a required child view or fails with the resource name of the missing one
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bandageAvgImagePoption: SVGAImageView = requireChild(R.id.bandageAvgImagePoption)
        val comparadoLayoutRoomMultipleGameBesed: BfPushDecryptDrainedJob =
            requireChild(R.id.comparadoLayoutRoomMultipleGameBesed)
        val creandoLayoutFunctionViewDelila: BfSvImageToGalleryWrkr = requireChild(R.id.creandoLayoutFunctionViewDelila)
        val esitageLayoutRoomGuideViewDelmnoqrst: BfRemoteControlManager =
            requireChild(R.id.esitageLayoutRoomGuideViewDelmnoqrst)
        val ezingaphezuLayoutRoomMountJoinViewSzkennelt: BfNaturalOrderWeigher =
            requireChild(R.id.ezingaphezuLayoutRoomMountJoinViewSzkennelt)
        // This child is only checked for presence; it is not passed to the binding.
        requireChild<RelativeLayout>(R.id.grinningLayoutGiftElimina)
        val humongousLayoutRoomGameViewOnte: BfMethodTypeVarsAttr = requireChild(R.id.humongousLayoutRoomGameViewOnte)
        val jednaloLiveGiftItemViewMobilnu: BfDetailsPresenter = requireChild(R.id.jednaloLiveGiftItemViewMobilnu)
        // The inflated root doubles as the binding root and the content view, and initView later
        // hangs the keyboard helper on it.
        val rootLayout = view as RelativeLayout
        val luisteraarRecyclerLtrtsurmixlev: RecyclerView = requireChild(R.id.luisteraarRecyclerLtrtsurmixlev)
        val marcatLayoutSafely: FrameLayout = requireChild(R.id.marcatLayoutSafely)
        val niedrigererRecyclerChatGodkjenning: RecyclerView = requireChild(R.id.niedrigererRecyclerChatGodkjenning)
        val odstranjujemImgSendChatCloned: BfLongClickEvent = requireChild(R.id.odstranjujemImgSendChatCloned)
        val prekViewComprenez: View = requireChild(R.id.prekViewComprenez)
        val savininkoLayoutRoomMusicViewLuaithe: BfProjectionDecoder =
            requireChild(R.id.savininkoLayoutRoomMusicViewLuaithe)
        val solitamenteImgSeatBgAil: BfLongClickEvent = requireChild(R.id.solitamenteImgSeatBgAil)
        val voletLayoutRoomCallViewGordetzen: BfInterfaceResult = requireChild(R.id.voletLayoutRoomCallViewGordetzen)
        val websivuEditMsgBashkohesh: AppCompatEditText = requireChild(R.id.websivuEditMsgBashkohesh)

        // The arguments are positional and must follow the binding constructor's parameter order.
        // The two RecyclerViews and the two BfLongClickEvent views share a type, so swapping
        // either pair would still compile but wire the wrong views.
        oJsonKey = HonoredUwezoBinding(
            rootLayout,
            bandageAvgImagePoption,
            comparadoLayoutRoomMultipleGameBesed,
            creandoLayoutFunctionViewDelila,
            esitageLayoutRoomGuideViewDelmnoqrst,
            ezingaphezuLayoutRoomMountJoinViewSzkennelt,
            humongousLayoutRoomGameViewOnte,
            jednaloLiveGiftItemViewMobilnu,
            luisteraarRecyclerLtrtsurmixlev,
            marcatLayoutSafely,
            niedrigererRecyclerChatGodkjenning,
            odstranjujemImgSendChatCloned,
            prekViewComprenez,
            savininkoLayoutRoomMusicViewLuaithe,
            solitamenteImgSeatBgAil,
            voletLayoutRoomCallViewGordetzen,
            websivuEditMsgBashkohesh
        )
        // Setting the content after oJsonKey is assigned means the binding exists whenever the
        // views are on screen.
        setContentView(rootLayout)
    }

    override fun initListener() {
        // Tapping the overlay does the same as onSoftKeyboardClosed and also closes the keyboard.
        // The !! assumes the binding already exists.
        oJsonKey?.prekViewComprenez?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                oJsonKey?.marcatLayoutSafely?.visibility = View.GONE
                oJsonKey?.prekViewComprenez?.visibility = View.GONE
                EditViewUtils.closeInput(
                    this@BfWrappedStoragePreferenceFragmentActivity,
                    oJsonKey?.websivuEditMsgBashkohesh!!
                )
            }
        })
        // When an SVGA animation finishes, signSalesId(true) plays the next queued name even
        // though the view is still visible. If the queue is empty, it hides the view.
        oJsonKey?.bandageAvgImagePoption?.setCallback(object : SVGACallback {
            override fun onFinished() {
                oJsonKey?.bandageAvgImagePoption?.visibility
                signSalesId(true)
            }

            override fun onPause() {}
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        })


        // Whenever the gift view hides, the next waiting presenter is shown. This callback and
        // getPrimaryStreamIndex together drain pendingPresenters in order.
        oJsonKey?.jednaloLiveGiftItemViewMobilnu?.hideCallback = {
            val presenter = pendingPresenters.poll()
            presenter?.let {
                oJsonKey?.jednaloLiveGiftItemViewMobilnu?.setMessageNotificationVibration(it)
            }
        }

    }


    /**
     * Reads the intent extras, keeps the screen on, starts BfPassworDService, hooks up the
     * keyboard and editor listeners, builds the seat grid, then hands over to
     * verticalPositionMinimum.
     */
    override fun initView() {
        intent?.let {
            // The "data" extra has to carry a serialized BfContactsBucket. fromType falls back to
            // 1 when the extra is absent.
            vProcBox = getIntent()?.getSerializableExtra("data") as BfContactsBucket
            fromType = getIntent().getIntExtra("fromType", 1)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BfPassworDService.startService(this)


        // The helper watches the root layout; onDestroy removes this same listener.
        oJsonKey?.root?.let { keyboardHelper = SoftKeyboardStateHelper(it) }
        keyboardHelper?.addSoftKeyboardStateListener(this)
        oJsonKey?.websivuEditMsgBashkohesh?.setOnEditorActionListener(this)
        // The room is published to the shared cache before the child views and dialogs are set up.
        BfAttributeCache.vProcBox = vProcBox

        oJsonKey?.savininkoLayoutRoomMusicViewLuaithe?.hide()
        // The seat grid always uses 4 columns, whatever the seat count.
        gridLayoutManager = GridLayoutManager(this, 4)
        oJsonKey?.luisteraarRecyclerLtrtsurmixlev?.setLayoutManager(gridLayoutManager)
        seatAdapter = BfSchemeFidelity()
        oJsonKey?.luisteraarRecyclerLtrtsurmixlev?.setAdapter(seatAdapter)

        // reversion acts as the seat count. For example, 8 sets nTransformUrl to 8 and picks the
        // 8-seat background in setNullableWrappedInteger.
        vProcBox?.reversion?.let {
            seatAdapter?.nTransformUrl = it
            setNullableWrappedInteger(it)

        }
        //设置所有数据
        verticalPositionMinimum()
    }

    /**
     * Removes the keyboard listener and passes iNumEntries to BfMessageHead.fakeNewsRepository.
     * setShowPauseCover is called only when the call view is visible at that moment.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardHelper?.removeSoftKeyboardStateListener(this)

        BfMessageHead.fakeNewsRepository(iNumEntries)

        oJsonKey?.humongousLayoutRoomGameViewOnte?.subtitlesOrigCategoryTitle()
        if (oJsonKey?.voletLayoutRoomCallViewGordetzen?.visibility == View.VISIBLE)
            oJsonKey?.voletLayoutRoomCallViewGordetzen?.setShowPauseCover()

    }

    /**
     * Sends only on IME_ACTION_SEND with text that is not blank after trimming. The untrimmed text
     * goes into the presenter. It returns true for every action, so the editor never applies its
     * default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val content = oJsonKey?.websivuEditMsgBashkohesh?.text?.trim()
            if (!TextUtils.isEmpty(content)) {
                //发文
                val entity =
                    BfControlBarPresenter(
                        1,
                        vProcBox?.rotodyne.toString(),
                        text = oJsonKey?.websivuEditMsgBashkohesh?.text.toString(),
                        user = oHasDominator
                    )
                // Builds a type 1 text presenter with the room channel and the own user, the same
                // message the send button builds.
                val json = Gson().toJson(entity)
                tabViewContentWidth(vProcBox?.rotodyne, json)
                // Clearing the box fires the TextWatcher, which makes the send icon unclickable
                // again.
                oJsonKey?.websivuEditMsgBashkohesh?.setText(null)
                EditViewUtils.closeInput(this, oJsonKey?.websivuEditMsgBashkohesh!!)
            }
        }
        return true
    }

    /**
     * Wires seat clicks, restores cached seats and chat, adds a local entry, sets up the send
     * controls and joins the room. The join block sets viewMode before
     * windowSharedElementReenterTransition reads it, so the two must stay in this order.
     */
    fun verticalPositionMinimum() {

        // Removes item animations from the seat grid.
        oJsonKey?.luisteraarRecyclerLtrtsurmixlev?.itemAnimator = null
        //座位点击事件
        seatAdapter?.cameraXMixedModelBlockList(object : BfSchemeFidelity.OnClickListener {
            override fun onClick(position: Int) {
                getCurrencyExchangeLoadState(position)
            }
        })
        //设置已有数据
        if (BfAttributeCache.nCreateResult.size > 0) {
            // A non-empty seat cache is restored. The adapter receives a copy, while seatList
            // keeps the cached list itself.
            seatList = BfAttributeCache.nCreateResult
            outlineInsetTop(ArrayList(seatList))
        }

        zCacheType = LinearLayoutManager(this)
        zCacheType!!.orientation = LinearLayoutManager.VERTICAL
        oJsonKey?.niedrigererRecyclerChatGodkjenning?.layoutManager = zCacheType
        ledgerAdapter = BfMobileCoinLedger(supportFragmentManager)
        oJsonKey?.niedrigererRecyclerChatGodkjenning?.adapter = ledgerAdapter
        //是否已有聊天信息
        if (BfAttributeCache.tAutoUpdate.size != 0) {
            // A non-empty chat cache is shown, and the list scrolls to the last entry after 500
            // ms.
            ledgerAdapter?.replace(BfAttributeCache.tAutoUpdate)
            oJsonKey?.niedrigererRecyclerChatGodkjenning?.postDelayed({
                // size - 1 is the index of the newest entry; the cache is known to be non-empty
                // here.
                oJsonKey?.niedrigererRecyclerChatGodkjenning?.scrollToPosition(BfAttributeCache.tAutoUpdate.size - 1)
            }, 500)
        }

        // The type -1 presenter is only appended to the shared cache and never sent. Each time the
        // screen opens with fromType other than 2, one more is added.
        if (fromType != 2) {
            val entity =
                vProcBox?.rotodyne?.let {
                    BfControlBarPresenter(
                        -1,
                        it,
                        user = oHasDominator
                    )
                }
            entity?.let { BfAttributeCache.tAutoUpdate.add(it) }
            ledgerAdapter?.replace(BfAttributeCache.tAutoUpdate)
        }

        // The send icon follows the text. A blank box makes it unclickable with one image; any
        // other text makes it clickable with another.
        oJsonKey?.websivuEditMsgBashkohesh?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable?.trim())) {
                    oJsonKey?.odstranjujemImgSendChatCloned?.isClickable = false
                    oJsonKey?.odstranjujemImgSendChatCloned?.getTotalSpaceChange("kuiunga_bubliny.png")
                } else {
                    oJsonKey?.odstranjujemImgSendChatCloned?.isClickable = true
                    oJsonKey?.odstranjujemImgSendChatCloned?.getTotalSpaceChange("smarter_falas_zerrendaren.png")
                }
            }
        })

        // The send button repeats the onEditorAction path: it ignores blank text, sends a type 1
        // presenter, clears the box and closes the keyboard.
        oJsonKey?.odstranjujemImgSendChatCloned?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                val content = oJsonKey?.websivuEditMsgBashkohesh?.text?.trim()

                if (TextUtils.isEmpty(content)) {
                    return
                }
                //发文
                val entity =
                    BfControlBarPresenter(
                        1,
                        vProcBox?.rotodyne.toString(),
                        text = oJsonKey?.websivuEditMsgBashkohesh?.text.toString(),
                        user = oHasDominator
                    )
                val json = Gson().toJson(entity)
                tabViewContentWidth(vProcBox?.rotodyne, json)
                oJsonKey?.websivuEditMsgBashkohesh?.setText(null)
                EditViewUtils.closeInput(
                    this@BfWrappedStoragePreferenceFragmentActivity,
                    oJsonKey?.websivuEditMsgBashkohesh!!
                )
            }
        })

        // This runs only when a room was passed. It joins through joinCallback and also calls
        // exportGradleTask with a value from getMemberIds for "dDebugClasses" (default ""), using
        // a callback that ignores the result.
        vProcBox?.let {
            exportGradleTask()
            BfPreKeyResponseItem.exportGradleTask(
                BfLocalStatisticStreamItemHolder.getMemberIds(this,
                    "dDebugClasses",
                    ""
                ).toString(), -1, object : IRongCoreCallback.ResultCallback<JoinChatRoomResponse?>() {
                    override fun onSuccess(t: JoinChatRoomResponse?) {
                    }

                    override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
                    }
                })

            // For example, if hemimorphic.tanghan equals tCustomFragment, viewMode becomes 0 and
            // the stricter empty-seat rule in getCurrencyExchangeLoadState applies.
            viewMode = if (it.hemimorphic.tanghan == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) 0 else 1
        }

        // The function view receives the room, the fragment manager, this activity and fromType;
        // the next call passes it viewMode.
        oJsonKey?.creandoLayoutFunctionViewDelila?.setMessageNotificationVibration(
            vProcBox,
            supportFragmentManager,
            this,
            fromType
        )
        oJsonKey?.creandoLayoutFunctionViewDelila?.windowSharedElementReenterTransition(viewMode)

        BfMessageHead.hideStatusBarWhenFull(200, 3, false)


        // The music view is configured only when the room is present, using its tanghan and
        // hemimorphic.tanghan.
        vProcBox?.tanghan?.let {
            oJsonKey?.savininkoLayoutRoomMusicViewLuaithe?.viewedNewsResourceIdsMap(
                this, it,
                vProcBox?.hemimorphic?.tanghan
            )
        }


        // cancelWhileAttachedRemovesAttachListener(100) runs only while
        // BfAttributeCache.dStatsUpdate is false.
        if (!BfAttributeCache.dStatsUpdate) {
            BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
        }

        oJsonKey?.humongousLayoutRoomGameViewOnte?.setMessageNotificationVibration(this, vProcBox, supportFragmentManager)
        oJsonKey?.esitageLayoutRoomGuideViewDelmnoqrst?.setMessageNotificationVibration(vProcBox)

        // The game view is fed only if fromType is not 2, flouncey.atheism is true and
        // plumbaginaceous.tanghan is above 0. With atheism true and tanghan 0, nothing is passed.
        if (fromType != 2) {
            if (vProcBox?.flouncey?.plumbaginaceous?.let {
                    vProcBox?.flouncey?.atheism == true &&
                            it.tanghan > 0
                } == true
            ) {
                // BfHomeComponent is built from six fields of plumbaginaceous in constructor
                // order.
                val entity = BfHomeComponent(
                    vProcBox?.flouncey?.plumbaginaceous?.overproud,
                    vProcBox?.flouncey?.plumbaginaceous?.tanghan,
                    vProcBox?.flouncey?.plumbaginaceous?.normothermia,
                    vProcBox?.flouncey?.plumbaginaceous?.campaniform,
                    vProcBox?.flouncey?.plumbaginaceous?.ambulant,
                    vProcBox?.flouncey?.plumbaginaceous?.dinoceras,
                )
                oJsonKey?.humongousLayoutRoomGameViewOnte?.onGoToPreviousStory(entity)
            }
        }
    }

    /**
     * Called from joinCallback on success. It points iNumEntries at the channel of data and runs a
     * fixed sequence of BfMessageHead calls. The oligomycin step reads vProcBox, not data.
     */
    fun setFragmentHost(data: BfContactsBucket?) {

        iNumEntries.wUpdateRotation = data?.rotodyne
        BfMessageHead.onNetworkFailure(iNumEntries)
        BfMessageHead.getMediaItems(false)


        // Example: fromType 0 gives clearSettingProvider(1) even when tTaskWrapper is false, while
        // fromType 1 with tTaskWrapper false gives 2.
        if (BfAttributeCache.tTaskWrapper || fromType == 0)
            BfMessageHead.clearSettingProvider(1)
        else
            BfMessageHead.clearSettingProvider(2)

        vProcBox?.oligomycin?.let {

            BfMessageHead.recylerView(
                it.uncondemned,
                it.atheism
            )
        }
        BfMessageHead.writeArrayStart(3)
        BfMessageHead.userListJsonResponse(
            data?.netiquette,
            data?.rotodyne,
            BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment
        )
        BfMessageHead.createNewFlexItem()
        BfMessageHead.minLuminance(1)
    }

    /**
     * 检查权限
     */
    fun getActiveSubscription() {
        // Asks the user to allow the floating window. Confirming requests the overlay permission;
        // declining leaves the room through nodeFullName. The dialog is dismissed in both cases.
        BfDecryptionResourceDialog(
            this,
            R.style.dialog,
            object : BfDecryptionResourceDialog.OnCloseListener {
                override fun onClick(dialog: Dialog?, confirm: Boolean) {
                    if (confirm)
                        requestFloatWindowPermission(this@BfWrappedStoragePreferenceFragmentActivity, launcher)
                    else
                        nodeFullName()
                    dialog?.dismiss()
                }
            }).show()

    }

    /**
     * When the overlay permission is already granted, nothing is launched and the launcher
     * callback never runs, so the screen stays open.
     */
    fun requestFloatWindowPermission(
        context: Context,
        launcher: ActivityResultLauncher<Intent>
    ) {
        if (!Settings.canDrawOverlays(context)) {
            val intent =
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).setData(Uri.parse("package:" + context.packageName))
            launcher.launch(intent)
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. The callback leaves the room
     * whatever the permission outcome.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        nodeFullName()
    }


    /**
     * The keyboard height is not used; opening the keyboard only shows the input panel and the
     * overlay.
     */
    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
        oJsonKey?.marcatLayoutSafely?.visibility = View.VISIBLE
        oJsonKey?.prekViewComprenez?.visibility = View.VISIBLE
    }

    override fun onSoftKeyboardClosed() {
        oJsonKey?.marcatLayoutSafely?.visibility = View.GONE
        oJsonKey?.prekViewComprenez?.visibility = View.GONE
    }

    /**
     * Opens BfReadOnlyPropertyFragmentDialog with the room id under "roomId" and the seat under
     * "data". Seat clicks use it for empty seats and for the user's own seat.
     */
    fun redirectUserToGoogleAppOnPlayStore(hTicksCoordinates: Int, uEnqueueCancel: BfAbstractView) {
        val dialog = BfReadOnlyPropertyFragmentDialog()
        val bundle = Bundle()
        bundle.putInt("roomId", hTicksCoordinates)
        bundle.putSerializable("data", uEnqueueCancel)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "ortDefaultFragmentDialog")
    }

    /**
     * Launches expectedStartPositionBlock on the main thread within lifecycleScope, so pending
     * work is cancelled when the activity is destroyed.
     */
    fun expectedStartPosition(
        hTicksCoordinates: Int?,
        uEnqueueCancel: Int?,
        tCustomFragment: Int?,
        sInsertEntities: Int?
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            expectedStartPositionBlock(hTicksCoordinates, uEnqueueCancel, tCustomFragment, sInsertEntities)
        }

    }

    /**
     * Refreshes the wallet balance for the room, then finishes the activity.
     */
    fun nodeFullName() {
        BfDesignerNewsDataModule.getWalletBalance(activity, vProcBox)
        finish()
    }

    /**
     * The back key is always consumed. If the floating window is allowed the user leaves;
     * otherwise getActiveSubscription asks first.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && KeyEvent.ACTION_DOWN == event.action) {
            //如果已开启权限
            if (BfAttributeCache.isFloatWindowAllowed(this)) {
                nodeFullName()
            } else {
                getActiveSubscription()
            }

            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Decides what a tap on seat position does. An empty seat calls expectedStartPosition when
     * tTaskWrapper is false; when it is true, mode 0 opens the seat dialog and mode 1 does
     * nothing. The user's own seat opens the seat dialog, and another user's seat opens the user
     * info dialog.
     */
    fun getCurrencyExchangeLoadState(position: Int) {
        if (viewMode == 0) {
            if (seatList[position].user == null) {
                if (!BfAttributeCache.tTaskWrapper) {
                    expectedStartPosition(vProcBox?.tanghan, 1, null, seatList[position].seat)
                    return
                }
                //上麦下麦
                vProcBox?.let { redirectUserToGoogleAppOnPlayStore(it.tanghan, seatList[position]) }
            } else if (seatList[position].user?.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
                //上麦下麦
                vProcBox?.let { redirectUserToGoogleAppOnPlayStore(it.tanghan, seatList[position]) }
            } else {
                //用户信息弹窗
                vProcBox?.let {
                    intentFromMediaRecord(seatList[position].user?.id, it.tanghan, vProcBox?.rotodyne, viewMode, 0)
                }
            }
        } else {
            if (seatList[position].user == null) {
                if (BfAttributeCache.tTaskWrapper) return
                expectedStartPosition(vProcBox?.tanghan, 1, null, seatList[position].seat)
            } else if (seatList[position].user?.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
                //上麦下麦
                vProcBox?.let { redirectUserToGoogleAppOnPlayStore(it.tanghan, seatList[position]) }
            } else {
                //用户信息弹窗
                vProcBox?.let {
                    intentFromMediaRecord(seatList[position].user?.id, it.tanghan, vProcBox?.rotodyne, viewMode, 0)
                }
            }
        }
    }


    /**
     * 用户信息弹窗
     */
    fun intentFromMediaRecord(
        tCustomFragment: Int?,
        roomId: Int,
        channel: String?,
        mTrackError: Int,
        cSequenceCount: Int?
    ) {
        // Opens the user info dialog. userId and cSequenceCount are put in the bundle only when
        // they are not null, so the dialog sees absent keys rather than defaults. The whole room
        // and seatList go in as serializable values.
        val dialog = BfListSelectionModelFragmentDialog()
        val bundle = Bundle()

        bundle.putInt("roomId", roomId)
        tCustomFragment?.let { bundle.putInt("userId", it) }
        bundle.putInt("mTrackError", mTrackError)
        bundle.putString("channel", channel)
        bundle.putSerializable("roomData", vProcBox)
        bundle.putSerializable("seatList", seatList)
        cSequenceCount?.let { bundle.putInt("cSequenceCount", it) }

        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "ntryTypeFragmentDialog")
    }


    /**
     * On the UI thread, the presenter is routed to the gift view or its queue. A non-empty gift
     * animation name is also queued, and playback is attempted, which starts only if the SVGA view
     * is currently gone.
     */
    fun setupPlayQueueForIntent(bPaymentPending: BfControlBarPresenter?) {
        runOnUiThread {
            getPrimaryStreamIndex(bPaymentPending)
            if (bPaymentPending?.gift?.anim?.isNotEmpty() == true) {
                pendingAnims.offer(bPaymentPending.gift?.anim)
                signSalesId()
            }
        }
    }

    /**
     * 发送消息
     */
    fun tabViewContentWidth(wColorState: String?, eClipBegin: String?) {
        // Wraps the JSON in a TextMessage addressed to the chat room whose target id is
        // wColorState.
        val textMessage = TextMessage.obtain(eClipBegin)
        val message = Message.obtain(
            wColorState,
            Conversation.ConversationType.CHATROOM,
            textMessage
        )
        RongIMClient.getInstance().sendMessage(
            message,
            null,
            null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {}
                // A successful send is fed through floatRangeClass with bAddProfile true, so the
                // sender's own messages go through the same filtering as incoming ones and are
                // added to the chat list.
                override fun onSuccess(message: Message) {
                    floatRangeClass(message, true)
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                }
            })
    }

    /**
     * Without nShockMine, a new animation starts only when the SVGA view is gone. Example: queue
     * ["a"] with the view gone plays "a". When that ends, onFinished forces the next poll, which
     * returns null and hides the view.
     */
    private fun signSalesId(nShockMine: Boolean = false) {
        if (nShockMine || oJsonKey?.bandageAvgImagePoption?.visibility == View.GONE) {
            val anim = pendingAnims.poll()
            if (anim != null) {
                oJsonKey?.bandageAvgImagePoption?.visibility = View.VISIBLE

                BfRollOutAnimator.concatenatedMediaSource(this, oJsonKey?.bandageAvgImagePoption, anim)
            }
            if (anim.isNullOrEmpty()) oJsonKey?.bandageAvgImagePoption?.visibility = View.GONE
        }
    }

    /**
     * 接收消息
     */
    fun floatRangeClass(pPauseAd: Message?, bAddProfile: Boolean = false) {
        // The message has to carry a TextMessage whose content is BfControlBarPresenter JSON.
        // Presenters for another channel are ignored unless their type is 7.
        val textMessage = pPauseAd?.content as TextMessage
        val presenter = Gson().fromJson(textMessage.content, BfControlBarPresenter::class.java)
        if (vProcBox?.rotodyne == presenter.channel || presenter.type == 7) { //匹配当前房间
            if (presenter.type == 2) {
                // In type 2 (gift) messages, when qSetValues is "0" or oDecodeInsn is true, only
                // gifts sent by the user with id tCustomFragment continue.
                if (BfUrlComponentEncodingTesterJvmPlatform.qSetValues == "0" || BfUrlComponentEncodingTesterJvmPlatform.oDecodeInsn == true)
                    if (presenter.user?.id != BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment)
                        return
                //播放全屏礼物
                runOnUiThread {
                    val targetUser = presenter.targetUser
                    // A gift aimed at exactly one user plays only if that user sits on a seat; a
                    // gift with several targets or none always plays. count is reset to 1 before
                    // queueing.
                    if (targetUser != null && targetUser.size == 1) {
                        var isOnSeat = false
                        for (i in 0 until seatList.size) {
                            if (seatList[i].user?.id == presenter.targetUser!![0].id)
                                isOnSeat = true
                        }
                        if (!isOnSeat) return@runOnUiThread
                    }
                    presenter.count = 1
                    setupPlayQueueForIntent(presenter)
                }
            }

            when (presenter.type) {
                // Types 1, 2, 3 and 7 are added to the chat list only when bAddProfile is true.
                // Messages that arrive through "yCharPos" use the default false and are not added
                // here.
                1, 2, 3, 7 -> {
                    if (presenter.type == 1) {
                        // Text messages get their translate flag from vProcBox.serpentine.
                        presenter.translate = vProcBox?.serpentine == true
                    }

                    if (bAddProfile) {
                        if (presenter.type == 3)
                            oJsonKey?.ezingaphezuLayoutRoomMountJoinViewSzkennelt?.bitmapCloseableRefType(presenter)

                        if (presenter.type == 2) {
                            // Before a type 2 message is added to the chat list, the same gift
                            // filter is applied again.
                            if (BfUrlComponentEncodingTesterJvmPlatform.qSetValues == "0" || BfUrlComponentEncodingTesterJvmPlatform.oDecodeInsn == true)
                                if (presenter.user?.id != BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment)
                                    return
                        }

                        // The cache is appended at once, while the adapter refresh and the scroll
                        // to the last index run on the UI thread.
                        BfAttributeCache.tAutoUpdate.add(presenter)
                        runOnUiThread {
                            ledgerAdapter?.replace(BfAttributeCache.tAutoUpdate)
                            oJsonKey?.niedrigererRecyclerChatGodkjenning?.scrollToPosition(BfAttributeCache.tAutoUpdate.size - 1)
                        }

                    }
                }

                6 -> {
                    // Type 6 closes the screen.
                    runOnUiThread { finish() }

                }

                10 -> {
                    try {
                        // Type 10 opens the dialog only if some target id equals tCustomFragment,
                        // and only while installProviderDialog is false. Nothing here resets that
                        // flag. A null targetUser ends in the catch block.
                        for (a in presenter.targetUser?.indices!!) {
                            if (presenter.targetUser!![a].id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
                                if (BfAttributeCache.installProviderDialog)
                                    return
                                runOnUiThread {
                                    BfAttributeCache.installProviderDialog = true
                                    BfDesignerNewsSearchDataSourceFactoryProviderDialog(this, R.style.dialog,
                                        BfWrappedStoragePreferenceFragmentActivityCloseListener(this)).show()
                                }
                            }
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }


    }


    /**
     * With the queue empty, a free gift view shows the presenter at once, and a busy one queues it
     * unless isInBounds accepts it. A non-empty queue merges with its last entry: if user id and
     * gift id match, that entry's count goes up (1 becomes 2); otherwise the presenter is queued.
     */
    private fun getPrimaryStreamIndex(bPaymentPending: BfControlBarPresenter?) {
        if (pendingPresenters.isEmpty()) {
            if (oJsonKey?.jednaloLiveGiftItemViewMobilnu?.visibility == View.VISIBLE) {
                val giftView = oJsonKey?.jednaloLiveGiftItemViewMobilnu
                if (giftView != null && !giftView.isInBounds(bPaymentPending))
                    pendingPresenters.offer(bPaymentPending)
            } else {
                oJsonKey?.jednaloLiveGiftItemViewMobilnu?.setMessageNotificationVibration(bPaymentPending)
            }
        } else {
            try {
                // last cannot fail here because this branch runs only when the queue is non-empty.
                val last = pendingPresenters.last
                if (last.user?.id == bPaymentPending?.user?.id && last.gift?.id == bPaymentPending?.gift?.id)
                    last.count = last.count + 1
                else
                    pendingPresenters.offer(bPaymentPending)
                // If the gift view is already gone, the head of the queue is shown immediately
                // instead of waiting for hideCallback.
                if (oJsonKey?.jednaloLiveGiftItemViewMobilnu?.visibility == View.GONE) {
                    pendingPresenters.poll()?.let {
                        oJsonKey?.jednaloLiveGiftItemViewMobilnu?.setMessageNotificationVibration(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The seat list is handed to the seat adapter through a post on the chat RecyclerView, so
     * submitList runs later on the main thread, outside this lock.
     */
    @Synchronized
    fun outlineInsetTop(list: ArrayList<BfAbstractView>) {
        oJsonKey?.niedrigererRecyclerChatGodkjenning?.post { seatAdapter?.submitList(list) }

    }

    /**
     * Only the seat counts 8, 12 and 16 change the seat background; any other count returns
     * without touching it. Example: 12 selects the second image, a top margin of dp2px(70) +
     * dp2px(106), and a height of dp2px(106) * 3.
     */
    fun setNullableWrappedInteger(hJavaPackage: Int) {
        var top = "descarci_understrek.png"
        var paddingTop = 2
        when (hJavaPackage) {
            8 -> {
                top = "descarci_understrek.png"
                paddingTop = 2
            }

            12 -> {
                top = "overili_yoxsa_toit.png"
                paddingTop = 3
            }

            16 -> {
                top = "archy_thememanager.png"
                paddingTop = 4
            }

            else -> return
        }

        oJsonKey?.solitamenteImgSeatBgAil?.getTotalSpaceChange(top)
        (oJsonKey?.solitamenteImgSeatBgAil?.layoutParams as RelativeLayout.LayoutParams).topMargin =
            BannerUtils.dp2px(70f) + BannerUtils.dp2px(106f)
        (oJsonKey?.solitamenteImgSeatBgAil?.layoutParams as RelativeLayout.LayoutParams).height =
            BannerUtils.dp2px(106f) * paddingTop
    }

    /**
     * Created with this activity. setFragmentHost sets its wUpdateRotation and passes it to
     * BfMessageHead, and onDestroy passes it again.
     */
    val iNumEntries: BfAndroidXmlCodeStyleSettings = BfWrappedStoragePreferenceFragmentActivityEventHandler(this)


    /**
     * Joins using the room channel and -1; everything after a successful join happens in
     * joinCallback.
     */
    fun exportGradleTask() {
        vProcBox?.let {
            BfPreKeyResponseItem.exportGradleTask(
                it.rotodyne,
                -1,
                joinCallback
            )
        }

    }

    /**
     * Only shows the game view.
     */
    fun setLoadWithOverviewMode() {
        oJsonKey?.humongousLayoutRoomGameViewOnte?.show()
    }

    /**
     * Diffs the user ids on seats against the last update. Example: last [4, 7] and now [7, 9]
     * call minLuminance(9) and minLuminance(4, true), then store [7, 9]. Seats that are empty or
     * held by tCustomFragment are skipped.
     */
    private fun smallestDeltaHct(listSeat: List<BfAbstractView>?) {
        //麦上用户变化
        val ids = arrayListOf<Int>()
        listSeat?.let {
            for (seat in it) {
                if (seat.user?.id != null && seat.user?.id != BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment)
                    ids.add(seat.user?.id!!)
            }
        }
        for (id in ids) {
            if (!lastUserIds.contains(id))
                BfMessageHead.minLuminance(id)
        }

        for (userId in lastUserIds) {
            if (!ids.contains(userId))
                BfMessageHead.minLuminance(userId, true)
        }
        lastUserIds.clear()
        lastUserIds.addAll(ids)
    }

    /**
     * Receives EventBus events on the main thread, so the runOnUiThread calls inside run
     * immediately. It dispatches on mProjectDir; unknown keys do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        when (event.mProjectDir) {
            "iSetupCheckbox" -> {
                // Seat updates are dropped until initView has created the adapter, and also when
                // the channel does not match the room's channel.
                if (seatAdapter == null) return
                if (event.eClipBegin != null && event.eClipBegin == vProcBox?.rotodyne) {
                    // iAudioCommand is appended into the event's own zGetaShort list, so the seat
                    // list is the concatenation of both.
                    val entities = event.zGetaShort
                    event.iAudioCommand?.let {
                        entities?.addAll(it)
                    }

                    entities?.let {
                        it.size
                        seatAdapter?.nTransformUrl = it.size
                        // A change in size, such as 8 to 12, resubmits the list, resizes the seat
                        // background and forces a full refresh. The first event (aHasPalette 0) or
                        // an unchanged size only resubmits.
                        if (aHasPalette != 0 && aHasPalette != it.size) {
                            outlineInsetTop(it)
                            setNullableWrappedInteger(it.size)
                            try {
                                seatAdapter?.notifyDataSetChanged()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            outlineInsetTop(it)
                        }

                        aHasPalette = it.size
                        // Because seatList may be the cached list itself, this clear and refill
                        // also update BfAttributeCache.nCreateResult.
                        seatList.clear()
                        seatList.addAll(it)
                    }
                    oJsonKey?.creandoLayoutFunctionViewDelila?.doubleTapControls(entities)

                    //判断自己上麦下麦
                    hasUserSeat = false
                    // When the user sits on several seats, the mic state of the last matching seat
                    // wins.
                    var micStatus = false

                    for (seat in seatList) {
                        if (seat.user?.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
                            hasUserSeat = true
                            micStatus = seat.mic
                        }
                    }
                    // Seat controls for the user's own seat are updated only when the user is
                    // seated.
                    if (hasUserSeat) {
                        runOnUiThread {
                            oJsonKey?.creandoLayoutFunctionViewDelila?.getBuildConfig(entities, micStatus)
                        }
                    }
                    // The room's reversion tracks the current seat count before the room is handed
                    // to the function view.
                    vProcBox?.reversion = seatList.size
                    oJsonKey?.creandoLayoutFunctionViewDelila?.eraseErrorMessage(vProcBox)
                    runOnUiThread {
                        oJsonKey?.creandoLayoutFunctionViewDelila?.preloadImageSize(hasUserSeat)
                        smallestDeltaHct(entities)
                    }
                }
            }

            "aProvideSummary" -> {
                // The game view receives the event's oSpecialFolders directly.
                oJsonKey?.humongousLayoutRoomGameViewOnte?.onGoToPreviousStory(event.oSpecialFolders)
            }
            "wSendTyping" ->
                vProcBox?.let {
                    // An event for a different room id (tanghan compared as text) clears the
                    // shared chat cache and closes this screen.
                    if (event.eClipBegin != null && it.tanghan.toString() != event.eClipBegin) {
                        BfAttributeCache.tAutoUpdate.clear()
                        finish()
                    }
                }

            "yRemoteMegaphones" ->                 //刷新余额
                BfDesignerNewsDataModule.getWalletBalance(activity, vProcBox)

            "jProgressSeconds" -> {
                // Opens the input panel the same way a keyboard opening does, then forces focus
                // onto the message box.
                oJsonKey?.marcatLayoutSafely?.visibility = View.VISIBLE
                oJsonKey?.prekViewComprenez?.visibility = View.VISIBLE
                EditViewUtils.openInput(this, oJsonKey?.websivuEditMsgBashkohesh!!)
                oJsonKey?.websivuEditMsgBashkohesh?.isFocusable = true
                oJsonKey?.websivuEditMsgBashkohesh?.isFocusableInTouchMode = true
                oJsonKey?.websivuEditMsgBashkohesh?.requestFocus()
            }
            "jInvalidBackground" ->                 //查看用户信息
                vProcBox?.let {
                    // Opens the user info dialog for the event's tOpenSimple, with mVideoRenderer
                    // as cSequenceCount.
                    intentFromMediaRecord(
                        event.tOpenSimple,
                        it.tanghan,
                        vProcBox?.rotodyne,
                        viewMode,
                        event.mVideoRenderer
                    )
                }

            "iSeparatorCheckbox" -> {
                event.eClipBegin?.let {
                    // eClipBegin is parsed with toInt, so it has to be numeric. Any non-zero
                    // tOpenSimple turns the flag on, and 0 turns it off, both in the view and in
                    // the room.
                    if (event.tOpenSimple != null && vProcBox?.hemimorphic?.tanghan == it.toInt()) {
                        if (event.tOpenSimple?.toInt() != 0) {
                            oJsonKey?.creandoLayoutFunctionViewDelila?.remoteViewsTarget(true)
                            vProcBox?.hemimorphic?.rocking = true
                        } else {
                            oJsonKey?.creandoLayoutFunctionViewDelila?.remoteViewsTarget(false)
                            vProcBox?.hemimorphic?.rocking = false
                        }
                    }
                }
            }

            "nDoTransform" ->
                BfDesignerNewsDataModule.allowTouchInterceptionWhileZoomed()
            "cButtonNext" ->
                oJsonKey?.ezingaphezuLayoutRoomMountJoinViewSzkennelt?.bitmapCloseableRefType(event.dTransformScale)
            "gStartVisibility" ->
                oJsonKey?.voletLayoutRoomCallViewGordetzen?.cornerRadiusPx(
                    event.jCharsetName,
                    hasUserSeat, vProcBox?.tanghan
                )

            "pGotoFragment" ->
                if (event.eClipBegin != null && event.eClipBegin == vProcBox?.rotodyne) {
                    // Within the channel, the map can carry ROOM, MUSIC and GAME JSON, and each
                    // part is applied only when present and non-empty.
                    val ace: Map<String, String>? = event.bElfClass
                    val roomStr = ace?.get("ROOM")
                    //房间数据
                    if (!TextUtils.isEmpty(roomStr)) {
                        // Room data updates the function view and the room name, then hands the
                        // updated room back to the function view.
                        val room = lRebuildMenu.fromJson(
                            roomStr,
                            BfMessageSource::class.java
                        )
                        runOnUiThread {
                            oJsonKey?.creandoLayoutFunctionViewDelila?.withMmsGroups(room)
                            vProcBox?.ambulant = room.name
                            oJsonKey?.creandoLayoutFunctionViewDelila?.eraseErrorMessage(vProcBox)
                        }

                    }
                    //音乐
                    val mediaStr = ace?.get("MUSIC")
                    // The music view is shown only when the media id is above 0 and play is
                    // non-zero; otherwise it is hidden.
                    if (!TextUtils.isEmpty(mediaStr)) {
                        val media = lRebuildMenu.fromJson(
                            mediaStr,
                            BfVoiceNoteDraftView::class.java
                        )
                        oJsonKey?.creandoLayoutFunctionViewDelila?.viewedNewsResourceIdsMap(media)
                        if (media.id > 0 && media.play != 0)
                            runOnUiThread {
                                oJsonKey?.savininkoLayoutRoomMusicViewLuaithe?.show()
                                oJsonKey?.savininkoLayoutRoomMusicViewLuaithe?.registerPowerButtonReceiver(media)
                                oJsonKey?.savininkoLayoutRoomMusicViewLuaithe?.getLoopbackAddress(viewMode)
                            }
                        else
                            runOnUiThread { oJsonKey?.savininkoLayoutRoomMusicViewLuaithe?.hide() }
                    }
                    // The game panel is bound only when flouncey.atheism is true; otherwise it is
                    // hidden.
                    val gameStr = ace?.get("GAME")
                    if (!TextUtils.isEmpty(gameStr)) {
                        val game = lRebuildMenu.fromJson(
                            gameStr,
                            BfDraweeMediaPickerFragment::class.java
                        )
                        runOnUiThread {
                            if (vProcBox?.flouncey?.atheism == true)
                                oJsonKey?.comparadoLayoutRoomMultipleGameBesed?.bind(game, vProcBox?.tanghan)
                            else oJsonKey?.comparadoLayoutRoomMultipleGameBesed?.hide()
                        }
                    }
                }

            "yCharPos" ->
                if (event.pPauseAd != null)
                    // Incoming messages go through floatRangeClass with bAddProfile false, so only
                    // the play, close and dialog effects apply, with no chat list append.
                    floatRangeClass(event.pPauseAd)

            "jClearPosition" -> {
                // Refreshes the chat list from the shared cache. The scroll is posted so it runs
                // after the adapter update.
                ledgerAdapter?.replace(BfAttributeCache.tAutoUpdate)
                //消息刷新滚动到底部
                oJsonKey?.niedrigererRecyclerChatGodkjenning?.post {
                    zCacheType?.scrollToPosition(BfAttributeCache.tAutoUpdate.size - 1)
                }
            }

            "qGetStructures" ->
                //退房
                if (!BfAttributeCache.isFloatWindowAllowed(this))
                    // Leaving the room follows the same rule as the back key.
                    getActiveSubscription()
                else
                    nodeFullName()

            "vInitPaints" -> {
                // Called on the call view, with no check of its visibility.
                oJsonKey?.voletLayoutRoomCallViewGordetzen?.iterableArgInsn()
            }

            "iRendererClock" -> {
            }

        }
    }
}
