/*
 * Carries a type, a text content and a user string as a push message payload. encode converts it
 * to UTF-8 JSON and the ByteArray constructor converts it back. writeToParcel writes it to a
 * parcel in the order the Parcel constructor reads. Unlike the other message types here, decoding
 * reads "user" as plain text instead of parsing it into user info.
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

@MessageTag(flag = MessageTag.NONE, value = "app:push")
class PushMessageContent : MessageContent {

    /**
     * Holds a string after decoding or unparcelling, since both paths read text, so a numeric type
     * 3 comes back as "3".
     */
    var type: Any? = null
    var content: String? = null
    var user: String? = null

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

            if (jsonObj.has("type")) {
                this.type = jsonObj.optString("type")
            }

            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content")
            }


            // If "user" holds a JSON object, optString stores its JSON text instead of throwing.
            if (jsonObj.has("user")) {
                this.user = jsonObj.optString("user")
            }
        } catch (e: JSONException) {
        }

    }

    constructor(p: Parcel?) {
        setExtra(ParcelUtils.readFromParcel(p))
        // Reads follow writeToParcel's order: extra, type, content, user.
        type = ParcelUtils.readFromParcel(p)
        content = ParcelUtils.readFromParcel(p)
        user = ParcelUtils.readFromParcel(p)
    }

    override fun encode(): ByteArray? {

        val jsonObj = JSONObject()
        try {

            if (jsonUserInfo != null)
                jsonObj.putOpt("user", jsonUserInfo)

            jsonObj.put("type", type)
            jsonObj.put("content", content)
            // Reuses the "user" key set above and replaces that value. When user is null, put
            // removes the key entirely.
            jsonObj.put("user", user)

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
        ParcelUtils.writeToParcel(dest, type?.toString())
        ParcelUtils.writeToParcel(dest, content)
        ParcelUtils.writeToParcel(dest, user)
    }

    companion object CREATOR : Parcelable.Creator<PushMessageContent> {
        override fun createFromParcel(source: Parcel): PushMessageContent {
            return PushMessageContent(source)
        }

        override fun newArray(size: Int): Array<PushMessageContent?> {
            return arrayOfNulls(size)
        }

        private val TAG = "SystemMessageContent"
        /**
         * Sets only the three fields; extra and user info stay unset.
         */
        fun obtain(type: String?, content: String?, user: String?): PushMessageContent {
            val msg = PushMessageContent()
            msg.type = type
            msg.content = content
            msg.user = user
            return msg
        }

    }
}
