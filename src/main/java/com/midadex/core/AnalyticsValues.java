/*
 * Lists the string values that analytics parameters can carry, grouped by prefix: screen names,
 * button names starting with "btn_", one notification name, environments, connection states,
 * highlight states, weather kinds and auth types. Wherever a value is used, it is the text that
 * counts, so its exact spelling is the contract and the field name is only a handle. toString
 * returns the class name with empty braces.
 */
package com.midadex.core;

public final class AnalyticsValues {
    /**
     * Screen values drop the SCREEN_ prefix of their field names, so SCREEN_SIGN_IN sends
     * "sign_in"; SCENARIO_PLAYER and SCENARIO_TAGS sit among them without that prefix.
     */
    public static final String SCREEN_ONBOARDIG = "onboaring";
    public static final String SCREEN_SIGN_IN = "sign_in";
    public static final String SCREEN_SIGN_UP = "sign_up";
    public static final String SCREEN_INTRODUCTORY_FLOW = "introductory_flow";
    public static final String SCREEN_INTRODUCTORY_FLOW_COMPLETION = "introductory_flow_completion";
    public static final String SCREEN_INTRODUCTORY_FLOW_V2 = "introductory_flow_V2";
    public static final String SCENARIO_PLAYER = "scenario_player";
    public static final String SCREEN_SUBSCRIPTION = "subscription";
    /**
     * The instant-offer names lose the word "instant" in their values: SCREEN_INSTANT_OFFER is
     * "offer", and below, BTN_INSTANT_OFFER is "btn_offer" and BTN_CLOSE_INSTANT_OFFER is
     * "btn_close_offer".
     */
    public static final String SCREEN_INSTANT_OFFER = "offer";
    public static final String SCREEN_HIGHLIGHTS = "highlights";
    public static final String SCREEN_PAYWALL = "paywall";
    public static final String SCREEN_WEBVIEW = "webview";
    public static final String SCENARIO_TAGS = "scenario_tags";

    public static final String BTN_APPLE_LOGIN = "btn_apple_login";
    public static final String BTN_APPLE_MUSIC = "btn_apple_music";
    public static final String BTN_FACEBOOK_LOGIN = "btn_facebook_login";
    public static final String BTN_SIGN_IN = "btn_sign_in";
    public static final String BTN_SIGN_UP = "btn_sign_up";
    public static final String BTN_WHATS_NEW = "btn_whats_new";
    public static final String BTN_MORE_INFO = "btn_more_info";
    public static final String BTN_PERMISSION = "btn_permission";
    public static final String BTN_PEMISSION_INFO = "btn_permission_info";
    public static final String BTN_SCENARIO_PAUSE = "btn_scenario_pause";
    public static final String BTN_SCENARIO_PLAY = "btn_scenario_play";
    public static final String BTN_PROMO_CODE = "btn_promo_code";
    public static final String BTN_SHARE_PROMOCODE = "btn_share_promocode";
    public static final String BTN_CLOSE_INTRODUCTORY_FLOW = "btn_close_introductory_flow";
    public static final String BTN_CLOSE_SUBSCRIPTION = "btn_close_subscription";
    public static final String BTN_CLOSE_INSTANT_OFFER = "btn_close_offer";
    public static final String BTN_CLOSE_SCENARIOS_TAGS = "btn_close_scenarios_tags";
    public static final String BTN_CLOSE_SIGN_IN = "btn_close_sign_in";
    public static final String BTN_CLOSE_SIGN_UP = "btn_close_sign_up";
    public static final String BTN_CLOSE_SCENARIO_PLAYER = "btn_close_scenario_player";
    public static final String BTN_SELECT_SCENARIO = "btn_select_scenario";
    public static final String BTN_INSTANT_OFFER = "btn_offer";
    public static final String BTN_SWITCH_OFFER = "btn_switch_offer";

    public static final String NOTIF_MONDAY_INSIGHTS = "monday_insights";

    public static final String ENV_STAGE = "stage";
    public static final String ENV_PRODUCTION = "production";

    public static final String CONNECT_ONLINE = "online";
    public static final String CONNECT_OFLINE = "offline";

    /**
     * Highlight values name two states, "empty" and "complete", and there is no value for anything
     * in between.
     */
    public static final String HIGHLIGHTS_EMPTY = "empty";
    public static final String HIGHLIGHTS_COMPLETE = "complete";

    public static final String WEATHER_RAINY = "rainy";
    public static final String WEATHER_CLEAR = "clear";
    public static final String WEATHER_CLOUDY = "cloudy";
    public static final String WEATHER_FOGGY = "foggy";
    public static final String WEATHER_SNOWY = "snowy";

    /**
     * The two auth types, "fb" and "email", are the same pair named in the comment on
     * CloudMetaTags.AUTH_TYPE.
     */
    public static final String AUTH_TYPE_FB = "fb";
    public static final String AUTH_TYPE_EMAIL = "email";

    @Override
    public String toString() {
        return "AnalyticsValues{" +
                '}';
    }
}
