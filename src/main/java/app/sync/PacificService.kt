/*
 * Declares the engine's streams: sensor readings wrapped in Optional so that a missing reading is
 * an empty value, the circadian phase, the started flag, the call mode flag, visualization texts,
 * cadence and an optional alarm duration. The aliases return these streams unchanged, and several
 * names share one stream, so subscribing through different aliases yields the same values.
 */
package app.sync

import app.activity.HeartRateLevel
import app.status.CircadianPhase
import app.visualization.VisualizationText
import com.midadex.midadex.bl.weather.Lightness
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import util.Optional

/**
 * The sound engine as the app sees it (PlayerController): whether it runs, what its status
 * reports, and the seconds left on its timer. The functions after the first block are the names
 * callers use for the same streams.
 */
interface PacificService : Disposable {
    fun heartRateLevel(): Observable<Optional<HeartRateLevel>>
    fun lightness(): Observable<Optional<Lightness>>
    fun circadianPhase(): Observable<CircadianPhase>
    fun steps(): Observable<Optional<Int>>
    fun started(): Observable<Boolean>
    fun callMode(): Observable<Boolean>
    fun visualizationTexts(): Observable<VisualizationText>
    /**
     * The only member typed as a BehaviorSubject, so callers of it or observeActivity can read the
     * last cadence or push a new one.
     */
    fun motionCadence(): BehaviorSubject<Optional<Float>>
    fun observeAlarmDuration(): Observable<Optional<Int>>

    fun observeLightness() = lightness()
    fun observeHeartRate() = heartRateLevel()
    fun observeActivity() = motionCadence()
    fun observeStatus() = circadianPhase()
    fun observeActivated() = started()
    fun phaseChanges() = circadianPhase()
    fun lockState() = callMode()
    fun remainingSeconds() = observeAlarmDuration()
    fun observeDelay() = observeAlarmDuration()
    fun timerValue() = observeAlarmDuration()
    fun observeSleepCountdown() = observeAlarmDuration()
}
