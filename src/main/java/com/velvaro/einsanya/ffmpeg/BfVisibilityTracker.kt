/*
 * Mutable pair of a nullable report name and a selection flag; it is not a data class, so equality
 * is by identity.
 */
package com.velvaro.einsanya.ffmpeg

class BfVisibilityTracker(var reportName:String?, var isSelect:Boolean) {}
