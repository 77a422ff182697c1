/*
 * Plain holder of two fixed strings and a fixed flag, plus an isSelect flag callers may change,
 * starting false.
 */
package com.velvaro.einsanya.ffmpeg

class BfYoutubeOtfDashManifestCreator (
        val invitational: Boolean,
        val tanghan: String,
        val ambulant: String,
        var isSelect: Boolean = false
)
