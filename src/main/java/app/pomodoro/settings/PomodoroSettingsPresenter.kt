/*
 * Drives the pomodoro settings screen: it seeds the duration and round relays from stored values,
 * feeds view clicks and control changes back into those relays, and renders config-driven ranges
 * and button states. Config comes only from the pomodoro service subscription made in onInit, and
 * it reaches the view through the config relay. Start saves the current relay values to storage.
 * It then either starts the pomodoro or routes to the paywall, depending on access.
 */
package app.pomodoro.settings

import analytics.events.AppEvent
import analytics.events.EventFlowProvider
import android.net.Uri
import app.deeplink.DeepLink
import app.deeplink.DeeplinkParser
import app.deeplink.LinkService
import app.home3.MainNavigator
import app.model.FreemiumService
import app.model.Timer
import app.model.VariationId
import app.pomodoro.PomodoroService
import app.prefs.Storage
import app.presenter.BasePresenter
import app.util.combineToPair
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.midadex.midadex.specs.PomodoroConfig
import com.jakewharton.rxrelay3.BehaviorRelay
import rx.ext.addTo

class PomodoroSettingsPresenter(
    private val mainNavigator: MainNavigator,
    private val analyticsEventService: EventFlowProvider,
    private val pomodoroService: PomodoroService,
    private val linkService: LinkService,
    private val storage: Storage,
    private val freemiumService: FreemiumService
) : BasePresenter<PomodoroSettingsView, PomodoroSettingsPresenter.PresenterState>(PresenterState()) {
    override fun onAttach(view: PomodoroSettingsView): Disposable {
        // The view and its relay get the same stored value or fallback. Start therefore saves a
        // value even if the user never moves that control.
        view.setProductiveDuration(storage.pomodoroProductiveDuration ?: 25)
        state.productiveDuration.accept(storage.pomodoroProductiveDuration ?: 25)

        view.setShortBreakDuration(storage.pomodoroShortBreakDuration ?: 5)
        state.shortBreakDuration.accept(storage.pomodoroShortBreakDuration ?: 5)

        view.setLongBreakDuration(storage.pomodoroLongBreakDuration ?: 40)
        state.longBreakDuration.accept(storage.pomodoroLongBreakDuration ?: 40)

        // Rounds go only to the relay; the view gets them through the rounds-and-config
        // subscription below, which clamps them first.
        state.rounds.accept(storage.pomodoroRounds ?: 1)

        return bind()
            .add(view.closeClicks().take(1).subscribe { mainNavigator.close() })
            .add(view.infoClicks().subscribe {
                // Nothing is routed while no config has arrived, the config has no info deeplink,
                // or the parser returns null.
                state.config.value?.infoScreenDeeplink?.let {
                    val url = Uri.parse(it)
                    url?.let {
                        DeeplinkParser.parseDeeplink(url)?.let { deeplink ->
                            linkService.deeplinks().onNext(deeplink)
                        }
                    }
                }
            })
            .add(view.startClicks().take(1).subscribe {
                // Because of take(1), only the first start click is handled, and this event is
                // sent before access is checked.
                analyticsEventService.flow.onNext(AppEvent.PaywallShownEvent)

                // These relays were seeded above, so after onAttach their values are the seeded or
                // edited ones.
                storage.pomodoroProductiveDuration = state.productiveDuration.value
                storage.pomodoroShortBreakDuration = state.shortBreakDuration.value
                storage.pomodoroLongBreakDuration = state.longBreakDuration.value
                storage.pomodoroRounds = state.rounds.value
                if (freemiumService.hasFullAccess()) {
                    view.startPomodoro()
                } else {
                    // If the paywall deeplink is an Offer, the paywall context is set before the
                    // deeplink is emitted.
                    freemiumService.paywallDeeplink()?.let { deeplink ->
                        if (deeplink is DeepLink.Offer) {
                            freemiumService.setPaywallContext(VariationId(timer = Timer()))
                        }
                        linkService.deeplinks().onNext(deeplink)
                    }
                }
            })
            .add(view.plusRoundClicks().subscribe {
                // No clamp is applied here; the raw value can pass the config limits, and the
                // render step below clamps what is shown.
                state.rounds.accept((state.rounds.value ?: 0) + 1)
            })
            .add(view.minusRoundClicks().subscribe {
                // With an empty relay this uses 5, so the first minus would yield 4.
                state.rounds.accept((state.rounds.value ?: 5) - 1)
            })
            .add(view.productiveDurationChanges().subscribe {
                state.productiveDuration.accept(it)
            })
            .add(view.shortBreakDurationChanges().subscribe {
                state.shortBreakDuration.accept(it)
            })
            .add(view.longBreakDurationChanges().subscribe {
                state.longBreakDuration.accept(it)
            })
            .add(state.config.observeOn(AndroidSchedulers.mainThread()).subscribe { config ->
                config.setupBackgroundMedia?.let { view.setBackgroundMedia(it) }
                // Each range comes straight from the latest config and is reapplied on every
                // config emission.
                view.setProductiveDurationRange(config.minProductivePhaseDuration, config.maxProductivePhaseDuration)
                view.setShortBreakDurationRange(config.minShortBreakPhaseDuration, config.maxShortBreakPhaseDuration)
                view.setLongBreakDurationRange(config.minLongBreakPhaseDuration, config.maxLongBreakPhaseDuration)
                view.setInfoButtonVisible(config.infoScreenDeeplink.isNullOrEmpty().not())
            })
            .add(combineToPair(state.rounds, state.config)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (rounds, config) ->
                    val minRounds = config.minRounds ?: 1
                    val maxRounds = config.maxRounds ?: 8
                    // Keep the shown rounds within the range allowed by the config
                    val validRounds = if (rounds < minRounds) {
                        minRounds
                    } else if (rounds > maxRounds) {
                        maxRounds
                    } else {
                        rounds
                    }
                    // This checks the raw rounds value, not the clamped one. With
                    // minRoundsForLongBreak 4, raw 3 disables the long break and raw 4 enables it.
                    val longBreak = rounds >= config.minRoundsForLongBreak
                    view.setRounds(validRounds, longBreak)
                    view.setLongBreakEnabled(longBreak)
                    view.setPlusRoundEnabled(validRounds < maxRounds)
                    view.setMinusRoundEnabled(validRounds > minRounds)
                }
            )
            .build()
    }

    override fun onInit() {
        // Empty optionals are skipped, so the relay keeps the last config it received. The
        // subscription is held in bag, not in the disposable returned by onAttach.
        pomodoroService.configUpdates()
            .subscribe { optional ->
            optional.value?.let { state.config.accept(it) }
        }
            .addTo(bag)
    }

    /**
     * The relays start with no value, so config rendering and the combined rounds render wait
     * until a config has been accepted.
     */
    class PresenterState {
        val config = BehaviorRelay.create<PomodoroConfig>()
        val rounds = BehaviorRelay.create<Int>()

        val productiveDuration = BehaviorRelay.create<Int>()
        val shortBreakDuration = BehaviorRelay.create<Int>()
        val longBreakDuration = BehaviorRelay.create<Int>()
    }
}
