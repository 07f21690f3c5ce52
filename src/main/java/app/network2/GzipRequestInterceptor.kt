/*
 * Compresses request bodies with gzip before they are sent. Requests with no body, or that already
 * carry a Content-Encoding header, pass through unchanged. Otherwise the header is set to gzip and
 * the body is wrapped so the original streams through a GzipSink while being written.
 */
package app.network2

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

class GzipRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return if (originalRequest.body == null || originalRequest.header("Content-Encoding") != null) {
            chain.proceed(originalRequest)
        } else {
            val compressedRequest = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method, gzip(originalRequest.body!!))
                    .build()
            chain.proceed(compressedRequest)
        }
    }

    private fun gzip(body: RequestBody): RequestBody {
        return object : RequestBody() {
            override fun contentLength(): Long {
                // The compressed size is unknown until the body has been written, so the length is
                // reported as unknown (-1) instead of the original size.
                return -1
            }

            override fun contentType(): MediaType? {
                return body.contentType()
            }

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                val gzipSink = GzipSink(sink).buffer()
                body.writeTo(gzipSink)
                // Closing finishes the gzip stream.
                gzipSink.close()
            }
        }
    }
}
