package com.velvaro.einsanya.assets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialogs: shows getLayoutId() in the style getDialogStyle(); subclasses size the
 * window in setWindowAttributes and look up their views in onActivityCreated.
 */
abstract class BfProfileErrorFragmentDialog : DialogFragment() {

    private var rootView: View? = null

    /** The host activity, once attached. */
    lateinit var attachedContext: Context

    abstract fun getLayoutId(): Int

    abstract fun setWindowAttributes(window: Window?)

    open fun getDialogStyle(): Int = 0

    open fun canCancel(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getDialogStyle())
        isCancelable = canCancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        setWindowAttributes(dialog?.window)
    }

    fun <T : View> findViewById(id: Int): T = rootView!!.findViewById(id)
}
