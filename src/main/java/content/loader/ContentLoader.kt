/*
 * Keeps sound asset packs for catalog albums downloaded and moved into place, using three Rx
 * chains that start in init and share two subjects. Every 120 seconds, with the first check after
 * one second, each album that has a sound asset but no scene file gets its pack status queried. A
 * pack with no usable status is fetched, a failed pack goes to assetStateSubject, and a completed
 * pack sends its album to albumStateSubject. The copy chain moves a completed pack into the
 * album's directory and removes the pack, and the watchdog chain restarts a failed download after
 * five minutes. dispose stops all three chains.
 */
package content.loader

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import android.content.Context
import app.album.Album.LocalAlbum
import io.reactivex.rxjava3.kotlin.addTo
import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.model.AssetPackStatus
import logging.Logger
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Загружчик контента.
 */
class ContentLoader(val context: Context) : ContentLoader2 {

    /** Флаг, который сигнализирует о том, был ли объект освобожден памяти. */
    @Volatile
    private var disposed: Boolean = false

    /**
     * Returns only the flag set by dispose and does not ask the disposables.
     */
    override fun isDisposed(): Boolean = disposed

    /**
     * Assigned first in init, because every chain below calls it.
     */
    private val assetPackManager: AssetPackManager

    /**
     * Holds all three chain subscriptions so that dispose cancels them together.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /* Ассеты, загрузку которых нужно перезапустить. */
    internal val assetStateSubject: io.reactivex.rxjava3.subjects.PublishSubject<AssetType> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    /* Альбомы, ассеты которых загружены и ожидают копирования. */
    internal val albumStateSubject: io.reactivex.rxjava3.subjects.PublishSubject<LocalAlbum> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    /**
     * This class never pushes a new value, so observeReady always gives true.
     */
    override val loadingState: io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(true)

    override fun observeReady(): Observable<Boolean> = loadingState

    init {
        assetPackManager = AssetPackManagerFactory.getInstance(context)

        // Цепочка загрузки дополнительного контента дла альбомов.
        Observable
            .interval(1L, 120L, TimeUnit.SECONDS)
            .switchMap(AlbumListProvider)
            .filter(HasAssetFilter)
            .filter { !it.hasSceneFile(context) }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .flatMap { album ->
                Logger.log("ContentLoader: Request album assets state: ${album.soundAsset}")
                // Cannot be null here, because HasAssetFilter has already dropped albums without a
                // sound asset.
                val android = album.soundAsset!!
                // A side effect on each status: FailedState feeds the watchdog chain and
                // CompletedState feeds the copy chain.
                val window = StateDispatcher(this@ContentLoader, android, album)
                // Emits one status and then completes, so each album gives one pair per tick.
                observeState(android)
                    .doOnNext(window)
                    .map(PairWithState(android))
            }
            .filter(IdleStateFilter)
            .map(PairToAssetId)
            .subscribe { assetId ->
                Logger.log("ContentLoader: Request download asset: $assetId")
                // Only UnknownState reaches this point, which covers a pack that is not installed,
                // a failed query and any status not mapped.
                assetPackManager.fetch(listOf(assetId))
            }
            .addTo(disposables)

        // Цепочка копирования загруженного ассета в каталог альбома.
        albumStateSubject
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMap { album ->
                val assetDir = album.soundAsset?.let { getPackPath(it) }?.let { path ->
                    val parts = listOf(path, album.soundAlbumPath)
                    // Joins the non-blank parts with "/", e.g. "a/assets" and "x" give
                    // "a/assets/x", while a blank album path gives just "a/assets".
                    val notBlankParts = ArrayList<String>()
                    for (element in parts) {
                        if (!element.isBlank()) {
                            notBlankParts.add(element)
                        }
                    }
                    notBlankParts.joinToString("/")
                }

                // The album is copied only if the pack directory holds either scene file;
                // otherwise it is dropped for this round.
                val albumWithAsset = if ((assetDir != null) && (fileExists("$assetDir/scene.edl") || fileExists("$assetDir/scenario.edl"))) {
                    // Copies the parent of assetDir, one level above the album sub-path, e.g.
                    // "a/assets/x" becomes "a/assets".
                    File(assetDir).parentFile?.let { album to it }
                } else {
                    null
                }

                if (albumWithAsset == null) Observable.empty<Pair<LocalAlbum, File>>() else Observable.just(albumWithAsset)
            }
            .flatMapMaybe { (album, assetLocation) ->
                Single
                    .fromCallable {
                        // Deletes the old album directory first, so stale files do not mix with
                        // the new copy.
                        val t = File(album.getAlbumDirectoryPath(context))
                        t.deleteRecursively()
                        val f = File(album.getDataDirectoryPath(context))
                        // Creates the parent of the target so that the copy has somewhere to go.
                        val dataDir = f.parentFile
                        if (dataDir != null) {
                            dataDir.mkdirs()
                        }
                        // Overwrites existing files, then deletes the source; any exception is
                        // logged and the album is dropped without ending the chain.
                        assetLocation.copyRecursively(f, true)
                        assetLocation.deleteRecursively()
                        album
                    }
                    .doOnError(ErrorLogger)
                    .toMaybe()
                    .onErrorComplete()
            }
            .flatMapMaybe { album ->
                if (album.hasSceneFile(context)) {
                    // The pack is removed only when the scene file really exists after the copy;
                    // otherwise an error is logged and the album is skipped.
                    Single.just(album).toMaybe()
                } else {
                    Single.error<LocalAlbum>(Exception("Error while copy: ${album.id}"))
                        .doOnError(ErrorLogger)
                        .toMaybe()
                        .onErrorComplete()
                }
            }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { album ->
                    assetPackManager.removePack(album.soundAsset?.id.orEmpty())
                },
                ErrorLogger
            )
            .addTo(disposables)

