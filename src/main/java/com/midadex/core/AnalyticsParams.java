/*
 * Names the parameter keys attached to analytics events as string constants, and the string value,
 * not the field name, is the key. Several values are identical to keys in CloudMetaTags, such as
 * "app_id", "session_id", "license_state" and "auth_type", so a change in one class may need the
 * same change in the other. toString prints only the class name with empty braces.
 */
package com.midadex.core;

public final class AnalyticsParams {
    public static final String APP_ID = "app_id";
    public static final String APP_VERSION = "app_version";
    public static final String USER_ID = "user_id";
    /**
     * The field name is spelled out, but the value is the short form "client_tz", the same text as
     * CloudMetaTags.CLIENT_TZ.
     */
    public static final String CLIENT_TIME_ZONE = "client_tz";
    public static final String SCREEN_TYPE = "screen_type";
    /**
     * PARAM1 to PARAM4 are four generic slots whose values are just "param1" through "param4";
     * nothing here ties a meaning to any of them.
     */
    public static final String PARAM1 = "param1";
    public static final String PARAM2 = "param2";
    public static final String PARAM3 = "param3";
    public static final String PARAM4 = "param4";
    public static final String VALUE = "value";
    public static final String SESSION_ID = "session_id";
    public static final String EVENT_SOURCE = "event_source";
    public static final String ENVIROMENT = "enviroment";
    public static final String EVENT_SCHEMA_VERSION = "event_schema_version";
    public static final String IS_MOTION_ALLOWED = "is_motion_allowed";
    public static final String IS_LOCATION_ALLOWED = "is_location_allowed";
    public static final String IS_NOTIFICATIONS_ALLOWED = "is_notification_allowed";
    public static final String IS_HEALTH_ALLOWED = "is_health_allowed";
    public static final String LICENSE_STATE = "license_state";
    public static final String PLAYBACK_MODE = "playback_mode";
    public static final String PLAYBACK_SESSION_TIME = "playback_session_time";
    public static final String CONNECT_STATE = "connect_state";
    public static final String WEATHER = "weather";
    public static final String IS_ONBOARDING_PASSED = "is_onboarding_passed";
    public static final String IS_JAPAN_BUILD = "is_japan_build";
    public static final String HAS_WHATS_NEW = "has_whats_new";
    public static final String AUTH_TYPE = "auth_type";
    public static final String IS_WATCH_PAIRED = "is_watch_paired";
    public static final String CAMPAIGN = "campaign";
    public static final String PRODUCT_ID = "product_id";
    public static final String IS_PLAYING = "is_playing";
    public static final String IS_BETA_VERSION = "is_beta_version";

    @Override
    public String toString() {
        return "AnalyticsParams{" +
                '}';
    }
}
