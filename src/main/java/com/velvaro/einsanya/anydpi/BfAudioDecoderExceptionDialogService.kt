/*
 * Shows a centered dialog of contact details. It inflates its layout, binds the child views by
 * hand and then loads a record on the main dispatcher to fill the name, phone, facebook, time and
 * avatar views. Tapping the phone or facebook row copies the value last loaded into that field to
 * the clipboard and shows a toast. The load starts in onCreate through getCenterBox. onStop
 * cancels it, and onStart restarts it only if it was cancelled. Until a load succeeds, phone and
 * facebook stay null, so a tap passes null to onPreviewLoaded.
 */
package com.velvaro.einsanya.anydpi

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.SafataAanvullendBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfFooterHeightService
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BfAudioDecoderExceptionDialogService : Dialog, View.OnClickListener {
    /**
     * Used instead of the Dialog's own context for inflating, sizing and toasts.
     */
    private var hostContext: Context
    private var closeListener: OnCloseListener? = null
    /**
     * Written only by keepAliveToken after a successful load, and read by the facebook row's click
     * handler.
     */
    private var facebook: String? = null
    private var binding: SafataAanvullendBinding? = null
    private var dialog: Dialog? = null
    /**
     * Written only by keepAliveToken after a successful load, and read by the phone row's click
     * handler.
     */
    private var phone: String? = null
    /**
     * The only handle on the running load, used by onStart and onStop to decide whether to cancel
     * or restart it.
     */
    private var loadJob: Job? = null

    constructor(context: Context) : super(context) {
        hostContext = context
    }

    constructor(context: Context, themeResId: Int, onCloseListener: OnCloseListener?) : super(
        context, themeResId
    ) {
        hostContext = context
        closeListener = onCloseListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the window attributes set below decide the dialog's size
        // rather than the root's layout params.
        val rootView = LayoutInflater.from(hostContext).inflate(R.layout.safata_aanvullend, null, false)
        // Bind the required child views; the id of the first missing one is reported
        var id: Int
        id = R.id.abandonaLayoutPhoneShapetheming
        val abandonaLayoutPhoneShapetheming =
            ViewBindings.findChildViewById<LinearLayout>(rootView, id)
        if (abandonaLayoutPhoneShapetheming != null) {
            id = R.id.bankiniaiTvPhoneSmjera
            val bankiniaiTvPhoneSmjera =
                ViewBindings.findChildViewById<TextView>(rootView, id)
            if (bankiniaiTvPhoneSmjera != null) {
                id = R.id.erenImgAvatarUnpredictable
                val erenImgAvatarUnpredictable =
                    ViewBindings.findChildViewById<RoundedImageView>(rootView, id)
                if (erenImgAvatarUnpredictable != null) {
                    id = R.id.isteklerTvNamePenyata
                    val isteklerTvNamePenyata =
                        ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (isteklerTvNamePenyata != null) {
                        id = R.id.makapagsulatLayoutContentOptimizing
                        val makapagsulatLayoutContentOptimizing =
                            ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                        if (makapagsulatLayoutContentOptimizing != null) {
                            id = R.id.onverwachtLayoutFacebookBeskedoplysninger
                            val onverwachtLayoutFacebookBeskedoplysninger =
                                ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                            if (onverwachtLayoutFacebookBeskedoplysninger != null) {
                                id = R.id.opdateringerTvTimeZapamtite
                                val opdateringerTvTimeZapamtite =
                                    ViewBindings.findChildViewById<TextView>(rootView, id)
                                if (opdateringerTvTimeZapamtite != null) {
                                    id = R.id.snapseedTvFacebookXynotyro
                                    val snapseedTvFacebookXynotyro =
                                        ViewBindings.findChildViewById<TextView>(rootView, id)
                                    if (snapseedTvFacebookXynotyro != null) {
                                        // The cast expects the layout root to be a
                                        // ConstraintLayout and throws ClassCastException if it is
                                        // not.
                                        val rootLayout = rootView as ConstraintLayout
                                        val binding = SafataAanvullendBinding(
                                            rootLayout,
                                            abandonaLayoutPhoneShapetheming,
                                            bankiniaiTvPhoneSmjera,
                                            erenImgAvatarUnpredictable,
                                            isteklerTvNamePenyata,
                                            onverwachtLayoutFacebookBeskedoplysninger,
                                            opdateringerTvTimeZapamtite,
                                            snapseedTvFacebookXynotyro
                                        )
                                        this.binding = binding
                                        setContentView(rootLayout)
                                        // The !! throws if the dialog has no window.
                                        val window = window!!
                                        val wlp = window.attributes
                                        wlp.width = MetricsUtils.getWidth(hostContext,25f)
                                        // Height follows the content, and the window is centered.
                                        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        wlp.gravity = Gravity.CENTER
                                        window.attributes = wlp
                                        setCanceledOnTouchOutside(true)
                                        dialog = this
                                        // Runs only after the binding field is set, because the
                                        // click listeners are attached through it and would
                                        // silently be skipped if it were null.
                                        this.getCenterBox()
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null, and id still holds that view's id.
        throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
        )
    }

    private fun getCenterBox() {
        shadowCenterX()
        binding?.abandonaLayoutPhoneShapetheming?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                onPreviewLoaded(phone)
            }
        })
        binding?.onverwachtLayoutFacebookBeskedoplysninger?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                onPreviewLoaded(facebook)
            }
        })
    }

    override fun onClick(v: View) {}

    override fun onStart() {
        super.onStart()
        // Reloads only after a cancellation, typically one made by onStop. On the first show the
        // job launched in onCreate is still active or finished, and a finished job is not
        // cancelled, so no duplicate load starts.
        if (loadJob?.isCancelled == true) shadowCenterX()
    }

    override fun onStop() {
        super.onStop()
        // Stops a pending load so it does not update views after the dialog has stopped.
        loadJob?.cancel()
    }

    /**
     * Copies the record's fields into the views and remembers phone and facebook for the click
     * handlers. A null record sets every text to null.
     */
    private fun keepAliveToken(record: BfFooterHeightService?) {
        binding?.erenImgAvatarUnpredictable?.useCachedMetadata(record?.zoomimic)
        binding?.isteklerTvNamePenyata?.setText(record?.spongeous)
        binding?.bankiniaiTvPhoneSmjera?.setText(record?.hertha)
        binding?.snapseedTvFacebookXynotyro?.setText(record?.ruddered)
        binding?.opdateringerTvTimeZapamtite?.setText(record?.baronetage)
        // An empty or null ruddered hides the facebook row. For example, ruddered = "" gives GONE,
        // and ruddered = "abc" gives VISIBLE.
        if (TextUtils.isEmpty(record?.ruddered)) {
            binding?.onverwachtLayoutFacebookBeskedoplysninger?.visibility = View.GONE
        } else {
            binding?.onverwachtLayoutFacebookBeskedoplysninger?.visibility = View.VISIBLE
        }
        phone = record?.hertha
        facebook = record?.ruddered
    }

    private fun shadowCenterX() {
        // Each call creates a fresh scope not tied to the dialog's lifecycle, so loadJob is the
        // only way to cancel it. The Main dispatcher keeps the view updates on the UI thread.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            // The lambda calls shadowCenterX on the object it is given, not this dialog's method.
            // If getInstance or getDbValue yields null, nothing is updated.
            BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { animator ->
                animator.shadowCenterX()
            }?.let { data ->
                if (data.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    // Views are filled only when the status equals STATE_SUCCESS, and any other
                    // status leaves them unchanged.
                    keepAliveToken(data.hua)
                }
                data.bubbleheaded?.toInt()
            }
        }
    }

    fun onPreviewLoaded(text: String?) {
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager //获取系统的剪贴板管理器
        // The clip is labeled "ID" whatever the source field was.
        val mClipData = ClipData.newPlainText("ID", text)
        cm.setPrimaryClip(mClipData) //将ClipData内容放到系统剪贴板里
        // The toast is shown right after the clip is set.
        ToastUtils.show(context, context?.getString(R.string.hMediaRecord))
    }

    /**
     * A callback taking the dialog and a confirm flag, supplied through the three-argument
     * constructor and stored in closeListener.
     */
    interface OnCloseListener {
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }
}
