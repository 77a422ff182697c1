/*
 * Shows a centered confirm/cancel dialog with a fixed layout text and passes the pressed button to
 * an OnCloseListener without dismissing itself. Both constructors keep the context used for
 * inflation, and only the themed one takes a listener. onCreate checks that the cancel, content
 * and confirm text views all exist, throwing with the name of the first missing one. It then binds
 * the cancel and confirm views, sizes and centers the window and wires the buttons in
 * setupListeners.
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
import com.velvaro.einsanya.databinding.OplysningerGyufaBinding

class BfDecryptionResourceDialog : Dialog, View.OnClickListener {
    private var onCloseListener: OnCloseListener? = null
    private var buttonBarDialog: Dialog? = null
    private var binding: OplysningerGyufaBinding? = null

    private lateinit var ownerContext: Context

    constructor(context: Context) : super(context) {
        ownerContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LayoutInflater.from(ownerContext).inflate(R.layout.oplysninger_gyufa, null, false)
        // id of the child view looked up last, reported if it is missing
        var missingId = R.id.ezartzeakTvCancelContentprovider
        val cancelView = ViewBindings.findChildViewById<TextView>(layout, missingId)
        if (cancelView != null) {
            missingId = R.id.jpyTvContentGravilovic
            // The content view must exist but is not kept in the binding, since nothing here
            // changes its text.
            if (ViewBindings.findChildViewById<TextView>(layout, missingId) != null) {
                missingId = R.id.memorizzareTvConfirmDuzulako
                val confirmView = ViewBindings.findChildViewById<TextView>(layout, missingId)
                if (confirmView != null) {
                    val root = layout as RelativeLayout
                    binding = OplysningerGyufaBinding(root, cancelView, confirmView)
                    setContentView(root)
                    val layoutParams = window!!.attributes
                    // Width comes from MetricsUtils with the factor 42f, and the height wraps the
                    // content.
                    layoutParams.width = MetricsUtils.getWidth(ownerContext, 42f)
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.gravity = Gravity.CENTER
                    window!!.setAttributes(layoutParams)
                    setCanceledOnTouchOutside(true)
                    // The click listeners read this field, so it must be set before setupListeners
                    // runs.
                    buttonBarDialog = this
                    setupListeners()
                    return
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names that view.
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
                // Without a listener a click is ignored and the dialog stays open.
                if (onCloseListener != null) {
                    onCloseListener!!.onClick(buttonBarDialog, false)
                }
            }
        })

        binding?.memorizzareTvConfirmDuzulako?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                if (onCloseListener != null) {
                    onCloseListener!!.onClick(buttonBarDialog, true)
                }
            }
        })
    }

    override fun onClick(view: View) {}

    /**
     * confirm is true for the confirm button and false for cancel; the dialog is passed so the
     * caller can dismiss it.
     */
    interface OnCloseListener {
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }
}
