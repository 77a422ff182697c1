/*
 * Shows a centered dialog that pairs a BfPressGestureScope's avatar, nickname and level with a
 * BfPromotionTermDetail's icon and name. It reports close or confirm to an OnCloseListener. The
 * full constructor stores both data objects and the listener. onCreate inflates the layout, finds
 * each child view, builds the binding and sizes the window, then calls bindViews to wire the
 * buttons and fill the views. promotionTerm and pressScope are read only inside bindViews, so
 * assigning them after onCreate does not refresh what is shown.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.ixteren.wang.common.utils.StringUtil
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.RunnablesSuccinctlyBinding
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfPressGestureScope
import com.velvaro.einsanya.ffmpeg.BfPromotionTermDetail

class BfNewPipeEditTextsDialog : Dialog, View.OnClickListener {
    /**
     * Stays null until onCreate has found every child view; all uses go through safe calls.
     */
    private var viewBinding: RunnablesSuccinctlyBinding? = null
    /**
     * Points at this dialog once onCreate has run; it is passed to the listener with each click.
     */
    private var buttonBarDialog: Dialog? = null
    private var listener: OnCloseListener? = null

    var promotionTerm: BfPromotionTermDetail? = null
    var pressScope: BfPressGestureScope? = null

    private lateinit var ownerContext: Context


    /**
     * Leaves the listener and both data objects null, so the views get null values and the buttons
     * notify no one.
     */
    constructor(context: Context) : super(context) {
        this.ownerContext = context;

    }


    /**
     * Must run only after viewBinding is set. The close image reports false and the confirm text
     * reports true, and neither dismisses the dialog itself.
     */
    private fun bindViews() {


        viewBinding?.hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                listener?.onClick(buttonBarDialog, false)
            }
        })

        viewBinding?.memorizzareTvConfirmDuzulako?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                listener?.onClick(buttonBarDialog, true)
            }
        })

        viewBinding?.erenImgAvatarUnpredictable?.useCachedMetadata(pressScope?.avatar)
        viewBinding?.isteklerTvNamePenyata?.text = pressScope?.nickname
        BfRingRtcLogger.throwAndSkip(viewBinding?.massetilstandImgGradeNotiser, pressScope?.level)

        // ICON NAME
        viewBinding?.uniquelyImgBgHapjen?.useCachedMetadata(promotionTerm?.icon, 0)
        // Builds three colored segments: a white label, the term name in yellow and a white
        // suffix. StringUtil.getString2Value combines them into the car-name text. If
        // promotionTerm or its name is null, the middle segment reads "null " because
        // concatenation turns null into text.
        val textStringList = arrayListOf<StringUtil.TextString>()
        textStringList.add(
                StringUtil.TextString(
                        context.getString(R.string.fPathsBlocks) + " ",
                        "#FFFFFF"
                )
        )
        textStringList.add(StringUtil.TextString(promotionTerm?.name + " ", "#FFE249"))
        textStringList.add(
                StringUtil.TextString(
                        context.getString(R.string.bPatchList),
                        "#FFFFFF"
                )
        )
        viewBinding?.underTvCarNamePrintstacktrace?.text = StringUtil.getString2Value(context, textStringList)
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(context, "aSpinnerRun")
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(context, "aMediaBrowser")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root is cast to RelativeLayout below, so the layout's root element must be one.
        val view = LayoutInflater.from(ownerContext)
                .inflate(R.layout.runnables_succinctly, null, false)

        // Each lookup records its id first, so a missing child view is named in the exception below
        var missingId = R.id.erenImgAvatarUnpredictable
        // A failed lookup exits via return@lookup and reaches the throw; a complete one returns
        // from onCreate.
        run lookup@{
            val imgAvatar = ViewBindings.findChildViewById<RoundedImageView>(view, missingId) ?: return@lookup
            missingId = R.id.hakikishoImgCloseGonbidatuek
            val imgClose = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId) ?: return@lookup
            missingId = R.id.isteklerTvNamePenyata
            val tvName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.massetilstandImgGradeNotiser
            val imgGrade = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId) ?: return@lookup
            missingId = R.id.memorizzareTvConfirmDuzulako
            val tvConfirm = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.underTvCarNamePrintstacktrace
            val tvCarName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.uniquelyImgBgHapjen
            val imgBg = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId) ?: return@lookup

            // Positional arguments must match the binding constructor's parameter order.
            val binding = RunnablesSuccinctlyBinding(
                    view as RelativeLayout, imgAvatar, imgClose, tvName, imgGrade,
                    tvConfirm, tvCarName, imgBg
            )

            setContentView(binding.root)

            val dialogWindow: Window? = this@BfNewPipeEditTextsDialog.getWindow()

            // The window is asserted non-null; the width comes from MetricsUtils with 42f, and the
            // height wraps the content.
            val lp = dialogWindow!!.attributes
            lp.width = MetricsUtils.getWidth(ownerContext, 42f)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER

            dialogWindow.setAttributes(lp)
            // An outside touch cancels the dialog without calling the OnCloseListener, unlike the
            // two buttons.
            setCanceledOnTouchOutside(true) // 设置点击Dialog外部任意区域关闭Dialog
            viewBinding = binding

            buttonBarDialog = this


            bindViews()
            return
        }
        // Reached only when a lookup failed; missingId names the first view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

    }


    /**
     * detail becomes promotionTerm and card becomes pressScope; any of them may be null.
     */
    constructor(
            context: Context,
            themeResId: Int,
            detail: BfPromotionTermDetail?,
            card: BfPressGestureScope?,
            listener: OnCloseListener?
    ) : super(context, themeResId) {
        this.ownerContext = context
        this.listener = listener
        this.promotionTerm = detail
        this.pressScope = card


    }

    override fun onClick(v: View) {


    }

    /**
     * confirm is true for the confirm button and false for the close image.
     */
    interface OnCloseListener {
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }


}
