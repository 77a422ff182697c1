/*
 * Shows a centered, fixed-width dialog with a message, an icon and two controls, reporting the
 * user's choice to an OnCloseListener. onCreate inflates the layout, looks up its four required
 * views by hand and fails fast if any is absent. It then sizes the window and evaluates the
 * centerBox getter, which wires the click handlers and fills in the text and icon. Because
 * centerBox reads binding throughout, it must run only after onCreate has built the binding.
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

import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.WrinkledQilishBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.useCachedMetadata

class BfUpdateRenderStateDialog : Dialog, View.OnClickListener {
    /**
     * Holds this dialog once onCreate succeeds and is what the listener receives; it stays null
     * before then.
     */
    private var dialog: Dialog? = null
    private var binding: WrinkledQilishBinding? = null
    private lateinit var dialogContext: Context
    private var closeListener: OnCloseListener? = null

    private var text: String? = null
    private var imgUrl: String? = null

    /**
     * With this constructor the listener, text and image URL stay null, so both controls do
     * nothing when clicked and the layout's own text is kept.
     */
    constructor(context: Context) : super(context) {
        this.dialogContext = context
    }

    /**
     * 自定义弹框
     */
    constructor(
        context: Context, themeResId: Int,
        text: String, imgUrl: String, onCloseListener: OnCloseListener?
    ) : super(context, themeResId) {
        this.dialogContext = context
        this.closeListener = onCloseListener
        this.text = text
        this.imgUrl = imgUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(dialogContext).inflate(R.layout.wrinkled_qilish, null, false)
        // Bind the layout's views by hand; the first missing one is reported by its resource name
        var missingId = R.id.hakikishoImgCloseGonbidatuek
        val closeImg = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId)
        if (closeImg != null) {
            missingId = R.id.jpyTvContentGravilovic
            val contentText = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (contentText != null) {
                missingId = R.id.siqnalImgIconPogledaj
                val iconImg = ViewBindings.findChildViewById<RoundedImageView>(view, missingId)
                if (iconImg != null) {
                    missingId = R.id.vendorTvDownloadTepkilere
                    val downloadText = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (downloadText != null) {
                        // The layout's root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        val root = view as LinearLayout
                        binding = WrinkledQilishBinding(root, closeImg, contentText, iconImg, downloadText)
                        setContentView(root)
                        val window = window
                        val attributes = window!!.attributes
                        // Width comes from MetricsUtils.getWidth with the context and 80; height
                        // wraps the content.
                        attributes.width = MetricsUtils.getWidth(dialogContext, 80.toFloat())
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                        attributes.gravity = Gravity.CENTER
                        window.attributes = attributes
                        //点击外部不消失
                        setCanceledOnTouchOutside(false)
                        dialog = this
                        // Reading this property runs its getter body; that is how the listeners
                        // and content get applied.
                        centerBox
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId still holds that view's ID. For
        // example, a missing icon leaves siqnalImgIconPogledaj, and the exception message names
        // that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * A getter with side effects: each read sets the click listeners again, replacing the earlier
     * ones, and refills the text and icon.
     */
    private val centerBox: Unit
        /**
         * 添加点击事件
         */
        get() {
            //取消
            binding?.hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // Without a listener a click has no effect, and the dialog never dismisses
                    // itself here; closing it is left to the listener.
                    if (closeListener != null) {
                        closeListener!!.onClick(dialog, false)
                    }
                }
            })
            //确定
            binding?.vendorTvDownloadTepkilere?.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    if (closeListener != null) {
                        closeListener!!.onClick(dialog, true)
                    }
                }
            })

            //自定义文本
            if (text != null) {
                // The text is applied only when both it and the binding are non-null.
                val tvContent =
                    if (binding != null) binding!!.jpyTvContentGravilovic else null
                if (tvContent != null) {
                    tvContent.text = text
                }
            }

            //自定义图标
            binding.let {
                // The icon view and imgUrl are passed to useCachedMetadata; imgUrl is null when
                // the one-argument constructor was used.
                it?.siqnalImgIconPogledaj?.let { img ->
                    useCachedMetadata(img, imgUrl)
                }
            }
        }

    override fun onClick(v: View) {}

    /**
     *  取消或确定按钮监听事件
     */
    interface OnCloseListener {
        /**
         * confirm is false from the close image and true from the download text.
         */
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }
}
