/*
 * Holds a list of Azine values together with one read-only integer.
 */
package com.velvaro.einsanya.ffmpeg

class BfLauncherTouchCallback(val starlike: List<Azine>, val irrotional: Int)
