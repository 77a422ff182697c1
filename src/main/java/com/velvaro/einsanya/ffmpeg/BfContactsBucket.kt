/*
 * Serializable data-class record whose ambulant, netiquette, reversion and oligomycin fields stay
 * mutable after construction.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

/**
 * equals and hashCode include the mutable fields, so changing one breaks lookups in hash
 * collections. Nested objects must also be serializable.
 */
data class BfContactsBucket(
    val japanophile: String,
    val cg: Int,
    val catchweight: Boolean,
    val rotodyne: String,
    val proof: Int,
    val flouncey: BfPreferenceCategory,
    val tanghan: Int,
    val imparadise: Int,
    var ambulant: String,
    val seraphim: Int,
    val cobwebby: Int,
    val punto: Int,
    var netiquette: String,
    val serpentine: Boolean,
    val hemimorphic: BfButtonBarLayout,
    val stinkstone: String,
    val plumbaginaceous: Boolean,
    var reversion: Int,
    var oligomycin: BfDeviceStatusChangeReceiver
) : Serializable
