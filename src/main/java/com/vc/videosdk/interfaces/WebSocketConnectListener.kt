/*
 * Callbacks for a WebSocket connection that handles text messages only, along with open, close and
 * errors.
 */
package com.vc.videosdk.interfaces

import org.java_websocket.handshake.ServerHandshake

interface WebSocketConnectListener {
    fun onOpen(handshakedata: ServerHandshake)
    fun onRecMessage(message: String)
    fun onClose(code: Int, reason: String, remote: Boolean)
    fun onError(ex: Exception)
}
