/*
 * Renders one Rong IM voice message (HQVoiceMessage) as a chat bubble and offers delete or recall
 * on long press. initView inflates and binds the layout. setMessageNotificationVibration then
 * stores the message and host activity, and sets the send status, duration, direction-specific
 * containers, unread dot, playback animation, loading spinner and listeners. Playback and loading
 * states are read from activity.messages at the position tOpenSimple resolves through wEditorInfo.
 * So wEditorInfo must be assigned, and setMessageNotificationVibration called, before tOpenSimple
 * or onAttachedToWindow are used. The dialog's confirm callback acts on the last bound message,
 * deleting it remotely or recalling it.
 */
package com.velvaro.einsanya.playlist.heart

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfSelectTopicButtonPreviewOnDialog
import com.velvaro.einsanya.databinding.LokaalsestFrmmixcfginfoeBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader
import com.velvaro.einsanya.jackson.methods.BfActiveSubscriptionActivity
import com.velvaro.einsanya.scuttler.methods.BfArchiveGetBackupInfoResponse
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage

class BfMonitorExit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    BaseCustomView(context, attrs, defStyleAttr){
    /**
     * Last bound message. It is set only in setMessageNotificationVibration and read by
     * tOpenSimple, onAttachedToWindow and the dialog callback, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uQuiting: Message
    /**
     * Must be assigned from outside before tOpenSimple is read; nothing in this class sets it.
     */
    lateinit var wEditorInfo: BfArchiveGetBackupInfoResponse

