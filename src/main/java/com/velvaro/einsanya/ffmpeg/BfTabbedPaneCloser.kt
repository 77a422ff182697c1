package com.velvaro.einsanya.ffmpeg

/**
 * Equality compares the starlike list element by element, plus index.
 */
data class BfTabbedPaneCloser(val starlike: List<RecommendDataRow>, val index: Int) {

}
