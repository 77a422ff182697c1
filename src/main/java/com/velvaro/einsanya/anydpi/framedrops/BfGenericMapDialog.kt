/*
 * Shows a centered dialog built from an inflated layout, but first checks six required child views
 * one by one and throws if any is absent. Once the views are found it keeps three of them in a
 * binding, sets the content, and sizes the window to a computed width with a height that follows
 * the content. Reading the `centerBox` property then wires the close and confirm taps to the
 * `OnCloseListener`, passing false for close and true for confirm. The same getter hands `level`
 * to `BfRingRtcLogger` together with the grade image.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.FoundingHelyenBinding
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger

class BfGenericMapDialog : Dialog, View.OnClickListener {
    private var binding: FoundingHelyenBinding? = null

    private var buttonBarDialog: Dialog? = null

    private var dialogContext: Context
    /**
     * Null when built with the one-argument constructor, in which case close and confirm taps do
     * nothing.
     */
    private var onCloseListener: OnCloseListener? = null
    /**
     * Passed unchanged, possibly null, to `BfRingRtcLogger` along with the grade image.
     */
    private var level: Int? = null

    constructor(context: Context) : super(context) {
        dialogContext = context
    }

    constructor(
        context: Context,
        themeResId: Int,
        level: Int?,
        onCloseListener: OnCloseListener?
    ) : super(context, themeResId) {
        this.dialogContext = context
        this.onCloseListener = onCloseListener
        this.level = level
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(dialogContext).inflate(R.layout.founding_helyen, null, false)
        // 逐个检查布局中必需的控件，缺失时抛出异常
        var missingId = R.id.fonamViewTop2Letakkan
        if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
            missingId = R.id.hakikishoImgCloseGonbidatuek
            val closeImage = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId)
            if (closeImage != null) {
                missingId = R.id.hallatudViewTopLixil
                if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                    missingId = R.id.initiativeTvTitlePinezkowych
                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                        missingId = R.id.massetilstandImgGradeNotiser
                        val gradeImage = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId)
                        if (gradeImage != null) {
                            missingId = R.id.memorizzareTvConfirmDuzulako
                            val confirmText = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (confirmText != null) {
                                // The cast requires the layout's top-level element to be a
                                // `ConstraintLayout`, otherwise it throws `ClassCastException`.
                                val root = view as ConstraintLayout
                                // Only the close image, grade image and confirm text are kept; the
                                // other three views are checked for presence but not stored.
                                binding = FoundingHelyenBinding(root, closeImage, gradeImage, confirmText)
                                setContentView(root)
                                val window = window!!
                                val params = window.attributes
                                params.width = MetricsUtils.getWidth(dialogContext, 16f)
                                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                // 居中
                                params.gravity = Gravity.CENTER
                                window.attributes = params
                                setCanceledOnTouchOutside(true)
                                // The listeners pass `buttonBarDialog` to `OnCloseListener`, so it
                                // must be set before `centerBox` is read.
                                buttonBarDialog = this
                                // Reading the property runs its getter, which wires the listeners.
                                // It must come after `binding` is assigned, or every `binding?.`
                                // call there does nothing.
                                centerBox
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; `getResourceName` turns the numeric id into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * A Unit-typed property whose getter does the work, so each read re-registers the listeners
     * and repeats the calls below.
     */
    private val centerBox: Unit
        get() {
            binding?.hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // The dialog is not dismissed here; the listener gets the dialog and a flag
                    // (false for close, true for confirm) and decides what to do.
                    if (onCloseListener != null) {
                        onCloseListener?.onClick(buttonBarDialog, false)
                    }
                }
            })
            binding?.memorizzareTvConfirmDuzulako?.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    if (onCloseListener != null) {
                        onCloseListener?.onClick(buttonBarDialog, true)
                    }
                }
            })
            BfRingRtcLogger.setOnCommentsSelectedListener(binding?.massetilstandImgGradeNotiser, level)
            // Both calls use the Dialog's own `context` with fixed string keys and run again on
            // every read of `centerBox`.
            BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(
                context,
                "sVideoTracks"
            )
            BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(
                context,
                "vSubPkgs"
            )
        }

    /**
     * Empty, so taps reach only the listeners set in `centerBox`.
     */
    override fun onClick(v: View) {}

    interface OnCloseListener {
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }
}
