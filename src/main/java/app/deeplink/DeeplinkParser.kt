/*
 * Turns deep link URIs into DeepLink values, and exposes deferred app links as an Rx stream.
 * observeDeeplinks wraps the asynchronous deferred app link fetch in an Observable that emits one
 * Uri and then completes, or fails when there is no target link. Parsing runs in a fixed order: an
 * offer JSON in the "value" parameter, then a JSON spec in "spec", then a dispatch on "type".
 * DeeplinkParser wraps that chain so that any exception escaping it is logged and becomes null.
 */
package app.deeplink

import logging.Logger
import com.google.gson.Gson
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observable
import android.content.Context
import android.net.Uri
import app.banner.BannerCategory
import app.billing.LicenseOffer
import app.billing.LicenseOfferType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.midadex.midadex.specs.DeeplinksModel
import com.midadex.midadex.specs.OfferConfig
import com.midadex.wear_shared.data.MusicMode
import com.facebook.applinks.AppLinkData

/**
 * The create block runs once per subscriber, so each subscription starts its own fetch. observeOn
 * delivers the result on the Android main thread, whatever thread the callback fires on.
 */
fun observeDeeplinks(context: Context): Observable<Uri> {
    return Observable.create<Uri> { emitter ->
        emitCurrentUri(context, emitter)
    }.observeOn(AndroidSchedulers.mainThread())
}

private fun emitCurrentUri(context: Context, emitter: ObservableEmitter<Uri>) {
    // The callback arrives later, and emitUriResult always sends it exactly one terminal event to
    // the emitter.
    AppLinkData.fetchDeferredAppLinkData(context) { uriResult ->
        emitUriResult(emitter, uriResult)
    }
}

/**
 * A null result and a result without a targetUri both end in onError with a bare Exception. An
 * error from this stream therefore also covers the plain case of there being no deferred link.
 */
private fun emitUriResult(emitter: ObservableEmitter<Uri>, uriResult: AppLinkData?) {
    val link = uriResult?.targetUri

    if (link != null) {
        emitter.onNext(link)
        emitter.onComplete()
    } else {
        emitter.onError(Exception())
    }
}

// Tries an offer link first, then a spec link, then the plain "type" parameter.
internal fun Uri.parseDeeplink(): DeepLink? {
    // Any exception raised while building the offer is swallowed here, so a bad value falls
    // through to the spec and type checks.
    val offerLink = try {
        parseOfferLink(this, this, Gson())
    } catch (e: Exception) {
        null
    }
    // Order decides the result. A URI with both a parsable offer in "value" and a "type" yields
    // the offer. The type dispatch runs only when both earlier parsers return null.
    return offerLink ?: parseSpecLink(this, this) ?: run {
        when (getQueryParameter("type")) {
            "root" -> DeepLink.Profile
            "highlights" -> DeepLink.Settings2
            "catalog" -> getQueryParameter("section")?.let(DeepLink::Catalog)
            "timers" -> getQueryParameter("sectionId")?.let(DeepLink::Section2)
            "connect_device" -> getQueryParameter("deviceType")?.let(DeepLink::Device)
            "alarm" -> DeepLink.Search
            "user_auth" -> DeepLink.Discover
            "automode" -> {
                // closeOtherScreens defaults to true when absent. getBooleanQueryParameter reads
                // "false" or "0" as false and any other present value as true.
                val flag = getBooleanQueryParameter(CLOSE_OTHER_SCREEN_PARAMETER, true)
                DeepLink.Autoplay(flag)
            }
            "timer" -> when (val value = getQueryParameter("duration")) {
                // A missing or non-numeric duration still yields Duration2 holding null. For
                // example, duration=abc gives Duration2(null).
                null -> null
                else -> value.toLongOrNull()
            }.let(DeepLink::Duration2)
            "bedtime" -> {
                val flag = getBooleanQueryParameter(CLOSE_OTHER_SCREEN_PARAMETER, true)
                DeepLink.Bedtime(flag)
            }
            "settings" -> DeepLink.Store
            "flow_screen" -> getQueryParameter("value")?.let {
                // Unlike automode and bedtime, a flow screen defaults to not closing other
                // screens.
                val flag = getBooleanQueryParameter(CLOSE_OTHER_SCREEN_PARAMETER, false)
                DeepLink.BackendFlow(it, flag)
            }
            "overrideFlow" -> getQueryParameter("flowId")?.let {
                val value = getQueryParameter("value")
                val screenId = getQueryParameter("screenId")
                DeepLink.Flow2(it, value, screenId)
            }
            "pomodoro" -> DeepLink.Library
            "referral" -> (getQueryParameter("value") ?: "settings.share_promo.14days.text")
                .let(DeepLink::Value)
            "support_request" -> DeepLink.Toggle(getBooleanQueryParameter(CLOSE_OTHER_SCREEN_PARAMETER, false))
            "scenario" -> getQueryParameter("value")?.let {
                // The scenario needs a value. A bad or missing duration only becomes null.
                DeepLink.Scenario2(it, getQueryParameter("duration")?.toLongOrNull())
            }
            "active_offer" -> DeepLink.Home
            "sleep_schedule" -> {
                val flag = getBooleanQueryParameter(CLOSE_OTHER_SCREEN_PARAMETER, true)
                DeepLink.SleepSchedule(flag)
            }
            "permission" -> getQueryParameter("value")?.let { DeepLink.Typed(BannerCategory.fromType(it)) }
            "activate_promocode" -> getQueryParameter("value")?.let(DeepLink::Code)
            "linked_account" -> DeepLink.Store
            "circadian_guide" -> DeepLink.Favorites
            "auth_token" -> getQueryParameter("token")?.let(DeepLink::AuthToken)
            "web_url" -> getQueryParameter("value")?.let {
                DeepLink.ExternalUrl(
                    url = it,
                    closeOtherScreens = getBooleanQueryParameter(CLOSE_OTHER_SCREEN_PARAMETER, true),
                )
            }
            "restore_purchases" -> DeepLink.Notifications
            "playing_mode" -> {
                val value = getQueryParameter("value")
                // Matches on the mode id, not the enum name. An unknown or missing value gives
                // null, so the link is dropped.
                val mode = MusicMode.values().firstOrNull { mode ->
                    mode.id == value
                }

                if (mode != null) {
                    Logger.debug("Change Mode Link: $this")
                    DeepLink.Music(mode)
                } else {
                    null
                }
            }
            else -> null
        }
    }
}

