/*
 * Serializable data model for a user record that Gson fills from JSON. Every field is nullable and
 * mutable, so a missing key leaves that field null.
 */
package com.velvaro.einsanya.ffmpeg

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field accepts either its primary JSON name or its alternate name. If both appear in one
 * object, Gson keeps the last one read. Serialization writes only the primary name. Equality and
 * hashCode cover all twelve fields.
 */
data class BfFragmentMediaitemListBinding (

    @SerializedName(alternate = ["rocking"], value = "follow") var follow: Boolean?,
    @SerializedName(alternate = ["viscerocranium"], value = "country") var country: String?,
    @SerializedName(alternate = ["opinion"], value = "gender") var gender: Int?,
    @SerializedName(alternate = ["tanghan"], value = "id") var id: Int?,
    @SerializedName(alternate = ["helispot"], value = "age") var age: Int?,
    @SerializedName(alternate = ["georgic"], value = "vip") var vip: Int?,
    @SerializedName(alternate = ["niamey"], value = "txt") var txt: String?,
    @SerializedName(alternate = ["keratometer"], value = "user_no") var user_no: String?,
    @SerializedName(alternate = ["beetlehead"], value = "device") var device: String?,
    @SerializedName(alternate = ["netiquette"], value = "rtc_token") var rtc_token: String?,
    @SerializedName(alternate = ["zoomimic"], value = "avatar") var avatar: String?,
    @SerializedName(alternate = ["spongeous"], value = "nickname") var nickname: String?

) : Serializable
