// Stand-in for the headset SDK's error reporting: the served SDK sends the error to its maker;
// here it is only logged.
package reporting

import android.util.Log

object ErrorReporter {
    fun report(error: Throwable) {
        Log.e("ErrorReporter", "reported", error)
    }
}
