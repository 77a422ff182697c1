package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

/**
 * A call invitation: the channel to join, the inviting user's id and their profile with call
 * prices. Serializable so it can travel in a Bundle.
 */
class CallInvite(
    val channel: String?,
    val userId: Int?,
    val userInfo: UserInfo?
) : Serializable {

    /**
     * A null freeCall counts as a paid call.
     */
    class UserInfo(
        val userId: Int?,
        val nickname: String?,
        val avatar: String?,
        val coinPrice: Int?,
        val vipCoinPrice: Int?,
        val freeCall: Boolean?
    ) : Serializable
}
