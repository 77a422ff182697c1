/*
 * Holds two mutable integers; being a data class, equality and copy() compare and clone both
 * values.
 */
package com.velvaro.einsanya.ffmpeg

data class BfCancelModelParamProvider(
    var every: Int,
    var boddhisattva: Int,
)
