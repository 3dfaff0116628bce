/*
 * Receives one operation's result as request and instance ids, a code, a message and a data
 * string.
 */
package com.vc.videosdk.custom

interface OperatorListener {
    fun operatorResult(requestId: String, instanceId: String, code: Int, message: String, data: String)
}
