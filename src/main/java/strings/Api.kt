/*
 * Retrofit implements both calls. The extension downloadFile(url, path) asks for the streaming
 * body, then, inside a Completable, copies its byte stream into the file at path. It closes both
 * through use and overwrites any existing file.
 */
package strings

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File

/**
 * The file downloads of the app: the zipped remote strings and the album archives.
 */
interface Api {
    /**
     * The zip of Android values folders of one bucket; the server answers 304 while version is
     * still its ETag.
     */
    @GET("v1/lokalise/translations/{bucket}/android/{version}")
    fun fetchStrings(@Path("bucket") bucket: String, @Path("version") version: String): Observable<Response<ResponseBody>>

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Single<ResponseBody>
}

/**
 * Downloads url into the file at path.
 */
fun Api.downloadFile(url: String, path: String): Completable =
    downloadFile(url).flatMapCompletable { body ->
        Completable.fromAction { body.use { File(path).outputStream().use { out -> it.byteStream().copyTo(out) } } }
    }
