package com.ixteren.wang.common.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object EditViewUtils {
    /**
     * 弹出软键盘; the EditText takes the focus first, since the keyboard only opens for a focused
     * view.
     */
    fun openInput(context: Context, editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 关闭软键盘
     */
    fun closeInput(context: Context, editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
