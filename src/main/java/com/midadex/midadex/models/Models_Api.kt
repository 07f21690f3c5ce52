/*
 * Converts the generated API response types into the app's domain models, and converts the user's
 * data back into request parameters. The main entry points are user() and linkedAccounts() on
 * ResponseV4ApiResponse. user() delegates each part of the response to a smaller mapper for login
 * type, profile, subscription, config, analytics profile and referral promo code. It substitutes a
 * default object wherever a part is null. The enum mappers turn the API enums into app enums and
 * return null for values they do not list, and callers then fall back to noStore or drop the
 * field.
 */
package com.midadex.midadex.models

import app.network2.ParamsV4SetFactory
import io.swagger.client.model.ParamsV4Set
import io.swagger.client.model.ResponseV4ApiResponse
import io.swagger.client.model.ResponseV4Config
import io.swagger.client.model.ResponseV4LinkedAccount
import io.swagger.client.model.ResponseV4Login
import io.swagger.client.model.ResponseV4Profile
import io.swagger.client.model.ResponseV4PromoCode
import io.swagger.client.model.ResponseV4SubscriptionInfo
import org.json.JSONObject

fun ResponseV4Login.TypeEnum.authType(): AuthType =
    when (this) {
        ResponseV4Login.TypeEnum.EMAIL -> AuthType.email
        ResponseV4Login.TypeEnum.ANONYMOUS -> AuthType.anonymous
        ResponseV4Login.TypeEnum.APPLE -> AuthType.apple
        ResponseV4Login.TypeEnum.FACEBOOK -> AuthType.facebook
        ResponseV4Login.TypeEnum.GOOGLE -> AuthType.google
    }

fun ResponseV4Config.config(): UserConfig = UserConfig(
    abGroupId, isIsNameEnabled, isIsFbAuthEnabled, isIsDeveloper, isIsAppleAuthEnabled,
    latestVersion, eventsBatchAggregationTime?.toLong()
)

/**
 * Builds the set request from UserData. The extra data map is passed as null rather than as an
 * empty map when latestWhatsNewVersion is unset. The same key is read back by data() through
 * dataForKey, so the value round-trips.
 */
fun UserData.apiEntity(): ParamsV4Set {
    val dataExtra = mutableMapOf<String, String>()
    latestWhatsNewVersion?.let { dataExtra[UserDataKey.seenWhatsNewVersionAndroid.id] = it }
    return ParamsV4SetFactory.createSetParams(if (dataExtra.isEmpty()) null else dataExtra, location, name, onesignalIds)
}

/**
 * Maps a profile into UserData, taking the what's-new version from the free-form data map instead
 * of a typed field. wakeupTimeN and createdAt are widened to Float and Long.
 */
fun ResponseV4Profile.data(): UserData = UserData(
    name, dataForKey(UserDataKey.seenWhatsNewVersionAndroid), email, supportToken, onesignalIds, location,
    restingHr, wakeupTimeN.toFloat(), createdAt.toLong()
)

/**
 * Returns null when the profile has no data map or the key is absent.
 */
fun ResponseV4Profile.dataForKey(key: UserDataKey): String? = data?.get(key.id)

fun ResponseV4SubscriptionInfo.StoreEnum.getLicenseStore() = when(this) {
    ResponseV4SubscriptionInfo.StoreEnum.ALEXA_STORE -> LicenseStore.alexaStore
    ResponseV4SubscriptionInfo.StoreEnum.APP_STORE -> LicenseStore.appStore
    ResponseV4SubscriptionInfo.StoreEnum.MAC_APP_STORE -> LicenseStore.macAppStore
    ResponseV4SubscriptionInfo.StoreEnum.PROMOTIONAL -> LicenseStore.promotional
    ResponseV4SubscriptionInfo.StoreEnum.STRIPE -> LicenseStore.stripe
    ResponseV4SubscriptionInfo.StoreEnum.PLAY_STORE -> LicenseStore.playStore
    ResponseV4SubscriptionInfo.StoreEnum.SAMSUNG_STORE -> LicenseStore.samsungStore
    ResponseV4SubscriptionInfo.StoreEnum.NOSTORE -> LicenseStore.noStore
    else -> null
}

fun ResponseV4SubscriptionInfo.PrevStoreEnum.getLicenseStore() = when(this) {
    ResponseV4SubscriptionInfo.PrevStoreEnum.ALEXA_STORE -> LicenseStore.alexaStore
    ResponseV4SubscriptionInfo.PrevStoreEnum.APP_STORE -> LicenseStore.appStore
    ResponseV4SubscriptionInfo.PrevStoreEnum.MAC_APP_STORE -> LicenseStore.macAppStore
    ResponseV4SubscriptionInfo.PrevStoreEnum.PROMOTIONAL -> LicenseStore.promotional
    ResponseV4SubscriptionInfo.PrevStoreEnum.STRIPE -> LicenseStore.stripe
    ResponseV4SubscriptionInfo.PrevStoreEnum.PLAY_STORE -> LicenseStore.playStore
    ResponseV4SubscriptionInfo.PrevStoreEnum.SAMSUNG_STORE -> LicenseStore.samsungStore
    ResponseV4SubscriptionInfo.PrevStoreEnum.NOSTORE -> LicenseStore.noStore
    else -> null
}

