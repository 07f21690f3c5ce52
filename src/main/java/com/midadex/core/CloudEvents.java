/*
 * Names raw cloud event types as dotted strings whose first segment groups them. "ui." is for
 * interface actions, "context." for health, motion, weather and location readings, "sound." for
 * audio and "input." for inputs, plus "ignore.ignore". Each value is matched as text, so its exact
 * spelling is what counts. toString returns only the class name and empty braces.
 */
package com.midadex.core;

/**
* raw events ready for sending to cloud
*/
public final class CloudEvents {
    public static final String UI_APP_LAUNCHED = "ui.app_launched";
    public static final String UI_SCREEN_OPEN = "ui.screen_open";
    public static final String UI_SCREEN_CLOSE = "ui.screen_close";
    public static final String UI_TAP_BUTTON = "ui.tap_button";
    /**
     * The context names add a second segment for the source, so CTX_HEALTH_HR is
     * "context.health.hr" and CTX_LOC_ROAD_TYPE is "context.loc.road_type".
     */
    public static final String CTX_HEALTH_HR = "context.health.hr";
    public static final String CTX_HEALTH_HR_RESTING = "context.health.resting_hr";
    public static final String CTX_HEALTH_WAKEUP_TIME = "context.health.wakeup_time";
    public static final String CTX_MOTION_KIND = "context.motion.activity";
    public static final String CTX_MOTION_CADENCE = "context.motion.cadence";
    public static final String CTX_MOTION_SPEED = "context.motion.speed";
    public static final String CTX_MOTION_STEPS_COUNT = "context.motion.steps_count";
    public static final String CTX_WEATHER_CONDITION = "context.weather.condition";
    public static final String CTX_WEATHER_SUNRISE = "context.weather.sunrise";
    public static final String CTX_WEATHER_SUNSET = "context.weather.sunset";
    public static final String CTX_WEATHER_CLOUD_COVER = "context.weather.cloud_cover";
    public static final String CTX_LOC_ROAD_TYPE = "context.loc.road_type";
    /**
     * IGNORE_EVENT repeats the same word in both segments, giving "ignore.ignore".
     */
    public static final String IGNORE_EVENT = "ignore.ignore";
    // sound.event.pad.start pads begin
    public static final String SND_EVENT_START = "sound.event.pad.start";
    // sound.event.pad.stop pads end
    public static final String SND_EVENT_STOP = "sound.event.pad.stop";
    // sound.layer.start layer start
    public static final String SND_LAYER_START = "sound.layer.start";
    // sound.layer.stop layer stop
    public static final String SND_LAYER_STOP = "sound.layer.stop";
    // sound.reshuffle reshuffle
    public static final String SND_RESHUFFLE = "sound.reshuffle";
    public static final String IN_MODE = "input.mode";
    public static final String IN_IS_PLAY = "input.is_play";
    /**
     * Field names and values differ here: SND_DSP_LOAD is "sound.dsp.stats", with no "load" in it,
     * and SND_STATS_FRAME is "sound.stats.frame".
     */
    public static final String SND_DSP_LOAD = "sound.dsp.stats";
    public static final String SND_STATS_FRAME = "sound.stats.frame";
    public static final String SND_VOLUME_CHANGE = "sound.volume_change";
    public static final String SND_SYSTEM_INIT_FAILED = "sound.system.init_failed";

    @Override
    public String toString() {
        return "CloudEvents{" +
                '}';
    }
}
