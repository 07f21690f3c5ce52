/*
 * A Dagger module that builds one shared Swagger ApiClient and the service interfaces created from
 * it, plus the interceptors and schedulers they depend on. createApiClient receives the auth,
 * logging and gzip interceptors from the unscoped providers below. It sets the base URL and
 * authorization, then tunes the OkHttp builder. DefaultApi and Api are both created from that
 * single client, so they share its URL, timeouts and interceptors. The two executor providers wrap
 * the RxJava io scheduler and the Android main-thread scheduler.
 */
package app.di2

import android.content.Context
import app.maintenance.DebugMode
import app.network2.AppStorageContext
import app.network2.AuthHeaderInterceptor
import app.network2.GzipRequestInterceptor
import app.presenter.MainExecutor
import app.presenter.WorkerExecutor
import app.prefs.InstallDateProvider
import app.prefs.Storage
import app.resources.Durations
import analytics.events.StateSource
import strings.Api
import io.swagger.client.ApiClient
import io.swagger.client.api.DefaultApi
import okhttp3.logging.HttpLoggingInterceptor
import com.moczul.ok2curl.CurlInterceptor
import java.util.concurrent.TimeUnit
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun createApiClient(
        requestInterceptor: AuthHeaderInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        gzipRequestInterceptor: GzipRequestInterceptor
    ): ApiClient {

        val apiClient =  ApiClient()

        // A JVM system property can override the base URL; without it, the fixed production
        // address is used.
        apiClient.adapterBuilder.baseUrl(System.getProperty("midadex.api.url", "https://api-production.app.example/"))
        apiClient.addAuthorization("apiKey", requestInterceptor)

        apiClient.okBuilder.apply {
            // Failed connections are not retried silently, so the error reaches the caller, which
            // decides whether to retry.
            retryOnConnectionFailure(false)
            connectTimeout(Durations.NETWORK_CONNECT_TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS)

            // Body-level logging and curl dumps are added only in debug mode, because the BODY
            // level writes full request and response payloads to the log.
            if (DebugMode.isEnabled()) {
                addInterceptor(loggingInterceptor)
                addInterceptor(CurlInterceptor(object : com.moczul.ok2curl.logger.Logger {
                    override fun log(message: String) {

                        timber.log.Timber.e(message)
                    }
                }))
            }

            // This interceptor is added after the debug interceptors, so in debug mode they see
            // each request before gzipRequestInterceptor runs.
            addInterceptor(gzipRequestInterceptor)

        }


        return apiClient
    }

    @Provides
    @Singleton
    fun createDefaultApi(apiClient: ApiClient): DefaultApi {
        return apiClient.createService(DefaultApi::class.java)
    }

    @Provides
    @Singleton
    fun createServiceApi(apiClient: ApiClient): Api {
        return apiClient.createService(Api::class.java)
    }

    @Provides
    fun createLogoutProcessor(storage: Storage, context: Context): AppStorageContext {
        return AppStorageContext(storage, context)
    }

    @Provides
    fun provideIoScheduler(): WorkerExecutor {
        return object : WorkerExecutor {
            override fun getScheduler(): io.reactivex.rxjava3.core.Scheduler {
                return io.reactivex.rxjava3.schedulers.Schedulers.io()
            }
        }
    }

    @Provides
    fun provideGzipInterceptor(): GzipRequestInterceptor {
        return GzipRequestInterceptor()
    }



    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor: HttpLoggingInterceptor =
            HttpLoggingInterceptor { message -> timber.log.Timber.e(message) }
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        return httpLoggingInterceptor
    }

    @Provides
    fun provideMainScheduler(): MainExecutor {
        return object : MainExecutor {
            override fun getScheduler(): io.reactivex.rxjava3.core.Scheduler {
                return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
            }
        }
    }

    @Provides
    fun provideRequestInterceptor(
        storage: Storage,
        logoutProcessor: AppStorageContext,
        eventService: StateSource,
        infoService: InstallDateProvider
    ): AuthHeaderInterceptor {
        return AuthHeaderInterceptor(
            storage,
            logoutProcessor,
            eventService,
            infoService
        )
    }
}
