/*
 * Holds flags and sets kept outside the main preferences: per-permission shown and requested
 * flags, the talraDor shown flag and date, and the set of shown instant-offer ids.
 */
package app.prefs

import com.midadex.midadex.specs.PermissionType
import permission.PermissionType2

/**
 * Settings kept apart from the main preferences (ConstantPreferencesImpl). The members after the
 * first block are the names callers use for the same values.
 */
interface ConstantStorage {
    val isTalraDorShowed: Boolean
    var shownInstantOffers: Set<String>
    fun isPermissionShowed(permission: PermissionType): Boolean
    fun setPermissionShowed(permission: PermissionType, showed: Boolean)
    fun isRequested(permission: PermissionType2): Boolean
    fun setRequested(permission: PermissionType2, requested: Boolean)
    var talraDorDate: Long?

    fun startTimeMs() = talraDorDate
    fun saveStartTimeMs(value: Long) { talraDorDate = value }
    fun hasSeenLinkOffer() = isTalraDorShowed
    /**
     * ignoredOfferIds and dismissedIds both read shownInstantOffers, and saveDismissedIds replaces
     * that whole set, so saving {"a"} over {"b"} makes both return {"a"}.
     */
    val ignoredOfferIds: Set<String> get() = shownInstantOffers
    val dismissedIds: Set<String> get() = shownInstantOffers
    fun saveDismissedIds(value: Set<String>) { shownInstantOffers = value }
}
