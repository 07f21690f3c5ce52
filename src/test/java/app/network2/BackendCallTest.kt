package app.network2

import backend.BackendServer
import io.swagger.client.ApiClient
import io.swagger.client.api.DefaultApi
import io.swagger.client.model.ParamsEvent
import io.swagger.client.model.ParamsV4ApiCall
import io.swagger.client.model.ParamsV4Get
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendCallTest {

    private var token: String? = null

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun profileIsReadAndEventIsStored() {
        System.setProperty("midadex.api.url", BackendServer.start(0, Files.createTempDirectory("files").toFile()))
        // Built as NetworkModule.createApiClient builds it; the bearer header stands in for
        // AuthHeaderInterceptor's.
        val apiClient = ApiClient()
        apiClient.adapterBuilder.baseUrl(System.getProperty("midadex.api.url"))
        apiClient.addAuthorization("apiKey", Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "bearer $it") } }.build())
        })
        apiClient.okBuilder.addInterceptor(GzipRequestInterceptor())
        val api = apiClient.createService(DefaultApi::class.java)

        val first = api.postV4Call(ParamsV4ApiCall().get(ParamsV4Get().profile(true).login(true))).blockingFirst()
        token = first.auth.token
        assertNotNull(first.profile.createdAt)

        val event = ParamsEvent().id("e1").name("input.is_play").value("{\"value\":\"true\"}").createdAt(1000.0)
        val second = api.postV4Call(ParamsV4ApiCall().set(ParamsV4SetFactory.createSetParams(name = "Ann", events = listOf(event)))
            .get(ParamsV4Get().profile(true))).blockingFirst()

        assertEquals(first.userId, second.userId)
        assertEquals("Ann", second.profile.name)
        assertEquals("input.is_play", BackendServer.storedEvents().single().get("name").asString)
    }
}
