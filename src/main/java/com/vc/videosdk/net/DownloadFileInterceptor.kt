/*
 * Adds authorization, request-id and JSON content-type headers to each request through an OkHttp
 * client, plus a Range header when one was given; all values are fixed at construction.
 */
package com.vc.videosdk.net

import okhttp3.Interceptor
import okhttp3.Response

class DownloadFileInterceptor: Interceptor {

    val authorization: String
    val requestId: String
    val range: String

    constructor(authorization: String,requestId: String,range: String){
        this.authorization=authorization
        this.requestId=requestId
        this.range=range
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        var requestBuilder = originalRequest.newBuilder()
        requestBuilder.addHeader("Authorization",authorization)
        requestBuilder.addHeader("X-Request-ID",requestId)
        requestBuilder.addHeader("Content-Type","application/json")
        // An empty range string means no Range header is sent at all.
        if (range.isNotEmpty()) {
            requestBuilder.addHeader("Range", range)
        }
        val request = requestBuilder
            .build()
        return chain.proceed(request)
    }

}
