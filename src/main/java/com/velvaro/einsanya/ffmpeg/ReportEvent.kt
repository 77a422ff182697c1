package com.velvaro.einsanya.ffmpeg

/**
 * One reported user action: taskType and inputData name the screen, reason the action, and params
 * carries extra JSON text such as the call channel.
 */
class ReportEvent(
    val taskType: Int,
    val inputData: Int,
    val reason: Int,
    val params: String?
)
