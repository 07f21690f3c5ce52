/*
 * Provides the User-Agent string and reads JSON error bodies: an error code from a raw OkHttp
 * response and a user-facing description from a Retrofit HttpException.
 */
package app.network2

import android.os.Build
import app.util.getStringByName
import com.midadex.midadex.application.MidadexApp
import com.google.gson.JsonParser
import java.nio.charset.Charset
import okhttp3.Response
import retrofit2.HttpException

private fun buildUserAgent(): String {
    // Only the Android release version changes at runtime; the rest of the string is fixed.
    return "Soundscape/3.118.870 (com.example.soundscape; build:311887000; Android/" + Build.VERSION.RELEASE + ") 4.12.0"
}

fun userAgent(): String {
    return buildUserAgent()
}

fun readErrorCode(it: Response): String? {
    return readErrorCodeFromBody(it)
}

private fun readErrorCodeFromBody(it: Response): String? {
    val json = it.readBodyString()
    return json?.let {
        try {
            // A body that is not a JSON object, or a code that is not a primitive, throws a
            // RuntimeException and yields null.
            JsonParser().parse(json).asJsonObject.get("code")?.asString
        } catch (e: RuntimeException) {
            null
        }
    }
}

fun Response.readBodyString(): String? {
    val source = body?.source()
    // Buffers the whole body and reads a clone of the buffer, leaving the original bytes for
    // whoever consumes the response later.
    source?.request(Long.MAX_VALUE)
    return source?.buffer?.clone()?.readString(Charset.forName("UTF-8"))
}

// Prefers a localized description for the error code, then the server's message.
private fun readErrorDescription(json: String): String? {
    val obj = JsonParser().parse(json).asJsonObject
    val code = obj.get("code")?.asString
    if (code != null) {
        // A code of "invalid_token" looks up the string resource named
        // "user.error_description.invalid_token".
        val description = getStringByName(MidadexApp.appComponent.context, "user.error_description.$code")
        if (description != null) {
            return description
        }
    }
    return obj.get("message")?.asString
}

fun HttpException.errorDescription(): String? {
    // Reading errorBody consumes it, and any parse failure yields null.
    return response()?.errorBody()?.string()?.let { try { readErrorDescription(it) } catch (e: RuntimeException) { null } }
}
