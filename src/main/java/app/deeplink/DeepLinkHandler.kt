package app.deeplink

import analytics.events.AppEvent
import analytics.events.Navigation
import analytics.events.EventFlowProvider
import analytics.events.StateSource
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.auth.AuthService
import app.model.FreemiumService
import app.model.ModeId
import app.model.PaywallContext
import app.playback.PlaybackViewModel
import app.playback.PlaybackViewModel.PlaybackCommand
import app.scenarios.ScenarioViewModel
import app.ui.flow.ScreenEvents
import app.ui.flow.ScreenInputs
import com.midadex.midadex.common.analytics.AdjustService
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/** This file's names for a deep link and for the sign-in a link needs. */
private typealias Link = DeepLink
private typealias AuthRequirement = LinkContext

/**
 * Collects URIs from app intents, dynamic links, navigation state, the first app start and Adjust,
 * parses each into a link and pushes it into linkSubject. Links from linkSubject are held back or
 * dropped according to their sign-in requirement, then handled on the main thread, where a link
 * that would play a locked mode is swapped for the paywall link.
 */
class DeepLinkHandler(
    activity: Activity,
    navigator: DeepLinkNavigator,
    activityCallbacks: ScreenEvents,
    analyticsEventService: EventFlowProvider,
    eventService: StateSource,
    appCallbacksService: ScreenInputs,
    authService: AuthService,
    adjustService: AdjustService,
    freemiumService: FreemiumService,
    playbackService: PlaybackViewModel,
    scenariosService: ScenarioViewModel
) : LinkService {
    /**
     * Set by dispose and read by isDisposed; volatile so a read from another thread sees the
     * update.
     */
    @Volatile
    private var disposed = false
    private val activity: Activity
    private val navigator: DeepLinkNavigator
    private val activityCallbacks: ScreenEvents
    private val analyticsEventService: EventFlowProvider
    private val eventService: StateSource
    private val appCallbacksService: ScreenInputs
    private val authService: AuthService
    private val adjustService: AdjustService
    private val freemiumService: FreemiumService
    private val playbackService: PlaybackViewModel
    private val scenariosService: ScenarioViewModel
    private val disposables = CompositeDisposable()
    /**
     * Every URI source ends here, and consumeLink also pushes paywall links back in, so a paywall
     * link goes through the same sign-in check and lock check.
     */
    override val linkSubject: PublishSubject<Link> = PublishSubject.create()

    init {
        this.activity = activity
        this.navigator = navigator
        this.activityCallbacks = activityCallbacks
        this.analyticsEventService = analyticsEventService
        this.eventService = eventService
        this.appCallbacksService = appCallbacksService
        this.authService = authService
        this.adjustService = adjustService
        this.freemiumService = freemiumService
        this.playbackService = playbackService
        this.scenariosService = scenariosService

        // switchMap drops a link still waiting for sign-in as soon as a newer link arrives;
        // observeOn makes consumeLink and the navigator run on the main thread.
        val disposabeDeepLink = linkSubject
            .switchMap { link -> this.applyLinkFlow(link) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { this.consumeLink(it) }

        // Retries and new intents both re-read the activity's current intent rather than an event
        // payload; concatMap resolves one dynamic link at a time, and a failed lookup becomes
        // empty so this stream keeps running.
        val disposableIntent = subscribeUris(
            Observable.merge(activityCallbacks.retries.map { this.activity.intent }, activityCallbacks.intents.map { this.activity.intent })
                .concatMap { intent ->
                    fetchDynamicLink(FirebaseDynamicLinks.getInstance(), intent, this.activity)
                        .onErrorResumeWith(Observable.empty())
                }
        )

        // Only navigation states that open a URL yield a URI here.
        val disposabeCampaign = subscribeUris(
            eventService.states
                .flatMap(DeepLinkUriMapper()::invoke)
        )

        // take(1) reacts to the first start only; errors from observeDeeplinks are turned into an
        // empty result.
        val disposableAppCallbacks = subscribeUris(
            appCallbacksService.start
                .take(1)
                .concatMap { observeDeeplinks(this.activity).onErrorResumeWith(Observable.empty()) }
        )

        // Uses the same triggers as the dynamic link lookup but reads intent.data directly, so one
        // intent can feed links through both streams.
        val disposableRestoreIntent = subscribeUris(
            Observable.merge(activityCallbacks.retries.map { this.activity.intent }, activityCallbacks.intents.map { this.activity.intent })
                .flatMap(IntentDataUriMapper()::invoke)
        )

        val disposableAdjust = subscribeUris(adjustService.receivedDeeplink)

        // Kept together so that dispose stops every source and the consumer at once.
        this.disposables.addAll(
            disposabeDeepLink,
            disposableIntent,
            disposabeCampaign,
            disposableAppCallbacks,
            disposableRestoreIntent,
            disposableAdjust
        )
    }

    // Returns the id of the first locked mode the link would play, or null when the link can be opened as is.
    fun findPlaybackModeId(link: Link): String? {

        // For a MultipleLinkType, consumeLink calls this once per inner link, so each one is
        // checked on its own.
        val data = link.toLinkData()

        val behavior = data.behavior
        if (behavior !is LinkBehavior.TrackEvents) return null
        val playFirst = behavior.events
            .filterIsInstance<PlaybackCommand.SetMode>()
            .firstOrNull()

        // blockingFirst blocks the caller, which is the main thread when called from consumeLink,
        // until the playback items emit. If the first SetMode targets a hidden mode, the link
        // opens without any lock check.
        val mode = playbackService.items.blockingFirst().firstOrNull { m -> m.id == playFirst?.mode?.id }
        if (mode != null && mode.isHidden) return null

        // Example: events [SetMode(a, unlocked), SetMode(b, locked)] return "b", because the first
        // locked mode wins, not the first mode.
        val playFirstItem = behavior.events
            .filterIsInstance<PlaybackCommand.SetMode>()
            .firstOrNull { s -> !freemiumService.isModeUnlocked(s.mode.id) }

        if (playFirstItem == null) return null

        return playFirstItem.mode.id
    }

    private fun consumeLink(link: Link) {
        // A single link is wrapped in a list, so both shapes go through the same loop.
        val links = (link as? DeepLink.MultipleLinkType)?.links ?: listOf(link)
        for (item in links) {
            val modeId = findPlaybackModeId(item)
            if (modeId != null) {
                // A locked mode is requested: send the paywall link instead of opening this one
                val paywallLink = freemiumService.paywallLink()
                // If there is no paywall link, the locked link is dropped and nothing is opened.
                if (paywallLink != null) {
                    if (paywallLink is DeepLink.Home) {
                        // The locked mode id is stored as paywall context only when the paywall
                        // link is Home.
                        freemiumService.setPaywallContext(PaywallContext(ModeId(modeId)))
                    }
                    linkSubject.onNext(paywallLink)
                }
                continue
            }
            navigator.handleDeepLink(item)
        }
    }

    // Delays or drops the link depending on what authorization it requires.
    private fun applyLinkFlow(link: Link): Observable<Link> {
        // The sign-in rule comes from the link data and decides whether the link passes now,
        // waits, or never passes.
        return when (link.toLinkData().context) {
            AuthRequirement.None -> Observable.just(link)
            // Only the current sign-in state counts; if signed out, the inner never() holds the
            // link until a newer link replaces it.
            AuthRequirement.IgnoreUnauthorized -> authService.isAuthorized
                .take(1)
                .switchMap(AuthorizedLinkMapper(link)::invoke)
            // Waits for the first signed-in value and then emits the link once.
            AuthRequirement.OpenAfterAuthorized -> authService.isAuthorized
                .filter(IdentityBooleanMapper::invoke)
                .take(1)
                .map(ConstantLinkMapper(link)::invoke)
        }
    }

    private fun fetchDynamicLink(dynamicLinks: FirebaseDynamicLinks, intent: Intent, activity: Activity): Observable<Uri> {

        return Observable.create { emitter -> emitDynamicLink(dynamicLinks, intent, activity, emitter) }
    }

    override fun isDisposed(): Boolean {

        return disposed
    }

    private fun emitDynamicLink(dynamicLinks: FirebaseDynamicLinks, intent: Intent, activity: Activity, emitter: ObservableEmitter<Uri>) {

        // The success listener is tied to the activity and ends when the activity stops; the
        // failure listener is not.
        dynamicLinks.getDynamicLink(intent).addOnSuccessListener(activity, UriEmitterCallback(emitter)::invoke).addOnFailureListener { this.emitFailure(emitter, it) }
    }

    private fun emitFailure(emitter: ObservableEmitter<Uri>, e: Exception) {

        // The original exception is not passed on; the error that is raised is turned into an
        // empty result by the intent stream.
        emitter.onError(Exception())
    }

    private fun subscribeUris(uris: Observable<Uri>): Disposable {

        // The campaign event is posted before parsing, so a URI the parser rejects still counts as
        // an open; rejected URIs emit no link.
        return uris.doOnNext(this::postCampaignEvent)
            .flatMap(UriToDeepLinkMapper()::invoke)
            .subscribe { link -> linkSubject.onNext(link) }
    }

    private fun postCampaignEvent(uri: Uri?) {
        if (uri == null) return
        val action = uri.path ?: return
        val campaignId = uri.getQueryParameter("campaignId") ?: uri.getQueryParameter("offerId") ?: return

        analyticsEventService.flow.onNext(AppEvent.OpenLinkEvent(action, campaignId))
    }

    override fun dispose() {
        // The flag is set before the subscriptions are disposed.
        disposed = true
        disposables.dispose()
    }
}

/**
 * Used as the filter predicate, so only true sign-in values pass.
 */
private object IdentityBooleanMapper : Function1<Boolean, Boolean> {
    override fun invoke(p1: Boolean): Boolean = p1
}

/**
 * Turns one sign-in reading into the link when signed in, or into a stream that never emits.
 */
private class AuthorizedLinkMapper(private val link: Link) : Function1<Boolean, ObservableSource<Link>> {
    override fun invoke(isAuthorized: Boolean): ObservableSource<Link> {
        if (isAuthorized) {
            return Observable.just(link)
        } else {
            return Observable.never()
        }
    }
}

/**
 * Ignores the sign-in value and always returns the captured link.
 */
private class ConstantLinkMapper(private val link: Link) : Function1<Boolean, Link> {
    override fun invoke(p1: Boolean): Link = link
}

private class UriEmitterCallback(
    private val emitter: ObservableEmitter<Uri>
) : (PendingDynamicLinkData?) -> Unit {
    /**
     * A missing result or missing link raises an error instead of emitting; a found link completes
     * the stream after one item.
     */
    override fun invoke(pendingDynamicLinkData: PendingDynamicLinkData?) {
        val link = pendingDynamicLinkData?.link
        if (link != null) {
            emitter.onNext(link)
            emitter.onComplete()
        } else {
            emitter.onError(Exception())
        }
    }
}

private class UriToDeepLinkMapper : Function1<Uri, ObservableSource<Link>> {
    override fun invoke(uri: Uri): ObservableSource<Link> {
        // URIs the parser cannot read give an empty result, so they are dropped silently.
        val link = DeeplinkParser.parseDeeplink(uri) ?: return Observable.empty()
        return Observable.just(link)
    }
}

private class DeepLinkUriMapper : Function1<Navigation, ObservableSource<Uri>> {
    override fun invoke(event: Navigation): ObservableSource<Uri> {
        // Any navigation event other than OpenUrl gives no URI.
        val deepLink = (event as? Navigation.OpenUrl)?.let { Uri.parse(it.url) } ?: return Observable.empty()
        return Observable.just(deepLink)
    }
}

private class IntentDataUriMapper : Function1<Intent, ObservableSource<Uri>> {
    override fun invoke(intent: Intent): ObservableSource<Uri> {
        // An intent without data adds no link.
        val uri = intent.data ?: return Observable.empty()
        return Observable.just(uri)
    }
}
