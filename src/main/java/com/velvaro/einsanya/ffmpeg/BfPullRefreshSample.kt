/*
 * Mutable record of an id, name, icon, price and anim that implements Serializable.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfPullRefreshSample(
    var id: Int,
    var name: String,
    var icon: String,
    var price: Int,
    var anim: String
) : Serializable
