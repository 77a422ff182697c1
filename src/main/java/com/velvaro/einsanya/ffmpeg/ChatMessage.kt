package com.velvaro.einsanya.ffmpeg

/**
 * 聊天类
 */
class ChatMessage(var type: Int, var channel: String, var user: Sender, var text: String?, var gift: Gift?) {

    var isTranslate: Boolean = false

    var isTranslateing: Boolean = false

    var translateText: String? = null

    /**
     * Text is null here. A bare null fourth argument matches both secondary constructors, so it
     * needs a cast.
     */
    constructor(type: Int, channel: String, user: Sender, gift: Gift?) : this(type, channel, user, null, gift)

    constructor(type: Int, channel: String, user: Sender, text: String?) : this(type, channel, user, text, null)

    /**
     * Every field defaults to null, so Gift() is valid.
     */
    class Gift(
            var id: Int? = null,
            var name: String? = null,
            var icon: String? = null,
            var price: Int? = null,
            var anim: String? = null)

    class Sender {
        var nickname: String? = null
        var userId: String? = null
        var avatar: String? = null
    }
}
