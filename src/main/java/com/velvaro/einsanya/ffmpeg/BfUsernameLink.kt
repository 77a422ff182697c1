/*
 * Serializable data class for a user's id, user_no, nickname, avatar and level; every field is
 * required.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfUsernameLink (
    var id : Int, var user_no : Int,
    var nickname : String, var avatar : String, var level : Int
) : Serializable {}
