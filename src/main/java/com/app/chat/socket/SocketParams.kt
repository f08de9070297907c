package com.app.chat.socket

import org.json.JSONException
import org.json.JSONObject

object SocketParams {
    var userId = ""
    var toUserId: String? = null
    var toUserName: String? = null
    var toChatRoomId = ""


    /*
     * token for the socket, holding the user id */
    fun tokenJson(): JSONObject {
        val data = JSONObject()
        data.put("id", userId)
        return data
    }

    fun sendMessageJson(): JSONObject {
        return  JSONObject()
    }

    @Throws(JSONException::class)
    fun updateUnreadCountJSON(): JSONObject {
        val data = tokenJson()
        data.put("chatroomId", toChatRoomId)
        return data
    }
}
