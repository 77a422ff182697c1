/*
 * Holds nine nullable, mutable fields and can be serialized; as a data class it gets value-based
 * equals, hashCode and copy.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfGridDividerDecoration(var id: Int?,
                                   var nickname: String?,
                                   var avatar: String?,
                                   var vip: Int?,
                                   var level: Int?,
                                   var role: Int?,
                                   var car: String? = null,
                                   var carName: String? = null,
                                   var carSound: String? = null
) : Serializable
