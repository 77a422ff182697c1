package com.velvaro.einsanya.ffmpeg

/**
 * count is set separately and is not derived from items.size.
 */
class BfAllLeaksProjection(var count: Int, var items: List<BfProgressReport>) {
}
