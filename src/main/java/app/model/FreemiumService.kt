/*
 * One contract for freemium limits and the chosen offer variation. The first block is implemented
 * elsewhere, and every later member is a default that forwards to it, mostly to hasVariation with
 * a mode id, an album id or a fixed key. Since the timer, alarm and full-access checks all ask for
 * the same key, they always answer alike.
 */
package app.model

import app.deeplink.DeepLink
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import util.Optional

/**
 * Freemium restrictions from the remote config and the offer variation the paywall opens with
 * (VariationRepository). A feature is available while the config's feature list names it (its
 * id is the VariationId field name, or the mode id). The members after the first block are the
 * names callers use.
 */
interface FreemiumService : Disposable {
    fun getVariationDetails(): BehaviorSubject<Optional<FreemiumConfig>>
    fun hasVariation(id: String): Boolean
    fun isOnboardingSkipped(): Boolean
    fun findVariant(variationId: VariationId?): Single<Optional<OfferVariation>>
    fun takeVariationId(): VariationId?
    fun getMediaSource(): DeepLink?
    fun isAutoplayEnabled(): Boolean
    fun isShuffleEnabled(): Boolean
    fun isRepeatEnabled(): Boolean
    fun isOfflineAllowed(): Boolean
    fun isDownloadAllowed(): Boolean
    fun setVariationId(variationId: VariationId)
    fun isPremiumOnly(): Boolean

    fun isModeAvailable(modeId: String) = hasVariation(modeId)
    fun isAlbumAvailable(albumId: String) = hasVariation(albumId)
    fun isAvailable(modeId: String) = hasVariation(modeId)
    fun isModeUnlocked(modeId: String) = hasVariation(modeId)
    /**
     * Fixed keys are plain strings and must match the config's names exactly, case included.
     */
    fun isAllowed() = hasVariation("playScenario")
    fun isTimerAvailable() = hasVariation("timer")
    fun isAlarmAvailable() = hasVariation("timer")
    fun hasFullAccess() = hasVariation("timer")
    fun canReframe() = hasVariation("reframe")
    fun isPremium() = isPremiumOnly()
    /**
     * Emits once per config update, but each value comes from isPremiumOnly at that moment, not
     * from the emitted config.
     */
    fun observePremium() = getVariationDetails().map { isPremiumOnly() }
    fun paywallLink() = getMediaSource()
    fun paywallDeeplink() = getMediaSource()
    fun offerLink() = getMediaSource()
    fun pendingDeepLink() = getMediaSource()
    fun setVariation(variationId: VariationId) = setVariationId(variationId)
    fun requestVariation(variationId: VariationId) = setVariationId(variationId)
    fun setPaywallContext(variationId: VariationId) = setVariationId(variationId)
    /**
     * Builds a VariationId with only playMode set from the mode id; its other fields keep their
     * defaults.
     */
    fun setPaywallContext(context: PaywallContext) = setVariationId(VariationId(playMode = PlayMode(context.modeId.id)))
    fun setOfferContext(context: OfferContext) = setVariationId(context.variationId)
    fun currentOfferId() = takeVariationId()
    fun offerVariationFor(variationId: VariationId?) = findVariant(variationId)
}

/** A mode the paywall was opened for. */
data class ModeId(val id: String)

data class PaywallContext(val modeId: ModeId)

/**
 * Carries a ready VariationId that setOfferContext passes on unchanged.
 */
data class OfferContext(val variationId: VariationId)
