/*
 * Builds a centred Android dialog with an optional title, a message, an image picked by type and
 * two buttons, and reports the pressed button to an OnCloseListener as a boolean. The constructors
 * only store the texts, type, textType and listener. onCreate inflates the layout, checks every
 * required child view, builds the binding, sizes the window and then calls getCenterBox, which
 * fills the views and wires the clicks. No click handler here calls dismiss; the listener gets the
 * dialog and acts on it.
 */
package com.velvaro.einsanya.anydpi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.GroepsnamenFtsBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent

class BfOldDeviceTransferActivityDialog : Dialog, View.OnClickListener {

    /**
     * When null, both button clicks do nothing.
     */
    private var listener: OnCloseListener? = null
    private var dialogContext: Context
    private var message: String? = null
    /**
     * Stays null until onCreate finishes its view checks; the click handlers pass it to the
     * listener.
     */
    private var buttonBarDialog: Dialog? = null

    private var title: String? = null

    private var type: Int? = null
    private var textType = 0 // 1 swaps the texts and results of the cancel and confirm buttons

    /**
     * Leaves message, title, type and listener null, so the title is hidden, the message keeps its
     * layout text, the image is not changed and clicks report nothing.
     */
    constructor(context: Context) : super(context) {
        this.dialogContext = context
    }

    constructor(context: Context, themeResId:Int, text: String, title: String?,
        type: Int, onCloseListener: OnCloseListener?) : super(context, themeResId) {
        this.dialogContext = context
        this.listener = onCloseListener
        this.message = text
        this.title = title
        this.type = type
    }

    /**
     * Same as the constructor above, but also sets textType; the other constructor leaves it at 0.
     */
    constructor(context: Context, themeResId:Int, text: String, title: String?,
        type: Int, textType:Int,
        onCloseListener: OnCloseListener?) : super(context, themeResId) {

        this.dialogContext = context
        this.listener = onCloseListener
        this.message = text
        this.title = title
        this.type = type

        this.textType = textType
    }

    /**
     * Null until onCreate succeeds, so getCenterBox reaches every view through safe calls.
     */
    private var binding: GroepsnamenFtsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        val inflate: View =
            LayoutInflater.from(this.dialogContext).inflate(R.layout.groepsnamen_fts, null, false)
        // i always holds the ID being looked up, so the exception below names the exact view that
        // is missing.
        var i = R.id.ezartzeakTvCancelContentprovider
        val viewById: TextView? = ViewBindings.findChildViewById(inflate, i)
        if (viewById != null) {
            i = R.id.initiativeTvTitlePinezkowych
            val findChildViewById: TextView? = ViewBindings.findChildViewById(inflate, i)
            if (findChildViewById != null) {
                i = R.id.inkompatiblenImgTitleTrickiness
                val findChildViewById2: BfLongClickEvent? =
                    ViewBindings.findChildViewById(inflate, i)
                if (findChildViewById2 != null) {
                    i = R.id.jpyTvContentGravilovic
                    val textView2: TextView? = ViewBindings.findChildViewById(inflate, i)
                    if (textView2 != null) {
                        i = R.id.memorizzareTvConfirmDuzulako
                        val findChildViewById3: TextView? = ViewBindings.findChildViewById(inflate, i)
                        if (findChildViewById3 != null) {
                            // Assumes the layout root is a RelativeLayout; any other root makes
                            // this cast throw.
                            val relativeLayout: RelativeLayout = inflate as RelativeLayout
                            this.binding = GroepsnamenFtsBinding(
                                relativeLayout,
                                viewById,
                                findChildViewById,
                                findChildViewById2,
                                textView2,
                                findChildViewById3
                            )
                            this.setContentView(relativeLayout)
                            // The window attributes are read, changed and assigned back so the new
                            // width, wrap-content height and centre gravity take effect.
                            val attributes: ViewGroup.LayoutParams = this.window!!.attributes
                            attributes.width = MetricsUtils.getWidth(this.dialogContext, 88.0f)
                            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            (attributes as WindowManager.LayoutParams).gravity = Gravity.CENTER
                            this.window!!.attributes = attributes
                            // A tap outside cancels the dialog without calling the listener.
                            this.setCanceledOnTouchOutside(true)
                            // Set before getCenterBox, so the listener never gets a null dialog
                            // from these buttons.
                            buttonBarDialog = this
                            this.getCenterBox()
                            return
                        }
                    }
                }
            }
            // Reached when the first view exists but a later one is missing; i holds that later
            // ID.
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflate.resources.getResourceName(
                        i
                    )
                )
            )
        }
        // Reached only when the first view, the cancel text, is missing.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                inflate.resources.getResourceName(
                    i
                )
            )
        )
    }

    /**
     * type 1 and type 2 each load their own image into the title image view; null or any other
     * value keeps the layout's image. For example, type 2 fails the first test and passes the
     * second.
     */
    private fun getCenterBox() {
        if (this.type == null || this.type != 1) {
            if (this.type != null && this.type == 2) {
                binding?.inkompatiblenImgTitleTrickiness?.getTotalSpaceChange("advancing_trebati_spreglejte.png")
            }
        } else {
            binding?.inkompatiblenImgTitleTrickiness?.getTotalSpaceChange("migriert_consec_luisteraar.png")
        }
        // The labels swap together with the reported boolean, so the view showing hAddMethods
        // always reports true. With textType 0, the confirm view shows hAddMethods and reports
        // true. With textType 1, the cancel view shows it and reports true.
        if (this.textType == 1) {
            binding?.memorizzareTvConfirmDuzulako?.text = this.context.getString(R.string.eHorzMargin)
            binding?.ezartzeakTvCancelContentprovider?.text = this.context.getString(R.string.hAddMethods)
        } else {
            binding?.memorizzareTvConfirmDuzulako?.text = this.context.getString(R.string.hAddMethods)
            binding?.ezartzeakTvCancelContentprovider?.text = this.context.getString(R.string.eHorzMargin)
        }

        binding?.ezartzeakTvCancelContentprovider?.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    if (listener != null) {
                        if (textType == 1) {
                            listener?.onClick(buttonBarDialog, true)
                        } else {
                            listener?.onClick(buttonBarDialog, false)
                        }
                    }
                }
            })

        binding?.memorizzareTvConfirmDuzulako?.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    if (listener != null) {
                        if (textType == 1) {
                            listener?.onClick(buttonBarDialog, false)
                        } else {
                            listener?.onClick(buttonBarDialog, true)
                        }
                    }
                }
            })


        // A null message leaves the layout's default text in place.
        if (null != message) {
            binding?.jpyTvContentGravilovic?.text = message
        }
        // A null title hides the title view with GONE, so it also takes no space.
        if (title != null) {
            binding?.initiativeTvTitlePinezkowych?.text = title
            binding?.initiativeTvTitlePinezkowych?.visibility = View.VISIBLE
        } else {
            binding?.initiativeTvTitlePinezkowych?.visibility = View.GONE
        }

    }

    /**
     * Empty; no view in this code registers the dialog itself as its click listener.
     */
    override fun onClick(v: View) {

    }

    /**
     * confirm is true for the button that shows hAddMethods, whichever view that is after the
     * textType swap.
     */
    fun interface OnCloseListener {
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }
}
