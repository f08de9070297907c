/*
 * Holds shared string keys: names of message, tracking, online and unread-count events, the
 * message content types, and identifier keys.
 */
package com.app.foodappdriver.Utilities

class Constant {
    companion object{
        const val RECEIVE_MESSAGE = "receiveTracking"
        const val SEND_MESSAGE = "sendMessage"
        const val ONLINE = "userOnline"

        const val RECEIVE_BROADCAST_MESSAGE = "receiveMessageBroadcast"
        const val RECEIVE_PROVIDER_LOCATION = "providerLocation"
        const val UPDATE_UNREAD_COUNT = "updateUnreadCount"
        const val IMAGE = "image"
        const val VIDEO = "video"
        const val DOCUMENT = "document"
        const val TEXT = "text"
        const val ID = "id"
        const val CHATROOM_ID = "chatroomId"
        /**
         * Same value as ID, so either constant names the same key.
         */
        const val USER_ID="id"
    }
}