private fun parseSpecLink(uri: Uri, specUri: Uri): DeepLink? {
    // A missing spec ends this parser early, which lets the caller go on to the type dispatch.
    val spec: String = getDecodedQueryParam(specUri, SPEC_QUERY_PARAM) ?: return null

    // A null model gives null, and Null entries are skipped. If nothing is left, ifEmpty turns the
    // list into null, so no empty MultipleLinkType is built. PlayingMode uses valueOf on the enum
    // name, which throws for an unknown name; the exception leaves parseDeeplink and is caught
    // only by DeeplinkParser.
    val multipleDeeplinks = DeeplinksModel.toModel(spec)?.links
        ?.mapNotNull { link: DeeplinksModel.Link ->
            when (link) {
                DeeplinksModel.Link.Null -> null
                is DeeplinksModel.Link.OverrideFlow -> DeepLink.Flow2(
                    link.flowId,
                    null,
                    link.screenId
                )
                is DeeplinksModel.Link.FlowScreen -> DeepLink.BackendFlow(
                    link.id,
                    link.closeOtherScreens ?: false
                )
                is DeeplinksModel.Link.Autoplay -> DeepLink.Autoplay(link.closeOtherScreens)
                is DeeplinksModel.Link.WebUrl -> DeepLink.ExternalUrl(link.url, link.closeOtherScreens)
                is DeeplinksModel.Link.Bedtime -> DeepLink.Bedtime(link.closeOtherScreens)
                is DeeplinksModel.Link.SleepSchedule -> DeepLink.SleepSchedule(link.closeOtherScreens)
                is DeeplinksModel.Link.PlayingMode -> DeepLink.Music(
                    mode = MusicMode.valueOf(link.playingMode),
                    closeOtherScreens = link.closeOtherScreens
                )
                is DeeplinksModel.Link.ShareReferral -> DeepLink.Value(link.messageKey)
                is DeeplinksModel.Link.SharePromocode -> DeepLink.Value("settings.share_promo.14days.text")
                is DeeplinksModel.Link.Settings -> DeepLink.Store
                is DeeplinksModel.Link.SocialSharing -> DeepLink.SocialSharing(link)
                is DeeplinksModel.Link.Permission -> BannerCategory.fromType(link.type).let(DeepLink::Typed)
                is DeeplinksModel.Link.AudioAdjust -> DeepLink.AudioAdjust(link.closeOtherScreens, link.config)
                is DeeplinksModel.Link.Tutorial -> DeepLink.BackendFlow(link.flowId, false)
                is DeeplinksModel.Link.LiveEvent -> DeepLink.LiveEvent(link.liveEventId, link.closeOtherScreens)
                is DeeplinksModel.Link.OpenSystemUrl -> DeepLink.WebPage(link.url, link.closeOtherScreens)
                is DeeplinksModel.Link.Player -> DeepLink.Playlist
                is DeeplinksModel.Link.RequestStoreReview -> DeepLink.Help
            }
        }
        ?.ifEmpty { null }
        ?.let(DeepLink::MultipleLinkType)

    return multipleDeeplinks
}

private fun parseOfferLink(uri: Uri, valueUri: Uri, jsonParser: Gson): DeepLink? {
    // This reads the same "value" parameter that several type branches also use.
    val value: String = getDecodedQueryParam(valueUri, VALUE_QUERY_PARAM) ?: return null

    return value
        .let {
            try {
                // Gson failures on malformed JSON become null here, so a non-JSON value simply
                // means "no offer".
                jsonParser.fromJson(it, OfferConfig::class.java)
            } catch (e: Exception) {
                null
            }
        }
        ?.let { offerConfig -> LicenseOffer(LicenseOfferType.Link, offerConfig) }
        ?.let { licenseOffer -> DeepLink.Offer(licenseOffer) }
}

/**
 * Exceptions from getQueryParameter, such as the one Android throws for a non-hierarchical URI,
 * are logged and become null.
 */
private fun getDecodedQueryParam(uri: Uri, key: String): String? {
    return try {
        // "+" in the query value stands for a space
        uri.getQueryParameter(key)?.replace("+", " ")
    } catch (e: Exception) {
        Logger.error(e)
        null
    }
}

/** The parser for callers that pass the uri as argument; a link it can't read gives null. */
object DeeplinkParser {
    /**
     * Catches anything the extension lets through, such as the enum lookup failure in the spec
     * branch.
     */
    fun parseDeeplink(uri: Uri): DeepLink? = try {
        uri.parseDeeplink()
    } catch (e: Exception) {
        Logger.error(e)
        null
    }
}

private const val SPEC_QUERY_PARAM = "spec"

private const val VALUE_QUERY_PARAM = "value"

/**
 * This flag is shared by several type branches, and each branch picks its own default.
 */
private const val CLOSE_OTHER_SCREEN_PARAMETER = "closeOtherScreens"
