/*
 * Callback for socket events: chat messages and the provider's location, both carried as
 * LiveTrackingSocketResponseModel.
 */
package com.app.anydeliver.Sockets

import com.app.anydeliver.Modules.Eatoo.Model.Response.LiveTrackingSocketResponseModel

interface ChatListener {
    fun onReceiveMessageListener(model: LiveTrackingSocketResponseModel)

    fun onProviderLocation(model: LiveTrackingSocketResponseModel)
}
