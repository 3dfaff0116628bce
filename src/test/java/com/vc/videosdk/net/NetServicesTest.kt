/*
 * Checks the HTTP calls built by RetrofitClient, DownloadFileInterceptor and LargeFileRequestBody
 * against local MockWebServer instances. Each test queues canned replies and runs its calls
 * synchronously. It then reads the recorded requests back in arrival order with takeRequest and
 * compares the request line, headers and body. getDownloadService hands back a cached service
 * while upload services are built on each call, so the cache is reset after every test.
 */
package com.vc.videosdk.net

import com.vc.videosdk.net.interfaces.ProgressListener
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test

class NetServicesTest {
    /**
     * The rule on the getter has JUnit start each server before a test and shut it down after, so
     * each test gets new ports; b only shows that the cached download service ignores a second
     * base URL.
     */
    @get:Rule val a = MockWebServer()
    @get:Rule val b = MockWebServer()

    /**
     * Without this, the next test's getDownloadService would return a service still aimed at this
     * test's server, which is shut down by then.
     */
    @After fun reset() = RetrofitClient.resetDownloadFileService()

    private fun url(s: MockWebServer) = s.url("/").toString()
    private fun reply(s: MockWebServer, body: String = "{}") = s.enqueue(MockResponse().setBody(body))
    private fun msg(s: DownloadFileService) = s.getDownloadFileMsg(hashMapOf(), "1.2.3.4", "a.txt").execute()
    private fun upload(offset: String, type: String) =
        RetrofitClient.getUploadFileService(url(a), "tok", "id", offset, type)

    @Test fun downloadServiceIsKeptUntilReset() {
        reply(a); reply(b)
        val first = RetrofitClient.getDownloadService(url(a))
        val second = RetrofitClient.getDownloadService(url(b))
        assertSame(first, second)
        msg(second)
        RetrofitClient.resetDownloadFileService()
        msg(RetrofitClient.getDownloadService(url(b)))
        // Trace: the first call fixes the service on a, so msg(second) reaches a although second
        // was asked for with b; after the reset the service is built for b, giving one request on
        // each server.
        assertEquals(listOf(1, 1), listOf(a.requestCount, b.requestCount))
    }

    @Test fun downloadsPostIpHeadersAndJson() {
        val s = RetrofitClient.getDownloadService(url(a))
        for (call in listOf(s::downloadFile, s::downloadSmallFile)) {
            reply(a, "data")
            val r = call(hashMapOf("Authorization" to "tok"), "1.2.3.4", hashMapOf("file_path" to "a.txt"))
            assertEquals("data", r.execute().body()!!.string())
            val req = a.takeRequest()
            assertEquals("POST /service/download?ip=1.2.3.4 HTTP/1.1", req.requestLine)
            assertEquals("tok", req.getHeader("Authorization"))
            assertEquals("{\"file_path\":\"a.txt\"}", req.body.readUtf8())
        }
    }

    @Test fun downloadMsgGetsIpAndPathAndParses() {
        reply(a, "{\"size\":3}")
        assertNotNull(msg(RetrofitClient.getDownloadService(url(a))).body())
        assertEquals("GET /service/download?ip=1.2.3.4&file_path=a.txt HTTP/1.1", a.takeRequest().requestLine)
    }

    @Test fun uploadCompletePostsFilenameWithUploadHeadersOnlyWhenGiven() {
        val names = listOf("Authorization", "X-Request-ID", "Upload-Offset", "Upload-Type")
        reply(a); reply(a)
        // An empty offset or type leaves its header out: the first request carries Upload-Offset 5
        // and no Upload-Type, and the second carries the reverse.
        upload("5", "").uploadComplete("f.bin").execute()
        upload("", "tus").uploadComplete("f.bin").execute()
        val first = a.takeRequest()
        assertEquals("POST /service/upload/complete?filename=f.bin HTTP/1.1", first.requestLine)
        assertEquals(listOf("tok", "id", "5", null), names.map(first::getHeader))
        assertEquals(listOf("tok", "id", null, "tus"), names.map(a.takeRequest()::getHeader))
    }

    @Test fun uploadFilePutsBodyReportingEachPercentOnce() {
        // At this size float percentages end at 99, never 100.
        val f = File.createTempFile("upload", ".bin").apply { deleteOnExit(); writeBytes(ByteArray(16777168)) }
        val seen = mutableListOf<Int>()
        reply(a)
        upload("", "").uploadFile("1.2.3.4", "f.bin", LargeFileRequestBody(f, object : ProgressListener {
            override fun onProgress(progress: Int) { seen += progress }
        })).execute()
        val req = a.takeRequest()
        assertEquals("PUT /service/upload?ip=1.2.3.4&filename=f.bin HTTP/1.1", req.requestLine)
        assertEquals(f.length(), req.bodySize)
        // Equality with 1..100 requires each percent exactly once, in rising order, with no 0 and
        // with 100 reported last.
        assertEquals((1..100).toList(), seen)
    }

    /**
     * A bare client with only the interceptor, so every checked header comes from it; closing the
     * response frees its connection before the recorded request is taken.
     */
    private fun viaInterceptor(range: String) = a.run {
        reply(this)
        OkHttpClient.Builder().addInterceptor(DownloadFileInterceptor("tok", "id", range)).build()
            .newCall(Request.Builder().url(url(this)).build()).execute().close()
        takeRequest()
    }

    @Test fun downloadInterceptorAddsRangeOnlyWhenGiven() {
        val names = listOf("Authorization", "X-Request-ID", "Content-Type", "Range")
        assertEquals(listOf("tok", "id", "application/json", "bytes=0-9"), names.map(viaInterceptor("bytes=0-9")::getHeader))
        // Content-Type is added even to this bodyless GET; only the Range header depends on the
        // argument.
        assertEquals(listOf("tok", "id", "application/json", null), names.map(viaInterceptor("")::getHeader))
    }
}
