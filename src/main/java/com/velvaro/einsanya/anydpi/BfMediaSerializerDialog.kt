/*
 * Plain Dialog that inflates its layout through view binding, sizes itself with
 * MetricsUtils.getWidth and centers itself. It reports the user's choice to the OnCloseListener
 * given in the constructor: the cancel view reports false and the confirm view reports true, each
 * with this dialog as the argument. Neither click dismisses the dialog, so the listener must do
 * that. The listener is called only from these two click handlers, not when a tap outside cancels
 * the dialog.
 */
package com.velvaro.einsanya.anydpi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.VaatamiseDuomenysBinding

open class BfMediaSerializerDialog(private val hostContext: Context, themeResId: Int, private var closeListener: OnCloseListener?) : Dialog(hostContext, themeResId), View.OnClickListener {

    private var buttonBarDialog: Dialog? = null
    private lateinit var binding: VaatamiseDuomenysBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val localLayoutInflater = LayoutInflater.from(this.hostContext)
        val itemBinding = VaatamiseDuomenysBinding.inflate(localLayoutInflater, null, false)
        setContentView(itemBinding.root)
        // The attributes are edited and then assigned back, because the window applies layout
        // changes only on that assignment.
        getWindow()!!.attributes.apply {
            width = MetricsUtils.getWidth(hostContext, 88F)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }.also { this.getWindow()!!.attributes = it }
        this.setCanceledOnTouchOutside(true)
        // Kept so the click handlers can pass this dialog instance to the listener.
        this.buttonBarDialog = this
        this.binding = itemBinding
        getCenterBox()
    }

    private fun getCenterBox() {
        binding.ezartzeakTvCancelContentprovider.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                closeListener?.onClick(buttonBarDialog,false)
            }

        })
        binding.memorizzareTvConfirmDuzulako.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                closeListener?.onClick(buttonBarDialog,true)
            }
        })
    }

    override fun onClick(v: View) {

    }

    /**
     * Receives the dialog and whether confirm (true) or cancel (false) was tapped.
     */
    interface OnCloseListener {
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }
}
