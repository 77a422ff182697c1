/*
 * Pairs a list of BfRawUsageData with one integer, compared by identity.
 */
package com.velvaro.einsanya.ffmpeg

class BfInProgressViewHolder(
        val starlike: List<BfRawUsageData>,
        val irrotional: Int
)
