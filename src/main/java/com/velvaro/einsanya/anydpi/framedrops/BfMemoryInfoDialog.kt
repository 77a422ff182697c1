/*
 * Shows a centered modal dialog filled with details from a BfContactsBucket, and reports the
 * user's cancel or confirm choice to an OnCloseListener. The themed constructor stores the bucket
 * and the listener. onCreate then inflates the layout, finds each required child view, builds the
 * binding and sizes the window. Last, it calls bindCenterBox, which wires the buttons and copies
 * bucket fields into the views. The single-argument constructor sets neither bucket nor listener,
 * so the views get null text and the buttons notify no one.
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.VormingumuutusiVooruitgangBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfContactsBucket

class BfMemoryInfoDialog : Dialog, View.OnClickListener {
    /**
     * Stays null until onCreate has found every child view; every later use goes through safe
     * calls, so binding code run before then touches nothing.
     */
    private var viewBinding: VormingumuutusiVooruitgangBinding? = null
    /**
     * Set to this dialog in onCreate and passed to the listener, so the callback receives the
     * dialog the click came from.
     */
    private var buttonBarDialog: Dialog? = null
    private var listener: OnCloseListener? = null

    /**
     * Sole source of the displayed values; only the themed constructor assigns it, and it may stay
     * null.
     */
    private var bucket: BfContactsBucket? = null

    /**
     * Both constructors assign this before onCreate can run; it is used for inflation and for the
     * window width.
     */
    private lateinit var ownerContext: Context


    constructor(context: Context) : super(context) {
        this.ownerContext = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root is later cast to RelativeLayout, so the layout's root element must be one, or
        // onCreate fails with a ClassCastException.
        val view = LayoutInflater.from(ownerContext)
                .inflate(R.layout.vormingumuutusi_vooruitgang, null, false)

        // Each lookup records its id first, so a missing child view is named in the exception below
        var missingId = R.id.aiutandoliTvNumberToistamista
        // Any failed lookup leaves the block through return@lookup and falls through to the throw;
        // a complete lookup returns from onCreate instead.
        run lookup@{
            val tvNumber = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.betagammaViewBgChartreuse
            val viewBg = ViewBindings.findChildViewById<View>(view, missingId) ?: return@lookup
            missingId = R.id.bleacherreportLayoutRoomTagNeprebrane
            val layoutRoomTag = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = R.id.erenImgAvatarUnpredictable
            val imgAvatar = ViewBindings.findChildViewById<RoundedImageView>(view, missingId) ?: return@lookup
            missingId = R.id.ezartzeakTvCancelContentprovider
            val tvCancel = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.initiativeTvTitlePinezkowych
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.isteklerTvNamePenyata
            val tvName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.massetilstandImgGradeNotiser
            val imgGrade = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId) ?: return@lookup
            missingId = R.id.memorizzareTvConfirmDuzulako
            val tvConfirm = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.ragazziTvTagGestoor
            val tvTag = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.uniquelyImgBgHapjen
            val imgBg = ViewBindings.findChildViewById<RoundedImageView>(view, missingId) ?: return@lookup

            // Arguments are positional and must follow the binding constructor's parameter order,
            // or views land in the wrong fields.
            val binding = VormingumuutusiVooruitgangBinding(
                    view as RelativeLayout, tvNumber, viewBg, layoutRoomTag, imgAvatar,
                    tvCancel, tvTitle, tvName, imgGrade, tvConfirm, tvTag, imgBg
            )

            setContentView(binding.root)

            val dialogWindow: Window? = this@BfMemoryInfoDialog.getWindow()

            // The window is asserted non-null; the width comes from MetricsUtils with 64f, and the
            // height follows the content.
            val lp = dialogWindow!!.attributes
            lp.width = MetricsUtils.getWidth(ownerContext, 64f)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER


            dialogWindow.setAttributes(lp)
            setCanceledOnTouchOutside(false) // 点击Dialog外部区域不关闭Dialog
            viewBinding = binding

            buttonBarDialog = this

            // Must run after viewBinding is assigned, because every view access in bindCenterBox
            // is a safe call and would silently do nothing before.
            bindCenterBox()
            return
        }
        // Reached only after a lookup returned null; missingId then holds the id of the first view
        // not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    constructor(
            context: Context,
            themeResId: Int,
            bean: BfContactsBucket?,
            listener: OnCloseListener?
    ) : super(context, themeResId) {
        this.ownerContext = context
        this.listener = listener
        bucket = bean
    }

    /**
     * Wires the buttons, then copies the name, number, background image, avatar, title and grade
     * from the bucket. The two backgrounds and the tag text are fixed and do not depend on the
     * bucket.
     */
    private fun bindCenterBox() {


        setupClickListeners()

        viewBinding?.isteklerTvNamePenyata?.text = bucket?.hemimorphic?.spongeous
        // toString on a nullable receiver never throws: if bucket or seraphim is null, the view
        // shows the text "null".
        viewBinding?.aiutandoliTvNumberToistamista?.text = bucket?.seraphim.toString()
        viewBinding?.uniquelyImgBgHapjen.useCachedMetadata(
                bucket?.japanophile
        )
        viewBinding?.erenImgAvatarUnpredictable.useCachedMetadata(
                bucket?.hemimorphic?.zoomimic
        )

        viewBinding?.initiativeTvTitlePinezkowych?.text = bucket?.ambulant
        BfRingRtcLogger.throwAndSkip(viewBinding?.massetilstandImgGradeNotiser, bucket?.hemimorphic?.milieu)

        viewBinding?.betagammaViewBgChartreuse?.setBackgroundResource(R.drawable.ddy_nadogradite)
        viewBinding?.bleacherreportLayoutRoomTagNeprebrane?.setBackgroundResource(R.drawable.necunoscute_chuardaigh)
        viewBinding?.ragazziTvTagGestoor?.text = context.getString(R.string.fMessageListener)

    }




    override fun onClick(v: View) {

    }

    /**
     * Cancel reports false and confirm reports true; neither handler dismisses the dialog, so
     * closing is left to the listener.
     */
    fun setupClickListeners() {
        viewBinding?.ezartzeakTvCancelContentprovider?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                listener?.onClick(buttonBarDialog, false)
            }
        })

        viewBinding?.memorizzareTvConfirmDuzulako?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                listener?.onClick(buttonBarDialog, true)
            }
        })
    }

    /**
     * confirm is true for the confirm button and false for the cancel button.
     */
    interface OnCloseListener {
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }


}
