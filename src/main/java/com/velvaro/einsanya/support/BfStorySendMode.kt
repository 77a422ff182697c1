/*
 * Bundles seventeen mutable constructor properties, most of them nullable. Only mProjectDir must
 * be supplied, and every other property has a default, so named arguments can set any subset.
 */
package com.velvaro.einsanya.support

import com.velvaro.einsanya.ffmpeg.BfAbstractView
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter
import com.velvaro.einsanya.ffmpeg.BfFlingBehavior
import com.velvaro.einsanya.ffmpeg.BfHomeComponent
import com.velvaro.einsanya.ffmpeg.BfOptionalInt
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import io.rong.imlib.model.DownloadInfo
import io.rong.imlib.model.Message

/**
 * dUserComponent defaults to false and mVideoRenderer to 0, while the other optional properties
 * default to null. As a plain class rather than a data class, it gets no generated value-based
 * equals or copy.
 */
class BfStorySendMode(
    var mProjectDir: String, var eClipBegin: String? = null, var jTtcIndex: BfOptionalInt? = null, var jCharsetName: BfSsTestUtils? = null,
    var pClearAmount: String? = null, var pPauseAd: Message? = null, var tOpenSimple: Int? = null, var dUserComponent: Boolean? = false,
    var mVideoRenderer: Int? = 0, var mPayloadData: DownloadInfo? = null, var oSpecialFolders: BfHomeComponent? = null,
    var nStartRead: ArrayList<BfAbstractView>? = null, var dTransformScale: BfControlBarPresenter? = null, var nCreateResult: ArrayList<BfAbstractView>? = null,
    var bElfClass: MutableMap<String, String>? = null, var zGetaShort: BfFlingBehavior? = null, var iAudioCommand: BfFlingBehavior? = null
)
