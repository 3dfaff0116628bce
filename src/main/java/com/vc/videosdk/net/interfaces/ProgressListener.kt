/*
 * Single-method callback through which upload progress is reported as it moves.
 */
package com.vc.videosdk.net.interfaces

/**
 * Upload progress of a LargeFileRequestBody, in whole percent.
 */
interface ProgressListener {
    fun onProgress(progress: Int)
}
