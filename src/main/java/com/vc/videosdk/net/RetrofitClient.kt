/*
 * Builds Retrofit services on OkHttp clients that have 60-second connect, read and write timeouts
 * and never retry or follow redirects. The download service is cached in a shared field and built
 * only on first use, so later baseUrl arguments are ignored until resetDownloadFileService clears
 * it. Upload services are rebuilt on every call because their headers live inside the interceptor.
 */
package com.vc.videosdk.net

import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient{

    private const val BASE_URL = "http://192.168.204.64:44912"//服务器地址
    /**
     * Null means the next getDownloadService call builds a new client and service.
     */
    var downloadFileService: DownloadFileService? = null

    fun getDownloadService(baseUrl: String): DownloadFileService {
        if (downloadFileService == null) {
            val dispatcher=Dispatcher()
            // At most 10 requests run at once on this client; the dispatcher queues any extra
            // ones.
            dispatcher.maxRequests =10
            // A callTimeout of 0 sets no overall limit, so a long streamed download fails only
            // when connect, read or write stalls for 60 seconds.
            val okhttpClient =OkHttpClient.Builder()
                .callTimeout(0, TimeUnit.SECONDS) //设置调用超时时间
                .connectTimeout(60, TimeUnit.SECONDS) //设置连接超时时间
                .readTimeout(60, TimeUnit.SECONDS) //设置读取超时时间
                .writeTimeout(60, TimeUnit.SECONDS) //设置写入超时时间
                .retryOnConnectionFailure(false) //是否自动重连
                .followRedirects(false) //设置重定向
                .connectionPool(ConnectionPool(10,5, TimeUnit.MINUTES))
                .dispatcher(dispatcher)
                .build()
            val retrofit=Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okhttpClient)
                .build()
            downloadFileService = retrofit.create(DownloadFileService::class.java)
        }

        return downloadFileService!!
    }

    /**
     * Each call creates a new client and Retrofit instance, so the header values given here apply
     * to every call on the returned service.
     */
    fun getUploadFileService(baseUrl: String,authorization:String,requestId:String,offset:String,uploadType:String):UploadFileService{
        val okhttpClient=OkHttpClient.Builder()
            .callTimeout(0, TimeUnit.SECONDS) //设置调用超时时间
            .connectTimeout(60, TimeUnit.SECONDS) //设置连接超时时间
            .readTimeout(60, TimeUnit.SECONDS) //设置读取超时时间
            .writeTimeout(60, TimeUnit.SECONDS) //设置写入超时时间
            .retryOnConnectionFailure(false) //是否自动重连
            .followRedirects(false) //设置重定向
            .addInterceptor(RequestInterceptor(authorization,requestId,offset,uploadType))
            .build()
        val retrofit=Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okhttpClient)
            .build()
        return retrofit.create(UploadFileService::class.java)
    }

    /**
     * 重置下载服务
     */
    fun resetDownloadFileService(){
        // After this, the next getDownloadService call builds a fresh client, which is how a
        // different baseUrl takes effect.
        this.downloadFileService = null
    }
}
