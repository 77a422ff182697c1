package com.velvaro.einsanya.dataprovider

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessNames {

    /** Name of the process this code runs in, or null when the system does not list it. */
    fun getProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
