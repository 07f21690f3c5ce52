package app.http.headers

import Vb.u_2
import kc.g_2

internal class HeaderReader(private val source: g_2) {
  /**
   * One 256 KiB budget (262144) is shared by all header lines of this reader.
   */
  private var remainingLimit = HEADER_LIMIT_BYTES

  fun readHeaders(): u_2 {
    val result = u_2.a_2()
    while (true) {
      val line = readLine()
      // A blank line ends the header block.
      if (line.isEmpty()) return result.f()
      result.c(line)
    }
  }

  private fun readLine(): String {
    val line = source.i0(remainingLimit)
    // The length is counted in characters.
    remainingLimit -= line.length
    return line
  }

  companion object {
    private const val HEADER_LIMIT_BYTES = 256 * 1024L
  }
}
