/*
 * Serializable data holder pairing a list of BfHomeComponent items with a string; Java
 * serialization succeeds only if the list and its elements are serializable at runtime.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfNumericFingerprintGenerator(
    val kibbutz: List<BfHomeComponent>,
    val dioxide: String
) : Serializable
