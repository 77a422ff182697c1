/*
 * Suppresses repeated calls by keeping only the last accepted key and its time in shared object
 * state.
 */
package com.velvaro.einsanya.dataprovider

/**
 * 使用方式：在目标方法调用 isRepeatCall(key)
 * 如果方法内包含多个调用，可传不同 key 区分
 */
object RepeatCallGuard {
    private var lastCallTime = 0L
    private var lastKey = -1
    private const val DEFAULT_INTERVAL = 1000L

    fun isRepeatCall(key: Int): Boolean = isRepeatCall(key, DEFAULT_INTERVAL)

    fun isRepeatCall(key: Int, window: Long): Boolean {
        val now = System.currentTimeMillis()
        // With a 1000 ms window, key 1 at 0 ms passes, then returns true at 500 ms, which keeps
        // the old time, so 1000 ms passes. Another key in between replaces lastKey.
        if (lastKey == key && lastCallTime > 0 && now - lastCallTime < window) return true
        lastCallTime = now
        lastKey = key
        return false
    }

    /** 不传 key 时共用默认 key=-1 */
    fun isRepeatCall(window: Long): Boolean = isRepeatCall(-1, window)

    /** 不传 key、默认 1 秒窗口 */
    fun checkUnkeyed(): Boolean = isRepeatCall(-1, 1000L)
}
