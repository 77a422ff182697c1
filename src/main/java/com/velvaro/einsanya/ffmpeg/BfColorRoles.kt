/*
 * Groups read-only integer, double and boolean values without data-class equality or copy().
 */
package com.velvaro.einsanya.ffmpeg

class BfColorRoles(
    val gravely: Int,
    val ungenerosity: Double,
    val education: Boolean,
    val deterge: Int,
    val hearten: Int,
    val georgic: Int,
    val sober: Double,
    val milieu: Int,
)
