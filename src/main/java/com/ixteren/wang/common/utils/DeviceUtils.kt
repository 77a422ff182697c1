package com.ixteren.wang.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceUtils {
    /**
     * 设备的 Android ID; null when the context is null or the system has none.
     */
    @SuppressLint("HardwareIds")
    fun androidId(context: Context?): String? {
        if (context == null) return null
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * 系统版本号, for example "14".
     */
    val systemVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    /**
     * 手机型号
     */
    val systemModel: String
        get() = Build.MODEL ?: ""
}
