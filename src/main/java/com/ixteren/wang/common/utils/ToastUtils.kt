package com.ixteren.wang.common.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {
    /**
     * 显示短时间的 toast
     */
    fun show(context: Context?, text: CharSequence?) {
        // A null context or empty text shows nothing.
        if (context == null || TextUtils.isEmpty(text)) return
        // The application context keeps the toast from holding on to a finishing activity.
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    fun show(context: Context?, @StringRes resId: Int) {
        if (context == null) return
        show(context, context.getString(resId))
    }
}
