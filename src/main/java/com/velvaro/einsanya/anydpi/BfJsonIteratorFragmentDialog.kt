/*
 * Shows a bottom-anchored, full-width cancelable dialog with two option views and a cancel view.
 * Each option posts a BfStorySendMode event tagged "kCheckArgument" to the default EventBus, with
 * eClipBegin set to "1" or "2", and then dismisses the dialog. Cancel only dismisses, so
 * subscribers get no event on that path. The views are bound in onActivityCreated after the base
 * class has run.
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

class BfJsonIteratorFragmentDialog : BfProfileErrorFragmentDialog() {

    /**
     * 附加在[android.app.Activity] 上下文
     */
    private var activityContext: Context? = null

    private var closeButton: TextView? = null
    private var option1: TextView? = null
    private var option2: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.spetsiaalsest_rask
    }

    override fun getDialogStyle(): Int {
        return R.style.dialog
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun setWindowAttributes(window: Window?) {
        // The non-null assertion means a null window throws here.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        //设置对话框布局
        val lp = window.attributes
        // Full width with bottom gravity places the dialog along the screen's bottom edge, unlike
        // the centered dialogs beside it.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        activityContext = activity
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        option1 = findViewById(R.id.deacrachtTvPhotoSleuf) as TextView
        option2 = findViewById(R.id.desaktibatutaTvCameraDosje) as TextView
        // The casts throw if an id is missing from the layout or is not a TextView.
        closeButton = findViewById(R.id.ezartzeakTvCancelContentprovider) as TextView

        //Option1
        option1?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(view: View) {
                // eClipBegin is passed as the string "1" here and "2" for the second option;
                // subscribers tell the options apart by it.
                EventBus.getDefault().post(BfStorySendMode("kCheckArgument", eClipBegin = "1"))
                this@BfJsonIteratorFragmentDialog.dismiss()
            }
        })

        //Option2
        option2?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(view: View) {
                EventBus.getDefault().post(BfStorySendMode("kCheckArgument", eClipBegin = "2"))
                this@BfJsonIteratorFragmentDialog.dismiss()
            }
        })

        closeButton?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(view: View) {
                // No event is posted, so listeners cannot tell this from a dismissal by tapping
                // outside.
                this@BfJsonIteratorFragmentDialog.dismiss()
            }
        })
    }
}
