/*
 * A Service owning one process-wide socket.io Socket kept in the companion object. onCreate passes
 * the service to EmitSocket and the stored user id to SocketParams. Only when no socket exists
 * does it create, wire and connect one; onDestroy disconnects it and clears it for the next
 * onCreate.
 */
package com.app.chat.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.app.anydeliver.Utilities.Constants.UrlHelper
import com.app.anydeliver.Utilities.PrefHandler.AppSettings
import com.app.chat.socket.EmitSocket
import com.app.chat.socket.ListenSocket
import com.app.chat.socket.SocketParams
import com.app.foodappdriver.Utilities.Constant

import io.socket.client.IO
import io.socket.client.Socket

/**
 * Keeps the socket.io connection of the live tracking: goes online as the user once connected and
 * hands the tracking events to ListenSocket
 */
class ServiceClass : Service() {

    companion object {
        var socketInstance: Socket? = null
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        EmitSocket.setContextEmitSocket(this)
        SocketParams.userId = AppSettings(this).userid
        // A second onCreate while the socket is alive skips setup, so handlers are never
        // registered twice.
        if (socketInstance == null) {
            socketInstance = IO.socket(UrlHelper.SOCKET_URL)
            socketInstance!!.on(Socket.EVENT_CONNECT) { EmitSocket.emitOnline() }
            socketInstance!!.on(Constant.RECEIVE_MESSAGE, ListenSocket.onReceive)
            socketInstance!!.on(Constant.RECEIVE_BROADCAST_MESSAGE, ListenSocket.receiveMessageBroadcast)
            socketInstance!!.on(Constant.RECEIVE_PROVIDER_LOCATION, ListenSocket.providerReceive)
            // All handlers are registered before connect(), so the connect event and early
            // messages reach them.
            socketInstance!!.connect()
        }
    }

    override fun onDestroy() {
        socketInstance?.disconnect()
        socketInstance = null
        super.onDestroy()
    }
}
