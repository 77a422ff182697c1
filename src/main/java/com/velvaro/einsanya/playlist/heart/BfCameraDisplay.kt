/*
 * Renders one text chat message as a bubble inside a custom view. `initView` builds the view
 * references by hand, and `setMessageNotificationVibration` must run before any handler that reads
 * `textMessage`. That call sets the error and translation rows, turns the content into plain text,
 * a web link, a bracketed link or a dialable number, and installs the long-press and translate
 * listeners. A long press opens a dialog whose confirmed choice recalls the message, deletes it on
 * the server through the Rong IM client, or copies its text. A translate tap stores a successful
 * result in the local Translate table and posts it on EventBus.
 */
package com.velvaro.einsanya.playlist.heart

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.StringUtil
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfSelectTopicButtonPreviewOnDialog
import com.velvaro.einsanya.databinding.ErabiltzeakWebpackBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.BfScriptId
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader

import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.playlist.composables.BfDirectionalUnloaderBuild
import com.velvaro.einsanya.playlist.composables.BfOnDrawerScrollListener
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

class BfCameraDisplay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    /**
     * Stays null until `initView` finds every required child, so each UI write below goes through
     * `?.` and does nothing while it is null.
     */
    private var binding: ErabiltzeakWebpackBinding? = null
    private var activity: Activity? = null
    private var progress: Int? = null
    private var courseHeader: BfCourseDescriptionHeader? = null
    /**
     * Collects the styled pieces for `StringUtil.getString2Value`; it is cleared on attach and on
     * every bind, so a reused view never shows pieces left from an earlier message.
     */
    private var textParts: ArrayList<StringUtil.TextString>? = ArrayList()
    /**
     * Set only in `setMessageNotificationVibration`; reading it earlier (dialog copy, companion
     * handlers, translate tap) throws `UninitializedPropertyAccessException`.
     */
    private lateinit var textMessage: TextMessage

    fun addMenuActions(intentUrl: String, context: Context) {
        val uri = Uri.parse(intentUrl)
        val scheme = uri.scheme
        if (!scheme.equals("http", ignoreCase = true) && !scheme.equals("https", ignoreCase = true)) {
            return
        }
        // `ACTION_VIEW` with `CATEGORY_BROWSABLE` lets the system choose a browser or a handling
        // app for the URI.
        val addMenuItem = Intent()
        addMenuItem.action = Intent.ACTION_VIEW
        addMenuItem.addCategory(Intent.CATEGORY_BROWSABLE)
        addMenuItem.data = uri
        context.startActivity(addMenuItem)
    }

    fun calculateDirectValue(message: Message) {
        val messages = arrayOf(message)
        // Wraps the single message in an array because `deleteRemoteMessages` takes a batch, and
        // always treats the conversation as private with the message's `targetId`.
        RongIMClient.getInstance().deleteRemoteMessages(Conversation.ConversationType.PRIVATE, message.targetId, messages, DeleteMessagesCallback())
    }

    fun droneConstructTime(data: String): Boolean {
        // Must match the whole string: an optional minus, digits, then an optional dot followed by
        // digits, so "-12.5" and "42" match but "1." and "1,5" do not.
        val pattern = "-?\\d+(\\.\\d+)?".toRegex()
        return pattern.matches(data)
    }

    fun fadeOutStart(context: Context, textMessage: String?) {
        // Assumes the clipboard service exists; the `!!` throws if the lookup returns null, before
        // any toast is shown.
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        cmb!!.setPrimaryClip(ClipData.newPlainText("ID", textMessage))
        ToastUtils.show(context, context.getString(R.string.hMediaRecord))
    }

    fun firstStartTime(message: Message) {
        // The status is set to SENT on the passed message object before the recall request goes to
        // the IM client.
        message.sentStatus = Message.SentStatus.SENT
        RongIMClient.getInstance().recallMessage(message, " ", RecallCallback())
    }

    fun isStringSetValue(hasTitle: Boolean, status: Boolean, isSend: Boolean) {
        // The three flags are passed through unchanged; `isSend` decides whether the dialog offers
        // recall, and on confirm the returned `type` selects the action below.
        val dialog = BfSelectTopicButtonPreviewOnDialog(context, R.style.dialog, hasTitle, status, isSend, object : BfSelectTopicButtonPreviewOnDialog.OnCloseListener {
            override fun onClick(dialog: Dialog?, confirm: Boolean, type: Int) {
                if (confirm) {
                    when (type) {
                        // Type 3 recalls the header's message; if the header or its message is
                        // null nothing happens.
                        3 -> {
                            courseHeader?.message?.let { it1 ->
                                firstStartTime(it1)
                            }
                        }
                        // Type 2 deletes the header's message from the server, with the same null
                        // guard.
                        2 -> {
                            courseHeader?.message?.let { it1 ->
                                calculateDirectValue(it1)
                            }
                        }
                        1 -> {
                            // Type 1 copies the bound text, which needs a bind to have run first.
                            fadeOutStart(context, textMessage.content)
                        }
                    }
                }
                // The dialog is dismissed whether or not the user confirmed.
                dialog?.dismiss()
            }
        })
        dialog.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing on attach keeps pieces from an earlier bind out of a view that is attached
        // again.
        textParts?.clear()
    }

    /**
     * Main bind entry: it stores the header, activity and progress and then rebuilds every visible
     * part of the bubble from that header.
     */
    fun setMessageNotificationVibration(courseHeader: BfCourseDescriptionHeader, activity: Activity, progress: Int) {
        this.courseHeader = courseHeader
        this.activity = activity
        this.progress = progress
        textParts?.clear()

        // FAILED shows the error row and statuses other than SENDING hide it; SENDING hides it
        // only when `sendMsgProgress` is exactly 100, and otherwise leaves the visibility from the
        // previous bind.
        if (courseHeader.message.sentStatus == Message.SentStatus.FAILED)
            binding?.layoutError?.visibility = View.VISIBLE
        else if (courseHeader.message.sentStatus == Message.SentStatus.SENDING) {
            if (courseHeader.sendMsgProgress != null && courseHeader.sendMsgProgress == 100) binding?.layoutError?.visibility = View.GONE
        } else binding?.layoutError?.visibility = View.GONE

        val isSend = courseHeader.isSend

        // Assigning `flags` replaces all paint flags with underline only, rather than adding
        // underline to the existing ones.
        binding?.tvToTrans?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG

        // Messages sent by this user never show translation controls; received ones start with the
        // link visible and the result hidden, and `translateStatus` then changes that.
        if (isSend) {
            binding?.layoutToTrans?.visibility = View.GONE
            binding?.tvTranslatedText?.visibility = View.GONE
        } else {
            binding?.layoutToTrans?.visibility = View.VISIBLE
            binding?.tvTranslatedText?.visibility = View.GONE

            binding?.tvToTrans?.text = context.getString(R.string.vOutInterceptors)

            try {
                // Statuses other than 0, 1 and 2 keep the defaults set just above.
                when (courseHeader.translateStatus) {
                    1 -> {
                        // 번역되었을때 hide()
                        binding?.layoutToTrans?.visibility = View.GONE
                        binding?.tvTranslatedText?.visibility = View.VISIBLE
                        binding?.tvTranslatedText?.text = courseHeader.translateText
                    }
                    0 -> {
                        // 안번역되었을때 show()
                        binding?.layoutToTrans?.visibility = View.VISIBLE
                        binding?.tvTranslatedText?.visibility = View.GONE
                    }
                    2 -> {
                        // 에러 났을때 show()
                        binding?.imgTrans?.getTotalSpaceChange("visam_naujo_callsite.png")
                        binding?.layoutToTrans?.visibility = View.VISIBLE
                        binding?.tvTranslatedText?.visibility = View.GONE

                        binding?.tvToTrans?.text = context.getString(R.string.wDecodeCallback)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A hard cast: any content that is not a `TextMessage` throws `ClassCastException` here,
        // after the translation rows are already set.
        textMessage = courseHeader.message.content as TextMessage
        // Any content containing "http" takes the link path. It is linked whole only when it
        // starts with "http"; otherwise the link is taken from inside brackets, and with no bracket
        // the text is shown plain.
        if (textMessage.content.contains("http") || textMessage.content.contains("https")) {
            // Checking for "http" also covers "https", so any link starting with a scheme is
            // styled and clickable as a whole.
            if (textMessage.content.startsWith("http") || textMessage.content.startsWith("https")) {
                val clickListenerHttp = View.OnClickListener {
                    addMenuActions(textMessage.content, context)
                }
                // Sent messages use the yellow link colour and received ones the purple; the same
                // split repeats in every branch below.
                if (courseHeader.isSend) {
                    textParts?.add(
                        StringUtil.TextString(
                            textMessage.content,
                            "#FFD321", clickListenerHttp, true
                        )
                    )
                } else {
                    textParts?.add(
                        StringUtil.TextString(
                            textMessage.content,
                            "#AD3ADE", clickListenerHttp, true
                        )
                    )
                }

                binding?.tvText?.also {
                    it.text = StringUtil.getString2Value(context, textParts!!)
                }
                // `LinkMovementMethod` is needed for the click spans built from `textParts` to
                // receive taps.
                binding?.tvText?.movementMethod = LinkMovementMethod.getInstance()
            } else if (textMessage.content.contains("(")) {
                // The link sits inside "(...)": only the part between the brackets is clickable
                val content = textMessage.content
                val linkStart = content.indexOf("(") + 1
                val prefix = content.substring(0, linkStart)
                val link = content.substring(linkStart, content.length - 1)
                val clickListenerLink = View.OnClickListener {
                    addMenuActions(link, context)
                }
                textParts?.add(StringUtil.TextString(prefix, "#FFFFFF"))
                if (courseHeader.isSend) {
                    textParts?.add(
                        StringUtil.TextString(
                            link,
                            "#FFD321", clickListenerLink, true
                        )
                    )
                } else {
                    textParts?.add(
                        StringUtil.TextString(
                            link,
                            "#AD3ADE", clickListenerLink, true
                        )
                    )
                }
                textParts?.add(StringUtil.TextString(")", "#FFFFFF"))

                binding?.tvText?.also {
                    it.text = StringUtil.getString2Value(context, textParts!!)
                }
                binding?.tvText?.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding?.tvText?.text = textMessage.content
            }
        } else if (!(droneConstructTime(textMessage.content) && textMessage.content.length > 3) && !textMessage.content.startsWith("+")) {
            binding?.tvText?.also {
                it.text = textMessage.content
            }
        } else {
            // Tapping the number opens the dialer through `showFirstDivider` with the full
            // content.
            val clickListener = View.OnClickListener {
                showFirstDivider(context, textMessage.content)
            }
            if (courseHeader.isSend) {
                textParts?.add(
                    StringUtil.TextString(
                        textMessage.content,
                        "#FFD321", clickListener, true
                    )
                )
            } else {
                textParts?.add(
                    StringUtil.TextString(
                        textMessage.content,
                        "#AD3ADE", clickListener, true
                    )
                )
            }

            binding?.tvText?.also {
                it.text = StringUtil.getString2Value(context, textParts!!)
            }
            binding?.tvText?.movementMethod = LinkMovementMethod.getInstance()
        }

        // The bubble background depends on direction, but the text colour is the same for both
        // directions.
        binding?.layoutTextMsg?.setBackgroundResource(if (isSend) R.drawable.kuondoa_driven else R.drawable.fafafa_unterstriche)
        binding?.tvText?.setTextColor(context.resources.getColor(R.color.color_onder))

        // Both listeners return false, so the long press is not consumed.
        binding?.rootLayout?.setOnLongClickListener(if (isSend) View.OnLongClickListener {
            // 120000 ms is two minutes; after that the dialog is built with `isSend` false.
            // Example: sent 90 s ago gives true, sent 3 min ago gives false.
            if (System.currentTimeMillis() - courseHeader.message.sentTime > 120000L) {
                isStringSetValue(true, true, false)
            } else {
                isStringSetValue(true, true, true)
            }
            false
        } else View.OnLongClickListener {
            isStringSetValue(true, true, false)
            false
        })

        binding?.layoutToTrans?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // The link text and icon change before the request starts, so repeated taps during
                // a request show the same state.
                binding?.tvToTrans?.text = context.getString(R.string.wDecodeCallback)
                binding?.imgTrans?.getTotalSpaceChange("visam_naujo_callsite.png")

                // Both values are read with `!!`: a null application context or language code
                // throws here, and no request is made.
                val appContext = BfReversedGroupedThreadMedia.appContext!!
                val languageCode = BfScriptId.updateUsedInPhiList(appContext)!!
                // Translates the raw text and passes the message so the result can be stored and
                // announced under its ids.
                advancePeekPosition(
                    languageCode, textMessage.content, courseHeader.message)
            }
        })
    }

    fun showFirstDivider(context: Context, textMessage: String) {
        // The content goes unchanged into a "tel:" URI; `ACTION_DIAL` only fills in the dialer and
        // does not place the call.
        val intentTel = Uri.parse("tel:${textMessage}")
        val dialIntent = Intent(Intent.ACTION_DIAL, intentTel)
        context.startActivity(dialIntent)
    }

    /**
     * Asks the server for the text in the device's language, keeps the answer in the Translate
     * database under the message's uId (so a later load shows it without asking again) and hands it
     * to the chat ("uButtonPositive"). A failure leaves the link to try again.
     */
    private fun advancePeekPosition(languageCode: String, encodedText: String, message: Message) {
        // The coroutine runs in a new scope on the main thread that is not tied to this view, so
        // it keeps going after the view is detached.
        CoroutineScope(Dispatchers.Main).launch {
            // A null helper instance gives a null result, which takes the failure path below.
            val result = BfSqliteDatabaseTestHelper.instance?.getDbValue {
                it.advancePeekPosition(languageCode, encodedText)
            }
            val translated = result?.hua?.greenskeeper
            // Success needs both the success state and a non-null text; otherwise only the link
            // label is restored and nothing is stored or posted.
            if (result?.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS || translated == null) {
                binding?.tvToTrans?.text = context.getString(R.string.vOutInterceptors)
                return@launch
            }
            // The database insert runs on the IO dispatcher. Status 1 is the value the bind code
            // treats as translated.
            withContext(Dispatchers.IO) {
                BfDirectionalUnloaderBuild.getInstance(context).translateDao()
                    .insertTranslate(BfOnDrawerScrollListener(message.uId, translated, 1))
            }
            // The event carries the translated text and the message id, so receivers can match it
            // to the right message.
            EventBus.getDefault().post(BfStorySendMode("uButtonPositive", translated, tOpenSimple = message.messageId))
        }
    }

    override fun initView(attrs: AttributeSet?) {
        // Inflated with `attachToRoot` false and then added by hand, so the layout root becomes
        // this view's only child.
        val root = LayoutInflater.from(context).inflate(R.layout.erabiltzeak_webpack, this, false)
        addView(root)

        val rootView = root
        // `id` always holds the last id looked up, so if a lookup fails the exception below names
        // the first missing view.
        var id = R.id.carrigadoreTvTextOsigurao
        val tvText = ViewBindings.findChildViewById<TextView>(rootView, id)
        if (tvText != null) {
            id = R.id.elevadoTvTranslatedTextMewajibkan
            val tvTranslatedText = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (tvTranslatedText != null) {
                id = R.id.faktikiLayoutToTransAquell
                val layoutToTrans = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                if (layoutToTrans != null) {
                    id = R.id.forbrugetLayoutErrorFluxo
                    val layoutError = ViewBindings.findChildViewById<RelativeLayout>(rootView, id)
                    if (layoutError != null) {
                        id = R.id.laufzeitumgebungTvToTransServeis
                        val tvToTrans = ViewBindings.findChildViewById<TextView>(rootView, id)
                        if (tvToTrans != null) {
                            id = R.id.trenutneLayoutTextMsgAplankas
                            val layoutTextMsg = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                            if (layoutTextMsg != null) {
                                id = R.id.zurzeitImgTraningMinspeed
                                val imgTrans = ViewBindings.findChildViewById<BfLongClickEvent>(rootView, id)
                                if (imgTrans != null) {
                                    // The binding is created only when all seven children are
                                    // found; the root is cast to `LinearLayout`.
                                    binding = ErabiltzeakWebpackBinding(
                                        rootView as LinearLayout, tvText, tvTranslatedText, layoutToTrans,
                                        layoutError, tvToTrans, layoutTextMsg, imgTrans
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the crash message
        // point to the missing view.
        val rName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + rName)
    }

    // Handlers the Heart*Listener classes call; each takes the bound view.
    companion object {
        /** Tap on a message that is a link: opens it in the browser. */
        @JvmStatic
        fun onOpenLinkClick(display: BfCameraDisplay, view: View) {
            // Opens the bound content as a link, so `addMenuActions` still ignores content that
            // has no http or https scheme.
            display.addMenuActions(display.textMessage.content, display.context)
        }

        /** Tap on a message that is a phone number: opens the dialer with it filled in. */
        @JvmStatic
        fun onDialButtonClick(display: BfCameraDisplay, view: View) {
            // Uses the full bound content as the number, including any leading "+".
            display.showFirstDivider(display.context, display.textMessage.content)
        }

        /**
         * Long press on a sent message: the dialog offers recall only within two minutes of
         * sending. Returns false, so the long press stays unconsumed.
         */
        @JvmStatic
        fun onMessageLongClick(courseHeader: BfCourseDescriptionHeader, display: BfCameraDisplay, view: View): Boolean {
            // Uses the same two-minute limit as the in-view listener, written as a single boolean:
            // `isSend` is true only while the elapsed time is at most 120000 ms.
            display.isStringSetValue(true, true, System.currentTimeMillis() - courseHeader.message.sentTime <= 120000L)
            return false
        }

        /** Long press on a received message: the dialog without recall. */
        @JvmStatic
        fun onPopupLongClick(display: BfCameraDisplay, view: View): Boolean {
            // Same dialog flags the in-view listener uses for received messages.
            display.isStringSetValue(true, true, false)
            return false
        }
    }
}
