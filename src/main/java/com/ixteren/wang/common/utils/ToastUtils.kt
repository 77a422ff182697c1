package com.ixteren.wang.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes
import com.ixteren.wang.common.base.BaseApplication

object ToastUtils {
    /**
     * 显示短时间的 toast
     */
    fun show(context: Context?, text: CharSequence?) {
        // Without a context the application shows it; empty text shows nothing. It shows on the main thread.
        val appContext = context?.applicationContext ?: BaseApplication.getInstance() ?: return
        if (TextUtils.isEmpty(text)) return
        val toast = Runnable { Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run() else Handler(Looper.getMainLooper()).post(toast)
    }

    fun show(context: Context?, @StringRes resId: Int) {
        if (context == null) return
        show(context, context.getString(resId))
    }
}
