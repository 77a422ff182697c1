/*
 * Read-only holder of a BfNoCommentsHolder list and one integer, compared by reference.
 */
package com.velvaro.einsanya.ffmpeg

class BfQtScrcpy(
    val starlike: List<BfNoCommentsHolder>,
    val irrotional: Int
)
