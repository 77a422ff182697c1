/*
 * Wraps a gift name and an image string as a chat message payload. encode writes the two fields,
 * plus any sender user info, as UTF-8 JSON that the ByteArray constructor reads back.
 * writeToParcel writes extra, then name, then image, in the order the Parcel constructor expects.
 */
package com.velvaro.einsanya.playlist

import android.os.Parcel
import android.os.Parcelable
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

@MessageTag(flag = 3, value = "app:gift")
class GiftMessageContent : MessageContent {

    var giftName: String? = null
    var giftImage: String? = null

    constructor(p: Parcel?) {
        // The read order must mirror writeToParcel; swapping two reads would put the image string
        // into giftName.
        setExtra(ParcelUtils.readFromParcel(p))
        giftName = ParcelUtils.readFromParcel(p)
        giftImage = ParcelUtils.readFromParcel(p)
    }

    constructor(data: ByteArray?) {
        if (data == null) return

        var jsonStr: String? = null

        try {
            jsonStr = String(data, Charset.forName("UTF-8"))

        } catch (e: UnsupportedEncodingException) {
        }

        if (jsonStr == null) return

        try {
            val jsonObj = JSONObject(jsonStr)

            if (jsonObj.has("user"))
                // A "user" value that is not a JSON object throws, and the catch then leaves
                // giftName and giftImage null even if they are present.
                userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"))

            if (jsonObj.has("giftName"))
                // optString turns any JSON value into text, so a numeric giftName 7 becomes "7".
                this.giftName = jsonObj.optString("giftName")

            if (jsonObj.has("giftImage"))
                this.giftImage = jsonObj.optString("giftImage")

        } catch (e: JSONException) {
        }

    }

    constructor() {}

    override fun encode(): ByteArray? {

        val jsonObj = JSONObject()
        try {

            if (jsonUserInfo != null)
                jsonObj.putOpt("user", jsonUserInfo)

            // Null fields are left out of the JSON, and the decoder's has checks treat them as
            // absent.
            jsonObj.put("giftName", giftName)
            jsonObj.put("giftImage", giftImage)

        } catch (e: JSONException) {
        }

        try {
            return jsonObj.toString().toByteArray(charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
        }

        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, getExtra())
        ParcelUtils.writeToParcel(dest, giftName)
        ParcelUtils.writeToParcel(dest, giftImage)
    }

    companion object CREATOR : Parcelable.Creator<GiftMessageContent> {
        override fun createFromParcel(source: Parcel): GiftMessageContent {
            return GiftMessageContent(source)
        }

        override fun newArray(size: Int): Array<GiftMessageContent?> {
            return arrayOfNulls(size)
        }

        private val TAG = "GiftMsgContent"
        /**
         * Builds a message with only the gift fields set; extra and user info stay empty.
         */
        fun obtain(giftName: String?, giftImage: String?): GiftMessageContent {
            val ui = GiftMessageContent()
            ui.giftName = giftName
            ui.giftImage = giftImage
            return ui
        }

    }
}
