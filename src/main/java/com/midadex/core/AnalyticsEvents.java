/*
 * Names analytics events as string constants. Anything that receives an event sees only the text
 * of the value, never the field name, so renaming a field changes nothing outside Java, while
 * editing a value changes the event itself. toString has no fields to print and returns just the
 * class name with empty braces.
 */
package com.midadex.core;

public final class AnalyticsEvents {
    public static final String APP_START = "app_start";
    public static final String APP_STOP = "app_stop";
    public static final String SCREEN_OPEN = "screen_open";
    public static final String SCREEN_CLOSE = "screen_close";
    public static final String WENT_FOREGROUND = "went_foreground";
    public static final String WENT_BACKGROUND = "went_background";
    public static final String BTN_CLICK = "btn_click";
    public static final String PLAYBACK_START = "playback_start";
    public static final String PLAYBACK_STOP = "playback_stop";
    public static final String SELECT_ACTIVITY_TAG = "select_activity_tag";
    public static final String SCENARIO_START = "scenario_start";
    public static final String SCENARIO_STOP = "scenario_stop";
    public static final String NOTIFICATION_OPEN = "notification_open";
    public static final String EXPERIMENT_RUN = "experiment_run";
    public static final String EXPERIMENT_VARIABLE = "experiment_variable";
    public static final String API_ERROR = "api_error";
    public static final String DYNAMIC_OFFER = "dynamic_offer";
    public static final String TAP_OFFER_BANNER = "tap_offer_banner";

    /**
     * The leading underscore is part of the value itself and sets this name apart from the plain
     * snake_case names above.
     */
    public static final String _SESSION_END = "_session_end";

    @Override
    public String toString() {
        return "AnalyticsEvents{" +
                '}';
    }
}
