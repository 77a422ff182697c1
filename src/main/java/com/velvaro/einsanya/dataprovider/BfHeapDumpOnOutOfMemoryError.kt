package com.velvaro.einsanya.dataprovider

import android.app.ActivityManager
import android.content.Context

/**
 * Questions about the app's activities, answered from the activity stack (BfBluetoothManagerActivity).
 */
object BfHeapDumpOnOutOfMemoryError {

    /** Class name of the newest activity, or null when there is none. */
    fun getPlayQueueStartingAt(context: Context?): String? {
        return BfBluetoothManagerActivity.instance.getLastActivity()?.javaClass?.name
    }

    /** Whether an activity with this simple class name is alive. */
    fun delayRtcViewModel(simpleName: String): Boolean {
        return BfBluetoothManagerActivity.instance.createdActivities.any { it.javaClass.simpleName == simpleName }
    }

    /** Whether the app is in the foreground. */
    fun writeMethodId(context: Context): Boolean {
        val state = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(state)
        return state.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
