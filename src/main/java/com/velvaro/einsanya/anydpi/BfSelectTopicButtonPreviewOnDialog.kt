/*
 * Shows a centered popup with up to three action buttons (copy, delete, recall) and reports which
 * one was tapped. The constructors record which buttons to show and the callback. onCreate
 * inflates the layout, checks that all three buttons exist, sizes the window, and then calls
 * getCenterBox. getCenterBox applies the visibility flags and wires each button to the callback
 * with its own numeric type. The dialog never dismisses itself on a tap, so closing after a choice
 * is left to the callback.
 */
package com.velvaro.einsanya.anydpi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.VurderesDicentangBinding

class BfSelectTopicButtonPreviewOnDialog : Dialog, View.OnClickListener {
    private var onCloseListener: OnCloseListener? = null

    /**
     * Read only in getCenterBox, which runs from onCreate, so the constructor values decide what
     * is shown.
     */
    private var showCopy = false
    private var showDelete = false
    private var showRecall = false

    /**
     * Set to this in onCreate and passed to the callback; it stays null until then.
     */
    private var dialog: Dialog? = null
    private var trackError: Int? = null
    private val dialogContext: Context
    private var binding: VurderesDicentangBinding? = null

    /**
     * Shows all three buttons; no callback is set, so taps do nothing.
     */
    constructor(context: Context) : super(context) {
        showCopy = true
        showDelete = true
        showRecall = true

        dialogContext = context
    }

    constructor(
        context: Context, themeResId: Int, isShowCopy: Boolean, isShowDelete: Boolean,
        isShowRecall: Boolean, onCloseListener: OnCloseListener?
    ) : super(context, themeResId) {
        this.dialogContext = context
        this.onCloseListener = onCloseListener
        showCopy = isShowCopy
        showDelete = isShowDelete
        showRecall = isShowRecall
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root's own layout params are ignored and the window
        // attributes below set the size instead.
        val view = LayoutInflater.from(dialogContext).inflate(R.layout.vurderes_dicentang, null, false)
        // id always holds the view most recently looked up, so when a lookup fails the exception
        // below names the first missing view. The lookup order is recall, then delete, then copy.
        var id = R.id.efektTvRecallRelaterte
        val tvRecall = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvRecall != null) {
            id = R.id.koopiaTvDeletePolynomials
            val tvDelete = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvDelete != null) {
                id = R.id.minspeedTvCopyEfekt
                val tvCopy = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvCopy != null) {
                    // Assumes the layout root is a LinearLayout; any other root type throws
                    // ClassCastException.
                    val root = view as LinearLayout
                    binding = VurderesDicentangBinding(root, tvRecall, tvDelete, tvCopy)
                    setContentView(root)
                    val dialogWindow = window
                    val lp = dialogWindow!!.attributes
                    // 设置根据宽度自适应
                    lp.width = MetricsUtils.getWidth(dialogContext, 30f)
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                    lp.gravity = Gravity.CENTER
                    window!!.attributes = lp

                    // Touching outside cancels the dialog without calling onCloseListener.
                    setCanceledOnTouchOutside(true)
                    dialog = this
                    // Must run after binding is assigned; before that every binding access here is
                    // null-safe and does nothing.
                    getCenterBox()
                    return
                }
            }
        }
        // 缺少布局中必需的控件
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Each flag maps to VISIBLE or GONE, so hidden buttons take no space. Each button reports type
     * 1 for copy, 2 for delete or 3 for recall, always with confirm true, and taps are ignored
     * when onCloseListener is null.
     */
    private fun getCenterBox() {
        if (showCopy) {
            binding?.minspeedTvCopyEfekt?.visibility = View.VISIBLE
        } else {
            binding?.minspeedTvCopyEfekt?.visibility = View.GONE
        }
        if (showDelete) {
            binding?.koopiaTvDeletePolynomials?.visibility = View.VISIBLE
        } else {
            binding?.koopiaTvDeletePolynomials?.visibility = View.GONE
        }
        if (showRecall) {
            binding?.efektTvRecallRelaterte?.visibility = View.VISIBLE
        } else {
            binding?.efektTvRecallRelaterte?.visibility = View.GONE
        }
        binding?.minspeedTvCopyEfekt?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (onCloseListener != null) {
                    onCloseListener!!.onClick(dialog, true, 1)
                }
            }
        })
        binding?.koopiaTvDeletePolynomials?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (onCloseListener != null) {
                    onCloseListener!!.onClick(dialog, true, 2)
                }
            }
        })
        binding?.efektTvRecallRelaterte?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (onCloseListener != null) {
                    onCloseListener!!.onClick(dialog, true, 3)
                }
            }
        })
    }

    override fun onClick(v: View) {
    }

    /**
     * Button taps are the only way this is called; an outside-touch cancel does not reach it.
     */
    interface OnCloseListener {
        /**
         * @param dialog 此对话框
         * @param confirm 是否已确认
         * @param type 不同的按钮值：
         * 1：复制按钮<br></br>
         * 2：删除按钮<br></br>
         * 3：撤回按钮<br></br>
         */
        fun onClick(dialog: Dialog?, confirm: Boolean, type: Int)
    }
}
