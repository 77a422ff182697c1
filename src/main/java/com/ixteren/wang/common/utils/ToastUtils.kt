package com.ixteren.wang.common.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes
import com.ixteren.wang.common.base.BaseApplication

object ToastUtils {
    /**
     * 显示短时间的 toast
     */
    fun show(context: Context?, text: CharSequence?) {
        // Without a context the application shows it; empty text shows nothing.
        val appContext = context?.applicationContext ?: BaseApplication.getInstance() ?: return
        if (TextUtils.isEmpty(text)) return
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
    }

    fun show(context: Context?, @StringRes resId: Int) {
        if (context == null) return
        show(context, context.getString(resId))
    }
}
