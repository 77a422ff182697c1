/*
 * Serializable data class holding a Boolean flag and an Int code.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfDeviceStatusChangeReceiver(
    val atheism: Boolean,// 用户是否中国人
    val uncondemned: Int // 0:无，1:刷新，2:返回

) : Serializable
