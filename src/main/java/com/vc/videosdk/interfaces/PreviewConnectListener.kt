/*
 * Callbacks for a preview WebSocket connection covering the open handshake, binary and text
 * messages, close details and errors.
 */
package com.vc.videosdk.interfaces

import java.nio.ByteBuffer

import org.java_websocket.handshake.ServerHandshake

interface PreviewConnectListener {
    fun onOpen(handshakedata: ServerHandshake)
    /**
     * Binary frames come here, and text frames go to onRecMessage.
     */
    fun onMessage(bytes: ByteBuffer)
    fun onRecMessage(message: String)
    fun onClose(code: Int, reason: String, remote: Boolean)
    fun onError(ex: Exception)
}
