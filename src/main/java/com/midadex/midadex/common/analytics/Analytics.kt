/*
 * Turns the app's analytics models into the strings and key-value maps sent to analytics back
 * ends, and copies user fields into Apptimize attributes and Amplitude Identify operations.
 * Event.params builds each event's parameter map. For screen events it calls Screen.stringValue
 * and Screen.parameter, for button clicks ButtonName.parameter, and for alarm events it reads the
 * system clock. User fields go out through two parallel when-switches: setApptimizeAttribute
 * pushes a value straight to Apptimize, and setupIdentity adds it to an Identify supplied by the
 * caller. The functions keep no state of their own; results also depend on the clock, the default
 * time zone and locale, and the app instance that ButtonName.parameter reads.
 */
package com.midadex.midadex.common.analytics

import permission.PermissionMapper

import analytics.events.Screen2 as Screen
import analytics.events.Screen2.AboutScreen
import analytics.events.Screen2.AlbumDetailsScreen
import analytics.events.Screen2.DownloadsScreen
import analytics.events.Screen2.FeedScreen
import analytics.events.Screen2.HelpScreen
import analytics.events.Screen2.HistoryScreen
import analytics.events.Screen2.HomeScreen
import analytics.events.Screen2.LibraryScreen
import analytics.events.Screen2.OnboardingScreen
import analytics.events.Screen2.PaywallScreen
import analytics.events.Screen2.PlayerScreen
import analytics.events.Screen2.PlaylistDetailsScreen
import analytics.events.Screen2.ProfileEditScreen
import analytics.events.Screen2.ProfileScreen
import analytics.events.Screen2.QueueScreen
import analytics.events.Screen2.ScenarioDetailsScreen
import analytics.events.Screen2.SearchScreen
import analytics.events.Screen2.SettingsScreen
import analytics.events.Screen2.SlideDetailsScreen
import analytics.events.Screen2.SplashScreen
import analytics.events.Screen2.SupportScreen
import analytics.events.Screen2.WebPageScreen

import com.amplitude.api.Identify
import com.apptimize.Apptimize
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.common.analytics.ButtonName.AlbumDelete
import com.midadex.midadex.common.analytics.ButtonName.CloseInfo
import com.midadex.midadex.common.analytics.ButtonName.DoneInfo
import com.midadex.midadex.common.analytics.ButtonName.InfoBanner
import com.midadex.midadex.common.analytics.ButtonName.Permission
import com.midadex.midadex.common.analytics.ButtonName.PlayingMode
import com.midadex.midadex.common.analytics.ButtonName.SelectScenario
import com.midadex.midadex.common.analytics.Event.ActivatePromocode
import com.midadex.midadex.common.analytics.Event.AlarmCancel
import com.midadex.midadex.common.analytics.Event.AlarmComplete
import com.midadex.midadex.common.analytics.Event.AlarmFinish
import com.midadex.midadex.common.analytics.Event.AlarmSnooze
import com.midadex.midadex.common.analytics.Event.AlbumDeleted
import com.midadex.midadex.common.analytics.Event.AlbumDownloaded
import com.midadex.midadex.common.analytics.Event.AlbumDownloadingCancel
import com.midadex.midadex.common.analytics.Event.AlbumDownloadingFailed
import com.midadex.midadex.common.analytics.Event.ApiError
import com.midadex.midadex.common.analytics.Event.AppStart
import com.midadex.midadex.common.analytics.Event.AppStop
import com.midadex.midadex.common.analytics.Event.ButtonClick
import com.midadex.midadex.common.analytics.Event.DynamicLink
import com.midadex.midadex.common.analytics.Event.Gesture
import com.midadex.midadex.common.analytics.Event.LogIn
import com.midadex.midadex.common.analytics.Event.LogOut
import com.midadex.midadex.common.analytics.Event.OfferOpen
import com.midadex.midadex.common.analytics.Event.PlaybackStart
import com.midadex.midadex.common.analytics.Event.PlaybackStop
import com.midadex.midadex.common.analytics.Event.Reshuffle
import com.midadex.midadex.common.analytics.Event.ScenarioCompleted
import com.midadex.midadex.common.analytics.Event.ScenarioStart
import com.midadex.midadex.common.analytics.Event.ScreenClose
import com.midadex.midadex.common.analytics.Event.ScreenOpen
import com.midadex.midadex.common.analytics.Event.SessionStart
import com.midadex.midadex.common.analytics.Event.TimerCancel
import com.midadex.midadex.common.analytics.Event.TimerCompleted
import com.midadex.midadex.common.analytics.Event.TimerSet
import com.midadex.midadex.common.analytics.Event.WentBackground
import com.midadex.midadex.common.analytics.Event.WentForeground
import com.midadex.midadex.common.analytics.UserField.AppId
import com.midadex.midadex.common.analytics.UserField.AppVersion
import com.midadex.midadex.common.analytics.UserField.Campaign
import com.midadex.midadex.common.analytics.UserField.ConnectState
import com.midadex.midadex.common.analytics.UserField.Environment
import com.midadex.midadex.common.analytics.UserField.EventSchemeVersion
import com.midadex.midadex.common.analytics.UserField.EventSource
import com.midadex.midadex.common.analytics.UserField.HasWhatsNew
import com.midadex.midadex.common.analytics.UserField.TalraDor
import com.midadex.midadex.common.analytics.UserField.IsBetaBuild
import com.midadex.midadex.common.analytics.UserField.IsJapanBuild
import com.midadex.midadex.common.analytics.UserField.IsPlaying
import com.midadex.midadex.common.analytics.UserField.LicenseState
import com.midadex.midadex.common.analytics.UserField.OnboardingExperiment
import com.midadex.midadex.common.analytics.UserField.OnboardingPassed
import com.midadex.midadex.common.analytics.UserField.Paywall
import com.midadex.midadex.common.analytics.UserField.SessionIdv2
import com.midadex.midadex.common.analytics.UserField.Store
import com.midadex.midadex.common.analytics.UserField.TimeZoneOffset
import com.midadex.midadex.common.analytics.UserField.UserAuthType
import com.midadex.midadex.common.analytics.UserField.UserId
import com.midadex.midadex.common.analytics.UserField.VisibleBanners
import com.midadex.midadex.common.analytics.UserField.Weather
import com.midadex.midadex.models.AuthType

