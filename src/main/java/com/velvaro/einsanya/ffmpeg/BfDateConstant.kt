package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

/**
 *  日期常量
 * @property neutrodyne String
 * @property eyeable Int
 * @constructor
 */
data class BfDateConstant(
    val neutrodyne : String ,
    val eyeable : Int
):Serializable
