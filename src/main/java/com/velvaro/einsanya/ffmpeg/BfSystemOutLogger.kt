/*
 * A serializable user record of twelve nullable properties that Gson fills from JSON, with each
 * property accepting either its main key or one alternate key.
 */
package com.velvaro.einsanya.ffmpeg

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson reads a property from either key name and always writes the value name. If both keys appear
 * in one object, the one read later wins. A key that is missing leaves its property null.
 * Equality, hashCode and copy cover all twelve mutable properties.
 */
data class BfSystemOutLogger(

		@field:SerializedName(alternate = ["rocking"], value = "follow")
		var follow: Boolean?,

		@field:SerializedName(alternate = ["viscerocranium"], value = "country")
		var country: String?,

		@field:SerializedName(alternate = ["opinion"], value = "gender")
		var gender: Int?,

		@field:SerializedName(alternate = ["tanghan"], value = "id")
		var id: Int?,

		@field:SerializedName(alternate = ["helispot"], value = "age")
		var age: Int?,

		@field:SerializedName(alternate = ["georgic"], value = "vip")
		var vip: Int?,

		@field:SerializedName(alternate = ["niamey"], value = "txt")
		var txt: String?,

		@field:SerializedName(alternate = ["keratometer"], value = "user_no")
		var user_no: String?,

		@field:SerializedName(alternate = ["beetlehead"], value = "device")
		var device: String?,

		@field:SerializedName(alternate = ["netiquette"], value = "rtc_token")
		var rtc_token: String?,

		@field:SerializedName(alternate = ["zoomimic"], value = "avatar")
		var avatar: String?,

		@field:SerializedName(alternate = ["spongeous"], value = "nickname")
		var nickname: String?
):Serializable
