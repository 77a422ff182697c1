/*
 * Shows a centered, fixed-width confirm/cancel dialog with an optional message in its middle text
 * view, and reports which button was pressed to an OnCloseListener. Both constructors record the
 * context used for inflation, but only the themed one supplies the listener and the message. On
 * creation, the layout's three text views are looked up in order and bound, then the window is
 * sized and setupListeners wires the buttons, fills in the message and calls the statistics
 * holder. A click does not dismiss the dialog; the listener receives the dialog and decides what
 * to do with it.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.app.Dialog
import android.content.Context
import android.os.Bundle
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
import com.velvaro.einsanya.databinding.DijagramPromijeniBinding
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder

class BfAutoCleanupDelegateDialog : Dialog, View.OnClickListener {
    private var onCloseListener: OnCloseListener? = null
    /**
     * Set to this in onCreate so the anonymous click listeners can pass the dialog out; it stays
     * null until the dialog is first created.
     */
    private var buttonBarDialog: Dialog? = null
    private var binding: DijagramPromijeniBinding? = null

    /**
     * Message for the content view; null when built with the one-argument constructor, which
     * leaves the layout's own text in place.
     */
    private var text: String? = null

    private lateinit var ownerContext: Context

    constructor(context: Context) : super(context) {
        ownerContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LayoutInflater.from(ownerContext).inflate(R.layout.dijagram_promijeni, null, false)
        // id of the child view looked up last, reported if it is missing
        var missingId = R.id.ezartzeakTvCancelContentprovider
        // The lookups are nested so missingId always holds the id that failed; for example, if the
        // cancel view exists but the content view does not, the exception names the content view's
        // resource.
        val cancelView = ViewBindings.findChildViewById<TextView>(layout, missingId)
        if (cancelView != null) {
            missingId = R.id.jpyTvContentGravilovic
            val contentView = ViewBindings.findChildViewById<TextView>(layout, missingId)
            if (contentView != null) {
                missingId = R.id.memorizzareTvConfirmDuzulako
                val confirmView = ViewBindings.findChildViewById<TextView>(layout, missingId)
                if (confirmView != null) {
                    val root = layout as RelativeLayout
                    binding = DijagramPromijeniBinding(root, cancelView, contentView, confirmView)
                    setContentView(root)
                    val layoutParams = window!!.attributes
                    // Width comes from MetricsUtils with the factor 35f, while the height follows
                    // the content.
                    layoutParams.width = MetricsUtils.getWidth(ownerContext, 35f)
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.gravity = Gravity.CENTER
                    window!!.setAttributes(layoutParams)
                    setCanceledOnTouchOutside(true)
                    buttonBarDialog = this
                    // Must run after binding is set, since the listeners and the message both go
                    // through it.
                    setupListeners()
                    return
                }
            }
        }
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    constructor(context: Context, themeResId: Int, text: String, onCloseListener: OnCloseListener?) : super(context, themeResId) {
        ownerContext = context
        this.onCloseListener = onCloseListener
        this.text = text
    }

    private fun setupListeners() {
        binding?.ezartzeakTvCancelContentprovider?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                // With no listener, a click does nothing and the dialog stays open.
                if (onCloseListener != null) {
                    onCloseListener?.onClick(buttonBarDialog, false)
                }
            }
        })

        binding?.memorizzareTvConfirmDuzulako?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                if (onCloseListener != null) {
                    onCloseListener?.onClick(buttonBarDialog, true)
                }
            }
        })
        text?.let {
            binding?.jpyTvContentGravilovic?.text = it
        }
        // Runs on each onCreate, so once for each dialog instance that gets shown.
        BfLocalStatisticStreamItemHolder.registerByPlugin(context, "uTriLength", true)
    }

    override fun onClick(view: View) {}

    /**
     * confirm is true for the confirm button and false for cancel.
     */
    interface OnCloseListener {
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }
}
