/*
 * Serves one flow page: the page's widgets call into it to play or lock modes, pick and buy
 * offered purchases, run the page's actions and check its display conditions. Page-bound values
 * are read on each use, the context from the page and the flow values from its parent cast to
 * PacificService. Actions are split by kind: events, notifications, sharing, haptics and the
 * clipboard are handled here, and everything else goes back to page.run.
 */
package app.onboarding

import analytics.events.AppEvent
import analytics.events.EventFlowProvider
import analytics.events.Navigation
import analytics.events.StateSource
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.albums.view.AlbumListView.AlbumState
import app.album.toMusicMode
import app.alerts.AlertManager
import app.billing.StoreService
import app.billing2.ProductDetails
import app.blocking.Blocker
import app.blocking.lockObservable
import app.model.FreemiumService
import app.navigation.Navigator
import app.notify.NotificationService
import app.offers.OfferFormatter
import app.paywall.showError
import app.playback.PlaybackViewModel.PlaybackCommand
import app.playback.PlaybackViewModel
import app.prefs.Storage
import app.presenter.StringResolver
import app.profile.UserProfileService
import app.screen.PacificService
import app.util.getLocalizedString
import com.jakewharton.rxrelay3.BehaviorRelay
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.midadex.models.NotificationId
import com.midadex.midadex.models.getAction
import com.midadex.midadex.models.isSubscribed
import com.midadex.midadex.models.registered
import com.midadex.midadex.specs.Action
import com.midadex.midadex.specs.Condition
import com.midadex.midadex.specs.Condition.ConditionContext.CompareOperation
import com.midadex.midadex.specs.Purchase
import com.midadex.midadex.specs.Widget
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import rx.ext.addTo
import util.Optional

/**
 * The presenter of a flow page (ScreenController.presenter): what its mode buttons, albums,
 * offered purchases, conditions, licence and action triggers ask for. The flow's context values
 * are the parent flow's (PacificService).
 */
