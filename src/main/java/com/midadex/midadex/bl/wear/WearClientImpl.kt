/*
 * Combines six playback, status, profile and alarm streams into one list of companion messages and
 * sends each changed list to every watch channel. The list is shared with replay(1), so a sync
 * request takes the latest list without rebuilding it. Each channel's sensor data, mode choices
 * and actions are routed to the health processor, playback commands, scenario commands or an app
 * launch.
 */
package com.midadex.midadex.bl.wear

import android.content.Context
import app.activity.HealthDataProcessor
import app.alarm.AlarmEventsService
import app.album.isReady
import app.album.toMusicMode
import app.model.FreemiumService
import app.playback.PlaybackViewModel
import app.playback.PlaybackViewModel.PlaybackCommand
import app.profile.UserProfileService
import app.scenarios.PlaybackState
import app.scenarios.ScenarioViewModel
import app.status.StatusStringService
import com.google.gson.Gson
import com.midadex.midadex.models.isSubscribed
import com.midadex.wear_shared.data.CompanionMessage
import com.midadex.wear_shared.data.CompanionMessageType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import wear.companion.WearAction
import wear.companion.WearCompanionChannel

/**
 * The phone's side of the watch app: sends what plays (mode, modes, playing, title, subscription,
 * alarm) to every watch channel, again on a watch's sync request, and carries out what the watch
 * asks (toggle, mode, open the app, cancel or restart the scenario) and the heart rate it measures.
 */
class WearClientImpl(
    statusStringService: StatusStringService,
    userProfileService: UserProfileService,
    private val playbackService: PlaybackViewModel,
    private val scenariosService: ScenarioViewModel,
    alarmEventsService: AlarmEventsService,
    private val connectors: Set<WearCompanionChannel>,
    healthDataProcessor: HealthDataProcessor,
    freemiumService: FreemiumService,
    private val context: Context
) : WearClient {

    /**
     * Owns every subscription made here, including the one-shot ones added per sync or scenario
     * start, so dispose stops them all.
     */
    private val disposables = CompositeDisposable()
    private val gson = Gson()

    /**
     * combineLatest emits only after each of the six sources has emitted once, so no watch gets a
     * partial list; after that, any source change yields a new full list in this fixed order.
     */
    private val messages: Observable<List<CompanionMessage>> = Observable.combineLatest(
        listOf(
            playbackService.modeUpdates.map { CompanionMessage(CompanionMessageType.MESSAGE_MODE, it.getModeName()) },
            playbackService.items.map { albums ->
                CompanionMessage(
                    CompanionMessageType.MESSAGE_MODES,
                    albums.filter { it.isReady() && !it.isHidden && freemiumService.isAvailable(it.id) }
                        .joinToString(",") { it.toMusicMode().getModeName() }
                )
            },
            playbackService.playingUpdates.map { CompanionMessage(CompanionMessageType.MESSAGE_IS_PLAYING, it.toString()) },
            statusStringService.title().map { CompanionMessage(CompanionMessageType.MESSAGE_TITLE, it) },
            userProfileService.observeUser().map {
                CompanionMessage(CompanionMessageType.MESSAGE_SUBSCRIPTION_ACTIVE, it.licenseState.isSubscribed.toString())
            },
            alarmEventsService.getAlarmState().map { CompanionMessage(CompanionMessageType.MESSAGE_ALARM_STATE, gson.toJson(it)) }
        )
    ) { values -> values.map { it as CompanionMessage } }.replay(1).refCount()

    init {
        // Skips a list equal to the previous one, as List.equals judges it.
        disposables.add(messages.distinctUntilChanged().subscribe { send(it) })
        // Every channel is wired the same way, so input from any watch drives the same playback
        // and scenario commands.
        connectors.forEach { connector ->
            disposables.add(connector.sensorData.subscribe { healthDataProcessor.sensorData.onNext(it) })
            disposables.add(connector.musicMode.subscribe { playbackService.commands.onNext(PlaybackCommand.SetMode(it)) })
            // OpenApp starts the app's own launch intent in a new task, which a non-activity
            // context requires, and does nothing when there is no launch intent. Sync resends the
            // latest list once. ScenarioStart reads the current scenario once and selects it again
            // with the watch's duration, doing nothing when no scenario is set.
            disposables.add(connector.commands.subscribe { action ->
                when (action) {
                    is WearAction.ToggleAction -> playbackService.commands.onNext(PlaybackCommand.IdleCommand)
                    is WearAction.OpenAppAction -> context.packageManager.getLaunchIntentForPackage(context.packageName)
                        ?.let { context.startActivity(it.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)) }
                    is WearAction.SyncAction -> disposables.add(messages.take(1).subscribe { send(it) })
                    is WearAction.ScenarioCancelAction -> scenariosService.commands().onNext(PlaybackState.EnabledState())
                    is WearAction.ScenarioStartAction -> disposables.add(scenariosService.observeScenarioState().take(1).subscribe { state ->
                        state.value?.let { scenariosService.commands().onNext(PlaybackState.SelectedState(it.scenario, action.duration)) }
                    })
                }
            })
        }
    }

    private fun send(messages: List<CompanionMessage>) {
        // The spread passes the list as varargs, so each channel gets all messages in one call.
        connectors.forEach { it.sendData(*messages.toTypedArray()) }
    }

    /**
     * Ends the outgoing sends and the handling of watch input; the channels themselves are not
     * disposed here.
     */
    override fun dispose() = disposables.dispose()

    override fun isDisposed() = disposables.isDisposed
}