    /**
     * Null until initView runs. Every access goes through ?., so calls made before inflation
     * change no views.
     */
    var binding: LokaalsestFrmmixcfginfoeBinding? = null
    private val oDefaultOpacity = BfAppBarOverlay()
    lateinit var activity: BfActiveSubscriptionActivity
    override fun initView(attrs: AttributeSet?) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.lokaalsest_frmmixcfginfoe, this, false)
        addView(rootView)
        binding = LokaalsestFrmmixcfginfoeBinding.bind(rootView)
    }

    /**
     * Key into activity.messages for the bound message, recomputed from its messageId on every
     * read.
     */
    val tOpenSimple: Int get() { return wEditorInfo.findPositionByMessageId(uQuiting.messageId) }
    /**
     * Recalls the message through the Rong client and reports the result to RecallCallback; the
     * dialog's type 3 reaches it.
     */
    fun firstStartTime(vProcBox: Message) { RongIMClient.getInstance().recallMessage(vProcBox, " ", RecallCallback()) }
    fun calculateDirectValue(vProcBox: Message) {
        val targetId = vProcBox.targetId
        // Deletes on the server as a PRIVATE conversation, using the message's targetId and a
        // one-element array; the outcome goes to DeleteMessagesCallback.
        RongIMClient.getInstance().deleteRemoteMessages(
            Conversation.ConversationType.PRIVATE, targetId, arrayOf(vProcBox), DeleteMessagesCallback()
        )
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Makes the same lateinit reads and !! lookup, so the view must be bound before it is
        // attached. A missing entry in messages throws NullPointerException.
        if (activity.messages[tOpenSimple]!!.voiceisPlaying) dateHeaderFormat(uQuiting.messageDirection == Message.MessageDirection.SEND)
    }

    /**
     * The two assignments must come first, because the playback checks below read tOpenSimple,
     * which needs uQuiting.
     */
    fun setMessageNotificationVibration(vProcBox: BfCourseDescriptionHeader, activity: BfActiveSubscriptionActivity) {
        this.activity = activity
        this.uQuiting = vProcBox.message
        val isSendDirection = vProcBox.message.messageDirection.equals(Message.MessageDirection.SEND)
        // FAILED shows the error layout and hides progress. SENDING hides the error layout and may
        // show progress. Any other status hides progress but leaves the error layout as it was.
        when{
            vProcBox.message.sentStatus==Message.SentStatus.FAILED -> {
                binding?.forbrugetLayoutErrorFluxo?.visibility = View.VISIBLE
                binding?.ejkmozCirclePerPenghantar?.visibility = View.GONE
            }
            vProcBox.message.sentStatus == Message.SentStatus.SENDING ->{
                binding?.forbrugetLayoutErrorFluxo?.visibility= View.GONE
                when{
                    // A progress of -1 shows the ring at 0. A null progress matches neither branch
                    // and leaves the ring untouched.
                    vProcBox.sendMsgProgress == -1 -> {
                        activity.runOnUiThread {
                            binding?.ejkmozCirclePerPenghantar?.visibility = View.VISIBLE
                            checkDebugUnitTestAarMetadata(100, 0.0f)
                        }
                    }
                    vProcBox.sendMsgProgress != null-> {
                        vProcBox.sendMsgProgress?.toFloat()?.let { progress ->
                            activity.runOnUiThread{
                                binding?.ejkmozCirclePerPenghantar?.visibility= View.VISIBLE
                                // Progress is already a percentage, so 40 becomes 40*100/100 = 40.
                                // At 100 the ring is shown and then hidden in the same UI-thread
                                // pass.
                                checkDebugUnitTestAarMetadata(100, progress)
                                if (vProcBox.sendMsgProgress != null && vProcBox.sendMsgProgress == 100) {
                                    binding?.ejkmozCirclePerPenghantar?.visibility= View.GONE
                                }
                            }
                        }
                    }
                }
            }
            else -> binding?.ejkmozCirclePerPenghantar?.visibility= View.GONE
        }
        // Throws ClassCastException if the content is not an HQVoiceMessage.
        val content = vProcBox.message.content as HQVoiceMessage
        binding?.tunnuslukuLayoutVoiceBgIttekkes?.setBackgroundResource(if(isSendDirection) R.drawable.kuondoa_driven else R.drawable.fafafa_unterstriche)
        // Both duration labels get the same text, such as 12" for a duration of 12. Only the
        // container for the message's direction is made visible.
        binding?.overdueTvDurationSuggerimenti?.text= String.format("%s\"", content.duration)
        binding?.oordragprosesTvDurationMeKurangnya?.text= String.format("%s\"", content.duration)
        if(isSendDirection) {
            binding?.millionenLayoutVoiceOtherFotografier?.visibility= View.GONE
            binding?.delovanjaLayoutVoiceMePopulaarsed?.visibility= View.VISIBLE
            binding?.tuvastamiseksImgVoiceUnreadNglaonna?.visibility= View.GONE
        }
        else {
            binding?.millionenLayoutVoiceOtherFotografier?.visibility= View.VISIBLE
            binding?.delovanjaLayoutVoiceMePopulaarsed?.visibility= View.GONE
            // On a received message, a null localPath shows the unread dot.
            if((vProcBox.message.content as HQVoiceMessage).localPath ==null) binding?.tuvastamiseksImgVoiceUnreadNglaonna?.visibility= View.VISIBLE
            else binding?.tuvastamiseksImgVoiceUnreadNglaonna?.visibility= View.GONE
        }

        binding?.forbrugetLayoutErrorFluxo?.setOnClickListener(VoiceClickListener( vProcBox, content))

        // The entry is read with !!, so a missing entry throws NullPointerException. A playing
        // entry shows the animation; otherwise the static icon is shown.
        if(activity.messages[tOpenSimple]!!.voiceisPlaying) dateHeaderFormat(vProcBox.isSend)
        else usingDedicatedMethod(vProcBox.isSend)

        // A loading entry shows the spinner, which also hides the unread dot set above.
        if(activity.messages[tOpenSimple]!!.voiceisLoading) oneDexPath()
        else isBrokenPipe()

        // Taps anywhere on the bubble go to ActionClickListener, along with the activity, this
        // view and the message.
        binding?.root?.setOnClickListener(ActionClickListener(activity,this,vProcBox))
        if(isSendDirection) {
            binding?.root?.setOnLongClickListener {
                // Messages older than two minutes open the dialog with the last flag cleared
                if (System.currentTimeMillis() - vProcBox.message.sentTime > 120 * 1000) {
                    isStringSetValue(false, true, false)
                } else {
                    isStringSetValue(false, true, true)
                }
                // Returning true consumes the long press, so the root click listener does not
                // fire on release.
                true
            }
        }
        else verticalPositionMinimum()
    }

    fun oneDexPath() {
        binding?.beperkenLoadingAxeitado?.visibility= View.VISIBLE
        binding?.tuvastamiseksImgVoiceUnreadNglaonna?.visibility= View.GONE
    }
    fun isBrokenPipe() { binding?.beperkenLoadingAxeitado?.visibility= View.GONE }
    /**
     * When drawDivider is true, starts the .svga animation on the sender-side view; otherwise it
     * uses the receiver-side view. In both cases it hides that side's static icon, and it returns
     * early if the binding or view is missing.
     */
    fun dateHeaderFormat(drawDivider: Boolean) {
        if(drawDivider){
            val view = binding?.usloveSvgVoiceMeCurtidos ?: return
            view.visibility= View.VISIBLE
            oDefaultOpacity.isLambdaInvoke(context,view,"anim/enforces_individually_avanzar.svga")
            binding?.sysbaseImgVoiceMeLadestrategien?.visibility= View.GONE
        }else{
            val view = binding?.lempeligSvgVoiceHanzhong ?: return
            view.visibility= View.VISIBLE
            oDefaultOpacity.isLambdaInvoke(context,view,"anim/androidovog_withdraws.svga")
            binding?.highbitdepthImgVoiceDelimited?.visibility= View.GONE
        }
    }

    /**
     * Reverse of dateHeaderFormat: hides that side's animation view and shows its static icon.
     */
    fun usingDedicatedMethod(drawDivider: Boolean) {
        if (drawDivider) {
            binding?.usloveSvgVoiceMeCurtidos?.visibility = View.GONE
            val widget1 = binding?.sysbaseImgVoiceMeLadestrategien ?: return
            widget1.visibility= View.VISIBLE
        } else {
            binding?.lempeligSvgVoiceHanzhong?.visibility= View.GONE
            val widget2 = binding?.highbitdepthImgVoiceDelimited ?: return
            widget2.visibility= View.VISIBLE
        }
    }
    /**
     * A received message gets a long-press dialog without recall, and the press is consumed.
     */
    fun verticalPositionMinimum() { binding?.root?.setOnLongClickListener {
        isStringSetValue(false, true, false)
        true
    } }
    /**
     * Passes value*100/max to the progress ring; for example, max 200 and value 50 gives 25.
     */
    fun checkDebugUnitTestAarMetadata(max: Int, value: Float) { binding?.ejkmozCirclePerPenghantar?.reportSpamToken(value*100/max) }

    /**
     * Opens the dialog with the three flags passed straight through. The callback reads uQuiting
     * at click time, so rebinding the view before confirming changes which message is deleted or
     * recalled.
     */
    fun isStringSetValue( windowAlignment: Boolean, cancelable: Boolean, flag: Boolean ) {
        BfSelectTopicButtonPreviewOnDialog(context, R.style.dialog, windowAlignment, cancelable, flag,
            object : BfSelectTopicButtonPreviewOnDialog.OnCloseListener
            {
                override fun onClick(dialog: Dialog?, confirm: Boolean, type: Int) {
                    if (confirm) {
                        // type 2 deletes the message remotely, type 3 recalls it
                        when (type) {
                            2 -> calculateDirectValue(uQuiting)
                            3 -> firstStartTime(uQuiting)
                        }}
                    // The dialog is dismissed after any click, whether confirmed or not and
                    // whatever its type.
                    dialog?.dismiss()
                }}).show() }

    // Handlers the Heart*Listener classes call; each takes the bound view.
    companion object {
        /**
         * Long press on a sent voice message: the dialog offers recall only within two minutes of
         * sending. Returns false, so the long press stays unconsumed.
         */
        @JvmStatic
        fun handleLongPress(vProcBox: BfCourseDescriptionHeader, view: BfMonitorExit, v: View): Boolean {
            view.isStringSetValue(false, true, System.currentTimeMillis() - vProcBox.message.sentTime <= 120 * 1000)
            return false
        }

        /** Long press on a received voice message: the dialog without recall. */
        @JvmStatic
        fun handleFailedLongPress(view: BfMonitorExit, v: View): Boolean {
            view.isStringSetValue(false, true, false)
            return false
        }
    }
}
