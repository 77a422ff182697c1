/*
 * Holds one user's profile and role flags as a value object whose fields may all be null.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

/**
 * Level and income default to 0 when omitted.
 */
data class BfAnimatedDrawableValueAnimatorHelper(
    var id: Int?,
    var user_no: String?,
    var nickname: String?,
    var avatar: String?,
    var level: Int?=0,
    var income: Int?=0,
    var staff: Boolean?,
    var admin: Boolean?
) : Serializable
