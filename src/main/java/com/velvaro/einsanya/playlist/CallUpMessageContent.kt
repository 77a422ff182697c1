/*
 * Holds an integer code and a text content for a call signal message. Like the other message
 * types, it converts through UTF-8 JSON with encode and the ByteArray constructor, and through a
 * parcel with writeToParcel and the Parcel constructor. CustomPushReceiver also builds it from
 * push data with Gson, reading only type and content.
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

@MessageTag(flag = MessageTag.NONE, value = "app:call_up")
class CallUpMessageContent : MessageContent {

    var type: Int? = null
    var content: String? = null

    constructor() {}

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
                // A "user" value that is not a JSON object throws here, and the catch then leaves
                // type and content null.
                userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"))

            if (jsonObj.has("type"))
                // optInt converts a numeric string, so "1000" gives 1000, while non-numeric text
                // gives 0.
                this.type = jsonObj.optInt("type")

            if (jsonObj.has("content"))
                this.content = jsonObj.optString("content")

        } catch (e: JSONException) {
        }

    }

    constructor(p: Parcel?) {
        setExtra(ParcelUtils.readFromParcel(p))
        // Read as an int to match the Int that writeToParcel writes second; the order is extra,
        // type, content.
        type = ParcelUtils.readIntFromParcel(p)
        content = ParcelUtils.readFromParcel(p)
    }

    override fun encode(): ByteArray? {

        val jsonObj = JSONObject()
        try {

            if (jsonUserInfo != null)
                jsonObj.putOpt("user", jsonUserInfo)

            // When type is null the key is left out, so a decoder leaves type null rather than 0.
            jsonObj.put("type", type)
            jsonObj.put("content", content)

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
        ParcelUtils.writeToParcel(dest, type)
        ParcelUtils.writeToParcel(dest, content)
    }

    companion object CREATOR : Parcelable.Creator<CallUpMessageContent> {
        override fun createFromParcel(source: Parcel): CallUpMessageContent {
            return CallUpMessageContent(source)
        }

        override fun newArray(size: Int): Array<CallUpMessageContent?> {
            return arrayOfNulls(size)
        }

        private val TAG = "CallMsgContent"
        /**
         * Builds a message with only type and content set; extra and user info stay empty.
         */
        fun obtain(type: Int?, content: String?): CallUpMessageContent {
            val msg = CallUpMessageContent()
            msg.type = type
            msg.content = content
            return msg
        }

    }
}
