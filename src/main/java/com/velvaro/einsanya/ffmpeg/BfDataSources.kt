package com.velvaro.einsanya.ffmpeg

/**
 * DataSources
 * 数据源
 *
 * @property schmoll Int
 * @property faintingly Int
 * @property tanghan Int
 * @property reinstitution Boolean
 * @property snark Boolean
 * @property site Boolean
 * @property ambulant String
 * @property rakehelly String
 * @property ungenerosity Double
 * @property kg Int
 * @property annulment Int
 * @constructor
 */
data class BfDataSources(
    val schmoll: Int,
    val faintingly: Int,
    val tanghan: Int,
    val reinstitution: Boolean,
    val snark: Boolean,
    val site: Boolean,
    val ambulant: String,
    val rakehelly: String,
    val ungenerosity: Double,
    val kg: Int,
    val annulment: Int
)
