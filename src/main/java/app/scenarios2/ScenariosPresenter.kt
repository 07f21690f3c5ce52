/*
 * Turns input from the alarm screen into alarm, playback, analytics and navigation commands. On
 * each attach it subscribes to the view's streams and to the services and bundles everything into
 * one Disposable. Scenarios from scenariosService are kept only when their tags contain
 * afterAlarm. For example, from three scenarios with one such tag, one button is shown. They are
 * stored in State's relay, which feeds showScenarios on the main thread.
 */
package app.scenarios2

import analytics.events.AppEvent
import analytics.events.EventFlowProvider
import app.alarm.AlarmCommand
import app.alarm.AlarmService
import app.home3.MainNavigator
import app.playback.PlaybackViewModel
import app.presenter.BasePresenter
import app.scenarios.ScenarioViewModel
import io.reactivex.rxjava3.disposables.Disposable
import com.midadex.midadex.specs.Scenario
import com.midadex.midadex.specs.Tag

class ScenariosPresenter(
    private val mainNavigator: MainNavigator,
    private val alarmService: AlarmService,
    private val playbackService: PlaybackViewModel,
    private val analyticsEventService: EventFlowProvider,
    private val scenariosService:ScenarioViewModel
) : BasePresenter<ScenariosView, ScenariosPresenter.State>(State()) {

    /**
     * The BehaviorRelay gives each new subscriber the latest stored list, so a list stored earlier
     * is still shown.
     */
    class State {
        val scenarios = com.jakewharton.rxrelay3.BehaviorRelay.create<List<Scenario>>()
    }

    override fun onInit() {
    }

    override fun onAttach(view: ScenariosView): Disposable {
        // Playback stopping closes the screen just like a back click
        val playbackStopped = playbackService.playingUpdates
            .filter { isPlaying -> !isPlaying }
            .map { }

        // take(1) lets only the first of a back click or a playback stop run the dismissal. Later
        // events are ignored.
        return bind()
            .add(
                view.backClicks()
                    .mergeWith(playbackStopped)
                    .take(1L)
                    .subscribe {
                        // The dismissal logs the event, cancels the alarm and stops playback
                        // before closing.
                        analyticsEventService.flow.onNext(AppEvent.AlarmDismissEvent)
                        alarmService.commands.onNext(AlarmCommand.CancelAlarm)
                        playbackService.commands.onNext(PlaybackViewModel.Command.SetPlaying(false))

                        mainNavigator.close()
                    }
            )
            .add(
                view.settingsClicks()
                    .subscribe {
                        // Sends DismissAlarm here, unlike the CancelAlarm sent by the other two
                        // paths, before the scheduler screen replaces this one.
                        alarmService.commands.onNext(AlarmCommand.DismissAlarm)

                        view.showNextScreen()
                    }
            )
            .add(
                view.scenarioSelections()
                    .subscribe { scenario ->
                        alarmService.commands.onNext(AlarmCommand.CancelAlarm)

                        // Clearing back to the root first puts the chosen scenario directly above
                        // it.
                        mainNavigator.popToRoot()
                        mainNavigator.openScenario(scenario.id)
                    }
            )
            .add(
                state.scenarios
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { view.showScenarios(it) }
            )
            .add(
                scenariosService
                    .observeScenarios()
                    .subscribe{scenarios -> state.scenarios.accept(scenarios.filter { it.tags.contains(Tag.afterAlarm) })}
            )
            .build()
    }

}
