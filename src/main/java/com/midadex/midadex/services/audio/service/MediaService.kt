/*
 * Hosts the app's media session as a browser service and keeps that session, its notification, a
 * partial wake lock and a becoming-noisy receiver in step with playback, alarms, timers,
 * pomodoros, autoplay and live events. onCreate injects dependencies, builds the session and then
 * wires every reactive chain into one CompositeDisposable, which onDestroy clears after sending
 * final stop and cancel commands. Transport controls arrive through MediaSessionCallback and are
 * turned into commands on the playback and scenario streams. Each pause, stop or skip is also
 * signalled on reloadSubject, which the alarm chain uses to cancel a ringing alarm. serviceStarted
 * records whether the foreground start was issued, and stopService resets it.
 */
package com.midadex.midadex.services.audio.service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.common.analytics.Analytics
import com.midadex.midadex.common.analytics.Event
import com.midadex.midadex.models.NotificationId
import com.midadex.wear_shared.data.MusicMode
import com.midadex.wear_shared.data.ScenarioState
import com.midadex.wear_shared.data.isFinished
import app.alarm.AlarmCommand
import app.alarm.AlarmService
import app.model.FreemiumService
import app.notify.NotificationService
import app.onboarding.username.LiveEventService
import app.playback.MusicModePresenter
import app.playback.PlaybackViewModel
import app.playback.PlaybackViewModel.PlaybackCommand
import app.pomodoro.PomodoroService
import app.presenter.StringResolver
import app.scenarios.PlaybackState
import app.scenarios.ScenarioViewModel
import app.state.ModeStateSource as AutoPlayService
import app.status.StatusStringService
import app.sync.PacificService
import sleep.timer.TimerService
import app.sony.AutoPlayManager as SonyConnectivityService
import app.sony.SonyStatus
import app.util.combineToPair as combinePair
import app.album.Album
import app.album.isReady
import app.album.toMusicMode
import logging.Logger
import media.notification.AudioFocusPort
import media.notification.BecomingNoisyReceiver
import media.notification.MediaNotificationController
import media.notification.getNextMode
import media.notification.getPreviousMode
import app.audio.NotificationHelper
import app.resources.Strings
import com.midadex.midadex.services.audio.service.Octuple
import util.Optional
import util.hasValue
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import app.util.combineToPair
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MediaService : MediaBrowserServiceCompat() {

    @Inject lateinit var timerService: TimerService
    @Inject lateinit var stringResolver: StringResolver
    @Inject lateinit var playbackService: PlaybackViewModel
    @Inject lateinit var scenariosService: ScenarioViewModel
    @Inject lateinit var statusStringService: StatusStringService
    @Inject lateinit var audioFocusService: AudioFocusPort
    @Inject lateinit var alarmService: AlarmService
    @Inject lateinit var pacificService: PacificService
    @Inject lateinit var notificationService: NotificationService
    @Inject lateinit var sonyConnectionService: SonyConnectivityService
    @Inject lateinit var freemiumService: FreemiumService
    @Inject lateinit var liveEventService: LiveEventService
    @Inject lateinit var pomodoroService: PomodoroService
    @Inject lateinit var autoplayService: AutoPlayService
    @Inject lateinit var analytics: Analytics

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var notificator: MediaNotificationController
    @Suppress("PrivatePropertyName")
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Created lazily on the first isPlaying emission. A partial lock keeps the CPU running with
     * the screen off, and it is acquired without a timeout, which is why onCreate suppresses
     * WakelockTimeout.
     */
    private val wakeLock: PowerManager.WakeLock by lazy {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "midadex:music:lock")
    }
    /**
     * Emits once for each pause, stop or allowed skip. Its only consumer is the alarm chain, which
     * takes just the first emission after an alarm starts.
     */
    private val reloadSubject = PublishSubject.create<Unit>()
    private val sessionCallback = MediaSessionCallback()
    private lateinit var sessionBecomingNoisy: BecomingNoisyReceiver
    /**
     * Guards startForegroundService so it runs once per play session rather than on every
     * isPlaying true; stopService sets it back to false.
     */
    private var serviceStarted = false

    /**
     * Only this app's own package receives a root; any other caller gets null, which refuses the
     * browser connection.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot? {
        return if (TextUtils.equals(clientPackageName, packageName))
            MediaBrowserServiceCompat.BrowserRoot(getString(Strings.mediaBrowserRoot), null)
        else
            null
    }

    override fun onLoadChildren(parentId: String, result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // There is no browsable content, so every load request is answered with a null list.
        result.sendResult(null)
    }

    @SuppressLint("WakelockTimeout")
    override fun onCreate() {
        super.onCreate()

        MidadexApp.appComponent.injectMediaService(this)
        notificator = MediaNotificationController(this)

        analytics.sendEvent(Event.MediaServiceOnCreate)

        // True whenever the latest alarm command is anything other than CancelAlarm.
        // startWithItem(false) gives the combineLatest below a value before any alarm command
        // arrives.
        val isPlayingAlarms = alarmService.alarmCommand()
            .map { it != AlarmCommand.CancelAlarm }
            .startWithItem(false)

        notificationService.cancel(NotificationId.AlarmFailed)

        // Registering MediaButtonReceiver with the session routes hardware media buttons to
        // sessionCallback.
        val component = ComponentName(applicationContext, MediaButtonReceiver::class.java)
        mediaSession = MediaSessionCompat(this, "MediaService", component, null).apply {
            setSessionActivity(createLaunchIntent())
            setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
            )
            // Starts as not playing with no scenario until the combined chain below first emits.
            setPlaybackState(NotificationHelper.buildPlaybackState(false, false))
            setCallback(sessionCallback)
            isActive = true
        }

        // The receiver is given the session token but is only registered while playback runs, as
        // set up further down.
        sessionBecomingNoisy = BecomingNoisyReceiver(this, mediaSession.sessionToken)

        audioFocusService.setSessionToken(mediaSession.sessionToken)
        // Publishing the token on the browser service lets clients admitted by onGetRoot reach
        // this session.
        sessionToken = mediaSession.sessionToken

        // Builds MediaMetadata from nine sources and emits only after each has emitted at least
        // once. replay(1).refCount() shares one upstream subscription and hands the latest
        // metadata to any late subscriber.
        val state = Observables.combineLatest(
            playbackService.musicMode(),
            statusStringService.title(),
            statusStringService.subtitle(),
            autoplayService.isAutoplaying(),
            scenariosService.scenarioState().map { it.value != null }.distinctUntilChanged(),
            statusStringService.statusMessage(),
            liveEventService.liveEvent(),
            pomodoroService.activePomodoro(),
            pomodoroService.pomodoroTimer().distinctUntilChanged()
        ) { mode, title, subtitle, isAutoplaying, hasScenarioState, statusMessage, liveEvent, pomodoroStatus, pomodoroTimer ->
            NotificationHelper.buildMetadata(
                mode,
                title,
                subtitle,
                hasScenarioState,
                isAutoplaying,
                stringResolver,
                statusMessage,
                liveEvent,
                pomodoroStatus,
                pomodoroTimer
            )
        }.replay(1).refCount()

        // Only the first two timer values are checked. If either is positive, the alarm is
        // cancelled once: with empty then 5 the chain maps to false, true and cancels on the 5,
        // and two positives pass distinctUntilChanged only once.
        pacificService.timerValue()
            .take(2)
            .map { isPositiveTimer(it) }
            .distinctUntilChanged()
            .filter { it }
            .subscribe {
                alarmService.alarmCommand().onNext(AlarmCommand.CancelAlarm)
            }
            .addTo(disposables)

        timerService.timerFinished()
            .subscribe {
                // Playback always stops when the timer ends; the emitted flag only decides whether
                // the FINISHED event is also sent.
                playbackService.commands().onNext(PlaybackCommand.SetPlaying(false))
                if (it) {
                    ServiceEvents.send(ServiceEvents.Event.Timer.FINISHED)
                }
            }
            .addTo(disposables)

        // The 100 ms debounce collapses bursts of changes from these eight sources into one
        // session and notification update. The notification's first flag is true while playing or
        // during a live event. The fifth is true only when neither an alarm nor a live event is
        // active. The last is false while a pomodoro runs or autoplay is on.
        Observables.combineLatest(
            playbackService.isPlaying(),
            playbackService.musicMode(),
            state,
            scenariosService.scenarioState().map { it.value != null }.distinctUntilChanged(),
            isPlayingAlarms,
            sonyConnectionService.connectionStatus().map { it == SonyStatus.connected },
            liveEventService.liveEvent(),
            combinePair(pomodoroService.activePomodoro(), autoplayService.isAutoplaying())
                .map { it.first.value != null || it.second }
        ) { isPlaying, mode, metadata, hasScenarioState, isPlayingAlarm, isSonyConnected, liveEvent, isPomodoroOrAutoplay ->
            Octuple(isPlaying, mode, metadata, hasScenarioState, isPlayingAlarm, isSonyConnected, liveEvent, isPomodoroOrAutoplay)
        }.debounce(100, TimeUnit.MILLISECONDS).subscribe { (isPlaying, mode, metadata, hasScenarioState, isPlayingAlarm, isSonyConnected, liveEvent, isPomodoroOrAutoplay) ->
            mediaSession.setMetadata(metadata)
            mediaSession.setPlaybackState(NotificationHelper.buildPlaybackState(isPlaying, hasScenarioState))
            notificator.showNotification(
                isPlaying || liveEvent.hasValue(),
                mode,
                mediaSession,
                hasScenarioState,
                !isPlayingAlarm && !liveEvent.hasValue(),
                isSonyConnected,
                !isPomodoroOrAutoplay
            )
        }.addTo(disposables)

        // On the first true, promotes the service to a started foreground service. serviceStarted
        // is set only if the start did not throw; a failure is logged and retried on the next
        // true.
        playbackService.isPlaying()
            .subscribe {
                if (it && !serviceStarted) {
                    try {
                        ContextCompat.startForegroundService(this, Intent(this, MediaService::class.java))
                        serviceStarted = true
                        releaseOutput()
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }
            }
            .addTo(disposables)

        playbackService.isPlaying()
            .subscribe {
                if (it) {
                    // The isHeld checks keep acquire and release paired, since wake locks are
                    // reference counted by default and would otherwise need one release per
                    // acquire.
                    if (!wakeLock.isHeld) wakeLock.acquire()
                } else {
                    if (wakeLock.isHeld) wakeLock.release()
                }
            }
            .addTo(disposables)

        playbackService.isPlaying()
            .subscribe {
                // The noisy receiver listens only while playing, so audio-output changes are
                // handled only during playback.
                if (it) sessionBecomingNoisy.register() else sessionBecomingNoisy.unregister()
            }
            .addTo(disposables)

        // While an alarm is playing, the first media action cancels it
        isPlayingAlarms
            .switchMapMaybe { if (it) reloadSubject.firstElement() else Maybe.empty() }
            .subscribe {
                // switchMapMaybe drops any pending wait when the alarm state changes, so only a
                // media action made while the alarm is on reaches here. The failure notice is then
                // replaced by the cancelled one.
                alarmService.alarmCommand().onNext(AlarmCommand.CancelAlarm)
                notificationService.cancel(NotificationId.AlarmFailed)
                notificationService.show(NotificationId.AlarmCanceled)
            }.addTo(disposables)

        // The comparator lets a value through only when the timer crosses between positive and not
        // positive. For 3, 2, 1, 0 it emits 3 and then 0, and 0 maps to true. AlarmStarted is
        // shown if, at that moment, an alarm command is set and is not CancelAlarm.
        pacificService.timerValue()
            .distinctUntilChanged { first, second -> isPositiveTimer(first) == isPositiveTimer(second) }
            .map { !isPositiveTimer(it) }
            .filter {
                it && alarmService.alarmCommand().hasValue() &&
                    alarmService.alarmCommand().value != AlarmCommand.CancelAlarm
            }
            .subscribe {
                notificationService.cancel(NotificationId.AlarmFailed)
                notificationService.show(NotificationId.AlarmStarted)
            }
            .addTo(disposables)

    }

    override fun onDestroy() {
        super.onDestroy()

        // These commands are sent before disposables.clear(), while this service's own
        // subscriptions are still attached.
        playbackService.commands().onNext(PlaybackCommand.SetPlaying(false))
        alarmService.alarmCommand().onNext(AlarmCommand.CancelAlarm)

        disposables.clear()

        mediaSession.isActive = false
        mediaSession.release()
    }

    private fun releaseOutput() {
        (playbackService as? MusicModePresenter)?.output?.release()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only records analytics; the return value comes from the superclass.
        analytics.sendEvent(Event.MediaServiceOnStart)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Removing the app's task stops playback and ends the service through stopService.
        stopService()
    }

    /**
     * Skips are ignored while an alarm is active, while a pomodoro runs, or while autoplay is on.
     */
    private inner class MediaSessionCallback : MediaSessionCompat.Callback() {

        override fun onSkipToPrevious() {
            // Skipping is allowed only if no alarm command exists yet or the latest one is
            // CancelAlarm.
            if (!alarmService.alarmCommand().hasValue() || alarmService.alarmCommand().value is AlarmCommand.CancelAlarm) {
                val scenarioState = pomodoroService.activePomodoro()
                    .value
                // activePomodoro holds an Optional, and its inner value is non-null while a
                // pomodoro is active.
                if (scenarioState?.value != null) {
                    return
                }

                if (autoplayService.isAutoplaying().value == true) {
                    return
                }

                reloadSubject.onNext(Unit)
                // take(1) snapshots the current mode and album list once; NextSongModeChangeSecond
                // then steps to the previous mode.
                playbackService.musicMode()
                    .combineToPair(playbackService.albums())
                    .take(1)
                    .subscribe(NextSongModeChangeSecond(this@MediaService)::invoke)
                    .addTo(disposables)
            }
        }

        override fun onStop() {
            // Signalling reloadSubject first lets a ringing alarm be cancelled before the full
            // stop.
            reloadSubject.onNext(Unit)
            stopService()
        }

        override fun onPause() {
            reloadSubject.onNext(Unit)
            // Pause stops playback but keeps the service, the session and the scenario state.
            playbackService.commands().onNext(PlaybackCommand.SetPlaying(false))
        }

        override fun onPlay() {
            // Reads a single scenario state and lets ScenarioStateListener choose between
            // restarting a finished scenario and plain play.
            scenariosService.scenarioState()
                .take(1)
                .subscribe(ScenarioStateListener(this@MediaService)::invoke)
                .addTo(disposables)
        }

        override fun onSkipToNext() {
            if (!alarmService.alarmCommand().hasValue() || alarmService.alarmCommand().value is AlarmCommand.CancelAlarm) {

                val scenarioState = pomodoroService.activePomodoro()
                    .value
                if (scenarioState?.value != null) {
                    return
                }

                if (autoplayService.isAutoplaying().value == true) {
                    return
                }

                reloadSubject.onNext(Unit)
                // Same snapshot as for skip-previous, but NextSongModeChangeFirst steps to the
                // next mode.
                playbackService.musicMode()
                    .combineToPair(playbackService.albums())
                    .take(1)
                    .subscribe(NextSongModeChangeFirst(this@MediaService)::invoke)
                    .addTo(disposables)
            }
        }

    }

    /**
     * Rx classes
     */

    private class ScenarioStateListener(val service: MediaService) : (Optional<ScenarioState>) -> Unit {
        override fun invoke(scenarioState: Optional<ScenarioState>) {
            val state = scenarioState.value
            // A finished scenario is restarted by selecting it again with the same duration; in
            // every other case playback is simply resumed.
            if (state != null && state.isFinished()) {
                service.scenariosService.commands().onNext(PlaybackState.SelectedState(state.scenario, state.selectedDuration))
            } else {
                service.playbackService.commands().onNext(PlaybackCommand.SetPlaying(true))
            }
        }
    }

    private class NextSongModeChangeFirst(val service: MediaService) : (Pair<MusicMode, List<Album>>) -> Unit {
        override fun invoke(modeData: Pair<MusicMode, List<Album>>) {
            val (mode, albums) = modeData
            // Candidates are albums that are ready, not hidden and available under freemium. With
            // A ready, B hidden and C unavailable, only A's mode is offered to getNextMode.
            val modes = albums
                .filter { it.isReady() }
                .filterNot { it.isHidden }
                .filter { service.freemiumService.isAvailable(it.id) }
                .map { it.toMusicMode() }

            val newMode = mode.getNextMode(ArrayList(modes))
            val state = PlaybackCommand.SetMode(newMode)
            Logger.debug("Change Mode (System NextSong): " + state.mode)
            service.playbackService
                .commands()
                .onNext(state)
        }
    }

    private class NextSongModeChangeSecond(val service: MediaService) : (Pair<MusicMode, List<Album>>) -> Unit {
        override fun invoke(modeData: Pair<MusicMode, List<Album>>) {
            val (mode, albums) = modeData
            // Uses the same filtering as the next-mode handler, but picks the mode before the
            // current one.
            val modes = albums
                .filter { it.isReady() }
                .filterNot { it.isHidden }
                .filter { service.freemiumService.isAvailable(it.id) }
                .map { it.toMusicMode() }
            val newMode = mode.getPreviousMode(ArrayList(modes))
            val state = PlaybackCommand.SetMode(newMode)
            Logger.debug("Change Mode (System NextSong): " + state.mode)
            service.playbackService
                .commands()
                .onNext(state)
        }
    }

    /**
     * Helper
     */

    private fun isPositiveTimer(timer: Optional<Int>): Boolean {
        // An empty timer counts as -1, so only values of 1 or more are positive; an empty timer
        // and 0 both give false.
        return (timer.value ?: -1) > 0
    }

    private fun stopService() {
        // Stops playback and resets scenarios to EnabledState before removing the notification and
        // stopping. Clearing serviceStarted makes the next play start the foreground service
        // again.
        playbackService.commands().onNext(PlaybackCommand.SetPlaying(false))
        scenariosService.commands().onNext(PlaybackState.EnabledState())
        notificator.removeNotification()
        stopSelf()
        serviceStarted = false
    }

    private fun createLaunchIntent(): PendingIntent {
        // FLAG_IMMUTABLE gives the session activity a fixed intent, and newer Android versions
        // require a mutability flag on every PendingIntent.
        return PendingIntent.getActivity(
            this,
            0,
            packageManager?.getLaunchIntentForPackage(packageName),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

}
