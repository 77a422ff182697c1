package app.db

import io.rong.imlib.model.UserInfo

/**
 * What the app knows of the people it chats with (name, avatar), by user id, as the server last
 * told it.
 */
class ImClient {

    private val users = HashMap<String, UserInfo>()

    fun getUserInfo(userId: String?): UserInfo? = users[userId]

    fun updateUserInfo(info: UserInfo) {
        users[info.userId] = info
    }

    fun refreshUserInfo(info: UserInfo) = updateUserInfo(info)
}

object ImClientHolder {
    val client = ImClient()
}
