/*
 * Names the meta tag keys for the tracker client as strings, covering session, app, location,
 * platform, device, OS, license and auth details. Many values equal keys in AnalyticsParams, so a
 * change to one class may need the same change in the other. toString returns the class name with
 * empty braces.
 */
package com.midadex.core;

/**
* Cloud - tracker client part
* constants
*/
public final class CloudMetaTags {
    // current language
    public static final String LANGUAGE = "language";
    public static final String SESSION_ID = "session_id";
    public static final String ENVIROMENT = "enviroment";
    // value from core constants
    public static final String EVENT_SCHEMA_VERSION = "event_schema_version";
    public static final String APP_ID = "app_id";
    public static final String APP_VERSION = "app_version";
    /**
     * CLIENT_TZ holds "client_tz", the same text as AnalyticsParams.CLIENT_TIME_ZONE, despite the
     * different field name.
     */
    public static final String CLIENT_TZ = "client_tz";
    /**
     * City, region and country are three separate keys rather than one combined value.
     */
    public static final String CITY = "city";
    public static final String REGION = "region";
    public static final String COUNTRY = "country";
    public static final String PLATFORM = "platform";
    // version that session was started on
    public static final String START_VERSION = "start_version";
    public static final String AUDIOS_ESSION_ID = "audios_ession_id";
    public static final String LICENSE_STATE = "license_state";
    // true/false ON/OFF
    public static final String IS_BETA = "is_beta";
    public static final String DEVICE_TYPE = "device_type";
    public static final String DEVICE_MANUFACTURER = "device_manufacturer";
    public static final String OS_VERSION = "os_version";
    public static final String OS_NAME = "os_name";
    // email/fb
    public static final String AUTH_TYPE = "auth_type";

    @Override
    public String toString() {
        return "CloudMetaTags{" +
                '}';
    }
}
