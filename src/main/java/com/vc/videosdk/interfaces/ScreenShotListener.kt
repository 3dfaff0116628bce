/*
 * Reports whether a screenshot succeeded, with a message, a request id and the file path.
 */
package com.vc.videosdk.interfaces

interface ScreenShotListener {
    fun onResult(isSuccess:Boolean,message:String,requestId:String,filePath:String)
}
