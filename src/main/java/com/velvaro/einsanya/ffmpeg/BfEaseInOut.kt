package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

/**
 * Only type and channel must be given; count defaults to 1, translate to false, all others to
 * null.
 */
class BfEaseInOut(
    var type: Int,// 消息类型 0文本 1图片 5中奖图片
    var channel: String,// 上传到哪个频道
    var roundId: Int ?= null,
    var text: String ?= null,// 文字消息
    var user: BfUrlLauncherPlugin ?= null,// 畅玩消息用户
    var gift: BfPullRefreshSample ?= null,// 畅玩消息礼物
    var income: Int ?= null,// 畅玩消息中奖金额
    var memberCount: Int ?= null,// 畅玩消息中奖人数
    var gameWin: Int ?= null,// 畅玩消息中奖信息
    var count: Int = 1,// 畅玩消息中奖信息
    var translate: Boolean = false,// 是否翻译过
    var translateText: String ?= null,// 翻译后的文字
    var targetIds: ArrayList<Int> ?= null,// 系统信息发送目标ids
    var gameName: String ?= null// 中奖游戏名
) : Serializable
