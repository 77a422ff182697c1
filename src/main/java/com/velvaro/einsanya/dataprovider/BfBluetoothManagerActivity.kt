package com.velvaro.einsanya.dataprovider

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * A finish* call only removes activities from foregroundActivities. createdActivities keeps them
 * until removeFromCreated or removeCreatedOfClass is called.
 */
class BfBluetoothManagerActivity private constructor() {

    val createdActivities: MutableList<Activity> = ArrayList()
    private val foregroundActivities: MutableList<Activity> = ArrayList()
    /**
     * These are weak references, so the getters return null once the recorded activity has been
     * garbage collected.
     */
    private var beforeActivityRef: WeakReference<Activity>? = null
    private var currentActivityRef: WeakReference<Activity>? = null
    var mainDispatcherActivity: Activity? = null

    companion object {
        // Its JVM getter is renamed so it does not clash with getInstance() below.
        @get:JvmName("instanceField")
        val instance: BfBluetoothManagerActivity = BfBluetoothManagerActivity()

        fun getInstance() = instance
    }

    /** 获取当前Activity的前一个Activity （首先先调用finish方法，然后再调用此方法） */
    fun getBeforeActivity(): Activity? = beforeActivityRef?.get()

    /** 获取当前的Activity（推荐使用） */
    fun getCurrentActivity(): Activity? = currentActivityRef?.get()

    /** 获取最新的Activity(可能不是当前任务栈) */
    fun getLastActivity(): Activity? = createdActivities.lastOrNull()

    /** 从创建列表移除指定Activity */
    fun getCacheChoice(activity: Activity) {
        if (createdActivities.contains(activity)) {
            createdActivities.remove(activity)
        }
    }

    /** 结束指定的Activity并从前台列表移除 */
    fun finishForeground(activity: Activity?) {
        activity?.let {
            foregroundActivities.remove(it)
            it.finish()
        }
    }

    /** 除指定Activity外将其余调用栈内activity销毁 */
    fun readResponseBody(activity: Activity) {
        // Removing through the iterator avoids a ConcurrentModificationException while the list is
        // being traversed.
        val iterator = foregroundActivities.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next != activity) {
                next.finish()
                iterator.remove()
            }
        }
    }

    /** 从创建列表移除指定类名 */
    fun removeCreatedOfClass(activityClass: Class<*>) {
        val iterator = createdActivities.iterator()
        while (iterator.hasNext()) {
            // This compares exact classes, so subclasses of activityClass do not match.
            if (iterator.next().javaClass == activityClass) {
                iterator.remove()
            }
        }
    }

    /** 结束指定类名的所有回调栈Activity */
    fun getMethodInfo(activityClass: Class<*>) {
        val iterator = foregroundActivities.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.javaClass == activityClass) {
                next.finish()
                iterator.remove()
            }
        }
    }

    /** 除指定类名外将其余调用栈内activity销毁 */
    fun finishForegroundExceptClass(activityClass: Class<*>) {
        val iterator = foregroundActivities.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.javaClass != activityClass) {
                next.finish()
                iterator.remove()
            }
        }
    }

    /** 将activity加入到创建列表和前台列表 */
    fun createDefaultCubicBezierInterpolator(activity: Activity) {
        // The contains checks keep each activity in each list at most once.
        if (!createdActivities.contains(activity)) {
            createdActivities.add(activity)
        }
        if (!foregroundActivities.contains(activity)) {
            foregroundActivities.add(activity)
        }
    }

    fun recordBeforeActivity(activity: Activity) {
        beforeActivityRef = WeakReference(activity)
    }

    fun recordCurrentActivity(activity: Activity) {
        currentActivityRef = WeakReference(activity)
    }

    fun finishForegroundAndPostExit() {
        val iterator = foregroundActivities.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            next.finish()
            iterator.remove()
        }
        // The non-null assertion throws on a thread without a Looper, so this must be called from
        // the main thread or another looper thread.
        val findHandler = Handler(Looper.myLooper()!!)
        // 延迟200ms后结束进程
        findHandler.postDelayed({ System.exit(0) }, 200)
    }

    /** 查找前台列表中指定类的Activity */
    fun findForegroundOfClass(activityClass: Class<*>): Activity? {
        // Returns the first match in insertion order, or null if none matches.
        return foregroundActivities.find {
            it.javaClass == activityClass
        }
    }
}
