/*
 * Stamps each outgoing OkHttp request with a User-Agent, an optional bearer token and the install
 * date, then reports failures as Navigation.TitleChange events on the state source. Transport
 * exceptions other than host lookup, connection, timeout and SSL peer-verification failures are
 * reported by exception class name and then rethrown. Unsuccessful responses other than 304 are
 * reported with the error code read from their JSON body, and the response is still returned to
 * the caller.
 */
package app.network2

import analytics.events.Navigation
import analytics.events.StateSource
import app.prefs.InstallDateProvider
import app.prefs.installDate
import app.prefs.Storage
import app.time.toTimestamp
import okhttp3.Interceptor
import okhttp3.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLPeerUnverifiedException
import io.reactivex.rxjava3.subjects.Subject

class AuthHeaderInterceptor(
        private val storage: Storage,
        private val logoutProcessor: AppStorageContext,
        private val eventService: StateSource,
        private val infoService: InstallDateProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = originalRequest.url.newBuilder().build()
        val request = originalRequest.newBuilder()
                .url(url)
                .header("User-Agent", userAgent())

        // The Authorization header is added only while storage holds a token.
        storage.authToken?.also {
            request.addHeader("Authorization", "bearer $it")
        }

        with(infoService) { request.addHeader("First-Launch-Date", installDate.toTimestamp().toString()) }

        return with(request.build()) {
            try {
                chain.proceed(this)
            } catch (e: Exception) {
                if (
                        e !is UnknownHostException &&
                        e !is ConnectException &&
                        e !is SocketTimeoutException &&
                        e !is SSLPeerUnverifiedException
                ) {
                    eventService.states.emit(Navigation.TitleChange(e.javaClass.name))
                }
                throw e
            }
        }.apply {
            // OkHttp treats only 2xx as successful, so 304 is excluded explicitly. readErrorCode
            // reads a buffered copy of the body, so the returned response stays readable.
            if (!isSuccessful && code != 304) {
                val code = readErrorCode(this)
                eventService.states.emit(Navigation.TitleChange(code))
            }
        }
    }
}

private fun <T : Any> Subject<T>.emit(value: T) = onNext(value)
