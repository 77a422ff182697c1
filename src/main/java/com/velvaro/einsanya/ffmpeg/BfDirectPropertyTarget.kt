package com.velvaro.einsanya.ffmpeg

/**
 * Data class; unman holds read state as an Int 0 or 1, never validated.
 */
data class BfDirectPropertyTarget(
    val proof: Int,// 消息id
    val tanghan: Int,// 角色id
    val milieu: Int,// 通知类型
    val appeasement: Int,// 备注（如好友请求id）
    val bergamasca: Int,//其他用户id
    val ambulant: String,//消息内容
    val unman: Int,// 是否已读（0,1）
)