import java.util.Locale

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * Maps each AuthType to the upper-case label that the UserAuthType branches below send. The when
 * has no else, so a new AuthType value fails compilation here until it gets a label.
 */
fun AuthType.getAnalyticsValue(): String {
    return when(this) {
        AuthType.anonymous  -> "ANONYMOUS"
        AuthType.email      -> "EMAIL"
        AuthType.facebook   -> "FACEBOOK"
        AuthType.apple      -> "APPLE"
        AuthType.google     -> "GOOGLE"
    }
}

fun Screen.parameter(): String? =  when (this) {
    is AlbumDetailsScreen     -> null
    is FeedScreen             -> null
    is HomeScreen             -> null
    is DownloadsScreen        -> null
    is HistoryScreen          -> null
    is ScenarioDetailsScreen  -> scenarioId
    is SlideDetailsScreen     -> slide.name.lowercase(Locale.getDefault())
    is OnboardingScreen       -> null
    is SearchScreen           -> null
    is PlayerScreen           -> null
    is AboutScreen            -> null
    is SettingsScreen         -> null
    is HelpScreen             -> null
    is SplashScreen           -> null
    is SupportScreen          -> null
    is ProfileScreen          -> null
    is PlaylistDetailsScreen  -> null
    is QueueScreen            -> null
    is PaywallScreen          -> null
    is LibraryScreen          -> null
    is ProfileEditScreen      -> null
    is WebPageScreen          -> url
}

/**
 * Permission returns text from a string resource, so the value follows the device language. It
 * also needs MidadexApp's context to be available when the event is built. Any button not listed
 * here has no parameter.
 */
fun ButtonName.parameter(): String? = when (this) {
    is AlbumDelete        -> modeId
    is CloseInfo          -> id
    is DoneInfo           -> id
    is InfoBanner         -> id
    is Permission         -> MidadexApp.instance().applicationContext.getString(PermissionMapper.getSummaryRes(type))
    is SelectScenario     -> id
    is PlayingMode        -> id
    else                  -> null
}

/**
 * Builds one event's parameter map through an if-else chain tested in order, so only the first
 * matching branch writes. Events that match no branch get an empty map. Missing optional values
 * are written as the string "nil" rather than left out. The top-level params(event) below carries
 * a JvmName because it and this extension would both compile to a static params(Event) in the same
 * class.
 */
