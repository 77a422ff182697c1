package com.velvaro.einsanya.ffmpeg

/**
 * The two option lists of the server: tennist for mode 0, andvari for mode 1.
 */
class BfRemoteProcess(
    val tennist: List<BfLangLocale>?,
    val andvari: List<BfLangLocale>?
)
