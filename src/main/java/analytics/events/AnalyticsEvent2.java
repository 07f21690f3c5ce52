/*
 * Maps each analytics event constant to the dotted string id it is reported under. getId returns
 * that fixed id, and getEntries returns a list built once from values() when the class loads.
 */
package analytics.events;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AnalyticsEvent2 {
    /**
     * The ids are fixed strings, not built from the constant names: socialShareCompleted reports
     * as ui.sharing_success, so renaming a constant does not change what is sent.
     */
    healthHr("context.health.hr"),
    healthRestingHr("context.health.resting_hr"),
    weatherCondition("context.weather.condition"),
    weatherCloudCover("context.weather.cloud_cover"),
    weatherSunrise("context.weather.sunrise"),
    weatherSunset("context.weather.sunset"),
    motionActivity("context.motion.activity"),
    motionCadence("context.motion.cadence"),
    motionStepsCount("context.motion.steps_count"),
    /**
     * Ids from here on use the ui prefix, except dinamicLink, which uses the bare dynamic_link.
     */
    appLaunched("ui.app_launched"),
    screenOpen("ui.screen_open"),
    screenClose("ui.screen_close"),
    tapButton("ui.tap_button"),
    scenarioCompleted("ui.scenario_completed"),
    socialShareCompleted("ui.sharing_success"),
    dinamicLink("dynamic_link"),
    isPlaying("input.is_play"),
    modeChanged("input.mode"),
    layerStart("sound.layer.start"),
    layerStop("sound.layer.stop"),
    volumeChange("sound.volume_change");

    /**
     * Built once from values(), so every getEntries call returns the same list object in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String id;

    AnalyticsEvent2(String id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries<AnalyticsEvent2> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }


}
