/*
 * Builds two offer streams from the user's license state, app readiness, deep links and navigation
 * events. A time-limited instant offer reaches stateSubject while the user is unsubscribed and the
 * offer window is still open, and a timer clears it when the window closes. Deep-link offers and
 * back-navigation resets merge into instantStateSubject. The small mapper objects supply each
 * operator's function. Both subscriptions start in init and stay alive until dispose releases the
 * shared composite.
 */
package app.billing

import kotlin.Triple as ValueTriple
import io.reactivex.rxjava3.functions.BiFunction
import analytics.events.Navigation
import analytics.events.StateSource
import app.ui.flow.ScreenInputs as AppCallbacksService
import app.deeplink.DeepLink
import app.deeplink.LinkService
import app.prefs.ConstantStorage
import app.prefs.Storage
import app.profile.UserProfileService
import com.midadex.midadex.models.LicenseState
import com.midadex.midadex.models.User
import com.midadex.midadex.models.isPaid
import com.midadex.midadex.models.isSubscribed
import java.util.Date
import java.util.concurrent.TimeUnit

class LicenseManager(
  private val userProfileService: UserProfileService,
  private val constantStorage: ConstantStorage,
  private val storage: Storage,
  private val linkService: LinkService,
  private val eventService: StateSource,
  private val appCallbacksService: AppCallbacksService
) : OfferService {

  companion object {
    /**
     * Shared by every instance because it lives in the companion. withLatestFrom samples its
     * latest value, and deep-link offers are dropped while it holds true.
     */
    val disposedFlagSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false)
  }

  /**
   * Volatile so that a thread calling isDisposed sees the write made by dispose.
   */
  @Volatile
  private var _disposed = false
  override fun isDisposed()
    = _disposed

  /**
   * This is 86,400,000 milliseconds, which fits in an Int.
   */
  private val dayMillis = 1000 * 60 * 60 * 24
  private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
  private val stateSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(OfferState())
  override val state = stateSubject.hide()

  private val instantStateSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(OfferState())
  override val instantState = instantStateSubject.hide()

  /**
   * Fixed once in init, so later changes to the stored start time are not seen by this instance.
   */
  private var expiryMs = 0L

  init {
    // The start time is written only when none is stored, so new instances do not restart the
    // offer window.
    if (constantStorage.startTimeMs() == null) {
      constantStorage.saveStartTimeMs(Date().time)
    }

    // The instant offer runs until a day after the stored start time
    expiryMs = (constantStorage.startTimeMs() ?: 0) + dayMillis

    // Emits the license state first, then repeats it each time readiness emits true.
    // distinctUntilChanged runs before switchMap, so these repeats still reach the switchMap below
    // and recompute the remaining time.
    val premiumSubscriptionState = userProfileService.observeUser()
      .map(UserLicenseStateMapper)
      .distinctUntilChanged()
      .switchMap {
        appCallbacksService.isReady()
          .filter(IdentityBooleanMapper)
          .map(ConstantStateMapper(it))
          .startWithItem(it)
      }

    disposables.add(
      premiumSubscriptionState
        .switchMap {
          // Suppose the start is T and now is T+20h. Then dateDiffMs is 4h, and the timer clears
          // the offer 4h later. A new license state cancels any pending timer through switchMap.
          val time = Date().time
          val dateDiffMs = expiryMs - time

          // A subscribed user, or a window that has already ended (zero or negative difference),
          // gets an empty state immediately.
          if (!it.isSubscribed && dateDiffMs > 0) {
            io.reactivex.rxjava3.core.Observable.timer(dateDiffMs, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
              .map(LongToEmptyStateMapper)
              .startWithItem(OfferState(LicenseOffer(LicenseOfferType.Instant, null, expiryMs)))
          } else io.reactivex.rxjava3.core.Observable.just(OfferState())
        }
        .subscribe(stateSubject::onNext)
    )

    // Deep link offers pass only when the user hasn't paid and the flag is off
    val deepLinkOffers = io.reactivex.rxjava3.kotlin.Observables
      .combineLatest(
        linkService.deepLinks(),
        userProfileService.observeUser().map(PaidCheckMapper)
      )
      .withLatestFrom(disposedFlagSubject, PairCombiner())
      .filter(NeitherFlagMapper)
      .map(FirstValueMapper)
      .flatMap(OfferOptionalMapper)
      .map(OfferStateMapper)

    // Only back actions pass, and each one resets the instant state to empty.
    val navigationStateEvents = eventService
      .states
      .flatMap(EventOptionalMapper)

    // Whichever source emits last sets the instant state.
    disposables.add(
      deepLinkOffers.mergeWith(
        navigationStateEvents
          .map(EmptyStateMapper)
      )
        .subscribe(instantStateSubject::onNext)
    )
  }

  /**
   * Stops both pipelines, but the subjects keep their last emitted values.
   */
  override fun dispose() {
    _disposed = true
    disposables.dispose()
  }

  /**
   * Adds the sampled flag to the (link, paid) pair so NeitherFlagMapper can test both.
   */
  private class PairCombiner : BiFunction<Pair<DeepLink, Boolean>, Boolean, ValueTriple<DeepLink, Boolean, Boolean>> {
    override fun apply(t1: Pair<DeepLink, Boolean>, t2: Boolean): ValueTriple<DeepLink, Boolean, Boolean> {
      return ValueTriple(t1.first, t1.second, t2)
    }
  }

  /**
   * Passes only when the user hasn't paid and the shared flag is false.
   */
  private object NeitherFlagMapper : (ValueTriple<DeepLink, Boolean, Boolean>) -> Boolean {
    override fun invoke(it: ValueTriple<DeepLink, Boolean, Boolean>): Boolean {
      return !it.second && !it.third
    }
  }

  private object LongToEmptyStateMapper : (Long) -> OfferState {
    override fun invoke(it: Long): OfferState {
      return OfferState()
    }
  }

  /**
   * Ignores the readiness value and re-emits the captured license state.
   */
  private class ConstantStateMapper(private val state: LicenseState) : (Boolean) -> LicenseState {
    override fun invoke(it: Boolean): LicenseState {
      return state
    }
  }

  /**
   * Used as a filter, so only true readiness values pass.
   */
  private object IdentityBooleanMapper : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
      return it
    }
  }

  private object UserLicenseStateMapper : (User) -> LicenseState {
    override fun invoke(it: User): LicenseState {
      return it.licenseState
    }
  }

  private object FirstValueMapper : (ValueTriple<DeepLink, Boolean, Boolean>) -> DeepLink {
    override fun invoke(it: ValueTriple<DeepLink, Boolean, Boolean>): DeepLink {
      return it.first
    }
  }

  /**
   * Emits the link only when it is an Offer, otherwise nothing, so flatMap drops every other link
   * type.
   */
  private object OfferOptionalMapper : (DeepLink) -> io.reactivex.rxjava3.core.ObservableSource<DeepLink.Offer> {
    override fun invoke(it: DeepLink): io.reactivex.rxjava3.core.ObservableSource<DeepLink.Offer> {
      return (it as? DeepLink.Offer)?.run { io.reactivex.rxjava3.core.Observable.just(this) } ?: io.reactivex.rxjava3.core.Observable.empty()
    }
  }

  private object OfferStateMapper : (DeepLink.Offer) -> OfferState {
    override fun invoke(it: DeepLink.Offer): OfferState {
      return OfferState(it.offer)
    }
  }

  private object PaidCheckMapper : (User) -> Boolean {
    override fun invoke(it: User): Boolean {
      return it.licenseState.isPaid
    }
  }

  private object EventOptionalMapper : (Navigation) -> io.reactivex.rxjava3.core.ObservableSource<Navigation.BackAction> {
    override fun invoke(it: Navigation): io.reactivex.rxjava3.core.ObservableSource<Navigation.BackAction> {
      return (it as? Navigation.BackAction)?.run { io.reactivex.rxjava3.core.Observable.just(this) } ?: io.reactivex.rxjava3.core.Observable.empty()
    }
  }

  private object EmptyStateMapper : (Navigation.BackAction) -> OfferState {
    override fun invoke(it: Navigation.BackAction): OfferState {
      return OfferState()
    }
  }
}
