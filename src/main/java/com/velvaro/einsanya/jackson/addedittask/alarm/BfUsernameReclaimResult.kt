/*
 * Renders a live room's header, chat list and side panels inside a custom view, and reacts to room
 * messages that arrive as JSON text. A host calls setSpecialDrawablePadding first. It stores the
 * preference, activity and FragmentManager that later calls read, fills the header, seeds the chat
 * list and starts loading room data. Incoming Message objects go through floatRangeClass, which
 * filters them by channel, appends chat entries to the shared messages list and refreshes views on
 * the activity's UI thread, or posts EventBus events. Most click handlers first check
 * inSelectionMode; while it is set, a tap only closes the selection overlay.
 */
package com.velvaro.einsanya.jackson.addedittask.alarm

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfDefaultDrmSessionManagerFragmentDialog
import com.velvaro.einsanya.anydpi.BfProxySocketFragmentDialog
import com.velvaro.einsanya.anydpi.BfResourceDecodersFragmentDialog
import com.velvaro.einsanya.databinding.MassageKreditoBinding
import com.velvaro.einsanya.dataprovider.BfDataBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfPreKeyResponseItem
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfColorPickerPreference
import com.velvaro.einsanya.ffmpeg.BfEaseInOut
import com.velvaro.einsanya.ffmpeg.BfUrlLauncherPlugin
import com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity
import com.velvaro.einsanya.jackson.addedittask.JoinChatRoomCallback
import com.velvaro.einsanya.jackson.addedittask.BfPhotoThumbnailWithViewer
import com.velvaro.einsanya.scuttler.addedittask.BfLastEndOfPeriod
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The layout is attached in initView; the views it holds are filled by setSpecialDrawablePadding
 * and later updated by message handling and clicks.
 */
