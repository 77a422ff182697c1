/*
 * Shows a bottom dialog fragment with block, report and cancel actions whose info text depends on
 * the "type" argument. Block posts a BfStorySendMode event carrying the "userId" argument to the
 * default EventBus and then dismisses. Report opens a BfHprofWriterHelperFragmentDialog on the
 * host activity and then dismisses. The base class supplies the style, layout, cancelability and
 * window setup through the overridden hooks.
 */
package com.velvaro.einsanya.anydpi

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

class BfAudioProcessingMethodFragmentDialog : BfProfileErrorFragmentDialog() {


    /**
     * Filled in onActivityCreated from the arguments, and it only chooses the info text.
     */
    private var type: Int? = null;

    private var ffabababTvBlockOdkrywaj: View? = null
    private var appropriatenessTvReportMarg: View? = null
    private var aktivierteTvBlockInfoSugerido: TextView? = null

    private var qMenyalin: Context? = null

    override fun getDialogStyle(): Int {
        return R.style.CustomDialog
    }


    override fun getLayoutId(): Int {
        return R.layout.diperlukan_lahendamisel
    }

    override fun canCancel(): Boolean {
        return true
    }


    /**
     * Read lazily on the first block tap, and it is null when the argument is absent.
     */
    private val userId: String? by lazy { arguments?.getString("userId") }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! requires arguments to be set. A missing "type" key reads as 0, which selects the
        // else branch below.
        type = arguments!!.getInt("type")
        ffabababTvBlockOdkrywaj = findViewById<View>(R.id.ffabababTvBlockOdkrywaj)
        appropriatenessTvReportMarg = findViewById<View>(R.id.appropriatenessTvReportMarg)
        aktivierteTvBlockInfoSugerido = findViewById<TextView>(R.id.aktivierteTvBlockInfoSugerido)
        findViewById<View>(R.id.ezartzeakTvCancelContentprovider).setOnClickListener { dismiss() }
        // Only type 1 shows lDeviceRoll. Any other value, such as 0 from a missing key, shows
        // rSetClasspath.
        if (type != null && type == 1) {
            if (aktivierteTvBlockInfoSugerido != null) aktivierteTvBlockInfoSugerido!!.text =
                attachedContext.getString(R.string.lDeviceRoll)
        } else {
            if (aktivierteTvBlockInfoSugerido != null) aktivierteTvBlockInfoSugerido!!.text =
                attachedContext.getString(R.string.rSetClasspath)
        }
        if (ffabababTvBlockOdkrywaj != null) {
            ffabababTvBlockOdkrywaj!!.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // Subscribers on the default bus receive the "puddleLiquidDialog" tag together
                    // with the userId.
                    EventBus.getDefault().post(BfStorySendMode("puddleLiquidDialog", userId))
                    dismiss()
                }
            })
        }
        if (appropriatenessTvReportMarg != null) {
            appropriatenessTvReportMarg!!.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    val activity = activity
                    // With no host activity the report dialog is skipped, but this dialog is still
                    // dismissed.
                    if (activity != null) {
                        val groupListDialog = BfHprofWriterHelperFragmentDialog()
                        groupListDialog.show(
                            activity.supportFragmentManager,
                            "treamsListFragmentDialog"
                        )
                    }
                    dismiss()
                }
            })
        }
    }

    override fun setWindowAttributes(window: Window?) {
        // The !! throws if the base class passes a null window.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val layoutParams = window.attributes

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The window spans the full width and sits at the bottom, sized to its content.
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
        qMenyalin = activity
    }
}
