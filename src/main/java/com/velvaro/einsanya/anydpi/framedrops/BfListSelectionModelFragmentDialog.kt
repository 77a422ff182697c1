/*
 * A bottom-anchored dialog that shows one user's profile card in a chat room and offers follow,
 * wallet, clear, profile, video call, kick, block, seat and manage actions. onActivityCreated
 * reads the bundle, binds the views, sets the seat-related controls from the seat list through
 * manuallyShowAvatar, wires the click listeners and then loads the profile through
 * getTextFieldContent, which stores it in settings and renders it with endSliderDragBetweenValues.
 * Every action runs a call through BfSqliteDatabaseTestHelper.getDbValue on the main dispatcher
 * and treats a result whose bubbleheaded equals STATE_SUCCESS as success, then reloads the card,
 * updates seat controls or dismisses. The dialog is registered with EventBus from
 * onActivityCreated until onDismiss, so seat list updates arrive through eventMsg and recompute
 * the shared userMatched and selectedView state that the action and status clicks read.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.rongcloud.xcrash.a_2
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.BfStoryContextMenuCallbacks
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.ToastUtil
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfAbstractView
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter
import com.velvaro.einsanya.ffmpeg.BfGridDividerDecoration
import com.velvaro.einsanya.ffmpeg.BfSettingsCardPresenter
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.jackson.itemclick.BfRequestLoggingListenerActivity
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfListSelectionModelFragmentDialog : BfProfileErrorFragmentDialog() {

    /**
     * Filled from the bundle in onActivityCreated; Bundle.getInt yields 0 for a missing key, so
     * these are 0 rather than null when the key is absent.
     */
    private var roomId: Int? = null
    private var userId: Int? = null
    /**
     * Stays null until setWindowAttributes runs; the permission request and the copy label string
     * in endSliderDragBetweenValues read it.
     */
    private var activityContext: Context? = null

    private var backgroundView: View? = null
    private var nameText: TextView? = null
    private var cityText: TextView? = null
    private var idText: TextView? = null
    internal var followersText: TextView? = null
    private var garnishText: TextView? = null
    private var actionImage: BfLongClickEvent? = null
    private var statusText: TextView? = null
    private var manageImage: BfLongClickEvent? = null
    private var manageText: TextView? = null
    private var avatarImage: RoundedImageView? = null
    private var avatarFrame: BfLongClickEvent? = null
    private var closeButton: BfLongClickEvent? = null
    private var anchorLayout: LinearLayout? = null
    private var videoCallLayout: LinearLayout? = null
    private var actionLayout: LinearLayout? = null
    private var statusLayout: LinearLayout? = null
    private var kickLayout: LinearLayout? = null
    private var blockLayout: LinearLayout? = null
    private var manageLayout: LinearLayout? = null
    private var avatarLayout: RelativeLayout? = null

    /**
     * True only while some entry in seats has a user id equal to userId; set by manuallyShowAvatar
     * and reset after a successful type 2 call in expectedStartPosition.
     */
    private var userMatched = false
    private var channel: String? = null
    /**
     * Replaced wholesale from the bundle and from each matching event, never merged.
     */
    private var seats = ArrayList<BfAbstractView>()
    /**
     * Holds the last matching seat; manuallyShowAvatar does not clear it when nothing matches, so
     * it can keep an earlier seat.
     */
    private var selectedView: BfAbstractView? = null
    /**
     * onDismiss posts an event only when this is 1; the clear button sets it to 0 first so that
     * dismiss after clearing posts nothing.
     */
    private var sequenceCount = 0

    private var walletImage: BfLongClickEvent? = null
    private var clearButton: BfLongClickEvent? = null
    internal var followImage: BfLongClickEvent? = null

    internal var labelText: TextView? = null

    /**
     * Defaults to 1 when the bundle lacks the key; only the value 0 makes the manage row visible.
     */
    private var trackError: Int = 1

    /**
     * Null until getTextFieldContent succeeds; handlers that call settings?.tanghan.toString()
     * before then pass the string "null".
     */
    internal var settings: BfSettingsCardPresenter? = null
    internal var roomData: BfContactsBucket? = null

    /**
     * Built once when the dialog object is created from static fields of
     * BfUrlComponentEncodingTesterJvmPlatform, two of them converted with toInt and the sixth
     * argument fixed at 0; sent as the user of the chat message in the action click.
     */
    var oHasDominator = BfGridDividerDecoration(
        BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment,
        BfUrlComponentEncodingTesterJvmPlatform.iHasEmpty,
        BfUrlComponentEncodingTesterJvmPlatform.nNewRound,
        BfUrlComponentEncodingTesterJvmPlatform.vLabelFor.toInt(),
        BfUrlComponentEncodingTesterJvmPlatform.qSetValues.toInt(),
        0,
        BfUrlComponentEncodingTesterJvmPlatform.aSlotCount?.gulf,
        BfUrlComponentEncodingTesterJvmPlatform.aSlotCount?.ambulant
    )

    override fun getLayoutId(): Int {
        return R.layout.haijafutwa_mengajukan
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun getDialogStyle(): Int {
        return R.style.dialogss
    }

    /**
     * Makes the dialog span the full width, size to its content and sit at the bottom, with a
     * bottom-to-top animation.
     */
    override fun setWindowAttributes(window: Window?) {
        val wlp = window!!.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wlp.gravity = Gravity.BOTTOM
        window.attributes = wlp

        window.setWindowAnimations(R.style.bottomToTopAnim)

        activityContext = activity
    }

    /**
     * Runs on the main thread because it touches views; receives events only while registered
     * between onActivityCreated and onDismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        // Only events carrying this tag are handled; the new seat list replaces the old one, and a
        // null nStartRead leaves seats empty before the seat controls are recomputed.
        if (event.mProjectDir == "fRemoveSize") {
            seats.clear()
            event.nStartRead?.let {
                seats.addAll(it)
            }
            manuallyShowAvatar()
        }
    }

    /**
     * Scans every seat and keeps the last whose user id equals userId. For seats with user ids 5,
     * 7 and 9 and userId 7, userMatched becomes true and selectedView is the second seat; the
     * status row is shown and its icon and text depend on that seat's mic flag, while no match
     * hides the status row and switches the action row to its other icon and text.
     */
    fun manuallyShowAvatar() {
        userMatched = false
        var i = 0
        val len = seats.size
        while (i < len) {
            if (seats[i].user?.id == userId) {
                userMatched = true
                selectedView = seats[i]
            }
            i++
        }

        if (userMatched) {
            statusLayout?.visibility = View.VISIBLE

            // Maps the selected seat's mic flag to 1 or 0, and to 0 when no seat is selected.
            val isMic = selectedView?.let {
                if (it.mic) {
                    1
                } else {
                    0
                }
            } ?: 0

            if (isMic == 1) {
                manageImage?.getTotalSpaceChange("kasutajatunnus_kuruhusiwa.png")
                manageText?.let {
                    it.text = context?.getString(R.string.sNotificationManager)
                }
            } else {
                manageImage?.getTotalSpaceChange("verilir_darykime.png")
                manageText?.let {
                    it.text = context?.getString(R.string.nIndicatorDirection)
                }
            }

            actionImage?.getTotalSpaceChange("provenienti_profilinformasjon_lagra.png")
            statusText?.let {
                it.text = context?.getString(R.string.uSubscriptionTable)
            }
        } else {
            statusLayout?.visibility = View.GONE
            actionImage?.getTotalSpaceChange("doitzeko_halvan_ividyuten.png")
            statusText?.let {
                it.text = context?.getString(R.string.bForgetMission)
            }
        }

        // Independent of the seat match: the manage row depends only on the trackError value read
        // from the bundle.
        if (trackError == 0) {
            manageLayout?.visibility = View.VISIBLE
        } else {
            manageLayout?.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 注册事件
        EventBus.getDefault().register(this)

        val arguments = arguments
        roomId = arguments?.getInt("roomId")
        userId = arguments?.getInt("userId")
        channel = arguments?.getString("channel")
        // Read with a non-null assertion, after which arguments is smart-cast and the following
        // reads use it directly.
        sequenceCount = arguments?.getInt("cSequenceCount")!!
        // Falls back to 1, which keeps the manage row hidden.
        trackError = arguments.getInt("mTrackError", 1)
        seats = arguments.getSerializable("seatList") as ArrayList<BfAbstractView>
        roomData = arguments.getSerializable("roomData") as BfContactsBucket?

        backgroundView = findViewById(R.id.ziedojumiemViewTypeEmirates) as View
        nameText = findViewById(R.id.isteklerTvNamePenyata) as TextView
        cityText = findViewById(R.id.atrasarseTvCityVerbraucht) as TextView
        idText = findViewById(R.id.docelowyTvIdAcadou) as TextView
        followersText = findViewById(R.id.pcoTvFollowersEsitage) as TextView
        garnishText = findViewById(R.id.bapTvFollowingHelloworld) as TextView
        anchorLayout = findViewById(R.id.koeriersLayoutAnchorBesed) as LinearLayout
        followImage = findViewById(R.id.misgegaanImgFollowUge) as BfLongClickEvent
        walletImage = findViewById(R.id.oppgraderingImgMsgPonnahdusikkunaan) as BfLongClickEvent
        clearButton = findViewById(R.id.melderImgGiftLagringsutrymme) as BfLongClickEvent
        videoCallLayout = findViewById(R.id.objavioLayoutVideoCallSyntactic) as LinearLayout
        actionLayout = findViewById(R.id.desactivaraseLayoutSitKutambua) as LinearLayout
        actionImage = findViewById(R.id.butonulImgSitApagues) as BfLongClickEvent
        statusText = findViewById(R.id.utahuishwaTvSitCertinstaller) as TextView
        statusLayout = findViewById(R.id.utgangsverdiLayoutManageBanMerkkijono) as LinearLayout
        manageImage = findViewById(R.id.wtyczkiImgManageBanInoltre) as BfLongClickEvent
        manageText = findViewById(R.id.rrssrTvManageBanDraugi) as TextView
        kickLayout = findViewById(R.id.slidersLayoutKickEntzun) as LinearLayout
        blockLayout = findViewById(R.id.schitteringLayoutBlockEncryption) as LinearLayout
        manageLayout = findViewById(R.id.puheluaLayoutManageAlien) as LinearLayout
        labelText = findViewById(R.id.ffabababTvBlockOdkrywaj) as TextView
        avatarImage = findViewById(R.id.erenImgAvatarUnpredictable) as RoundedImageView
        avatarFrame = findViewById(R.id.casaImgAvatarFrameKausutaja) as BfLongClickEvent
        closeButton = findViewById(R.id.hakikishoImgCloseGonbidatuek) as BfLongClickEvent
        avatarLayout = findViewById(R.id.sigpipeLayoutAvatarDecelerated) as RelativeLayout

        // First pass over the seat list from the bundle, before any event has arrived.
        manuallyShowAvatar()

        // Sends the opposite of the current follow state: "0" when settings says rocking is true,
        // otherwise "1"; on success obtainMotionEvent reloads the card so the icon follows.
        followImage?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                val isSettingWearValue = settings?.rocking ?: false
                if (isSettingWearValue) {
                    obtainMotionEvent(settings?.tanghan.toString(), "0")
                } else {
                    obtainMotionEvent(settings?.tanghan.toString(), "1")
                }
            }
        })

        closeButton?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                //关闭
                dismiss()
            }
        })

        // Runs typeHintStack and getWalletBalance, then closes the dialog without waiting for
        // either.
        walletImage?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                context?.let {
                    BfStoryContextMenuCallbacks.typeHintStack(
                        it,
                        settings?.tanghan.toString()
                    )
                }
                BfDesignerNewsDataModule.getWalletBalance(context, roomData)
                dismiss()
            }
        })

        // Zeroing sequenceCount before dismiss stops onDismiss from posting its event;
        // storyViewState opens the follow-up dialog before this one closes.
        clearButton?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                sequenceCount = 0
                storyViewState()
                dismiss()
            }
        })

        // Opens the user's activity with the userId extra and leaves this dialog open.
        avatarLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                AppCompat.startActivities(
                    context,
                    Intent(
                        context,
                        BfRequestLoggingListenerActivity::class.java
                    ).putExtra("userId", userId)
                )
                BfDesignerNewsDataModule.getWalletBalance(context, roomData)
            }
        })

        // Asks for the camera and audio permissions; the callback object receives this dialog so
        // it can act on the result.
        videoCallLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                DexterPermissionsUtil.requestPermissions(
                    activityContext,
                    PermissionRequestCallback(this@BfListSelectionModelFragmentDialog),
                    *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                )
            }
        })

        // On success standardContainsValue closes the dialog.
        kickLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                standardContainsValue(roomId, userId)
            }
        })

        // On success the card is reloaded so the block label reflects the new state.
        blockLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                getSimpleItemSelectedRippleColor(userId, roomId)
            }
        })

        // A user already on a seat gets a type 2 request for that seat; otherwise a chat room
        // message of type 10 is built with oHasDominator as sender and a one-element target list
        // taken from settings.
        actionLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (userMatched) {
                    expectedStartPosition(roomId, 2, null, selectedView?.seat)
                } else {
                    // The sixth field is 2 when settings.slurp is true and 1 otherwise, including
                    // when settings is still null.
                    val dataList = ArrayList<BfGridDividerDecoration>()
                    dataList.add(
                        BfGridDividerDecoration(
                            settings?.tanghan,
                            settings?.spongeous,
                            settings?.zoomimic,
                            settings?.georgic,
                            settings?.milieu,
                            if (settings?.slurp == true) {
                                2
                            } else {
                                1
                            }
                        )
                    )

                    // When channel is null sendMessage is null, and Gson serialises null as the
                    // string "null".
                    val sendMessage = channel?.let {
                        BfControlBarPresenter(
                            10,
                            it,
                            user = oHasDominator,
                            targetUser = dataList
                        )
                    }

                    tabViewContentWidth(
                        channel,
                        Gson().toJson(sendMessage)
                    )
                    // The toast is shown as soon as the send is started, not when the send
                    // callback reports back.
                    ToastUtil.showToast(
                        context,
                        context?.getString(R.string.jWithSelection)
                    )
                }
            }
        })

        // Requests type 6 when the selected seat has mic set and type 5 otherwise, using the seat
        // kept from the last matching scan.
        statusLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (selectedView?.mic == true) {
                    expectedStartPosition(roomId, 6, null, selectedView?.seat)
                } else {
                    expectedStartPosition(roomId, 5, null, selectedView?.seat)
                }
            }
        })

        // Loads the profile card; the views stay empty until this call succeeds.
        userId?.let { getTextFieldContent(it, roomId) }
    }

    /**
     * Wraps the JSON text in a TextMessage addressed to the chat room whose target id is s; the
     * outcome is reported only to SendMessageCallback.
     */
    fun tabViewContentWidth(s: String?, toJson: String?) {
        val textMessage = TextMessage.obtain(toJson)
        val message = Message.obtain(
            s,
            Conversation.ConversationType.CHATROOM,
            textMessage
        )
        RongIMClient.getInstance().sendMessage(
            message,
            null,
            null,
            SendMessageCallback()
        )
    }

    /**
     * Posts the "eTextClassifier" event only when the bundle passed 1 and the clear button did not
     * reset it, then unregisters so no seat events reach the closed dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (sequenceCount == 1) {
            EventBus.getDefault().post(
                BfStorySendMode("eTextClassifier")
            )
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Opens BfErrorFragmentDialog with type 4; the room id comes from roomData.punto rather than
     * the roomId field, and a key is left out of the bundle when its source is null.
     */
    private fun storyViewState() {
        val errorDialog = BfErrorFragmentDialog()
        val bundle = Bundle()
        bundle.putInt("type", 4)
        roomData?.let {
            bundle.putInt("roomId", it.punto)
        }
        userId?.let {
            bundle.putInt("userId", it)
        }
        errorDialog.arguments = bundle
        activity?.supportFragmentManager?.let { errorDialog.show(it, "roducerIndexFragmentDialog") }
    }

    /**
     * Runs in lifecycleScope, so it is cancelled with the dialog's lifecycle. Both callers pass a
     * null userId and the seat of selectedView.
     */
    private fun expectedStartPosition(roomId: Int?, type: Int?, userId: Int?, seat: Int?) {
        lifecycleScope.launch(Dispatchers.Main) {
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val result = instance.getDbValue(activity) {
                it.expectedStartPosition(roomId, type, userId, seat)
            } as BfAdapterContactCity<*>?
            result?.let {
                // Only a successful type 2 result changes the UI here, returning the controls to
                // the no-seat state and clearing userMatched; types 5 and 6 leave the views
                // unchanged.
                if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val data = it.hua as BfAudioTimestampPoller?
                    if (type == 2) {
                        statusLayout?.visibility = View.GONE
                        actionImage?.getTotalSpaceChange("doitzeko_halvan_ividyuten.png")
                        statusText?.let { textView ->
                            textView.text = context?.getString(R.string.bForgetMission)
                        }
                        userMatched = false
                    }
                }
            }
        }
    }

    /**
     * Uses a new CoroutineScope on the main dispatcher instead of lifecycleScope, so the call is
     * not tied to the dialog's lifecycle; on success the result's hua becomes settings and is
     * rendered.
     */
    private fun getTextFieldContent(userId: Int, roomId: Int?) {
        CoroutineScope(Dispatchers.Main).launch {
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val result = instance.getDbValue(activity) {
                it.getTextFieldContent(userId, roomId)
            } as BfAdapterContactCity<*>?
            if (result?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                settings = result.hua as BfSettingsCardPresenter?
                endSliderDragBetweenValues(settings)
            }
        }
    }

    /**
     * Closes the dialog only on a successful result; any other result leaves it open without a
     * message.
     */
    private fun standardContainsValue(roomId: Int?, userId: Int?) {
        CoroutineScope(Dispatchers.Main).launch {
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val result = instance.getDbValue(activity) {
                it.standardContainsValue(roomId, userId)
            } as BfAdapterContactCity<*>?
            if (result?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                dismiss()
            }
        }
    }

    /**
     * Renders the profile. With null settings the name and city are cleared, the counters show
     * "null", the video call row is hidden, and the background and block label keep their previous
     * state.
     */
    internal fun endSliderDragBetweenValues(settings: BfSettingsCardPresenter?) {
        avatarImage?.useCachedMetadata(settings?.zoomimic)
        if (settings?.slurp == true) {
            videoCallLayout?.visibility = View.VISIBLE
        } else {
            videoCallLayout?.visibility = View.GONE
        }
        nameText?.text = settings?.spongeous
        cityText?.text = settings?.viscerocranium
        idText?.let {
            a_2.v(
                activityContext?.getString(R.string.kCopyTable),
                settings?.keratometer,
                it
            )
        }
        garnishText?.text = settings?.garnish.toString()
        followersText?.text = settings?.emergicenter.toString()
        // The icon shows the current follow state and matches the value the follow click inverts.
        if (settings?.rocking == true) {
            followImage?.getTotalSpaceChange("teemad_resolva.png")
        } else {
            followImage?.getTotalSpaceChange("intekening_feilkode.png")
        }

        // Only the values 0, 1 and 2 choose a background; any other value leaves the current one.
        when (settings?.impeccance) {
            0 -> {
                backgroundView?.setBackgroundResource(R.drawable.pressione_ziedojumiem)
            }
            1 -> {
                backgroundView?.setBackgroundResource(R.drawable.motivated_nokia)
            }
            2 -> {
                backgroundView?.setBackgroundResource(R.drawable.lokalen_matrix)
            }
        }

        BfRingRtcLogger.setOnCommentsSelectedListener(avatarFrame, settings?.milieu)
        // catchweight picks which of the two label strings the block row shows.
        settings?.let {
            if (it.catchweight) {
                labelText?.let { labelText ->
                    labelText.text = context?.getString(R.string.rSetClasspath)
                }
            } else {
                labelText?.let { labelText ->
                    labelText.text = context?.getString(R.string.lDeviceRoll)
                }
            }
        }
    }

    /**
     * Runs the block call and reloads the card on success so the label switches.
     */
    private fun getSimpleItemSelectedRippleColor(userId: Int?, roomId: Int?) {
        CoroutineScope(Dispatchers.Main).launch {
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val result = instance.getDbValue(activity) {
                it.getSimpleItemSelectedRippleColor(userId, roomId)
            } as BfAdapterContactCity<*>?
            if (result?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                // 刷新资料卡
                userId?.let { getTextFieldContent(it, roomId) }
            }
        }
    }

    /**
     * Sends the target id and the "0" or "1" follow value; on success the card is reloaded through
     * getTextFieldContent, which refreshes the follow icon and counters.
     */
    private fun obtainMotionEvent(targetId: String?, follow: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val result = instance.getDbValue(activity) {
                it.obtainMotionEvent(targetId, follow)
            } as BfAdapterContactCity<*>?
            if (result?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                // 刷新资料卡
                userId?.let { getTextFieldContent(it, roomId) }
            }
        }
    }

}
