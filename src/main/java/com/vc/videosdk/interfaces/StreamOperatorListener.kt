/*
 * Receives a success flag and a message for one stream operation request.
 */
package com.vc.videosdk.interfaces

interface StreamOperatorListener {
    fun onCallback(isSuccess: Boolean, message: String, requestId: String)
}