        // Цепочка с опросом движка загрузки.
        assetStateSubject
            .flatMap { asset ->
                // Проверка на то, что движок загрузки работает.
                Observable
                    .timer(5 * 60L, TimeUnit.SECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .flatMapSingle { observeState(asset).firstOrError() }
                    .doOnNext { v ->
                        if (v != Screen2.CompletedState) {
                            // Any state other than Completed after the delay, InProgress included,
                            // forces a restart: cancel, remove, then fetch again. Each Failed
                            // report starts its own timer.
                            Logger.log("ContentLoader: Assets are in `Transferring` state. Reload: ${asset.id}")
                            assetPackManager.cancel(listOf(asset.id))
                            assetPackManager.removePack(asset.id)
                            assetPackManager.fetch(listOf(asset.id))
                        }
                    }
            }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Метод для освобождения подписок.
     */
    override fun dispose() {
        // Set before disposing, so isDisposed turns true even while the subscriptions are being
        // cancelled.
        disposed = true
        disposables.dispose()
    }

    fun getPackPath(asset: AssetType): String? {
        // Returns null when the manager has no location for the pack, and the copy chain then
        // drops the album.
        return assetPackManager.getPackLocation(asset.id)?.assetsPath()
    }

    fun fileExists(filePath: String): Boolean {
        return File(filePath).exists()
    }

    /**
     * Возвращает текущий статус загрузки ассета.
     *
     * @param asset Ассет, состояние которого проверяется.
     */
    private fun observeState(asset: AssetType): Observable<Screen2> {
        // Wraps the one-shot getPackStates task and emits exactly one status before completing. A
        // failed task becomes UnknownState, which leads to a fetch.
        return Observable.create<Screen2> { emitter ->
            assetPackManager
                .getPackStates(listOf(asset.id))
                .addOnCompleteListener { task ->
                    val status = if (task.isSuccessful) {
                        // Null if the result has no entry for this id, and that falls through to
                        // UnknownState.
                        val packStatus = task.result.packStates()?.get(asset.id)?.status()
                        Logger.log("ContentLoader: Additional sounds status = $packStatus, type = $asset")
                        // Only logged, not used in choosing the status.
                        val assetPath = assetPackManager.getPackLocation(asset.id)
                        Logger.log("ContentLoader: Location = ${assetPath?.assetsPath()}")
                        when (packStatus) {
                            AssetPackStatus.COMPLETED -> Screen2.CompletedState
                            // A pack still transferring counts as failed here, which schedules the
                            // five-minute watchdog check.
                            AssetPackStatus.TRANSFERRING -> Screen2.FailedState
                            AssetPackStatus.DOWNLOADING -> Screen2.InProgressState
                            AssetPackStatus.PENDING -> Screen2.InProgressState
                            AssetPackStatus.WAITING_FOR_WIFI -> Screen2.InProgressState
                            else -> Screen2.UnknownState
                        }
                    } else {
                        Screen2.UnknownState
                    }

                    /* Отправка текущего статуса. */
                    emitter.onNext(status)

                    /* Завершение жизненного цикла потока. */
                    emitter.onComplete()
                }
        }
    }
}
