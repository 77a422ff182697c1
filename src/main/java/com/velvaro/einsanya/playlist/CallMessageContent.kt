/*
 * Carries call details (type, state and time) as a chat message payload that moves in two ways.
 * encode and the ByteArray constructor turn it into and out of UTF-8 JSON, with the sender's user
 * info under "user". writeToParcel and the Parcel constructor move it between Android components,
 * with the base class extra written first. Each pair must agree on keys or on field order, or
 * values land in the wrong fields.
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

@MessageTag(flag = 3, value = "app:call")
class CallMessageContent : MessageContent {

    /**
     * Typed Any? but holds only strings once it arrives here: decoding uses optString and the
     * parcel path reads a string, so a callType sent as the number 2 comes back as "2".
     */
    var callType: Any? = null
    var callState: Any? = null
    var callTime: String? = null

    constructor(p: Parcel?) {
        // The read order must match writeToParcel: extra, callType, callState, callTime.
        setExtra(ParcelUtils.readFromParcel(p))
        callType = ParcelUtils.readFromParcel(p)
        callState = ParcelUtils.readFromParcel(p)
        callTime = ParcelUtils.readFromParcel(p)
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

            // getJSONObject throws if "user" is not an object, and the catch below then skips
            // every later key, so {"user":"x","callTime":"5"} leaves callTime null.
            if (jsonObj.has("user"))
                userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"))

            if (jsonObj.has("callType"))
                this.callType = jsonObj.optString("callType")

            if (jsonObj.has("callState"))
                this.callState = jsonObj.optString("callState")

            if (jsonObj.has("callTime"))
                this.callTime = jsonObj.optString("callTime")

        } catch (e: JSONException) {
        }

    }

    constructor() {}

    override fun encode(): ByteArray? {

        val jsonObj = JSONObject()
        try {

            if (jsonUserInfo != null)
                jsonObj.putOpt("user", jsonUserInfo)

            // put drops a null value from the JSON, so the decoder's has check leaves that field
            // null on the other side.
            jsonObj.put("callType", callType)
            jsonObj.put("callState", callState)
            jsonObj.put("callTime", callTime)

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
        ParcelUtils.writeToParcel(dest, callType?.toString())
        ParcelUtils.writeToParcel(dest, callState?.toString())
        ParcelUtils.writeToParcel(dest, callTime)
    }

    companion object CREATOR : Parcelable.Creator<CallMessageContent> {
        override fun createFromParcel(source: Parcel): CallMessageContent {
            return CallMessageContent(source)
        }

        override fun newArray(size: Int): Array<CallMessageContent?> {
            return arrayOfNulls(size)
        }

        private val TAG = "CallAnnalMsgContent"
        /**
         * Fills only the three call fields; extra and user info stay unset.
         */
        fun obtain(callType: String?, callState: String?, callTime: String?): CallMessageContent {
            val ui = CallMessageContent()
            ui.callType = callType
            ui.callState = callState
            ui.callTime = callTime
            return ui
        }

    }
}