fun Event.params(): Map<String, Any?> {
    val params: MutableMap<String, Any?> = mutableMapOf()

    // These four are compared with == rather than is, so they are matched as single instances and
    // leave the map empty.
    if (this == AppStart || this == AppStop || this == WentBackground || this == WentForeground) {
        // Do nothing
    } else if (this is ButtonClick) {
        // param1 is the button's name and param2 its ButtonName.parameter value. An InfoBanner,
        // for example, reports its id as param2, while buttons with no parameter send "nil".
        params["param1"] = value.name
        params["param2"] = value.parameter() ?: "nil"
    } else if (this is ScreenOpen) {
        // Both keys start as stringValue, which for AlbumDetailsScreen is the album's id. The
        // check below then replaces only screen_type with the fixed "flow_screen_unit", and
        // screen_id keeps the id.
        params["screen_type"] = screen.stringValue()
        params["screen_id"] = screen.stringValue()
        params["param1"] = screen.parameter() ?: "nil"

        if (screen is AlbumDetailsScreen) {
            params["screen_type"] = "flow_screen_unit"
        }
    } else if (this is Gesture) {
        // Reading screenId once into a local lets the null check smart-cast the exact value that
        // gets stored. A null id leaves screen_id out of the map instead of writing "nil".
        val id = screenId
        if (id != null) {
            params["screen_id"] = id
        }

        params["button_classifier"] = classifier.name
    } else if (this is ScreenClose) {
        // Uses the same keys as ScreenOpen but has no album override, so an AlbumDetailsScreen
        // close reports its id as both screen_type and screen_id.
        params["screen_type"] = screen.stringValue()
        params["screen_id"] = screen.stringValue()
        params["param1"] = screen.parameter() ?: "nil"
    } else if (this is PlaybackStart) {
        // Both playback events put mode.id under playback_mode; only the stop event adds the
        // session time.
        params["playback_mode"] = mode.id
    } else if (this is PlaybackStop) {
        params["playback_mode"] = mode.id
        params["playback_session_time"] = sessionTimeMs
    } else if (this is ApiError) {
        // A null error code is sent as "nil".
        params["param1"] = code ?: "nil"
    } else if (this is ScenarioStart) {
        // ScenarioStart and ScenarioCompleted share one layout: the scenario id as param1 and its
        // duration as param2.
        params["param1"] = id
        params["param2"] = duration
    } else if (this is ScenarioCompleted) {
        params["param1"] = id
        params["param2"] = duration
    } else if (this is OfferOpen) {
        params["screen_id"] = offerId
        params["screen_type"] = "offer"
        // purchase_ids holds the toString form of purchaseIds as one string, not as a collection
        // value.
        params["purchase_ids"] = purchaseIds.toString()
    } else if (this is com.midadex.midadex.common.analytics.Event.CustomBtnClick) {
        // this.params here is the event's own map property, not this function. putAll copies its
        // entries unchanged, with no "nil" substitution.
        params.putAll(this.params)
    } else if (this is TimerSet) {
        // timer_value carries the set duration in seconds. Of the three timer events, only
        // TimerCancel adds timeLeft, under timer_estimated_time_on_end.
        params["timer_value"] = durationInSeconds
        params["is_timer_alarm_sound_on"] = isSoundEnabled
    } else if (this is TimerCancel) {
        params["timer_value"] = durationInSeconds
        params["is_timer_alarm_sound_on"] = isSoundEnabled
        params["timer_estimated_time_on_end"] = timeLeft
    } else if (this is TimerCompleted) {
        params["timer_value"] = durationInSeconds
        params["is_timer_alarm_sound_on"] = isSoundEnabled
    } else if (this is DynamicLink) {
        // param1 and link_id both carry campaignId, or "nil" when it is null.
        params["param1"] = campaignId ?: "nil"
        params["link_id"] = campaignId ?: "nil"
    } else if (this is AlbumDownloaded) {
        // The four album events write the same two keys, with download_type fixed at "manual".
        params["album_id"] = modeId
        params["download_type"] = "manual"
    } else if (this is AlbumDownloadingCancel) {
        params["album_id"] = modeId
        params["download_type"] = "manual"
    } else if (this is AlbumDeleted) {
        params["album_id"] = modeId
        params["download_type"] = "manual"
    } else if (this is AlbumDownloadingFailed) {
        params["album_id"] = modeId
        params["download_type"] = "manual"
    } else if (this is AlarmCancel) {
        // Alarm time: now plus the remaining seconds
        val dateTime = LocalDateTime(System.currentTimeMillis() + this.timeLeft * 1000).plusSeconds(1)
        // LocalDateTime(millis) reads the instant in the device's default time zone, and the
        // pattern keeps only minutes, so the extra second shows only when it crosses a minute
        // boundary. At 10:00:29.5 with timeLeft 90, the sum is 10:01:59.5, plus one second gives
        // 10:02:00.5, printed as 10:02. At 10:00:00 the result would print 10:01.
        val dateFormatter = DateTimeFormat.forPattern("MM/dd/yyyy HH:mm")
        val formattedDateTime = dateFormatter.print(dateTime)

        params["alarm_value"] = formattedDateTime
        // The raw timeLeft in seconds is sent next to the formatted alarm time.
        params["alarm_estimated_time_on_start"] = this.timeLeft
    } else if (this is AlarmFinish) {
        // AlarmFinish and AlarmComplete stamp the current local time at minute precision, in the
        // 24-hour pattern MM/dd/yyyy HH:mm.
        val dateTime = LocalDateTime(System.currentTimeMillis())
        val dateFormatter = DateTimeFormat.forPattern("MM/dd/yyyy HH:mm")
        val formattedDateTime = dateFormatter.print(dateTime)

        params["alarm_value"] = formattedDateTime
    } else if (this is AlarmComplete) {
        val dateTime = LocalDateTime(System.currentTimeMillis())
        val dateFormatter = DateTimeFormat.forPattern("MM/dd/yyyy HH:mm")
        val formattedDateTime = dateFormatter.print(dateTime)

        params["alarm_value"] = formattedDateTime
    } else if (this is AlarmSnooze) {
        // Uses the same future-time calculation as AlarmCancel and adds snoozeTime under
        // alarm_snooze_timer.
        val dateTime = LocalDateTime(System.currentTimeMillis() + this.timeLeft * 1000).plusSeconds(1)
        val dateFormatter = DateTimeFormat.forPattern("MM/dd/yyyy HH:mm")
        val formattedDateTime = dateFormatter.print(dateTime)

        params["alarm_value"] = formattedDateTime
        params["alarm_snooze_timer"] = this.snoozeTime
        params["alarm_estimated_time_on_start"] = this.timeLeft
    } else if (this is SessionStart) {
        // SessionStart's id goes in param1, and Reshuffle's modeId goes under playback_mode, the
        // key the playback events use.
        params["param1"] = this.id
    } else if (this is Reshuffle) {
        params["playback_mode"] = this.modeId
    } else if (this is LogIn) {
        // authType is stored as it stands; no getAnalyticsValue mapping happens here, unlike in
        // the UserAuthType branches.
        params["auth_type"] = this.authType
    }else if (this is LogOut) {
        params["auth_type"] = this.authType
    }else if (this is ActivatePromocode) {
        params["promo_code_id"] = this.id
    } else if (this is com.midadex.midadex.common.analytics.Event.Tracked) {
        // As with CustomBtnClick, the event's own params map is copied over unchanged.
        params.putAll(this.params)
    }

    return params
}

