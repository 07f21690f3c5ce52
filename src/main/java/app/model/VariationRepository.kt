/*
 * Turns JSON strings from abService into a freemium config and a list of offer variations, each
 * held as the latest value of a BehaviorSubject. The config stream is paired with the current
 * user, so users with an active or promo license get no config, while the variations stream is
 * parsed on its own. Feature getters read the config subject's current value synchronously and
 * walk its nested nullable fields, and findVariant searches the current variation list. A pending
 * variation id passes from setVariationId to one takeVariationId call, and dispose cancels both
 * subscriptions started in init.
 */
package app.model

import android.content.Context
import android.net.Uri
import app.content.AbTestService
import app.deeplink.DeepLink
import app.deeplink.parseDeeplink
import io.reactivex.rxjava3.kotlin.addTo
import app.prefs.Storage
import app.profile.UserProfileService
import app.util.combineToPair
import com.midadex.midadex.models.LicenseType
import com.midadex.midadex.models.User
import util.Optional
import util.of

class VariationRepository(
    private val context: Context,
    private val storage: Storage,
    private val abService: AbTestService,
    private val userProfileService: UserProfileService
) : FreemiumService {
    /**
     * Starts as an empty Optional, so every getter sees no config and takes its default until the
     * init subscription emits a parsed config.
     */
    private val variationDetails =
        io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<Optional<FreemiumConfig>>(Optional(null))
    /**
     * Also starts empty; since firstOrError on a BehaviorSubject takes the current value at once,
     * findVariant called before any list is parsed resolves to an empty Optional instead of
     * waiting.
     */
    private val variationListSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<Optional<OfferVariations>>(Optional(null))
    /**
     * Pending id shared by setVariationId and takeVariationId, both synchronized on this instance.
     */
    private var variationId: VariationId? = null

    /**
     * Volatile so isDisposed on any thread sees the write made by dispose.
     */
    @Volatile
    private var disposed = false
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Gson instance used only in init, to parse the freemium config JSON and the offer variations
     * JSON.
     */
    private val variationCache = com.google.gson.Gson()

    val variationList: io.reactivex.rxjava3.subjects.BehaviorSubject<Optional<OfferVariations>>
        get() = variationListSubject

    /**
     * Hands out the subject itself; a subscriber gets the current Optional immediately and then
     * every value init pushes, empty ones included.
     */
    override fun getVariationDetails(): io.reactivex.rxjava3.subjects.BehaviorSubject<Optional<FreemiumConfig>> {
        return variationDetails
    }

    // Every feature check falls back to true while no restrictions are loaded.
    override fun hasVariation(id: String): Boolean {
        // Only when every level from the subject value down to features is non-null does the
        // answer depend on id: features ["a","b"] gives true for "a" and false for "c", while a
        // missing features list gives true for any id.
        val details = variationDetails.value
        if (details != null) {
            val freemiumConfig = details.value
            if (freemiumConfig != null) {
                val freemiumConfig1 = freemiumConfig.config
                if (freemiumConfig1 != null) {
                    val featureRestrictions = freemiumConfig1.featureRestrictions
                    if (featureRestrictions != null) {
                        val config = featureRestrictions.config
                        if (config != null) {
                            val features = config.features
                            if (features != null) {
                                return features.contains(id)
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    override fun isOnboardingSkipped(): Boolean {
        // Same nested walk as hasVariation, ending at onboardingSkipped; a config that sets other
        // fields but leaves this flag null still yields true.
        val details = variationDetails.value
        if (details != null) {
            val freemiumConfig = details.value
            if (freemiumConfig != null) {
                val freemiumConfig1 = freemiumConfig.config
                if (freemiumConfig1 != null) {
                    val featureRestrictions = freemiumConfig1.featureRestrictions
                    if (featureRestrictions != null) {
                        val config = featureRestrictions.config
                        if (config != null) {
                            val flag = config.onboardingSkipped
                            if (flag != null) {
                                return flag
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    override fun findVariant(variationId: VariationId?): io.reactivex.rxjava3.core.Single<Optional<OfferVariation>> {
        val variationList = variationList
        // firstOrError takes the list held at subscription time and does not wait for a later one;
        // ids are compared with ==, so the first variation in list order whose id equals the
        // argument wins, and a null argument matches only a variation whose id is null.
        return variationList.firstOrError().map(
            fun(listOptional: Optional<OfferVariations>): Optional<OfferVariation> {
                val list = listOptional.value
                if (list != null) {
                    val variations = list.variations
                    if (variations != null) {
                        for (v in variations) {
                            if (v.id == variationId) {
                                return Optional(v)
                            }
                        }
                    }
                }
                return Optional(null)
            }
        )
    }

    @Synchronized
    override fun takeVariationId(): VariationId? {
        // Read and clear happen under one monitor, so an id that was set is returned to exactly
        // one caller; a second call gets null until setVariationId runs again.
        val currentVariationId = this.variationId
        this.variationId = null
        return currentVariationId
    }

    override fun getMediaSource(): DeepLink? {
        // Unlike the flag getters, this reads restrictedFeatureAccessLink directly on
        // FreemiumConfig and returns null, not true, when no config or no link is present.
        val details = variationDetails.value
        if (details != null) {
            val freemiumConfig = details.value
            if (freemiumConfig != null) {
                val restrictedFeatureAccessLink = freemiumConfig.restrictedFeatureAccessLink
                if (restrictedFeatureAccessLink != null) {
                    val uri = Uri.parse(restrictedFeatureAccessLink)
                    if (uri != null) {
                        return uri.parseDeeplink()
                    }
                }
            }
        }
        return null
    }

    override fun isAutoplayEnabled(): Boolean {
        // Walks to autoplayEnabled the same way; a null anywhere on the path yields true.
        val details = variationDetails.value
        if (details != null) {
            val freemiumConfig = details.value
            if (freemiumConfig != null) {
                val freemiumConfig1 = freemiumConfig.config
                if (freemiumConfig1 != null) {
                    val featureRestrictions = freemiumConfig1.featureRestrictions
                    if (featureRestrictions != null) {
                        val config = featureRestrictions.config
                        if (config != null) {
                            val flag = config.autoplayEnabled
                            if (flag != null) {
                                return flag
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    override fun isShuffleEnabled(): Boolean {
        // Reads shuffleEnabled through the same five nullable levels: subject value,
        // FreemiumConfig, its config, featureRestrictions, and their config.
        val details = variationDetails.value
        if (details != null) {
            val freemiumConfig = details.value
            if (freemiumConfig != null) {
                val freemiumConfig1 = freemiumConfig.config
                if (freemiumConfig1 != null) {
                    val featureRestrictions = freemiumConfig1.featureRestrictions
                    if (featureRestrictions != null) {
                        val config = featureRestrictions.config
                        if (config != null) {
                            val flag = config.shuffleEnabled
                            if (flag != null) {
                                return flag
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    override fun isRepeatEnabled(): Boolean {
        // Reads repeatEnabled; only an explicit false in a loaded config makes this return false.
        val details = variationDetails.value
        if (details != null) {
            val freemiumConfig = details.value
            if (freemiumConfig != null) {
                val freemiumConfig1 = freemiumConfig.config
                if (freemiumConfig1 != null) {
                    val featureRestrictions = freemiumConfig1.featureRestrictions
                    if (featureRestrictions != null) {
                        val config = featureRestrictions.config
                        if (config != null) {
                            val flag = config.repeatEnabled
                            if (flag != null) {
                                return flag
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    override fun isOfflineAllowed(): Boolean {
        // Reads offlineAllowed; a user with an active or promo license, whose config init replaces
        // with an empty Optional, gets true here.
        val details = variationDetails.value
        if (details != null) {
            val freemiumConfig = details.value
            if (freemiumConfig != null) {
                val freemiumConfig1 = freemiumConfig.config
                if (freemiumConfig1 != null) {
                    val featureRestrictions = freemiumConfig1.featureRestrictions
                    if (featureRestrictions != null) {
                        val config = featureRestrictions.config
                        if (config != null) {
                            val flag = config.offlineAllowed
                            if (flag != null) {
                                return flag
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    override fun isDownloadAllowed(): Boolean {
        val details = variationDetails.value
        if (details != null) {
            val freemiumConfig = details.value
            if (freemiumConfig != null) {
                val freemiumConfig1 = freemiumConfig.config
                if (freemiumConfig1 != null) {
                    val featureRestrictions = freemiumConfig1.featureRestrictions
                    if (featureRestrictions != null) {
                        val config = featureRestrictions.config
                        if (config != null) {
                            val flag = config.downloadAllowed
                            if (flag != null) {
                                return flag
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    override fun dispose() {
        // The flag is set before the composite is disposed, so isDisposed reports true as soon as
        // dispose begins; afterwards both subjects keep their last values but get no further
        // updates.
        disposed = true
        disposables.dispose()
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    @Synchronized
    override fun setVariationId(variationId: VariationId) {
        // Overwrites any id that takeVariationId has not yet taken.
        this.variationId = variationId
    }

    override fun isPremiumOnly(): Boolean {
        // Reads premiumOnly; like the other flags, it reports true while no config is loaded,
        // licensed users included.
        val details = variationDetails.value
        if (details != null) {
            val freemiumConfig = details.value
            if (freemiumConfig != null) {
                val freemiumConfig1 = freemiumConfig.config
                if (freemiumConfig1 != null) {
                    val featureRestrictions = freemiumConfig1.featureRestrictions
                    if (featureRestrictions != null) {
                        val config = featureRestrictions.config
                        if (config != null) {
                            val flag = config.premiumOnly
                            if (flag != null) {
                                return flag
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    init {
        // Subscriptions start during construction; a pair of freemium JSON and user is mapped only
        // when it differs from the previous pair, so an identical emission is not parsed again.
        val detailsSubscription = combineToPair(abService.observeFreemiumConfig(), userProfileService.observeUser())
            .distinctUntilChanged()
            .map(
                fun(abDataAndUser: Pair<String, User>): Optional<FreemiumConfig> {
                    val freemiumDataJson = abDataAndUser.first
                    val user = abDataAndUser.second
                    // An empty JSON string yields an empty Optional before the license is checked,
                    // so the getters fall back to their defaults.
                    if (freemiumDataJson.isEmpty()) {
                        return Optional(null)
                    } else {
                        // Users with an active or promo license get no freemium config
                        return if (user.licenseState.type == LicenseType.active || user.licenseState
                                .type == LicenseType.promo
                        ) {
                            Optional(null)
                        } else {
                            // A failing conversion is passed to timber.log.Timber.c and becomes an empty
                            // Optional. One bad payload then falls back to the permissive defaults
                            // instead of throwing out of the mapping function.
                            try {
                                of(
                                    variationCache.fromJson(
                                        freemiumDataJson,
                                        FreemiumConfig::class.java
                                    )
                                )
                            } catch (e: Exception) {
                                timber.log.Timber.e(e)
                                Optional(null)
                            }
                        }
                    }
                }
            )
            .doOnError(
                fun(throwable: Throwable?) {
                    // Only logs; the error still ends this stream, so variationDetails keeps
                    // whatever it last held.
                    timber.log.Timber.e(throwable)
                }
            )
            .subscribe(
                fun(option: Optional<FreemiumConfig>) {
                    // Empty Optionals are pushed too, so a user moving to an active license, or an
                    // empty payload, clears a config loaded earlier.
                    variationDetails.onNext(option)
                }
            )
        // Registered in the composite so dispose cancels it.
        detailsSubscription.addTo(disposables)
        // Parsed without the user, so the variation list is filled whatever the license type.
        val variationsSubscription = abService.observeOfferVariations()
            .distinctUntilChanged()
            .map(
                fun(offerVariationsJson: String?): Optional<OfferVariations> {
                    // A null string makes !! throw inside map, which ends this stream with an
                    // error; an empty string yields an empty Optional.
                    return if (offerVariationsJson!!.isEmpty()) {
                        Optional(null)
                    } else {
                        try {
                            val value =
                                variationCache.fromJson(
                                    offerVariationsJson,
                                    OfferVariations::class.java
                                )
                            of(value)
                        } catch (e: Exception) {
                            // Malformed JSON is logged and mapped to an empty Optional, so
                            // findVariant then finds nothing and the stream keeps running.
                            timber.log.Timber.e(e)
                            Optional(null)
                        }
                    }
                }
            )
            .doOnError(
                fun(throwable: Throwable?) {
                    // Logs errors that escape map, such as the null case above, before the stream
                    // terminates.
                    timber.log.Timber.e(throwable)
                }
            )
            .subscribe(
                fun(option: Optional<OfferVariations>) {
                    // Goes through the variationList getter to the same subject that findVariant
                    // reads.
                    variationList.onNext(option)
                }
            )
        // Also registered, so one dispose call stops both streams.
        variationsSubscription.addTo(disposables)
    }
}
