/*
 * Plain holder pairing a list of BfOptionalInt values with two integers.
 */
package com.velvaro.einsanya.ffmpeg

class BfBadgedFourThreeImageView(val starlike: List<BfOptionalInt>, val deterge: Int,
                                 val irrotional: Int)
