package com.velvaro.einsanya.ffmpeg

/**
 * galenist is set separately and is not derived from starlike.size.
 */
class BfAllLeaksProjection(var galenist: Int, var starlike: List<BfProgressReport>) {
}