/**
 * Pushes one user field to Apptimize as an attribute under the field's name, with Kotlin picking
 * the setUserAttribute overload from each value's static type. Some branches convert first:
 * ConnectState becomes "online" or "offline", and both session ids and HasWhatsNew are sent as
 * strings. Fields not listed fall through to else and are skipped. setupIdentity covers the same
 * set, so a new field needs a branch in both.
 */
fun UserField.setApptimizeAttribute() = when(this) {
    is AppId -> Apptimize.setUserAttribute(name, appId)
    is AppVersion -> Apptimize.setUserAttribute(name, version)
    is UserId -> Apptimize.setUserAttribute(name, userId)
    is EventSource -> Apptimize.setUserAttribute(name, source)
    is EventSchemeVersion -> Apptimize.setUserAttribute(name, version)
    is com.midadex.midadex.common.analytics.UserField.TimeZone -> Apptimize.setUserAttribute(name, timeZone)
    is TimeZoneOffset -> Apptimize.setUserAttribute(name, value)
    is IsPlaying -> Apptimize.setUserAttribute(name, isPlaying)
    is ConnectState -> Apptimize.setUserAttribute(name, if (connected) "online" else "offline")
    is Weather -> Apptimize.setUserAttribute(name, condition.value)
    is com.midadex.midadex.common.analytics.UserField.SessionId -> Apptimize.setUserAttribute(name, sessionId.toString())
    is Environment -> Apptimize.setUserAttribute(name, value)
    is UserAuthType -> Apptimize.setUserAttribute(name, type.getAnalyticsValue())
    is SessionIdv2 -> Apptimize.setUserAttribute(name, value.toString())
    is HasWhatsNew -> Apptimize.setUserAttribute(name, value.toString())
    is Campaign -> Apptimize.setUserAttribute(name, value)
    is Store -> Apptimize.setUserAttribute(name, value)
    is IsJapanBuild -> Apptimize.setUserAttribute(name, value)
    is OnboardingPassed -> Apptimize.setUserAttribute(name, value)
    is TalraDor -> Apptimize.setUserAttribute(name, value)
    is Paywall -> Apptimize.setUserAttribute(name, value)
    is OnboardingExperiment -> Apptimize.setUserAttribute(name, value)
    is LicenseState -> Apptimize.setUserAttribute(name, value)
    is VisibleBanners -> Apptimize.setUserAttribute(name, value)
    is IsBetaBuild -> Apptimize.setUserAttribute(name, value)
    else -> {}
}

