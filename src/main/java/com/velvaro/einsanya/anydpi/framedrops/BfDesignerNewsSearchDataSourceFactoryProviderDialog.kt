/*
 * Shows a centered confirm/cancel dialog whose confirm button counts down and closes the dialog by
 * itself when the count runs out. A java.util.Timer started in setupListeners posts a message
 * every second to the handler, which decrements time and rewrites the confirm label, so the timer
 * thread never touches views. Either button reports its choice to the OnCloseListener, then
 * cancels the timer and dismisses. The overridden dismiss, which Dialog also uses when cancelled
 * by an outside touch, clears BfAttributeCache.installProviderDialog and stops the timer.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.DintrFetchesBinding
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import java.util.Timer
import java.util.TimerTask

class BfDesignerNewsSearchDataSourceFactoryProviderDialog : Dialog, View.OnClickListener {
    private var onCloseListener: OnCloseListener? = null
    private var buttonBarDialog: Dialog? = null
    private var binding: DintrFetchesBinding? = null
    private var timer: Timer? = null
    /**
     * Seconds left on the countdown. Nothing resets it, so it starts at 15 only for a fresh
     * instance.
     */
    private var time = 15

    // counts the confirm button down once per second and closes the dialog at zero
    private val handler: Handler = object : Handler() {
        // Handler() without a looper argument binds to the looper of the thread that creates the
        // dialog, so label updates and dismiss run there, not on the timer thread.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                // Trace: the label starts at (15s), ticks 1 to 15 show 14s down to 0s, and the
                // 16th tick, about 16 seconds in, finds time at 0 and closes the dialog.
                if (time > 0) {
                    time--
                    binding?.memorizzareTvConfirmDuzulako?.text = context.getString(R.string.xThreadHeader) + "(" + time + "s)"
                } else {
                    // timer is assigned before the first tick can arrive, so this check passes
                    // during the countdown.
                    if (timer != null) {
                        timer?.cancel()
                        dismiss()
                    }
                }
            }

        }
    }
    private lateinit var ownerContext: Context

    constructor(context: Context) : super(context) {
        ownerContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LayoutInflater.from(ownerContext).inflate(R.layout.dintr_fetches, null, false)
        // id of the child view looked up last, reported if it is missing
        var missingId = R.id.ezartzeakTvCancelContentprovider
        val cancelView = ViewBindings.findChildViewById<TextView>(layout, missingId)
        if (cancelView != null) {
            missingId = R.id.jpyTvContentGravilovic
            if (ViewBindings.findChildViewById<TextView>(layout, missingId) != null) {
                missingId = R.id.memorizzareTvConfirmDuzulako
                val confirmView = ViewBindings.findChildViewById<TextView>(layout, missingId)
                if (confirmView != null) {
                    val root = layout as RelativeLayout
                    binding = DintrFetchesBinding(root, cancelView, confirmView)
                    setContentView(root)
                    val layoutParams = window!!.attributes
                    layoutParams.width = MetricsUtils.getWidth(ownerContext, 60f)
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.gravity = Gravity.CENTER
                    window!!.setAttributes(layoutParams)
                    setCanceledOnTouchOutside(true)
                    buttonBarDialog = this
                    setupListeners()
                    return
                }
            }
        }
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    constructor(context: Context, themeResId: Int, onCloseListener: OnCloseListener?) : super(context, themeResId) {
        ownerContext = context
        this.onCloseListener = onCloseListener
    }

    private fun setupListeners() {
        binding?.ezartzeakTvCancelContentprovider?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                if (onCloseListener != null) {
                    onCloseListener?.onClick(buttonBarDialog, false)
                    // The dialog closes only when a listener is present; with none, the click does
                    // nothing and the countdown goes on.
                    if (timer != null) {
                        timer?.cancel()
                        dismiss()
                    }
                }
            }
        })

        binding?.memorizzareTvConfirmDuzulako?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                if (onCloseListener != null) {
                    onCloseListener?.onClick(buttonBarDialog, true)
                    if (timer != null) {
                        timer?.cancel()
                        dismiss()
                    }
                }
            }
        })
        // Shows the starting count before the first tick, which comes one second later.
        binding?.memorizzareTvConfirmDuzulako?.text = context.getString(R.string.xThreadHeader) + "(" + time + "s)"
        timer = Timer()
        // First run after 1000 ms, then every 1000 ms until the timer is cancelled.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = 1
                handler.sendMessage(message)
            }
        }, 1000, 1000)

    }

    override fun dismiss() {
        super.dismiss()
        // Cleared on each dismiss, whether it comes from a button, the countdown or an outside
        // touch.
        BfAttributeCache.installProviderDialog = false
        // Cancelling here also stops the timer when the dialog closes by a path that skips the
        // button and countdown code, such as a touch outside; cancelling a timer that is already
        // cancelled has no effect.
        if (timer != null) {
            timer?.cancel()
        }
    }

    override fun onClick(view: View) {}

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnCloseListener {
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }
}