fun ResponseV4SubscriptionInfo.TypeEnum.getLicenseType() = when(this) {
    ResponseV4SubscriptionInfo.TypeEnum.PROMO -> LicenseType.promo
    ResponseV4SubscriptionInfo.TypeEnum.ACTIVE -> LicenseType.active
    ResponseV4SubscriptionInfo.TypeEnum.TRIAL -> LicenseType.trial
    // NONE and ENDED both map to ended, so the app does not tell the two apart.
    ResponseV4SubscriptionInfo.TypeEnum.NONE -> LicenseType.ended
    ResponseV4SubscriptionInfo.TypeEnum.ENDED -> LicenseType.ended
}

fun ResponseV4SubscriptionInfo.PromoTypeEnum.getPromoType() = when (this) {
    ResponseV4SubscriptionInfo.PromoTypeEnum.SONY -> PromoType.sony
    ResponseV4SubscriptionInfo.PromoTypeEnum.DEFAULT -> PromoType.default_
    else -> null
}

/**
 * Returns null only when type is null, and user() then substitutes a default LicenseState. Unknown
 * or null stores become noStore. validUntil is multiplied by 1000 as a Long, so 1700 becomes
 * 1700000.
 */
fun ResponseV4SubscriptionInfo.licenseState(): LicenseState? =
    type?.getLicenseType()?.let { licenseType ->
        LicenseState(
            licenseType,
            prevStore?.getLicenseStore() ?: LicenseStore.noStore,
            store?.getLicenseStore() ?: LicenseStore.noStore,
            promoType?.getPromoType(),
            validUntil?.let { it.toLong() * 1000 },
            period?.value,
            isMultipleSubscriptions
        )
    }

/**
 * Drops any account that is missing its id, state, type or url. The remaining ones keep their
 * order from the response.
 */
fun ResponseV4ApiResponse.linkedAccounts() =
    LinkedAccounts(linkedAccounts.mapNotNull { account ->
        val id = account.id
        val status = account.state
        val type = account.type
        val url = account.url
        if (id != null && status != null && type != null && url != null) {
            val state = when(status) {
                ResponseV4LinkedAccount.StateEnum.ON -> LinkedAccountState.ON
                ResponseV4LinkedAccount.StateEnum.OFF -> LinkedAccountState.OFF
            }
            when(type) {
                ResponseV4LinkedAccount.TypeEnum.OAUTH2_BUTTON -> LinkedAccount(id, state, LinkedAccountType.OAUTH2_BUTTON, url)
            }
        } else null
    })

/**
 * Parses a JSON object string into three typed maps, and returns null for null or empty input. Any
 * other value type, such as nested objects or longs, is skipped silently. For example,
 * {"a":1,"b":"x","c":true} gives numMap a=1.0, strMap b="x" and boolMap c=true. A malformed string
 * makes JSONObject throw.
 */
private fun String?.toAnalyticsProfile(): AnalyticsProfile? {
    if (this == null || this.isEmpty()) {
        return null
    }
    val boolMap = mutableMapOf<String, Boolean>()
    val strMap = mutableMapOf<String, String>()
    val numMap = mutableMapOf<String, Double>()
    val jsonObject = JSONObject(this)
    jsonObject.keys().forEach { key ->
        when(val value = jsonObject.get(key)) {
            is String -> strMap[key] = value
            is Boolean -> boolMap[key] = value
            is Int -> numMap[key] = value.toDouble()
            is Double -> numMap[key] = value
        }
    }
    return AnalyticsProfile(boolMap, strMap, numMap)
}

/**
 * The referred subscriber count comes from the profile rather than the promo code object, so the
 * caller passes it in.
 */
private fun ResponseV4PromoCode.toPromocodeData(referredSubscribedUsersCount: Int?) =
    ReferralPromocodeData(promoCode, description, activations, referredSubscribedUsersCount)

/**
 * The auth type defaults to anonymous and signup-needed defaults to false. The profile, license
 * and config fall back to their no-argument constructors when absent.
 */
fun ResponseV4ApiResponse.user() =
    User(
        userId,
        login?.type?.authType() ?: AuthType.anonymous,
        profile?.data() ?: UserData(),
        subscription?.licenseState() ?: LicenseState(),
        config?.config() ?: UserConfig(),
        isIsSignupNeeded ?: false,
        analyticsProfile.toAnalyticsProfile(),
        referralPromoCode?.toPromocodeData(profile?.referredSubscribedUsersCount)
    )
