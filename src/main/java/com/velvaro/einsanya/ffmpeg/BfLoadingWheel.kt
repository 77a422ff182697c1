/*
 * Groups a list of BfInstanceDetails records with one read-only integer.
 */
package com.velvaro.einsanya.ffmpeg

class BfLoadingWheel(val starlike: List<BfInstanceDetails>, val irrotional: Int)
