/*
 * Keeps the album list shown to the user up to date, and downloads, unpacks and deletes album
 * content under the app's files folder. Remote album records arrive from albumService and become
 * Album models. Each model's status comes from marker files, composition files and running
 * downloads, and the models are pushed through albumsSubject together with the local albums.
 * Downloads and deletes run on the worker scheduler and report back on the main scheduler. Each
 * one ends by emitting on refreshSubject, which makes the model list build again. A disposable per
 * album in modeSubscriptions marks that album as downloading and lets a delete cancel it.
 */
package app.album

import app.resources.StringKeys
import app.presenter.MainExecutor
import app.presenter.WorkerExecutor
import android.content.Context
import android.text.TextUtils
import app.util.combineToPair
import analytics.events.EventFlowProvider
import analytics.events.AppEvent
import com.midadex.midadex.models.DataType
import strings.Api
import app.mode.TutorialItem
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * Implements MusicCatalog on top of a folder tree of the form
 * filesDir/albums/<modeId>/<modeVariationId>/<version>/data, plus an optional should_delete marker
 * in each album's modeId folder.
 */
class AlbumManager(
    private val context: Context,
    private val api: Api,
    private val workerExecutor: WorkerExecutor,
    private val mainExecutor: MainExecutor,
    private val albumService: CatalogSource,
    private val analyticsEventService: EventFlowProvider
) : MusicCatalog {

    private val filesDir = context.filesDir
    /**
     * Holds the long-lived chains from init and the delete jobs; dispose clears them, but
     * downloads are tracked separately in modeSubscriptions.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Keyed by modeId; an entry that is not disposed means a download for that album is running,
     * which is how isDownloadingAlbum and the guard in downloadAlbum decide.
     */
    private val modeSubscriptions = mutableMapOf<String, io.reactivex.rxjava3.disposables.Disposable>()

    /**
     * Seeded with the local albums so subscribers get a list before the first remote build
     * finishes.
     */
    private val albumsSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<List<Album>> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(MusicCatalog.albums.getAll())
    private val refreshSubject: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    private val albumIdSubject: io.reactivex.rxjava3.subjects.PublishSubject<String> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    /**
     * Carries alert items built from failed downloads; exposed through observeState.
     */
    private val stateSubject: io.reactivex.rxjava3.subjects.PublishSubject<TutorialItem> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    /**
     * Starts true and is only ever set to false (by deleteAlbum and downloadAlbum), after which
     * buildAlbumModels stops deleting marked folders and stale versions.
     */
    @Volatile
    private var isIdle = true
    /**
     * Set to false after any download failure, which stops the background refresh downloads
     * started from buildAlbumModels.
     */
    @Volatile
    private var enabled = true
    @Volatile
    private var disposed = false

    init {
        // Failed downloads are reported as an alert, using a 5 second window
        disposables.add(
            albumIdSubject
                .throttleFirst(5, TimeUnit.SECONDS)
                .observeOn(mainExecutor.scheduler)
                .subscribe {
                    // For example, three failures within 5 seconds give one alert, built from the
                    // first failure's value.
                    stateSubject.onNext(createAlbumInfo(it))
                }
        )

        // Pairs the remote album list with refreshSubject and drops the Unit half. refreshSubject
        // starts with Unit so the pairing has a value for it from the start.
        disposables.add(
            combineToPair(albumService.albums.distinctUntilChanged(), refreshSubject.startWithItem(Unit))
                .map { (albums, _) -> albums }
                .map(::buildAlbumModels)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError { timber.log.Timber.e(it) }
                .subscribe({ list ->
                    (MusicCatalog.albums.getAll() + list)
                        .sortedWith(AlbumComparator())
                        .let { albumsSubject.onNext(it) }
                }, { })
        )
    }

    /**
     * Runs on the io scheduler and touches the disk. Besides building models, it can delete
     * folders and start downloads as a side effect.
     */
    private fun buildAlbumModels(albums: List<AlbumDto>): List<Album> =
        albums.map { album ->

            val cover = album.source.cover?.url ?: ""

            // The highest version on disk that has a composition file. It may differ from
            // album.version, which is what allows a background refresh in the else branch.
            val latest = findLatestVersion(album.modeId, album.modeVariationId)

            val status = when {
                // The marker wins over everything: a marked album is wiped (only while isIdle) and
                // shown as DownloadingStatus.
                hasDeleteMarker(album.modeId) -> {
                    if (isIdle) File("$filesDir/albums/${album.modeId}").deleteRecursively()
                    Album.RemoteAlbum.AlbumStatus.DownloadingStatus
                }
                isAlbumComplete(album.modeId, album.modeVariationId, album.version) -> {
                    // Once the current version is complete, every other entry in the variation
                    // folder is removed, but only while isIdle.
                    if (isIdle) removeStaleVersions(album.modeId, album.modeVariationId, album.version)
                    Album.RemoteAlbum.AlbumStatus.ReadyStatus
                }
                else -> {
                    // Because downloadAlbum returns at once while a download is running,
                    // rebuilding the list during a refresh does not start a second one.
                    if (latest != null && enabled) {
                        // An older complete version exists: refresh it in the background
                        downloadAlbum(
                            album.modeId, album.modeVariationId, album.version, cover, album.modeImageUrl, quiet = true
                        )
                        Album.RemoteAlbum.AlbumStatus.ReadyStatus
                    } else if (isDownloadingAlbum(album.modeId)) {
                        // A download is running but no complete version exists yet.
                        Album.RemoteAlbum.AlbumStatus.IdleStatus
                    } else {
                        Album.RemoteAlbum.AlbumStatus.DownloadingStatus
                    }
                }
            }

            // latest is already an Int, so this picks the version on disk when there is one. For
            // example, latest 4 and album.version 5 give paths under /4/data while the model's
            // version field stays 5.
            val version = latest?.toInt() ?: album.version
            val base = "$filesDir/albums/${album.modeId}/${album.modeVariationId}/$version/data"

            Album.RemoteAlbum(
                id = album.id,
                modeId = album.modeId,
                modeImageUrl = album.modeImageUrl,
                stateData = album.inputsData?.mapNotNull { input ->
                    when {
                        // Each input maps to the first field that is not null, in this order;
                        // inputs with none of these fields are dropped.
                        input.activity != null -> listOf(DataType.activity)
                        input.motion != null -> listOf(DataType.motion)
                        input.heartRate != null -> listOf(DataType.heartRate)
                        input.lightness != null -> listOf(DataType.lightness)
                        input.weather != null -> listOf(DataType.weather)
                        input.timeOfTheDay != null -> listOf(DataType.timeOfTheDay)
                        else -> null
                    }
                } ?: emptyList(),
                status = status,
                soundAlbumPath = "$base/sound",
                mainAnimationFile = File("$base/mode.json"),
                tapAnimationFile = File("$base/modeTap.json"),
                buttonAnimationFile = File("$base/modeButton.json"),
                textAnimationPath = File("$base/modeText.json").takeIf(File::exists),
                modeVariationId = album.modeVariationId,
                version = album.version,
                url = cover,
                descriptionId = album.descriptionId,
                modeCoverMedia = album.modeCoverMedia,
                aboutUrl = album.aboutUrl,
                modeFeaturedMedia = album.modeFeaturedMedia
            )
        }


    /**
     * Builds the alert with an empty string formatted into the title, the given id as description,
     * and a single button with NoneAction. The id comes from albumIdSubject, which downloadAlbum
     * fills with modeImageUrl.
     */
    private fun createAlbumInfo(id: String): TutorialItem {
        val text = context.getString(StringKeys.downloadErrorAlertId)
        val title = context.getString(StringKeys.downloadErrorTitle, "")
        val info = context.getString(StringKeys.downloadErrorButton)
        return TutorialItem(
            title = title, description = id,
            buttons = listOf(
                TutorialItem.TutorialButton(
                    title = info, action = TutorialItem.TutorialButton.ButtonAction.NoneAction
                )
            )
        )
    }

    /**
     * internal true means a cleanup (from hideAlbum); false means a user delete, which alone is
     * reported to analytics.
     */
    override fun deleteAlbum(id: String, internal: Boolean) {
        isIdle = false

        // Cancels a running download first, so its completion callbacks for this id do not run.
        modeSubscriptions[id]?.dispose()
        modeSubscriptions.remove(id)

        "$filesDir/albums/$id".let { albumPath ->

            disposables.add(
                io.reactivex.rxjava3.core.Completable.fromAction {
                    // The marker makes buildAlbumModels treat the album as deleted until a
                    // download removes it. If the album folder does not exist, createNewFile
                    // throws, the error goes to ignoreError, and no refresh is sent.
                    File("$albumPath/should_delete").run {
                        if (!exists()) createNewFile()
                    }

                    // An internal delete removes the whole album folder, including the marker just
                    // written.
                    if (internal) File(albumPath).deleteRecursively()
                }.subscribeOn(workerExecutor.scheduler).observeOn(mainExecutor.scheduler)
                    .subscribe({
                        if (!internal) analyticsEventService.flow.onNext(AppEvent.AlbumDeletedEvent(id))
                        refreshSubject.onNext(Unit)
                    }, ::ignoreError)
            )
        }
    }

    override fun hideAlbum(id: String) {
        when {
            // Hiding only has an effect while a download is running: the download is reported as
            // cancelled and its files are wiped.
            isDownloadingAlbum(id) -> analyticsEventService.flow.onNext(AppEvent.AlbumDownloadingCancelEvent(id)).also {
                deleteAlbum(id, internal = true)
            }
        }
    }

    override fun saveAlbum(album: Album) {
        // Local albums have nothing to download. Remote ones download with quiet false, so a
        // failure raises an alert.
        if (album !is Album.RemoteAlbum) return
        downloadAlbum(
            id = album.modeId,
            stringId = album.modeVariationId,
            version = album.version,
            url = album.url,
            inputData = album.modeImageUrl
        )
    }

    override fun dispose() {
        disposed = true
        // clear disposes the init chains and pending deletes, but leaves downloads in
        // modeSubscriptions running.
        disposables.clear()
    }

    override fun getAlbums(): io.reactivex.rxjava3.subjects.BehaviorSubject<List<Album>> = albumsSubject

    override fun isDisposed(): Boolean = disposed

    private fun hasDeleteMarker(id: String): Boolean {
        val path = "$filesDir/albums/$id"
        return File("$path/should_delete").exists()
    }

    /**
     * Picks the highest numeric version folder that holds a composition file.
     */
    private fun findLatestVersion(id: String, stringId: String): Int? {
        "$filesDir/albums/$id/$stringId".let { basePath ->
            return File(basePath).listFiles().orEmpty()
                .filter { File("$it/data/sound/scene.edl").exists() || File("$it/data/sound/scenario.edl").exists() }
                .filter { TextUtils.isDigitsOnly(it.name) }
                .map { it.name.toInt() }
                .maxOrNull()
        }
    }

    /**
     * Deletes everything in the variation folder whose name is not the given version, non-numeric
     * entries included; for version 5, folders 3 and 4 go.
     */
    private fun removeStaleVersions(id: String, stringId: String, version: Int) {
        val path = "$filesDir/albums/$id/$stringId"
        File(path).listFiles().orEmpty()
            .filter { it.name != version.toString() }
            .forEach { it.deleteRecursively() }
    }

    /**
     * With clearDelete false the marker is ignored, so downloadAlbum can tell that a marked album
     * already has its files on disk.
     */
    private fun isAlbumComplete(id: String, stringId: String, version: Int, clearDelete: Boolean = true) : Boolean {
        val base = "$filesDir/albums/$id/$stringId/$version/data"
        val path = "$filesDir/albums/$id/should_delete"
        val deleted = File(path).exists()
        val hasDeleted = if(clearDelete) deleted else false
        val hasComposition = File("$base/sound/scene.edl").exists() || File("$base/sound/scenario.edl").exists()
        return hasComposition && !hasDeleted
    }

    private fun downloadAlbum(id: String, stringId: String, version: Int, url: String, inputData: String, quiet: Boolean = false) {

        // Only one download per album at a time; a second call while one is running does nothing.
        if (modeSubscriptions[id]?.isDisposed == false) return
        isIdle = false
        val base = "$filesDir/albums/$id/$stringId/$version"
        val baseFolder = File(base)
        val zip = "$baseFolder/album.zip"

        (when{
            // Files are complete, so re-adding a deleted album only removes the marker, with no
            // network work.
            isAlbumComplete(id, stringId, version, false) ->
                io.reactivex.rxjava3.core.Completable.fromAction {
                    "$filesDir/albums/$id/should_delete".let{
                        File(it).delete()
                    }
                }
            else -> io.reactivex.rxjava3.core.Completable.fromAction {
                "$filesDir/albums/$id/should_delete".let { dir ->
                    File(dir).run {
                        // Starts from an empty version folder and removes the marker before
                        // fetching album.zip into it.
                        baseFolder.deleteRecursively()
                        File(dir).delete()
                        baseFolder.mkdirs()
                    }

                }
            }
                .andThen(ZipDownloader.download(url, zip))
                .andThen(unzipAlbum(zip, baseFolder.absolutePath))
                .andThen(io.reactivex.rxjava3.core.Completable.fromAction { File(zip).delete() })
        })
            .let { completable ->
                modeSubscriptions[id]?.dispose()
                // The entry is stored before the async work reports back, since subscribeOn moves
                // the work to the worker scheduler; this makes isDownloadingAlbum true for the
                // refresh sent below.
                modeSubscriptions[id] = completable
                    .subscribeOn(workerExecutor.scheduler)
                    .doOnError {
                        // Any failure in the chain removes the partial version folder, so
                        // isAlbumComplete stays false for it.
                        baseFolder.deleteRecursively()
                        timber.log.Timber.e(it)
                    }
                    .observeOn(mainExecutor.scheduler)
                    .subscribe({
                        analyticsEventService.flow.onNext(AppEvent.AlbumDownloadedEvent(id))
                        // Removing the entry ends the downloading state before the refresh
                        // rebuilds the statuses.
                        modeSubscriptions[id]?.dispose()
                        modeSubscriptions.remove(id)
                        refreshSubject.onNext(Unit)
                    }, {
                        // A single failure turns off all background refresh downloads for the life
                        // of this instance.
                        enabled = false
                        analyticsEventService.flow.onNext(AppEvent.AlbumDownloadingFailedEvent(id))
                        // Quiet downloads, the background refreshes, fail without an alert.
                        if (!quiet) albumIdSubject.onNext(inputData)
                        modeSubscriptions[id]?.dispose()
                        modeSubscriptions.remove(id)
                        refreshSubject.onNext(Unit)
                    })

                // Refreshes right away so the album shows as downloading while the work runs.
                refreshSubject.onNext(Unit)
            }
    }

    override fun observeState(): io.reactivex.rxjava3.subjects.PublishSubject<TutorialItem> = stateSubject

    private fun isDownloadingAlbum(id: String): Boolean =
        modeSubscriptions[id]?.isDisposed == false


    /**
     * Wraps unzipToFolder in a Completable so disposing the subscription stops extraction between
     * entries, using a 2048-byte buffer.
     */
    fun unzipAlbum(filePath: String, pathToFolder: String): io.reactivex.rxjava3.core.Completable {
        return io.reactivex.rxjava3.core.Completable.create { it ->
            unzipToFolder(
                filePath,
                pathToFolder,
                2048,
                emitter = it
            )
        }
    }

    // Sorts albums in descending order
    class AlbumComparator : Comparator<Album> {
        /**
         * Swapping the arguments puts the larger isFeatured value first, so with a Boolean, true
         * comes before false.
         */
        override fun compare(a: Album, b: Album): Int =
            compareValues(b.isFeatured, a.isFeatured)
    }

    // Errors of the delete job are ignored
    private fun ignoreError(throwable: Throwable) {

    }

    private fun unzipToFolder(
        filePath: String,
        pathToFolder: String,
        bufferSize: Int,
        emitter: io.reactivex.rxjava3.core.CompletableEmitter
    ) {
        val file = File(filePath)
        if (!file.exists()) {
            if (!emitter.isDisposed) {
                emitter.onError(Exception("File doesn't exist: $file"))
            }
            return
        }

        var folderPath = pathToFolder
        val folderSeparator = File.separator

        // The trailing separator lets folderPath + entry name form a child path directly.
        if (!folderPath.endsWith(folderSeparator)) {
            folderPath += folderSeparator
        }

        // Canonical form resolves .. and symbolic links, so the later prefix check compares real
        // locations.
        val folderRoot = File(folderPath).canonicalPath

        val buffer = ByteArray(bufferSize)
        ZipInputStream(BufferedInputStream(FileInputStream(file), bufferSize)).use { zis ->
            var entry: ZipEntry?
            while (zis.nextEntry.also { entry = it } != null) {
                // Stops between entries once the subscriber has disposed; the folder is then wiped
                // below.
                if (emitter.isDisposed) {
                    break
                }

                val first = entry ?: break
                val fileDest = File(folderPath + first.name)
                val destPath = fileDest.canonicalPath
                // Appending the separator keeps a sibling such as /root2 from passing as inside
                // /root. An entry named ../x under /files/a/1/ resolves to /files/a/x and ends the
                // unzip with an error.
                if (destPath != folderRoot && !destPath.startsWith(folderRoot + folderSeparator)) {
                    if (!emitter.isDisposed) {
                        emitter.onError(Exception("Entry is outside of the target folder: ${first.name}"))
                    }
                    return
                }

                if (first.isDirectory) {
                    if (!fileDest.isDirectory) {
                        fileDest.mkdirs()
                    }
                } else {
                    val dir = fileDest.parentFile
                    if (dir != null && !dir.isDirectory) {
                        dir.mkdirs()
                    }

                    FileOutputStream(fileDest, false).let { fout ->
                        BufferedOutputStream(fout, bufferSize).let { bos ->

                            try {
                                while (true) {
                                    // read returns -1 at the end of the current entry, not of the
                                    // whole archive, so the loop copies one file.
                                    val len = zis.read(buffer, 0, bufferSize)
                                    if (len == -1) {
                                        zis.closeEntry()
                                        break
                                    }
                                    bos.write(buffer, 0, len)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()

                                if (!emitter.isDisposed) {
                                    emitter.onError(e)
                                }
                            } finally {
                                // The output is flushed and closed even when a read or write
                                // throws.
                                bos.flush()
                                bos.close()
                            }
                        }
                    }
                }
            }
        }

        // A cancelled unzip leaves no partial folder behind
        if (emitter.isDisposed) {
            // Deletes the target folder itself, not just the files extracted into it.
            File(folderPath).deleteRecursively()
        } else {
            emitter.onComplete()
        }
    }



}
