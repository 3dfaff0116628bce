/*
 * Tracks one file operation, first through progress values and then through success with a file
 * path or failure.
 */
package com.vc.videosdk.interfaces

interface FileOperatorListener {
    /**
     * progressValue 进度
     */
    fun onProgress(progressValue: Int)

    //成功
    fun onSuccess(message: String, requestId: String, filePath: String)

    //失败
    fun onFail(message: String, requestId: String)
}
