/*
 * Serializable record of twelve properties where only rocking can change; as a plain class it
 * compares by reference, not field values.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

class BfDeobfCondition(
    val helispot: Int,// 广播类型
    val zoomimic: String,
    val viscerocranium: String,
    var rocking: Boolean,// 是否已读
    val opinion: Int,// banner_id
    val tanghan: Int,
    val spongeous: String,
    val barege: Int,// 1为系统消息,0为现金变动明细
    val keratometer: String,
    val delint: Int,//用于区别是否为我们的系统消息还是别的系统消息
    val towable: Boolean,
    val milieu: Int
) :
    Serializable
