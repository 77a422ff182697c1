package com.velvaro.einsanya.ffmpeg

/**
 * This is not a data class, so equals and hashCode compare identity, not fields.
 */
class BfFooterHeightService(
    val avatar: String,
    val label: String,
    val id: Int,
    val nickname: String,
    val user_no: String,
    val title: String,
    val subtitle: String
    )
