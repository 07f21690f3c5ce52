/*
 * Reads and writes the playing mode's input pair in ModeInputStore, keyed by the mode's name, and
 * leaves the screen on the view's first click.
 */
package audioadjust

import app.home3.MainNavigator
import app.mode2.ModeInputStore
import app.playback.PlaybackViewModel
import app.presenter.BasePresenter
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The audio-adjust pad: its position (both values 0..1) is the playing mode's user inputs, which
 * the engine follows; closing goes back.
 */
class AudioAdjustPresenter(
    private val mainNavigator: MainNavigator,
    private val playbackService: PlaybackViewModel,
    private val inputStore: ModeInputStore
) : BasePresenter<FreemiumService, Unit>(Unit) {

    /**
     * blockingFirst waits on the calling thread until modeUpdates emits, so each read or write
     * uses the mode current at that moment.
     */
    private fun modeId() = playbackService.modeUpdates.blockingFirst().name

    fun currentPosition(): Pair<Float, Float> = inputStore.getMode(modeId())

    fun setPosition(position: Pair<Float, Float>) = inputStore.setMode(position, modeId())

    override fun onInit() {}

    /**
     * take(1) means only the first click navigates; later clicks in the same attach are ignored.
     */
    override fun onAttach(view: FreemiumService): Disposable =
        bind().add(view.clicks().take(1).subscribe { mainNavigator.close() }).build()
}
