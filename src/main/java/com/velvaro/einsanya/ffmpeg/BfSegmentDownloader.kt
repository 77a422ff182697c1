/*
 * A chat entry of a type and channel from a sender, holding either text or a gift, with mutable
 * fields for translating its text; the two shorter constructors fill one of text or gift and leave
 * the other null.
 */
package com.velvaro.einsanya.ffmpeg

/**
 * 聊天类
 */
class BfSegmentDownloader(var type: Int, var channel: String, var user: BfPaymentPreferencesDirections, var text: String?, var gift: BfBadgedFourThreeImageView?) {

    var isTranslate: Boolean = false

    var isTranslateing: Boolean = false

    /**
     * Stays null until set from outside this class.
     */
    var translateText: String? = null

    /**
     * Gift form: text is passed as null.
     */
    constructor(type: Int, channel: String, user: BfPaymentPreferencesDirections, gift: BfBadgedFourThreeImageView?) : this(type, channel, user, null, gift)

    /**
     * Text form: gift is passed as null.
     */
    constructor(type: Int, channel: String, user: BfPaymentPreferencesDirections, text: String?) : this(type, channel, user, text, null)

    /**
     * Every field defaults to null, so BfBadgedFourThreeImageView() is valid.
     */
    class BfBadgedFourThreeImageView(
            var id: Int? = null,
            var name: String? = null,
            var icon: String? = null,
            var price: Int? = null,
            var anim: String? = null)

    /**
     * Sender fields all start null and are set after construction.
     */
    class BfPaymentPreferencesDirections {
        var nickname: String? = null
        var userId: String? = null
        var avatar: String? = null
    }
}