/**
 * Adds one user field as a set operation on the given Identify and returns that same object, so
 * calls can be nested to collect several fields. The values mirror setApptimizeAttribute, except
 * that SessionId is passed here without toString. Unlisted fields leave the Identify untouched.
 */
fun UserField.setupIdentity(identify: Identify): Identify {
    when(this) {
        is AppId -> identify.set(name, appId)
        is AppVersion -> identify.set(name, version)
        is UserId -> identify.set(name, userId)
        is EventSource -> identify.set(name, source)
        is EventSchemeVersion -> identify.set(name, version)
        is com.midadex.midadex.common.analytics.UserField.TimeZone -> identify.set(name, timeZone)
        is TimeZoneOffset -> identify.set(name, value)
        is IsPlaying -> identify.set(name, isPlaying)
        is ConnectState -> identify.set(name, if (connected) "online" else "offline")
        is Weather -> identify.set(name, condition.value)
        is com.midadex.midadex.common.analytics.UserField.SessionId -> identify.set(name, sessionId)
        is Environment -> identify.set(name, value)
        is UserAuthType -> identify.set(name, type.getAnalyticsValue())
        is SessionIdv2 -> identify.set(name, value.toString())
        is HasWhatsNew -> identify.set(name, value.toString())
        is Campaign -> identify.set(name, value)
        is Store -> identify.set(name, value)
        is IsJapanBuild -> identify.set(name, value)
        is IsBetaBuild -> identify.set(name, value)
        is OnboardingPassed -> identify.set(name, value)
        is TalraDor -> identify.set(name, value)
        is Paywall -> identify.set(name, value)
        is OnboardingExperiment -> identify.set(name, value)
        is LicenseState -> identify.set(name, value)
        is VisibleBanners -> identify.set(name, value)
        else -> {}
    }
    return identify
}

/**
 * Gives the fixed string that ScreenOpen and ScreenClose send as screen_type and screen_id, so
 * changing one changes what the reports show. Object screens are matched by equality and class
 * screens with is, and with no else every Screen2 subtype must be listed. AlbumDetailsScreen alone
 * returns a per-instance value, its id.
 */
fun Screen.stringValue(): String = when (this) {
    is AlbumDetailsScreen     -> id
    FeedScreen                -> "scenario_tags"
    HomeScreen                -> "backend_flow"
    DownloadsScreen           -> "sign_in_email_confirm"
    HistoryScreen             -> "sign_up_email"
    is ScenarioDetailsScreen  -> "scenario_player"
    is SlideDetailsScreen     -> "onboaring"
    is OnboardingScreen       -> "paywall"
    is SearchScreen           -> "offer"
    PlayerScreen              -> "schedulers"
    AboutScreen               -> "timer"
    SettingsScreen            -> "circadian_guide"
    is HelpScreen             -> "tutorial"
    SplashScreen              -> "playback_settings"
    is SupportScreen          -> "subscription"
    is ProfileScreen          -> "main"
    is PlaylistDetailsScreen  -> "info"
    QueueScreen               -> "settings"
    is PaywallScreen          -> "highlights"
    is LibraryScreen          -> "catalog"
    ProfileEditScreen         -> "sign_in_email_requestLink"
    is WebPageScreen          -> "webview"
}

/** The call form analytics/events/AnalyticsReporter uses. */
@JvmName("paramsOf")
fun params(event: Event): Map<String, Any?> = event.params()
