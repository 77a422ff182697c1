/*
 * A Gson model for a JSON object carrying match, price, call and user fields that can also be
 * Java-serialized. Each property reads its primary key, or its alternate name when that key is
 * absent, and Gson writes only the primary name when serializing. Every field is nullable, so a
 * missing key leaves its property null. The nested sender and target_user objects follow the same
 * rules, and Java serialization fails unless their types are Serializable too.
 */
package com.velvaro.einsanya.ffmpeg

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The field: target puts SerializedName on the backing fields, which is where Gson reads it.
 */
class BfSsTestUtils(
    @field:SerializedName(value = "confirm", alternate = ["oodles"])
    var confirm: Boolean?,
    @field:SerializedName(value = "incomer", alternate = ["gayety"])
    var incomer: Int?,
    @field:SerializedName(value = "is_friend", alternate = ["autarch"])
    var is_friend: Boolean?,
    @field:SerializedName(value = "payer", alternate = ["rajah"])
    var payer: Int?,
    @field:SerializedName(value = "id", alternate = ["tanghan"])
    var id: Int?,
    @field:SerializedName(value = "is_match", alternate = ["unflawed"])
    var is_match: Boolean?,
    @field:SerializedName(value = "review_value", alternate = ["yardage"])
    var review_value: Int?,
    @field:SerializedName(value = "uprice_mode", alternate = ["corallaceous"])
    var uprice_mode: Int?,
    @field:SerializedName(value = "type", alternate = ["annulment"])
    var type: Int?,
    @field:SerializedName(value = "state", alternate = ["lagune"])
    var state: Int?,
    @field:SerializedName(value = "channel", alternate = ["rotodyne"])
    var channel: String?,
    @field:SerializedName(value = "sender", alternate = ["awning"])
    var sender: BfSystemOutLogger?,
    @field:SerializedName(value = "target_user", alternate = ["pass"])
    var target_user: BfFragmentMediaitemListBinding?,
    @field:SerializedName(value = "call_type", alternate = ["somite"])
    var call_type: Int?,
    @field:SerializedName(value = "price_tips", alternate = ["ugali"])
    var price_tips: String?,
    @field:SerializedName(value = "uprice", alternate = ["photoradiogram"])
    var uprice: Int?,
    @field:SerializedName(value = "is_new_version", alternate = ["multifilament"])
    var is_new_version: Boolean?,
    @field:SerializedName(value = "is_flutter", alternate = ["judaist"])
    var is_flutter: Boolean?
) : Serializable
