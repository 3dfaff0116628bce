/*
 * Reports subscribe results for the message, clipboard and screen-brightness topics. It also
 * delivers each topic's updates and the connection state.
 */
package com.vc.videosdk.interfaces

interface SubscribeTopicListener {
    fun subMessageTransmissResult(isSubSuccess: Boolean, message: String, requestId: String)
    fun subClipboardTransmissResult(isSubSuccess: Boolean, message: String, requestId: String)
    fun subScreenBrightResult(isSubSuccess: Boolean, message: String, requestId: String)
    fun clipboardCallback(content: String)
    /**
     * Each message update comes with the package name it belongs to.
     */
    fun messageCallback(packageName: String, message: String)
    fun screenBrightChange(value: Int)
    fun connectResult(isConnected: Boolean)
}
