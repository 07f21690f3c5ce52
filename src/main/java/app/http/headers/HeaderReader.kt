/*
 * Reads header lines until an empty line and adds each one to an OkHttp Headers builder, with all
 * lines drawing on one shared 256 KiB budget.
 */
package app.http.headers

import okhttp3.Headers
import okio.BufferedSource

internal class HeaderReader(private val source: BufferedSource) {
  private var remainingLimit = HEADER_LIMIT_BYTES

  fun readHeaders(): Headers {
    val result = Headers.Builder()
    while (true) {
      val line = readLine()
      if (line.isEmpty()) return result.build()
      result.add(line)
    }
  }

  private fun readLine(): String {
    // This throws EOFException if no newline appears within the remaining limit.
    val line = source.readUtf8LineStrict(remainingLimit)
    remainingLimit -= line.length
    return line
  }

  companion object {
    private const val HEADER_LIMIT_BYTES = 256 * 1024L
  }
}
