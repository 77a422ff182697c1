/*
 * Serializable data class holding a user's id, nickname, avatar and vip values, with nullable
 * level, role and car fields.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfUrlLauncherPlugin(
    var id: Int,
    var nickname: String,
    var avatar: String,
    var vip: Int,
    var level: Int? = 0,
    var role: Int?,
    var car: String? = null,
    var carName: String? = null,
    var carSound: String? = null) : Serializable {}
