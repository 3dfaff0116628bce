/*
 * Declares the Retrofit calls on the download endpoint, each sending the given header map and an
 * ip query.
 */
package com.vc.videosdk.net

import com.vc.videosdk.net.bean.FileMessageBean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface DownloadFileService {

    @Streaming
    @POST("/service/download")
    fun downloadFile(@HeaderMap mapHead: HashMap<String, String>, @Query("ip") ip:String, @Body map: HashMap<String, Any>) : Call<ResponseBody>

    @POST("/service/download")
    fun downloadSmallFile(@HeaderMap mapHead: HashMap<String, String>, @Query("ip") ip:String, @Body map: HashMap<String, Any>) : Call<ResponseBody>

    /**
     * Details of the file at file_path come back parsed by the client's converter.
     */
    @GET("/service/download")
    fun getDownloadFileMsg(@HeaderMap mapHead: HashMap<String, String>, @Query("ip") ip:String,@Query("file_path") filePath:String) : Call<FileMessageBean>

}
