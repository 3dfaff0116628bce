/*
 * Receives an orientation value with a message and a request id.
 */
package com.vc.videosdk.interfaces

interface ScreenOrientationListener {
    fun onResult(orientation:Int,message:String,requestId:String)
}
