/*
 * Shows a bottom-anchored confirmation dialog with two buttons. Confirm posts a BfStorySendMode
 * event carrying a fixed string on the default EventBus and then closes the dialog; cancel only
 * closes it. onActivityCreated finds the views and attaches the listeners, and setWindowAttributes
 * places the window.
 */
package com.velvaro.einsanya.anydpi

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

class BfIntSerializerFragmentDialog: BfProfileErrorFragmentDialog() {
    private var confirmText: TextView? = null
    private var cancelText: View? = null
    private var qMenyalin: Context? = null
    override fun canCancel(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.performance_eskizi
    }

    override fun getDialogStyle(): Int {
        return R.style.dialogss
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        confirmText = findViewById(R.id.overwriteTvClearGfwlist) as TextView
        cancelText = findViewById(R.id.ezartzeakTvCancelContentprovider) as View
        confirmText?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(v: View) {
                // The event is posted before dismiss(), so subscribers on the default bus receive
                // it while the dialog is still showing.
                EventBus.getDefault().post( BfStorySendMode("qFungalPass"))
                dismiss()
            }
        })
        cancelText?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(v: View) {
                dismiss()
            }
        })
    }

    /**
     * The !! throws if window is null. The dialog is full width, as tall as its content, pinned to
     * the bottom and slides up with bottomToTopAnim.
     */
    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM  //可设置dialog的位置
        window.attributes = lp
        qMenyalin = activity
    }

}
