/*
 * Mutable six-property holder; without data class, instances compare by identity.
 */
package com.velvaro.einsanya.ffmpeg

class BfPressGestureScope(
    var id: Int,
    var nickname: String,
    var avatar: String,
    var vip: Int,
    var level: Int,
    var role: Int
)
