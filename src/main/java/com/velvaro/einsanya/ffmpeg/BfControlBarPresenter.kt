/*
 * Holds one Java-serializable record: a required type code and channel, plus optional text, user,
 * gift, income and game details.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

/**
 * count defaults to 1; nested user, gift and targetUser values must also be serializable for
 * serialization to succeed.
 */
class BfControlBarPresenter (
    var type: Int,
    var channel: String,
    var roundId: Int? = null,
    var text: String? = null,
    var user: BfGridDividerDecoration? = null,
    var gift: BfMessageRangesTransformer? = null,
    var income: Int? = null,
    var memberCount: Int? = null,
    var gameWin: Int? = null,
    var count: Int = 1,
    var translate: Boolean = false,
    var translateText: String? = null,
    var gameName: String? = null,
    var targetUser: ArrayList<BfGridDividerDecoration>? = null
):Serializable {

}
