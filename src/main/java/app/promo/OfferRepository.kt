/*
 * Turns offer ids from the A/B service into parsed offers, records first display times, and
 * exposes the first still-eligible offer and its banner expiry as streams. The init subscription
 * parses each emitted list, stamps display times in storage and pushes the list into a
 * BehaviorSubject. offers and bannerOffers derive from that subject, so eligibility is
 * re-evaluated only when a new list arrives. Callers mark an offer with setPendingOfferId, then
 * call commitPendingOffer to dismiss it and record it as shown once.
 */
package app.promo

import io.reactivex.rxjava3.core.Observable
import app.content.AbTestService
import com.google.gson.Gson as JsonParser
import logging.Logger
import app.prefs.ConstantStorage
import app.prefs.Storage
import com.midadex.midadex.specs.BannerData
import com.midadex.midadex.specs.OfferConfig
import rx.ext.addTo
import util.Optional
import util.of

class OfferRepository(
    abService: AbTestService,
    private val storage: Storage,
    private val constantStorage: ConstantStorage
) : OfferConfigService {
    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private val cache = JsonParser()
    private val offersSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create<List<OfferConfig>>()
    override val offersSubject1: io.reactivex.rxjava3.subjects.BehaviorSubject<List<OfferConfig>>
        get() = offersSubject

    /**
     * Offer ids dismissed in this instance; the field is replaced with a new set rather than
     * mutated, so other threads read a complete set.
     */
    @Volatile
    private var dismissedIds: Set<String> = setOf()

    /**
     * Set by setPendingOfferId and read by commitPendingOffer; while null, commit does nothing.
     */
    @Volatile
    private var pendingOfferId: String? = null

    // First offer that was neither already shown once, nor dismissed, nor expired
    private val offerMapper: (List<OfferConfig>) -> OfferConfig? = { offers ->
        offers.asSequence()
            .filter { !(it.expirationBehavior.oneTime != null && storage.shownOneTimeOffers.containsKey(it.offerId)) }
            .filter { !(it.expirationBehavior.transient != null && dismissedIds.contains(it.offerId)) }
            .filter {
                val now = System.currentTimeMillis()
                val data = storage.displayTimes[it.offerId]
                val disabledValue = it.expirationBehavior.oneTime?.maxLength
                val fixedValue = it.expirationBehavior.fixedLength
                // Limits are in seconds and times in milliseconds: an offer with oneTime maxLength
                // 30 shown at 1000 ms stays eligible until 31000 ms, and maxLength 0.0 means no
                // limit. oneTime takes precedence over fixedLength, and an offer never displayed
                // always passes.
                if (data != null) {
                    if (disabledValue != null) {
                        disabledValue == 0.0 || now <= data + disabledValue * 1000
                    } else fixedValue == null || now <= data + fixedValue.length * 1000
                } else true
            }
            .firstOrNull()
    }
    /**
     * Emits at most one offer per list published to offersSubject, and nothing when every offer is
     * filtered out.
     */
    override val offers: Observable<OfferConfig> =
        offersSubject.concatMapIterable { listOfNotNull(offerMapper(it)) }
    /**
     * Yields the expiry time in milliseconds paired with the banner, or an empty Optional when the
     * banner has no icon URL, the offer has no recorded display time, or neither expiration rule
     * is set.
     */
    private val bannerMapper: (OfferConfig) -> Optional<Pair<Long, BannerData>> = {
        if (it.bannerData?.iconUrl == null) {
            Optional(null)
        } else {
            val data = storage.displayTimes[it.offerId]
            val disabledValue = it.expirationBehavior.oneTime
            val fixedValue = it.expirationBehavior.fixedLength
            if (data != null) {
                val pair = when {
                    // toLong truncates fractional seconds, so a maxLength of 2.5 adds 2000 ms.
                    disabledValue != null -> (data + disabledValue.maxLength.toLong() * 1000) to it.bannerData
                    fixedValue != null -> (data + fixedValue.length.toLong() * 1000) to it.bannerData
                    else -> null
                }
                of(pair)
            } else of(null)
        }
    }
    override val bannerOffers: Observable<Optional<Pair<Long, BannerData>>> =
        offers.map(bannerMapper)
    /**
     * Each string is parsed as one JSON offer; strings that fail to parse are logged and dropped,
     * so the result can be shorter than the input.
     */
    private val idsToOffers: (List<String>) -> List<OfferConfig> = { ids ->
        ids.mapNotNull {
            try {
                cache.fromJson(it, OfferConfig::class.java)
            } catch (e: Exception) {
                Logger.warn(it)
                null
            }
        }
    }
    /**
     * Stamps the current time only for offers with no display time yet, keeping earlier stamps,
     * then publishes the whole list, which drives offers and bannerOffers.
     */
    private val markSeen: (List<OfferConfig>) -> Unit = {
        it.forEach {
            val updated = storage.displayTimes.toMutableMap()
            if (!updated.containsKey(it.offerId)) {
                updated[it.offerId] = System.currentTimeMillis()
            }
            storage.displayTimes = updated
        }
        offersSubject.onNext(it)
    }

    @Volatile
    private var disposed: Boolean = false

    init {
        abService.offerIds()
            .map(idsToOffers)
            .doOnError(OfferErrorLogger::invoke)
            .subscribe(markSeen)
            .addTo(disposables)
    }

    override fun commitPendingOffer() {
        val currentPending = pendingOfferId ?: return
        dismissedIds = dismissedIds.toMutableSet().apply {
            add(currentPending)
        }
        // Only the first show time is kept on repeated commits; once the id is here, an offer with
        // a oneTime rule is filtered out of later lists.
        val updated = storage.shownOneTimeOffers.toMutableMap()
        if (!updated.containsKey(currentPending)) updated[currentPending] = System.currentTimeMillis()
        storage.shownOneTimeOffers = updated
        // Also persists the id in the dismissed set held by constantStorage.
        constantStorage.saveDismissedIds(
            constantStorage.dismissedIds.toMutableSet().apply { add(currentPending) }
        )
    }

    /**
     * Stops the offer-id subscription; the subject keeps its last list.
     */
    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    override fun setPendingOfferId(offerId: String) {
        pendingOfferId = offerId
    }

    override fun isDisposed() = disposed

    /**
     * Logs any error from the offer-id stream before it reaches the subscriber.
     */
    object OfferErrorLogger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Logger.error(p1)
        }
    }
}
