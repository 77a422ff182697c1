package com.velvaro.einsanya.ffmpeg

/**
 * 裁剪包装器
 * @property reside Int
 * @property hemimorphic BfSetApplicationBlockedSettingAsUser
 * @property empathize String
 * @property facile Int
 * @constructor
 */
data class BfCropWrap(
    val reside : Int ,
    val hemimorphic : BfSetApplicationBlockedSettingAsUser ,
    val empathize : String ,
    val facile : Int
)
