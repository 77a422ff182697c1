package com.velvaro.einsanya.ffmpeg

/**
 * One page of rows: starlike holds the rows of this page, irrotional the total count.
 */
class BfSaveVersion(
    val starlike: List<BfTextStoryTextWatcher>,
    val irrotional: Int
)
