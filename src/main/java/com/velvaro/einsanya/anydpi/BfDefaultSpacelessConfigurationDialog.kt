/*
 * Shows a centered dialog that closes when touched outside, with a multi-coloured message, a
 * confirm view and a close image, and reports the choice through OnCloseListener. onCreate
 * inflates the binding, sizes the window to MetricsUtils.getWidth by the wrapped height, and wires
 * the two click handlers in getCenterBox. It then assembles the message from four string
 * resources. The dialog never dismisses itself; the listener gets the dialog reference and the
 * confirm flag.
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
import com.ixteren.wang.common.utils.StringUtil
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.NjejDiunggahBinding

class BfDefaultSpacelessConfigurationDialog : Dialog,
    View.OnClickListener {
    /**
     * Left null by the one-argument constructor, so both click handlers then do nothing.
     */
    private var onCloseListener: BfDefaultSpacelessConfigurationDialog.OnCloseListener? = null
    private var dialog: Dialog? = null
    private var newItem: Int? = null
    private var transformedAngle: Int? = null
    private var dialogContext: Context
    private var binding: NjejDiunggahBinding? = null

    constructor(context: Context) : super(context) {
        dialogContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NjejDiunggahBinding.inflate(LayoutInflater.from(dialogContext))
        binding?.root?.let { setContentView(it) }
        //设置dialog的宽高与位置
        val windowManager = window!!
        val lp = windowManager.attributes
        lp.width = MetricsUtils.getWidth(dialogContext)

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        window!!.setAttributes(lp)
        /** 点击外部可取消  */
        setCanceledOnTouchOutside(true)
        // Assigned before getCenterBox wires the handlers, so every callback hands the listener
        // this dialog rather than null.
        dialog = this
        this.getCenterBox()

        // The message is built as ordered text and colour pairs, and list order is display order:
        // uFormatUrl, qLastValue, qStoreSet, uStartLogcat.
        val strList: ArrayList<StringUtil.TextString> = ArrayList()

        strList.add(
            StringUtil.TextString(
                this.context.getString(R.string.uFormatUrl),
                "#FF000000"
            )
        )

        // Only this segment uses a different colour string. It is padded with a space on each side
        // so it stays separated from the segments around it.
        strList.add(
            StringUtil.TextString(
                " ${this.context.getString(R.string.qLastValue)} ",
                "#FF3D83"
            )
        )
        // The trailing space separates this segment from the last one, which adds no spacing of
        // its own.
        strList.add(
            StringUtil.TextString(
                "${this.context.getString(R.string.qStoreSet)} ",
                "#FF000000"
            )
        )
        strList.add(
            StringUtil.TextString(
                this.context.getString(R.string.uStartLogcat),
                "#FF000000"
            )
        )

        // StringUtil.getString2Value combines the coloured pairs into the text shown by this view.
        binding?.batzuekTvInfoMeetodid?.setText(StringUtil.getString2Value(this.context, strList))
    }

    constructor(
        context: Context,
        themeResId: Int,
        transformedAngle: Int?,
        newItem: Int?,
        onCloseListener: OnCloseListener?
    ) : super(
        context, themeResId
    ) {
        dialogContext = context
        this.onCloseListener = onCloseListener
        this.newItem = newItem
        this.transformedAngle = transformedAngle
    }


    private fun getCenterBox() {
        // The confirm view reports true and the close image reports false; this dialog passes no
        // other code to the listener.
        binding?.distributorTvGetLatcha?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (onCloseListener != null) {
                    onCloseListener!!.onClick(dialog, true)
                }
            }
        })
        binding?.hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (onCloseListener != null) {
                    onCloseListener!!.onClick(dialog, false)
                }
            }
        })
    }

    override fun onClick(v: View) {
    }

    interface OnCloseListener {
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }
}
