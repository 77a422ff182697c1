/*
 * Value record of eight fields where only machinize and isPlaying can change after construction;
 * isPlaying is nullable and defaults to zero.
 */
package com.velvaro.einsanya.ffmpeg

data class BfPullRefreshNestedScrollConnection(
    val eyeable: Int,
    val tanghan: Int,
    var machinize: Boolean,
    val normothermia: String,
    val confederate: String,
    val dioxide: String,
    val grep: Int,
    var isPlaying: Int? = 0,
)
