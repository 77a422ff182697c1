/*
 * Shows a centered dialog that closes when touched outside and offers three clickable views, each
 * reporting back through OnCloseListener with a confirm flag and a code. The constructor stores
 * the listener and a type. onCreate inflates the binding, sizes the window and then calls
 * getCenterBox, which picks the first view's label from the type and wires the click handlers. The
 * dialog does not dismiss itself; the listener receives the dialog reference and decides what
 * happens next.
 */
package com.velvaro.einsanya.anydpi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.EmpiezaXmlnsBinding

class BfCompoundValueDialog : Dialog,
    View.OnClickListener {
    /**
     * Stays null when the one-argument constructor is used, so every click handler then does
     * nothing.
     */
    private var onCloseListener: BfCompoundValueDialog.OnCloseListener? = null
    private var dialog: Dialog? = null
    /**
     * Only the value 1 selects the lDeviceRoll label; null or any other value falls back to
     * rSetClasspath.
     */
    private var type: Int? = null
    private var dialogContext: Context
    private var binding: EmpiezaXmlnsBinding? = null

    constructor(context: Context) : super(context) {
        dialogContext = context
    }


    constructor(
        context: Context,
        themeResId: Int,
        type: Int,
        onCloseListener: OnCloseListener?
    ) : super(
        context, themeResId
    ) {
        dialogContext = context
        this.onCloseListener = onCloseListener
        this.type = type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmpiezaXmlnsBinding.inflate(LayoutInflater.from(dialogContext))
        binding?.root?.let { setContentView(it) }
        //设置dialog的宽高与位置
        val windowManager = window!!
        val lp = windowManager.attributes
        // The width comes from MetricsUtils.getWidth with 30f, the height wraps the content, and
        // the window is centered.
        lp.width = MetricsUtils.getWidth(dialogContext, 30f)

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        window!!.setAttributes(lp)
        /** 点击外部可取消  */
        setCanceledOnTouchOutside(true)
        dialog = this
        // This must run after the binding is inflated above, otherwise its safe calls would
        // silently skip the label and all handlers.
        this.getCenterBox()
    }


    private fun getCenterBox() {
        if (type != null && type == 1) {
            binding?.ffabababTvBlockOdkrywaj?.setText(dialogContext.getString(R.string.lDeviceRoll))
        } else {
            binding?.ffabababTvBlockOdkrywaj?.setText(dialogContext.getString(R.string.rSetClasspath))
        }

        // This label sends (true, 2), the report view sends (true, 1) and the cancel view sends
        // (false, -1), so callers tell the two confirm actions apart by the code.
        binding?.ffabababTvBlockOdkrywaj?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (onCloseListener != null) {
                    onCloseListener!!.onClick(dialog, true, 2)
                }
            }
        })
        binding?.appropriatenessTvReportMarg?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (onCloseListener != null) {
                    onCloseListener!!.onClick(dialog, true, 1)
                }
            }
        })
        binding?.ezartzeakTvCancelContentprovider?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (onCloseListener != null) {
                    onCloseListener!!.onClick(dialog, false, -1)
                }
            }
        })
    }

    override fun onClick(v: View) {
    }

    interface OnCloseListener {
        fun onClick(dialog: Dialog?, confirm: Boolean, type: Int)
    }
}
