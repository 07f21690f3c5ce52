/*
 * Keeps the latest map of remote string resources in a BehaviorSubject, read through getStrings or
 * observeStrings. At construction one subscription parses strings.xml files under the files dir
 * into that map, once at once and again on each refresh signal. A second subscription waits for
 * the first ready signal and downloads the release archive. It unpacks the archive into a temp
 * folder, swaps that into the strings folder and then fires the refresh, so the new files get
 * parsed. dispose ends both subscriptions.
 */
package strings

import io.reactivex.rxjava3.core.Observable
import android.content.Context
import app.ui.flow.ScreenInputs
import app.presenter.MainExecutor
import app.presenter.WorkerExecutor
import logging.Logger
import okhttp3.ResponseBody
import org.w3c.dom.Node
import app.prefs.Storage
import retrofit2.Response
import java.io.File
import java.net.HttpURLConnection
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Keeps a memory cache of remotely delivered strings.
 * Once the app is ready the zipped strings are downloaded, unpacked into the files dir
 * and the values strings.xml files matching the current locale are parsed into a map.
 */
class RemoteStringsManager constructor(
    private val context: Context,
    private val api: Api,
    private val appCallbacksService: ScreenInputs,
    private val workerExecutor: WorkerExecutor,
    private val mainExecutor: MainExecutor,
    private val storage: Storage,
) : LocalisationService {
    /**
     * Holds no value until the first parse result or parse failure, so getStrings returns null
     * before then; new observers get the latest map replayed.
     */
    private val stringsRelay: io.reactivex.rxjava3.subjects.BehaviorSubject<Map<String, String>> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()
    @Volatile
    private var disposed: Boolean = false
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Live folder that parsing reads; the unzip writes into the temp folder below, which replaces
     * this one only after a complete unzip.
     */
    private val stringsDir = context.filesDir.absolutePath + "/strings"
    private val stringsTempDir = context.filesDir.absolutePath + "/strings-temp"
    private val refreshRelay: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    init {
        // startWithItem parses whatever is already on disk before any download; switchMap keeps
        // only the map built for the newest refresh.
        val disposable01 = refreshRelay.startWithItem(Unit)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .switchMap {
                Observable.fromCallable {
                    val map = mutableMapOf<String, String>()
                    // read file and update map
                    val separator = File.separator
                    // Default strings go in first so the locale file parsed next overwrites
                    // matching keys and keeps the rest.
                    val fileDefaultStrings = "$stringsDir${separator}values${separator}strings.xml"
                    val file1 = File(fileDefaultStrings)
                    if (file1.exists()) {
                        parseStringsFile(file1, map)
                    }
                    val locale = Locale.getDefault()
                    // country-specific strings
                    val country = "${locale.language}-r${locale.country}"
                    val fileByCountryName = "$stringsDir${separator}values-$country${separator}strings.xml"
                    val file2 = File(fileByCountryName)
                    //language strings replace default strings
                    val language = locale.language
                    val fileByLanguageName = "$stringsDir${separator}values-$language${separator}strings.xml"
                    val file3 = File(fileByLanguageName)
                    // Only one locale file is layered on the defaults: for language en and country
                    // GB, values-en-rGB is read when it exists and values-en is then skipped.
                    when {
                        file2.exists() -> parseStringsFile(file2, map)
                        file3.exists() -> parseStringsFile(file3, map)
                    }
                    map
                }
            }
            .subscribe(
                {
                    Logger.info("StringMap memory cache updated, size: ${it.size}")
                    stringsRelay.onNext(it)
                },
                {
                    Logger.error(it, "StringMap memory cache update error")
                    // An earlier map is kept on failure; only when nothing was published yet is an
                    // empty map emitted, so observers still get a first value.
                    if (stringsRelay.value == null) {
                        stringsRelay.onNext(emptyMap())
                    }
                },
            )
        disposables.add(disposable01)

        // take(1) after the ready filter runs the download at most once per instance, on the first
        // true.
        val disposable02 = appCallbacksService.isReady().filter { it }.take(1)
            .concatMap {
                // With retry(3) below, an error resubscribes the request up to three more times; a
                // final failure becomes Unit, so a refresh still runs on the old files.
                fetchReleaseStrings()
                    .subscribeOn(workerExecutor.scheduler())
                    .flatMap {
                        when {
                            // 304 completes without an item, so no refresh is fired and the files
                            // already on disk stay in use.
                            it.code() == HttpURLConnection.HTTP_NOT_MODIFIED -> {
                                Logger.info("Strings file is not modified (ETag)")
                                Observable.empty<Unit>()
                            }
                            !it.isSuccessful -> {
                                Observable.error<Unit>(Exception("Download File Error: code=${it.code()}, message=${it.message()}"))
                            }
                            else -> {
                                Logger.info("Save ETag and Unzip strings")
                                // The ETag is stored before the archive is unpacked.
                                storage.setStringsEtag(it.headers()["ETag"])
                                it.body()?.let { body ->
                                    ZipExtractor
                                        .unzipObservable(body.byteStream(), stringsTempDir)
                                        .flatMap {
                                            Observable.fromCallable {
                                                // The swap runs only after the whole archive
                                                // unpacked into the temp folder, so a broken
                                                // download leaves the previous strings folder
                                                // untouched.
                                                File(stringsDir).deleteRecursively()
                                                File(stringsTempDir).copyRecursively(File(stringsDir), true)
                                                File(stringsTempDir).deleteRecursively()
                                                Unit
                                            }
                                        }
                                } ?: Observable.empty<Unit>()
                            }
                        }
                    }
                    .doOnNext { Logger.debug("$it") }
                    .doOnError { Logger.error(it) }
                    .retry(3)
                    .onErrorReturnItem(Unit)
            }
            .observeOn(mainExecutor.scheduler())
            .subscribe { refreshRelay.onNext(Unit) }
        disposables.add(disposable02)
    }

    override fun getStrings(): Map<String, String>? = stringsRelay.value

    private fun fetchReleaseStrings(): Observable<Response<ResponseBody>> {
        val stringsVersion = storage.getStringsVersion() ?: "0"
        return api.fetchStrings("release", stringsVersion)
    }

    private fun parseStringsFile(xmlFile: File, map: MutableMap<String, String>) {
        val dbFactory = DocumentBuilderFactory.newInstance()
        // refuse DOCTYPE declarations so no external entities get resolved; ignored where unsupported
        runCatching { dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
        val dBuilder = dbFactory.newDocumentBuilder()
        val doc = dBuilder.parse(xmlFile)
        doc.documentElement.normalize()
        // read translations
        val nList = doc.getElementsByTagName("string")
        for (position in 0 until nList.length) {
            val node: Node = nList.item(position)
            // Entries with an empty or null name are skipped without reading their text.
            val key = node.attributes.getNamedItem("name").nodeValue
            if (!key.isNullOrEmpty()) {
                node.textContent?.let {
                    // Replacements apply in sequence: 'Hi %@' followed by a backslash and n
                    // becomes 'Hi %s' and a real newline, and %%%% shrinks to %%.
                    val value = it.replace("%%%%", "%%")
                        .replace("%@", "%s")
                        .replace("\u2028", "")
                        .replace("\\'", "'")
                        .replace("\\n", "\n")
                        .replace("\\\"", "\"")
                    map[key] = value
                }
            }
        }
    }

    override fun observeStrings(): Observable<Map<String, String>> {
        // Emits only when the map differs by equality from the last one, so re-parsing unchanged
        // files is silent.
        return stringsRelay.distinctUntilChanged()
    }

    override fun dispose() {
        // The flag is set before the subscriptions are torn down, so isDisposed already reports
        // true while they are being disposed.
        this.disposed = true
        disposables.dispose()
    }

    override fun isDisposed(): Boolean {
        return disposed
    }
}
