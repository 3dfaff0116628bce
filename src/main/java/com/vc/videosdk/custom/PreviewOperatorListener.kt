/*
 * Receives preview operation results, including a type string, and also receives preview frames as
 * Bitmaps.
 */
package com.vc.videosdk.custom

import android.graphics.Bitmap

interface PreviewOperatorListener {
    fun operatorResult(requestId: String, instanceId: String, code: Int, type: String, message: String)
    fun previewData(bitmap: Bitmap)
}
