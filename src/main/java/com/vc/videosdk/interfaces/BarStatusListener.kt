/*
 * Receives a status code with its message and the id of the request it answers.
 */
package com.vc.videosdk.interfaces

interface BarStatusListener {
    fun onResult(status:Int,message:String,requestId:String)
}
