/*
 * Declares the upload endpoints: a PUT that sends a file body, such as LargeFileRequestBody, and a
 * POST that marks the named upload as complete.
 */
package com.vc.videosdk.net

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UploadFileService {

    @PUT("/service/upload")
    fun uploadFile(@Query("ip") ip:String,@Query("filename") filename:String,@Body body: RequestBody): Call<ResponseBody>

    @POST("/service/upload/complete")
    fun uploadComplete(@Query("filename") filename:String): Call<ResponseBody>

}
