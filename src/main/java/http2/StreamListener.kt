/*
 * Declares the callbacks a stream consumer receives for HTTP/2 request headers, response headers,
 * data and stream resets, using OkHttp's Header and ErrorCode types and an Okio source for payload
 * bytes. The Boolean results of the header and data callbacks go back to the caller. NO_OP returns
 * true from each of them and ignores resets.
 */
package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Receives request headers, response headers, data and resets for streams.
 * [NO_OP] accepts everything and discards incoming data.
 */
interface StreamListener {
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean

    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object {
        @JvmField
        val NO_OP: StreamListener = NoOpListener()

        class NoOpListener : StreamListener {
            @Throws(IOException::class)
            override fun onData(
                streamId: Int,
                source: BufferedSource,
                byteCount: Int,
                inFinished: Boolean
            ): Boolean {
                // Skipping exactly byteCount bytes consumes this data's payload, so later reads
                // from source start after it even though nothing keeps the bytes.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onResponseHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                inFinished: Boolean
            ): Boolean {
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {

            }
        }
    }
}
