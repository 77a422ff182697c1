/*
 * Wraps an inflated layout holding a title text, a toolbar and a child view of type
 * BfLongClickEvent, and reports clicks through a callback. initView builds the binding and
 * initListener then wires the two clickable children to it, so initView must run first or the
 * listeners are never set. Callers register a receiver with cameraXMixedModelBlockList and set the
 * title and child text through the other two methods.
 */
package com.velvaro.einsanya.alarm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.KedagiLanceBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent

class BfTryCatch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    /**
     * view绑定
     */
    private var binding: KedagiLanceBinding? = null

    override fun initView(attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.kedagi_lance, this, false)
        addView(view)
        // missingId always holds the ID being looked up, so the error names the first child not
        // found. For example, if the title is absent, the message names
        // initiativeTvTitlePinezkowych.
        var missingId = R.id.constrastImgBreakMaksimiresoluutio
        val event = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId)
        if (event != null) {
            missingId = R.id.initiativeTvTitlePinezkowych
            val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (titleView != null) {
                missingId = R.id.pickingToolbarJooksnud
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
                if (toolbar != null) {
                    // The cast requires the layout's root to be a LinearLayout.
                    binding = KedagiLanceBinding(view as LinearLayout, event, titleView, toolbar)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * 点击回调接口
     */
    private var clickListener: OnClickListener? = null

    /**
     * Receives 1 for a click on the BfLongClickEvent child and 2 for a click on the toolbar.
     */
    interface OnClickListener {
        fun onClick(type: Int)
    }

    /**
     * 给外部设置点击回调接口
     */
    fun cameraXMixedModelBlockList(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * 初始化按钮回调
     */
    override fun initListener() {
        // If binding is still null, the safe calls skip and no listener is attached.
        binding?.constrastImgBreakMaksimiresoluutio?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                clickListener?.onClick(1)
            }
        })
        binding?.pickingToolbarJooksnud?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                clickListener?.onClick(2)
            }
        })
    }

    /**
     * 设置标题
     */
    fun getFlexItemCount(title: String?) {
        binding?.initiativeTvTitlePinezkowych?.text = title
    }

    fun hashArrayMapping(lastText: String) {
        // Passes the text to the BfLongClickEvent child; nothing happens while binding is null.
        binding?.constrastImgBreakMaksimiresoluutio?.getTotalSpaceChange(lastText)
    }

}
