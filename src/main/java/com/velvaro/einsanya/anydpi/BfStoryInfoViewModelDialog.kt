/*
 * A centered confirmation dialog that shows a message and an optional title, and reports a two-way
 * choice to an OnCloseListener. The constructors only store the context, texts and listener.
 * onCreate inflates the layout, sizes the window, then calls bindListeners to wire the clicks and
 * fill the text views. The clicks never dismiss the dialog themselves: the listener gets the
 * dialog and decides what to do.
 */
package com.velvaro.einsanya.anydpi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.velvaro.einsanya.databinding.NeustenMengembangkanBinding

open class BfStoryInfoViewModelDialog : Dialog, View.OnClickListener {
    private lateinit var binding: NeustenMengembangkanBinding
    private var dialogContext: Context
    private var closeListener: OnCloseListener? = null
    private var selfDialog: Dialog? = null
    private var text: String? = null
    private var title: String? = null


    interface OnCloseListener {
        /**
         * 点击 ok 则true,cancel则false
         */
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }

    /**
     * This constructor sets no listener, text or title, so clicks report to nobody and the title
     * view is hidden.
     */
    constructor(context: Context) : super(context) {
        dialogContext = context
    }

    constructor(context: Context, themeResId: Int, text: String, onCloseListener: OnCloseListener?) : super(
        context, themeResId
    ) {
        dialogContext = context
        closeListener = onCloseListener
        this.text = text
    }

    constructor(
        context: Context,
        themeResId: Int,
        text: String,
        title: String,
        onCloseListener: OnCloseListener?
    ) : super(context, themeResId) {
        dialogContext = context
        closeListener = onCloseListener
        this.text = text
        this.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NeustenMengembangkanBinding.inflate(LayoutInflater.from(dialogContext))
        setContentView(binding.root)
        val window = window
        val params = window!!.attributes
        // MetricsUtils.getWidth computes the width from 88f, while the height follows the content.
        params.width =
            MetricsUtils.getWidth(dialogContext, 88f)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
        // An outside touch closes the dialog without calling closeListener, which is only reached
        // through the two click handlers.
        setCanceledOnTouchOutside(true)
        // This is set before the handlers are wired, so a click always passes this dialog, not
        // null, to the listener.
        selfDialog = this
        bindListeners()
    }

    private fun bindListeners() {
        // A click on b reports false and a click on e reports true, which matches the "ok" and
        // "cancel" note on OnCloseListener.
        binding?.b?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                closeListener?.onClick(selfDialog, false)
            }
        })
        binding?.e?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                closeListener?.onClick(selfDialog, true)
            }
        })
        // When no text was given, d keeps whatever text the layout defines.
        if (text != null) {
            binding?.d?.text = text
        }
        if (title != null) {
            binding?.c?.text = title
            binding?.c?.visibility = View.VISIBLE
        } else {
            binding?.c?.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {}
}
