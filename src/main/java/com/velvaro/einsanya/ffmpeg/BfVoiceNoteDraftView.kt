/*
 * Serializable holder of an id, a title and the Int fields play and volume, all mutable.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

class BfVoiceNoteDraftView(var id: Int, var title: String, var play: Int, var volume: Int) : Serializable {}
