/*
 * Adds authorization and request-id headers to every upload request, and adds Upload-Offset and
 * Upload-Type only when those strings are non-empty. The values are fixed when the interceptor is
 * built, so changing the offset means building a new client through
 * RetrofitClient.getUploadFileService.
 */
package com.vc.videosdk.net

import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor:Interceptor{

    val authorization: String
    val requestId: String
    val offset: String
    val uploadType:String

    constructor(authorization: String,requestId:String,offset:String,uploadType:String){
        this.authorization=authorization
        this.requestId=requestId
        this.offset=offset
        this.uploadType=uploadType
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        var requestBuilder = originalRequest.newBuilder()
        requestBuilder.addHeader("Authorization",authorization)
        requestBuilder.addHeader("X-Request-ID",requestId)
        if (offset.isNotEmpty()) {
            requestBuilder.addHeader("Upload-Offset",offset)
        }
        if (uploadType.isNotEmpty()) {
            requestBuilder.addHeader("Upload-Type",uploadType)
        }
        val request = requestBuilder
            .build()
        return chain.proceed(request)
    }
}
