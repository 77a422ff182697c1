/*
 * Serializable holder of a flag and a string; as a plain class it compares by identity.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

class BfBkgRestricted(
        val atheism: Boolean, val underdo: String) : Serializable
