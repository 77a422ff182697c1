/*
 * An immutable data class whose equality, hashing and copy cover all six constructor fields.
 */
package com.velvaro.einsanya.ffmpeg

data class BfInstanceDetails(val predigest: String, val eyeable: Int, val tanghan: Int, val interference: Int,
                             val annulment: Int, val hemimorphic: BfBackPressEvent)