@SuppressLint("SetTextI18n")
class BfUsernameReclaimResult @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    /**
     * Null until initView runs; every view access goes through a safe call, so calls made before
     * inflation change nothing.
     */
    internal var binding: MassageKreditoBinding? = null
    /**
     * Built in keepAliveToken only when a FragmentManager is already set; otherwise it stays null
     * and list refreshes are skipped.
     */
    private var adapter: BfLastEndOfPeriod? = null
    private var fragmentManager: FragmentManager? = null
    private var activity: BfGhostWifiScannerImplActivity? = null
    private var preference: BfColorPickerPreference? = null
    /**
     * While true, the click handlers and toggleKeyboard skip their normal action, hide
     * selectionOverlay and reset this flag to false. It is set from outside through onKeyListener.
     */
    var inSelectionMode = false
    private var selectionOverlay: BfFragmentState? = null

    /**
     * Kept so videoEncoderOutputBuffers can dismiss whichever of these dialogs was shown last;
     * each show creates a new instance and replaces the field.
     */
    private var roomDialog: BfDefaultDrmSessionManagerFragmentDialog? = null
    private var typeDialog: BfResourceDecodersFragmentDialog? = null
    private var userDialog: BfProxySocketFragmentDialog? = null

    /**
     * Backing list for the chat adapter; the whole list goes to adapter.replace on every refresh,
     * and it is cleared only when setSpecialDrawablePadding runs again.
     */
    private val messages = arrayListOf<BfEaseInOut>()
    /**
     * Tracks whether the function panel and gift view are shown; toggleKeyboard flips it, and it
     * also decides whether type 3 messages reach the mount-join view.
     */
    private var panelVisible = true
    private var callback = JoinChatRoomCallback()

    override fun initView(attrs: AttributeSet?) {
        // Inflated with attachToRoot false and then added explicitly, so the binding is built from
        // the returned root view.
        val view = LayoutInflater.from(context).inflate(R.layout.massage_kredito, this, false)
        addView(view)
        binding = MassageKreditoBinding.bind(view)
    }

    override fun destroy() {
        super.destroy()
    }

    /**
     * Closes every dialog this view may have opened, plus the activity's own dialog; action 1 also
     * hides the selection overlay, as happens when a type 6 message arrives. Exceptions are only
     * printed.
     */
    fun videoEncoderOutputBuffers(action: Int) {
        try {
            roomDialog?.dismiss()
            typeDialog?.dismiss()
            userDialog?.dismiss()
            activity?.lseSizeFragmentDialog?.dismiss()
            if (action == 1) {
                selectionOverlay?.visibility = GONE
                selectionOverlay?.hide()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun floatRangeClass(message: Message) {
        // The cast expects a TextMessage whose content is JSON for BfEaseInOut; any other message
        // content throws out of this method to the caller.
        val textMessage = message.content as TextMessage
        val content = textMessage.content
        val value = Gson().fromJson(content, BfEaseInOut::class.java)
        // Only messages for this room's channel (preference.rotodyne) are processed, except type
        // 7, which passes on any channel. With no preference set, the comparison fails and only
        // type 7 gets through.
        if (preference?.rotodyne == value.channel || value.type == 7) {
            if (value.type == 2) {
                // When qSetValues is "0" or oDecodeInsn is true, a type 2 message is dropped
                // unless its user id equals tCustomFragment; returning here skips both the gift
                // queue and the chat list.
                if (BfUrlComponentEncodingTesterJvmPlatform.qSetValues == "0" || BfUrlComponentEncodingTesterJvmPlatform.oDecodeInsn == true) {
                    if (value.user?.id != BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
                        return
                    }
                }
                // Count is forced to 1 before the entry is queued on the gift view, which is then
                // made visible if it was hidden.
                value.count = 1
                binding?.codesearchLiveGiftViewLaaste?.setupPlayQueueForIntent(value)
                if (binding?.codesearchLiveGiftViewLaaste?.visibility == GONE) {
                    binding?.codesearchLiveGiftViewLaaste?.visibility = VISIBLE
                }
            }

            when (value.type) {
                0, 1, 2, 3, 7 -> {
                    if (value.type == 1) {
                        // For type 1 entries, translate mirrors preference.serpentine; a missing
                        // preference yields false.
                        value.translate = preference?.serpentine == true
                    }

                    if (value.type == 2) {
                        if (BfUrlComponentEncodingTesterJvmPlatform.qSetValues == "0" || BfUrlComponentEncodingTesterJvmPlatform.oDecodeInsn == true) {
                            if (value.user?.id != BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
                                return
                            }
                        }
                    }
                    // Type 3 also feeds the mount-join view, but only while the panel is visible;
                    // it is added to the chat list either way.
                    if (value.type == 3 && panelVisible) {
                        activity?.runOnUiThread { value(value) }
                    }
                    // The list is appended on the calling thread and the adapter refresh is posted
                    // to the UI thread; with no activity set, the entry is stored but not shown
                    // until a later refresh.
                    messages.add(value)
                    activity?.runOnUiThread { value() }
                }

                4 -> {
                    // Type 4 only updates the member count text and is not added to the chat list.
                    activity?.runOnUiThread { update(value) }
                }

                6 -> {
                    EventBus.getDefault().post(BfStorySendMode("mActivityOptions"))
                    // Type 6 posts an event, then closes all dialogs and the selection overlay.
                    videoEncoderOutputBuffers(1)
                }

                8 -> {
                    // While BfDataBinding.uMethodI is true, type 8 is ignored; the same flag also
                    // stops room page loading.
                    if (BfDataBinding.uMethodI) {
                        return
                    }
                    EventBus.getDefault().post(BfStorySendMode("kNewAmount"))
                }

                9 -> {
                    // One event is posted per matching entry, so a list holding tCustomFragment
                    // twice posts twice, and a null list posts nothing. Types outside these
                    // branches, such as 5, have no effect.
                    value.targetIds?.let { list ->
                        for (i in list.indices) {
                            if (list[i] == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
                                EventBus.getDefault().post(BfStorySendMode("gPropertyA"))
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Fills the header from preference.hemimorphic, rebuilds the chat list and starts loading
     * data. Any exception is printed and the rest of the setup is skipped, so a failure partway
     * can leave the list without its seeded entries.
     */
    private fun keepAliveToken(preference: BfColorPickerPreference) {
        try {
            preference.hemimorphic.run {
                binding?.erenImgAvatarUnpredictable?.useCachedMetadata(zoomimic)
                BfRingRtcLogger.setOnCommentsSelectedListener(binding?.hittingHeadImgAvatarFrameBhim, milieu)
                binding?.isteklerTvNamePenyata?.text = spongeous
                // The id line is the kCopyTable string with keratometer appended.
                binding?.docelowyTvIdAcadou?.text = context.getString(R.string.kCopyTable) + keratometer

                // The follow image depends on rocking; remoteViewsTarget picks between the same
                // two names, so both places must stay in step.
                if (rocking) {
                    binding?.misgegaanImgFollowUge?.getTotalSpaceChange("wish_razpon.png")
                } else {
                    binding?.misgegaanImgFollowUge?.getTotalSpaceChange("panjohura_decorators_deskripzioaren.png")
                }

                val manager = LinearLayoutManager(context)
                manager.orientation = LinearLayoutManager.VERTICAL
                binding?.niedrigererRecyclerChatGodkjenning?.layoutManager = manager
                // The adapter needs a FragmentManager, so it stays null when none was given.
                adapter = fragmentManager?.let { BfLastEndOfPeriod(tanghan, it) }
                binding?.niedrigererRecyclerChatGodkjenning?.adapter = adapter
                // Both seeded entries carry this user, built from the hemimorphic fields with its
                // two numeric fields left at zero.
                val ghost = BfUrlLauncherPlugin(
                    tanghan, spongeous, zoomimic, 0, milieu, 0
                )

                val defaultMessage = BfEaseInOut(
                    0, preference.rotodyne, user = ghost
                )

                val tipMessage = BfEaseInOut(
                    -1, preference.rotodyne, user = ghost
                )
                // Type -1 goes first and type 0 second, so after setup the list holds these two
                // entries ahead of any incoming ones.
                messages.add(tipMessage)
                messages.add(defaultMessage)
                adapter?.replace(messages)

                // Room requests start here: first exportGradleTask with -1 and the shared
                // callback, then page 1 with size 20 for room tanghan.
                BfPreKeyResponseItem.exportGradleTask(preference.rotodyne, -1, callback)
                fragmentNonAsciiThatOffendsJavaNetUri(preference.tanghan, 1, 20)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun initListener() {
        binding?.bendrosTvEditPinb?.setOnClickListener(ReclaimClickListener())

        binding?.manaxhonLayoutNumberDeaktivierter?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Outside selection mode, this opens the room dialog for preference.tanghan;
                // inside it, the tap only closes the overlay.
                if (!inSelectionMode) {
                    fragmentManager?.let { manager ->
                        preference?.let { rootParamSpec(manager, it.tanghan) }
                    }
                } else {
                    selectionOverlay?.visibility = GONE
                    selectionOverlay?.hide()
                    inSelectionMode = false
                }
            }

        })

        binding?.ignoresImgSendGiftEliminar?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Opens the type dialog with type 3; unlike the other handlers, this one does not
                // check inSelectionMode.
                fragmentManager?.let { collectionClassName(it) }
            }

        })

        binding?.hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (!inSelectionMode) {
                    // Closing is passed on through an EventBus event rather than handled by this
                    // view.
                    EventBus.getDefault().post(BfStorySendMode("kElfClass"))
                } else {
                    selectionOverlay?.visibility = GONE
                    selectionOverlay?.hide()
                    inSelectionMode = false
                }
            }

        })

        binding?.sangLayoutHeadAmealikwa?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (!inSelectionMode) {
                    fragmentManager?.let { manager ->
                        preference?.hemimorphic?.let { annotationSectionPatchAlg(manager, it.tanghan) }
                    }
                } else {
                    selectionOverlay?.visibility = GONE
                    selectionOverlay?.hide()
                    inSelectionMode = false
                }
            }
        })

        binding?.misgegaanImgFollowUge?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (!inSelectionMode) {
                    // The flag is "0" when rocking is true and "1" otherwise. A null host id is
                    // sent as the string "null", because toString is called on the nullable value.
                    val isOrder = preference?.hemimorphic?.rocking == true
                    obtainMotionEvent(
                        preference?.hemimorphic?.tanghan.toString(),
                        if (isOrder) "0" else "1"
                    )
                } else {
                    selectionOverlay?.visibility = GONE
                    selectionOverlay?.hide()
                    inSelectionMode = false
                }
            }
        })


        binding?.errepikatuakLayoutLiveFunctionViewPagtanggap?.setOnClickListener { toggleKeyboard(it) }
    }

    /**
     * Called from outside to enter or leave selection mode; the overlay passed here is the one
     * hidden on the next tap.
     */
    fun onKeyListener(selectionMode: Boolean, overlay: BfFragmentState) {
        inSelectionMode = selectionMode
        selectionOverlay = overlay
    }

    /**
     * Stores the new rocking value on the host and swaps the follow image. With no preference, the
     * value is dropped and isOrder reads false, so the image for a false rocking value is shown.
     */
    fun remoteViewsTarget(rocking: Boolean) {
        preference?.hemimorphic?.rocking = rocking
        val isOrder = preference?.hemimorphic?.rocking == true

        binding?.misgegaanImgFollowUge?.run {
            getTotalSpaceChange(if (isOrder) "wish_razpon.png" else "panjohura_decorators_deskripzioaren.png")
        }
    }

    /**
     * Must run before messages or clicks are handled, since those read the three fields set here.
     * Clearing messages first keeps a second call from stacking a new pair of seeded entries on
     * the old ones.
     */
    fun setSpecialDrawablePadding(
        preference: BfColorPickerPreference,
        activity: BfGhostWifiScannerImplActivity,
        fragmentManager: FragmentManager
    ) {
        this.preference = preference
        this.activity = activity
        this.fragmentManager = fragmentManager

        messages.clear()
        binding?.codesearchLiveGiftViewLaaste?.visibility = GONE
        keepAliveToken(preference)
    }

    private fun annotationSectionPatchAlg(fragmentManager: FragmentManager, userId: Int) {
        // No dialog is shown for the user whose id equals tCustomFragment.
        if (BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment == userId) {
            return
        }

        userDialog = BfProxySocketFragmentDialog()
        val args = Bundle()
        args.putInt("userId", userId)
        userDialog?.arguments = args
        // The tag is "lseSizeFragmentDialog", the same name as the activity dialog that
        // videoEncoderOutputBuffers dismisses.
        userDialog?.show(fragmentManager, "lseSizeFragmentDialog")
    }

    private fun collectionClassName(fragmentManager: FragmentManager) {
        typeDialog = BfResourceDecodersFragmentDialog()
        val args = Bundle()
        args.putInt("type", 3)
        typeDialog?.arguments = args
        typeDialog?.show(fragmentManager, "ewBoolFragmentDialog")
    }

    private fun rootParamSpec(fragmentManager: FragmentManager, roomId: Int) {
        roomDialog = BfDefaultDrmSessionManagerFragmentDialog()
        val args = Bundle()
        args.putInt("roomId", roomId)
        roomDialog?.arguments = args
        roomDialog?.show(fragmentManager, "ailWriteFragmentDialog")
    }

    private fun fragmentNonAsciiThatOffendsJavaNetUri(
        roomId: Int?, page: Int?, size: Int?
    ) {
        // While BfDataBinding.uMethodI is true, no page is requested. Otherwise a fresh
        // main-dispatcher scope calls fetchRoomPage, with this view as the last argument.
        if (BfDataBinding.uMethodI) return
        CoroutineScope(Dispatchers.Main).launch {
            fetchRoomPage(
                roomId,
                page,
                size,
                this@BfUsernameReclaimResult
            )
        }
    }

    private fun obtainMotionEvent(userId: String, follow: String) {
        // Same pattern: a fresh main-dispatcher scope calls loadMotionEvents with the host id, the
        // "0"/"1" flag and this view.
        CoroutineScope(Dispatchers.Main).launch {
            loadMotionEvents(userId, follow, this@BfUsernameReclaimResult)
        }
    }

    private fun value(message: BfEaseInOut) {
        binding?.pptLayoutLiveMountJoinViewLaguntzaileek?.bitmapCloseableRefType(message)
    }

    /**
     * 更新成员数量
     */
    private fun update(message: BfEaseInOut) {
        binding?.aiutandoliTvNumberToistamista?.text = message.memberCount.toString()
    }

    /**
     * 刷新列表
     */
    private fun value() {
        adapter?.replace(messages)
        // Scrolls to the newest entry; with the two seeded entries plus one incoming message, the
        // list has 3 items and scrolls to position 2.
        binding?.niedrigererRecyclerChatGodkjenning?.scrollToPosition(messages.size - 1)
    }

    /**
     * 隐藏键盘，键盘未弹出时切换面板显示
     */
    private fun toggleKeyboard(line: View?) {
        if (!inSelectionMode) {
            try {
                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // A true result is treated as the keyboard having been up. The keyboard is hidden
                // again for the focused window, the activity is told through
                // configureMessageConverters(false), and the panel is left as it is.
                val inputShowed = imm.hideSoftInputFromWindow(line?.windowToken, 0)
                if (inputShowed) {
                    imm.hideSoftInputFromWindow(
                        activity?.currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    activity?.configureMessageConverters(false)
                } else {
                    if (panelVisible) {
                        binding?.creandoLayoutFunctionViewDelila?.visibility = GONE
                        binding?.codesearchLiveGiftViewLaaste?.visibility = GONE
                        panelVisible = false
                        // The shared flag BfPhotoThumbnailWithViewer.oSetBlockpos follows
                        // panelVisible on every toggle.
                        BfPhotoThumbnailWithViewer.oSetBlockpos = false
                        binding?.pptLayoutLiveMountJoinViewLaguntzaileek?.hide()
                    } else {
                        binding?.creandoLayoutFunctionViewDelila?.visibility = VISIBLE
                        binding?.codesearchLiveGiftViewLaaste?.visibility = VISIBLE
                        panelVisible = true
                        BfPhotoThumbnailWithViewer.oSetBlockpos = true
                        // On reopening, the mount-join view is shown only if its queue has pending
                        // items.
                        if (binding?.pptLayoutLiveMountJoinViewLaguntzaileek?.queue?.isNotEmpty() == true) {
                            binding?.pptLayoutLiveMountJoinViewLaguntzaileek?.show()
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // The same panel toggle as above, used when the keyboard step throws.
                if (panelVisible) {
                    binding?.creandoLayoutFunctionViewDelila?.visibility = GONE
                    binding?.codesearchLiveGiftViewLaaste?.visibility = GONE
                    panelVisible = false
                    BfPhotoThumbnailWithViewer.oSetBlockpos = false
                    binding?.pptLayoutLiveMountJoinViewLaguntzaileek?.hide()
                } else {
                    binding?.creandoLayoutFunctionViewDelila?.visibility = VISIBLE
                    binding?.codesearchLiveGiftViewLaaste?.visibility = VISIBLE
                    panelVisible = true
                    BfPhotoThumbnailWithViewer.oSetBlockpos = true
                    if (binding?.pptLayoutLiveMountJoinViewLaguntzaileek?.queue?.isNotEmpty() == true) {
                        binding?.pptLayoutLiveMountJoinViewLaguntzaileek?.show()
                    }
                }
            }
        } else {
            // A tap in selection mode only closes the overlay and leaves the panel and keyboard
            // untouched.
            selectionOverlay?.visibility = GONE
            selectionOverlay?.hide()
            inSelectionMode = false
        }
    }

}
