/*
 * Pairs a list of Row values with one integer.
 */
package com.velvaro.einsanya.ffmpeg

/**
 * Both properties are vals, so they are fixed once constructed.
 */
class BfAudioSlide(val starlike: List<Row>, val irrotional: Int)
