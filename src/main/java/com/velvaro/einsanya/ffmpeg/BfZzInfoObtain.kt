/*
 * Holds a read-only list of BfListWidget and an Int, both fixed at construction.
 */
package com.velvaro.einsanya.ffmpeg

class BfZzInfoObtain(
        val starlike: List<BfListWidget>,
        val irrotional: Int
)
