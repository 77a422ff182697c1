/*
 * Holds six immutable nullable values; as a data class, instances compare and copy by value.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfHomeComponent(
        val overproud: String?,
        val tanghan: Int?,
        val normothermia: String?,
        val campaniform: Double?,
        val ambulant: String?,
        val dinoceras: String?
) : Serializable
