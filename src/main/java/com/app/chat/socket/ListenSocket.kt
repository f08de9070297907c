package com.app.chat.socket

import com.app.anydeliver.Modules.Eatoo.Model.Response.LiveTrackingSocketResponseModel
import com.app.anydeliver.Sockets.ChatListener
import com.google.gson.Gson
import io.socket.emitter.Emitter
import org.json.JSONObject

object ListenSocket {
    var chatListener: ChatListener? = null
    val gSon = Gson()

    /*
   * this api  is used to receive the message after sending the message
   * */
    internal var onReceive = Emitter.Listener { args ->
        val response = args[0] as JSONObject
        println("SocketLog onReceive response ==> $response")
        val model: LiveTrackingSocketResponseModel =
            gSon.fromJson(response.toString(), LiveTrackingSocketResponseModel::class.java)
        chatListener?.onReceiveMessageListener(model)
    }


    internal var providerReceive = Emitter.Listener { args ->
        val response = args[0] as JSONObject
        println("SocketLog onReceive response ==> $response")
        val model: LiveTrackingSocketResponseModel =
            gSon.fromJson(response.toString(), LiveTrackingSocketResponseModel::class.java)
        chatListener?.onProviderLocation(model)
    }


    /*
   * this api  is used to receive the message after sending the message
   * */
    internal var receiveMessageBroadcast = Emitter.Listener { args ->
        val response = args[0] as JSONObject
        println("SocketLog receiveMessageBroadcast response ==> $response")
        val model: LiveTrackingSocketResponseModel =
            gSon.fromJson(response.toString(), LiveTrackingSocketResponseModel::class.java)
        chatListener?.onReceiveMessageListener(model)
    }


    fun onReceiveMsgCallBack(listener: ChatListener) {
        chatListener = listener
    }

}
