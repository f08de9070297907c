package com.app.chat.socket

import android.content.Context
import android.util.Log
import com.app.chat.service.ServiceClass
import com.app.chat.service.ServicesUtils
import com.example.chat.model.ChatObserver
import io.socket.client.Ack
import org.json.JSONException
import org.json.JSONObject

object EmitSocket {
    private var contextEmitSocket: Context? = null
    private var updatedOff: Boolean = false
    private var updatedOn: Boolean = false

    private val statusCheck: Runnable = Runnable {
        if (ServicesUtils.isAppIsInBackground(contextEmitSocket!!)) {
            if (updatedOff == false) {
                Log.e("sendoffline", "sendoffline ")
                updatedOff = true
                updatedOn = false
            }
        } else {
            if (updatedOn == false) {
                Log.e("sendOnline", "sendOnline ")
                emitOnline()
                updatedOff = false
                updatedOn = true
            }
        }
    }

    fun getContextEmitSocket(): Context? {
        return contextEmitSocket
    }

    fun setContextEmitSocket(contextEmitSocket: Context?) {
        EmitSocket.contextEmitSocket = contextEmitSocket
    }

    /*
    * this api is used for the user is to be online
    *
    * */
    fun emitOnline() {
        println("SocketLog OnlineJson ==> ${SocketParams.tokenJson()}")
        Log.e("SocketLog--", "OnlineJson ==> " + SocketParams.tokenJson())
        ServiceClass.socketInstance?.emit("userOnline", SocketParams.tokenJson(), Ack { args ->
            val response = args[0] as JSONObject
            println("SocketLog ONLINE ack ==> $response")
            Log.e("SocketLog--", "ONLINE ack ==> $response")
        })
    }

    /*
    * this api  is used to send message
    *
    * */
    fun sendMessage() {
        println("SocketLog sendMessageJson ==> ${SocketParams.sendMessageJson()}")
        ServiceClass.socketInstance?.emit("sendMessage", SocketParams.sendMessageJson(), Ack { args ->
            val response = args[0] as JSONObject
            println("SocketLog sendMessage ack ==> $response")
            ChatObserver.getInstance()?.changeState(true)


        })
    }

    /*
   * this api  is used to update unread  count
  *
  * */
    @Throws(JSONException::class)
    fun updateUnreadCount() {
        println("SocketLog updateUnreadCount ==> ${SocketParams.updateUnreadCountJSON()}")
        ServiceClass.socketInstance?.emit("updateUnreadCount", SocketParams.updateUnreadCountJSON(), Ack { args ->
            val response = args[0] as JSONObject
            println("SocketLog updateUnreadCount ack ==> $response")
            ChatObserver.getInstance()?.changeState(true)
        })
    }




}
