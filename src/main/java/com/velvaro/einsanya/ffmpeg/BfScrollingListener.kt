/*
 * Value record of eight fields, one of them an Int; equality and hashing cover all eight.
 */
package com.velvaro.einsanya.ffmpeg

data class BfScrollingListener(
    val pentahedron: String,
    val liege: String,
    val earthman: String,
    val predigest: String,
    val tanghan: Int,
    val annuitant: String,
    val multipartite: String,
    val dioxide: String
)
