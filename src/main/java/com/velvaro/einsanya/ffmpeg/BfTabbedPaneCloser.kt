package com.velvaro.einsanya.ffmpeg

/**
 * Equality compares the items list element by element, plus index.
 */
data class BfTabbedPaneCloser(val items: List<RecommendDataRow>, val index: Int) {

}
