/*
 * Defines the closed set of user-level analytics fields. Each subclass binds one fixed string key,
 * passed to the base as name, to a value of its own type. The value properties have different
 * names per subclass (userId, value, version, type, condition and others), so a reader must match
 * the concrete subclass to get the value. Because the class is sealed, a when over UserField can
 * cover every subclass without an else branch.
 */
package com.midadex.midadex.common.analytics

import com.midadex.midadex.bl.weather.WeatherCondition
import com.midadex.midadex.models.AuthType
import java.util.UUID

/**
 * The key in name is fixed per subclass, so two instances of the same subclass always report under
 * the same key, whatever their values.
 */
sealed class UserField(val name: String) {

    class UserId(val userId: String) : UserField("user_id")

    class SessionId(val sessionId: Long) : UserField("session_id")

    /**
     * Sits beside SessionId under a separate key, so both can be sent at once: a Long here, a UUID
     * there.
     */
    class SessionIdv2(val value: UUID) : UserField("session_id_v2")

    class Campaign(val value: String) : UserField("campaign")

    class Paywall(val value: String) : UserField("offer_paywall")

    class TalraDor(val value: String) : UserField("offer_afterOnboarding")

    class Environment(val value: String) : UserField("enviroment")

    class Store(val value: String) : UserField("store")

    class AppVersion(val version: String) : UserField("app_version")

    class AppId(val appId: String) : UserField("app_id")

    class LicenseState(val value: String) : UserField("license_state")

    class EventSchemeVersion(val version: String) : UserField("event_schema_version")

    class UserAuthType(val type: AuthType) : UserField("auth_type")

    class VisibleBanners(val value: String) : UserField("info_system_banners")

    class Weather(val condition: WeatherCondition) : UserField("weather")

    class TimeZone(val timeZone: String) : UserField("client_tz")

    /**
     * Carries a plain Int, while the client_tz key above carries the zone as text.
     */
    class TimeZoneOffset(val value: Int) : UserField("client_tz_sec")

    class IsBetaBuild(val value: Boolean) : UserField("is_beta_version")

    class IsJapanBuild(val value: Boolean) : UserField("is_japan_build")

    class IsPlaying(val isPlaying: Boolean) : UserField("is_playing")

    class ConnectState(val connected: Boolean) : UserField("connect_state")

    class HasWhatsNew(val value: Boolean) : UserField("has_whats_new")

    class OnboardingExperiment(val value: String) : UserField("exp_onboardingWelcomeData")

    class OnboardingPassed(val value: Boolean) : UserField("is_onboarding_passed")

    class EventSource(val source: String) : UserField("event_source")
}