class OffersViewModel @AssistedInject constructor(
    @Assisted private val page: ScreenController,
    val freemiumService: FreemiumService,
    val formatter: OfferFormatter,
    private val storeService: StoreService,
    val playback: PlaybackViewModel,
    private val navigator: Navigator,
    private val eventService: StateSource,
    private val analyticsEventService: EventFlowProvider,
    private val notificationService: NotificationService,
    private val userProfileService: UserProfileService,
    private val storage: Storage,
    private val blocker: Blocker,
    private val alertManager: AlertManager,
    private val stringResolver: StringResolver,
) {
    /**
     * The page is given at creation while the rest is injected, so Dagger builds instances through
     * this factory.
     */
    @AssistedFactory
    interface Factory {
        fun create(page: ScreenController): OffersViewModel
    }

    val context: Context
        get() = page.context

    /**
     * Cast on every read, so a parent that is not a PacificService throws only when a context
     * condition is evaluated.
     */
    private val values: PacificService
        get() = page.parentController as PacificService

    /** The store's products, for the offered purchases and their texts. */
    val purchaseProducts: Observable<List<ProductDetails>> = storeService.productDetails()

    /**
     * Starts with an empty Optional, so subscribers learn at once that nothing is picked, and late
     * subscribers get the latest pick.
     */
    private val selectedPurchase = BehaviorRelay.createDefault(Optional<Purchase>(null))

    /** The purchase the user picked among the offered ones (none at first). */
    val purchaseEvents: Observable<Optional<Purchase>> = selectedPurchase

    /** Shared widgets and haptics, for the page (WidgetAdder, ActionRunner). */
    val sharedWidgets = PublishSubject.create<Widget>()
    /**
     * Neither subject keeps values, so a share or haptic emitted before the page subscribes is not
     * delivered.
     */
    val haptics = PublishSubject.create<Unit>()

    /**
     * True with no profile, no licence state or a licence that is not subscribed; only an explicit
     * true counts as premium.
     */
    val hasNoPremium: Boolean
        get() = userProfileService.currentProfile()?.licenseState?.isSubscribed != true

    /** The action icon of a mode: a locked mode opens the paywall, another one plays. */
    fun handleModeState(state: AlbumState) {
        if (state.isLocked) navigator.openPaywall() else play(state)
    }

    /** A mode row: its own actions when the button has them, else as its action icon. */
    fun handleModeChange(state: AlbumState, customActions: List<Action>?) {
        // Any non-null list replaces the default, so an empty list runs nothing and neither plays
        // nor opens the paywall.
        customActions?.forEach(::runActionWithDefaults) ?: handleModeState(state)
    }

    private fun play(state: AlbumState) {
        // The mode is set before playing is switched on, so playback starts on the chosen mode.
        eventService.states.onNext(Navigation.ModeSelected(state.album.modeId))
        playback.commands.onNext(PlaybackCommand.SetMode(state.album.toMusicMode()))
        playback.commands.onNext(PlaybackCommand.SetPlaying(true))
    }

    /** The offer a page shows, with the packages it offers (as the offer page reports it). */
    fun applyOffer(offerId: String, packageIds: List<String>) {
        analyticsEventService.flow.onNext(AppEvent.OfferOpenEvent(offerId, packageIds))
    }

    fun acceptPurchase(purchase: Purchase) {
        // Replaces any earlier pick; purchaseEvents subscribers get it at once.
        selectedPurchase.accept(Optional(purchase))
    }

    /** Buys in the store as the paywall does; once bought, the page's actions run. */
    fun purchaseAndRun(purchaseId: String, actions: List<Action>) {
        eventService.states.onNext(Navigation.ButtonClick(ButtonName.TalraDor))
        // The blocker covers the store call. On success onPurchased runs before the actions, which
        // run in list order. An error skips the actions and shows an alert.
        storeService.purchase(purchaseId)
            .lockObservable(blocker)
            .subscribe({
                userProfileService.onPurchased()
                actions.forEach(::runActionWithDefaults)
            }, {
                alertManager.showError(it, stringResolver, false)
            })
            .addTo(page.disposables)
    }

    /** The licence's two links open the flow's two pages, as the offer page's licence does. */
    fun acceptLicence() = page.flow.showErrorMessage()

    fun declineLicence() = page.flow.showWarningMessage()

    /**
     * With no overrides, any fromContext condition reached here evaluates false.
     */
    fun evaluateConditionDefault(condition: Condition) = evaluateCondition(condition, emptyList())

    /**
     * The first non-null kind decides, in this order, so a condition carrying several kinds is
     * judged by the earliest; nested conditions recurse with the same overrides. An empty allTrue
     * list is true, and an empty oneOfIsTrue list is false.
     */
    fun evaluateCondition(condition: Condition, overrides: List<Widget.IndirectFragment.ContextOverrides>): Boolean = when {
        condition.allTrue != null -> condition.allTrue.conditions.all { evaluateCondition(it, overrides) }
        condition.oneOfIsTrue != null -> condition.oneOfIsTrue.conditions.any { evaluateCondition(it, overrides) }
        condition.notTrue != null -> !evaluateCondition(condition.notTrue.condition, overrides)
        // Takes the first override whose condition key matches and evaluates its value, which may
        // itself use fromContext; no match gives false.
        condition.fromContext != null -> overrides.firstNotNullOfOrNull { it.condition?.takeIf { it.key == condition.fromContext.key } }
            ?.let { evaluateCondition(it.value, overrides) } ?: false
        condition.context?.condition != null -> evaluateContext(condition.context.condition)
        condition.isAuthorized != null ->
            (userProfileService.currentProfile()?.auth?.registered == true) == condition.isAuthorized.authorized
        // With no profile hasNoPremium is true, so only subscribed false matches.
        condition.isSubscribed != null -> !hasNoPremium == condition.isSubscribed.subscribed
        condition.isOnboardingPassed != null -> storage.isIntroShown == condition.isOnboardingPassed.passed
        condition.notification != null ->
            notificationService.isScheduled(notificationId(condition.notification.id).getAction()) == condition.notification.isScheduled
        // A condition this app can't tell is not met.
        else -> false
    }

    private fun evaluateContext(condition: Condition.ConditionContext.ContextCondition): Boolean = when {
        // An absent key reads as null, which no non-null expected value equals.
        condition.bool != null -> values.flags[condition.bool.key] == condition.bool.equals
        condition.string != null -> values.strings[condition.string.key] == condition.string.equals
        // An absent number gives false. With numbers[k] at 3 and valueToCompare 5, smaller is true
        // while equals and greater are false.
        condition.number != null -> values.numbers[condition.number.key]?.let {
            when (condition.number.compareOperation) {
                CompareOperation.smaller -> it < condition.number.valueToCompare
                CompareOperation.equals -> it == condition.number.valueToCompare
                CompareOperation.greater -> it > condition.number.valueToCompare
            }
        } ?: false
        // Passes when the key is in any of the three maps, whatever its value.
        condition.hasValue != null -> condition.hasValue.key.let { values.flags.containsKey(it) || values.numbers.containsKey(it) || values.strings.containsKey(it) }
        else -> false
    }

    /**
     * The constructor takes id, body, title and link, while this helper's parameters put title
     * before body, so calls must follow the helper's order.
     */
    private fun notificationId(id: String, title: String = "", body: String = "", link: String? = null) =
        NotificationId.ScenarioNotification(id, body, title, link)

    /**
     * Runs an action with no context overrides: the kinds the page itself runs go to it, the others
     * to what the app has for them.
     */
    fun runActionWithDefaults(action: Action) {
        // As in evaluateCondition, the first non-null kind wins, so an action carrying several
        // kinds performs only the earliest.
        when {
            // The events the paywall sends when its offer or subscription page is passed.
            action.sendEvent != null -> action.sendEvent.events.forEach {
                // Both checks run for each event, so an event carrying both sends both clicks.
                if (it.talraDorPassed != null) eventService.states.onNext(Navigation.ButtonClick(ButtonName.CloseTalraDor))
                if (it.closeSubscription != null) eventService.states.onNext(Navigation.ButtonClick(ButtonName.CloseSubscription))
            }
            action.scheduleNotification != null -> with(action.scheduleNotification) {
                // Missing title or body ids become empty strings; ids that are given are resolved
                // to localized text with the page's context.
                val notification = notificationId(id, content.titleId?.let { context.getLocalizedString(it) } ?: "",
                    content.bodyId?.let { context.getLocalizedString(it) } ?: "", content.link)
                // Schedules unless overwritePrevious is exactly false and one with the same action
                // is already pending; null counts as overwrite.
                if (overwritePrevious != false || !notificationService.isScheduled(notification.getAction())) {
                    // Delays are whole hours: afterDelay.hour 2 gives now plus 7,200,000 ms, and
                    // no delay schedules for now.
                    notificationService.scheduleAlarm(notification, System.currentTimeMillis() + (afterDelay?.hour ?: 0) * 3_600_000L)
                }
            }
            action.share != null -> sharedWidgets.onNext(action.share.widget)
            action.playHaptic != null -> haptics.onNext(Unit)
            // With no overrides, no action stands under the key.
            action.fromContext != null -> Unit
            // The clip has no label; resolve is called inside with(page), where it is available.
            action.copyToClipboard != null -> (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, with(page) { action.copyToClipboard.text.resolve() }))
            else -> page.run(action)
        }
    }
}
