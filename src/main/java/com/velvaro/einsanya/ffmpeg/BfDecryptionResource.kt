/*
 * Holds a BfCropWrap list and an Int, compared by reference only.
 */
package com.velvaro.einsanya.ffmpeg

class BfDecryptionResource(
    val starlike: List<BfCropWrap>,
    val irrotional: Int
)
