/*
 * Holds a list of BfStatusCode values together with one read-only integer.
 */
package com.velvaro.einsanya.ffmpeg

class BfIndeterminateProgressDialog(val starlike: List<BfStatusCode>, val irrotional: Int)
