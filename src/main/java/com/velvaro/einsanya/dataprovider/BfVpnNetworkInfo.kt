/*
 * Holds the string keys handed to BfLocalStatisticStreamItemHolder, both for reading values and
 * for the calls in adaptiveTrackCount. Each value spells its own constant name, so changing a
 * value points lookups at a different key than before.
 */
package com.velvaro.einsanya.dataprovider

/**
 * 键名
 *
 * */

object BfVpnNetworkInfo {

    const val pGridPreference: String = "pGridPreference"
    const val nSerializeUsing = "nSerializeUsing"
    const val aSpinnerRun = "aSpinnerRun"
    const val xFallbackLocale = "xFallbackLocale"
    const val rHoldFire = "rHoldFire"
    const val aMediaBrowser = "aMediaBrowser"
    const val lGetAdmins = "lGetAdmins"
    const val tTransformUrl = "tTransformUrl"
    const val gMetricsFolder = "gMetricsFolder"
    const val fSettingValue = "fSettingValue"
    const val iTotalIterations = "iTotalIterations"
    const val iBinarySearch = "iBinarySearch"
    const val bParentPkg = "bParentPkg"
    const val vCommentId = "vCommentId"
    const val eFirstUpdate = "eFirstUpdate"
    const val bInsertEntities = "bInsertEntities"
    const val pTypeTokens = "pTypeTokens"
    const val gPrimaryLight = "gPrimaryLight"

    const val sVideoTracks = "sVideoTracks"
    const val vSubPkgs = "vSubPkgs"
    const val dDebugClasses = "dDebugClasses"
    const val pStorageManager = "pStorageManager"

    const val qOutBuild = "qOutBuild"
    /**
     * Read back as a nullable Boolean with default false, so whatever is stored under this key
     * must be a Boolean.
     */
    const val wConnectionEnd = "wConnectionEnd"
    const val xWasCached = "xWasCached"
    const val uTriLength = "uTriLength"
}
