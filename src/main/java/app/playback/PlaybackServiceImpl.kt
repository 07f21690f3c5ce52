/*
 * Keeps the playback state in one BehaviorSubject that only commands change: each command pushed
 * into commands is folded into a new PlaybackState, and the derived streams emit only when their
 * part changes. Mode changes are also written to storage, so the next instance starts from the
 * saved mode.
 */
package app.playback

import app.album.Album
import app.album.MusicCatalog
import app.playback.PlaybackViewModel.PlaybackCommand
import app.prefs.Storage
import app.audio.MediaClient
import app.content.AbTestService
import app.profile.UserProfileService
import app.ui.flow.ScreenInputs
import com.midadex.wear_shared.data.MusicMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Holds what is selected and whether it plays; commands change it, the engine (PlayerController)
 * follows the state. The selected mode is kept in storage.
 */
class PlaybackServiceImpl(
    private val storage: Storage,
    mediaClient: MediaClient,
    abService: AbTestService,
    private val musicCatalog: MusicCatalog,
    userProfileService: UserProfileService,
    appCallbacksService: ScreenInputs
) : PlaybackViewModel {

    /**
     * Holds the command subscription, which dispose releases.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts stopped with no intensity, in the stored mode or in focus when none is saved.
     */
    private val state = BehaviorSubject.createDefault(PlaybackState(storage.musicMode ?: MusicMode.focus, false, null))

    /**
     * Data-class equality drops repeats; for example, SetPlaying(true) while already playing emits
     * nothing.
     */
    override val stateUpdates: Observable<PlaybackState> = state.distinctUntilChanged()
    /**
     * Serialized, so commands sent from several threads are applied one at a time, each reading
     * the state the previous one wrote.
     */
    override val commands: Subject<PlaybackCommand> = PublishSubject.create<PlaybackCommand>().toSerialized()
    override val items: Observable<List<Album>> get() = musicCatalog.getAlbums()
    /**
     * Never null, because the subject is created with a default value.
     */
    override val mode: MusicMode get() = state.value!!.selectedMode
    override val modeUpdates: Observable<MusicMode> = state.map { it.selectedMode }.distinctUntilChanged()
    override val playingUpdates: Observable<Boolean> = state.map { it.isPlaying }.distinctUntilChanged()

    init {
        // Subscribed in the constructor, so commands sent before anyone observes the state still
        // change it.
        disposables.add(commands.subscribe { command ->
            val current = state.value!!
            state.onNext(
                when (command) {
                    is PlaybackCommand.IdleCommand -> current.copy(isPlaying = !current.isPlaying)
                    is PlaybackCommand.SetPlaying -> current.copy(isPlaying = command.playing)
                    is PlaybackCommand.SetMode -> {
                        // Written to storage before the new state emits, so a subscriber reacting
                        // to the mode change reads the same value back from storage.
                        storage.musicMode = command.mode
                        current.copy(selectedMode = command.mode)
                    }
                    is PlaybackCommand.SetIntensity -> current.copy(modeIntensity = command.intensity)
                }
            )
        })
    }

    override fun dispose() = disposables.dispose()

    override fun isDisposed() = disposables.isDisposed
}
