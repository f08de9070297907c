/*
 * Keeps one shared boolean state and a single listener. getInstance creates the shared object on
 * first call, setListener registers the listener, and changeState stores the value before
 * notifying it.
 */
package com.example.chat.model

class ChatObserver {

    private var mListener: OnCustomStateListener? = null
    private var mState = false

    companion object {

        private var mInstance: ChatObserver? = null

        fun getInstance(): ChatObserver? {
            if (mInstance == null) {
                mInstance = ChatObserver()
            }
            return mInstance
        }
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setListener(listener: OnCustomStateListener) {
        mListener = listener

    }


    /**
     * The value is stored even with no listener set, and a listener set later is not told of it.
     */
    fun changeState(state: Boolean) {
        mState = state
        if (mListener != null) {
            notifyStateChange()
        }
    }

    val state: Boolean
        get() = mState

    private fun notifyStateChange() {
        mListener!!.stateChanged()
    }

    interface OnCustomStateListener {

        fun stateChanged()
    }
}
