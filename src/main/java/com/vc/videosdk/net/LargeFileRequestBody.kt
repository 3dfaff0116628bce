/*
 * Streams a file as an OkHttp request body and reports whole-percent progress to a listener.
 * OkHttp reads contentLength for the size, then calls writeTo while sending.
 */
package com.vc.videosdk.net

import com.vc.videosdk.net.interfaces.ProgressListener
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source

class LargeFileRequestBody(private val file: File, private val listener: ProgressListener) : RequestBody() {

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 4096
    }

    /**
     * Last percent passed to the listener, so each value is reported once as it rises.
     */
    private var mProgressValue = 0

    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        return null
    }

    override fun writeTo(sink: BufferedSink) {
        file.source().use { source ->
            val buffer = Buffer()
            var total: Long = 0
            var read: Long = 0
            // An empty file returns -1 at once, so the loop and its division never run.
            while (source.read(buffer, DEFAULT_BUFFER_SIZE.toLong()).also { read = it } != -1L) {
                sink.write(buffer, read)
                total += read
                // Example: 409,600 of 1,000,000 bytes gives 40; integer division keeps the result
                // between 0 and 100.
                val progress = (total * 100 / file.length()).toInt()
                // Several 4096-byte chunks can map to the same percent, and 0 is never reported.
                if(progress>0 && mProgressValue != progress){
                    mProgressValue=progress
                    listener.onProgress(progress)
                }
            }
        }
    }

}
