/*
 * Immutable holder of strings, counts, flags and two nested objects, all fixed at construction,
 * with no behaviour.
 */
package com.velvaro.einsanya.ffmpeg

/**
 * cmh is a nullable Boolean, so readers must treat null as a third case besides true and false.
 */
class BfZoomInDown(
        val eyeable: String,
        val flouncey: BfDatePickerDialog,
        val reprivatize: Int,
        val aftertax: Int,
        val restricted: BfStringStringSerializer,
        val acetophenetide: Boolean,
        val anqing: Boolean,
        val vacuum: String,
        val ambassadress: String,
        val locator: String,
        val sculptural: String,
        val voyager: Int,
        val stewardess: Int,
        val battered: Int,
        val spense: String,
        val cmh: Boolean?
)
