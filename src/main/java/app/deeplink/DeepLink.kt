/*
 * Models each deep link target as one subtype of a sealed class, so a `when` over a DeepLink can
 * be exhaustive without an else branch. Parameterless targets are singleton objects, and the
 * others carry the values the target needs. MultipleLinkType holds other DeepLink values, which
 * lets one link bundle several.
 */
package app.deeplink

import app.banner.BannerCategory
import app.billing.LicenseOffer
import com.midadex.midadex.specs.DeeplinksModel
import com.midadex.wear_shared.data.MusicMode

/** Destinations and actions that an incoming deep link resolves to. */
sealed class DeepLink {

    /**
     * closeOtherScreens is a nullable Boolean here and in most siblings, so consumers must handle
     * null as a case separate from false.
     */
    class ExternalUrl(
        val url: String,
        val closeOtherScreens: Boolean?,
    ) : DeepLink()

    class WebPage(
        val url: String,
        val closeOtherScreens: Boolean?,
    ) : DeepLink()

    class Device(
        val deviceType: String,
    ) : DeepLink()

    object Home : DeepLink()

    object Settings2 : DeepLink()

    object Store : DeepLink()

    object Search : DeepLink()

    object Discover : DeepLink()

    class Section2(
        val sectionId: String
    ) : DeepLink()

    /**
     * Music defaults closeOtherScreens to false, so omitting it gives false rather than null.
     */
    class Music(
        val mode: MusicMode,
        val closeOtherScreens: Boolean? = false,
    ) : DeepLink()

    /**
     * As a data class, two AudioAdjust values with equal fields compare equal; plain classes such
     * as Music compare only by identity.
     */
    data class AudioAdjust(
        val closeOtherScreens: Boolean?,
        val config: DeeplinksModel.Link.AudioAdjust.AudioAdjustConfig?,
    ) : DeepLink()

    data class SleepSchedule(
        val closeOtherScreens: Boolean?,
    ) : DeepLink()

    data class Bedtime(
        val closeOtherScreens: Boolean?,
    ) : DeepLink()

    data class Autoplay(
        val closeOtherScreens: Boolean?,
    ) : DeepLink()

    object Favorites : DeepLink()

    object Playlist : DeepLink()

    object Library : DeepLink()

    data class Catalog(
        val sectionId: String?
    ) : DeepLink()

    class Scenario2(
        val scenarioId: String,
        val timestamp: Long?
    ) : DeepLink()

    class Flow2(
        val flowId: String,
        val secondaryId: String?,
        val tertiaryId: String?
    ) : DeepLink()

    /**
     * Unlike its siblings, BackendFlow takes a non-null closeOtherScreens, so a value must always
     * be given.
     */
    data class BackendFlow(
        val flowName: String,
        val closeOtherScreens: Boolean
    ) : DeepLink()

    class Duration2(
        val timestamp: Long?
    ) : DeepLink()

    object Menu : DeepLink()

    data class LiveEvent(
        val liveEventId: String,
        val closeOtherScreens: Boolean?,
    ) : DeepLink()

    class Code(
        val code: String
    ) : DeepLink()

    class AuthToken(
        val token: String
    ) : DeepLink()

    class Value(
        val value: String
    ) : DeepLink()

    class Typed(
        val type: BannerCategory,
    ) : DeepLink()

    class Offer(
        val offer: LicenseOffer,
    ) : DeepLink()

    object Profile : DeepLink()

    object Help : DeepLink()

    object Notifications : DeepLink()

    /**
     * Toggle() with no argument means enabled = true.
     */
    class Toggle(
        val enabled: Boolean = true
    ) : DeepLink()

    class SocialSharing(
        val socialSharing: DeeplinksModel.Link.SocialSharing,
    ) : DeepLink()

    /**
     * The list may hold any DeepLink, including another MultipleLinkType, and its type also allows
     * an empty list.
     */
    data class MultipleLinkType(
        val links: List<DeepLink>,
    ) : DeepLink()

    /**
     * Unknown is a class rather than an object, so two instances are never `==`; match it with
     * `is`.
     */
    class Unknown : DeepLink()
}
