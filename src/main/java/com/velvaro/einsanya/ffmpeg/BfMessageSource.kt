/*
 * Mutable serializable holder with six required fields and two optional ones that default to null,
 * and it compares by identity.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

class BfMessageSource(
    var id: Int,
    var name: String,
    var channel: String,
    var background: String,
    var people: Int,
    var language: String,

    var end_time: String? = null,

    var user: BfUsernameLink? = null
):Serializable
