/*
 * Holds a fixed table from WeatherCondition to the icon-name strings grouped under it, reached
 * through the singleton INSTANCE.
 */
package com.midadex.midadex.bl.weather;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class WeatherAPIConst {
    @NotNull
    public static final WeatherAPIConst INSTANCE = new WeatherAPIConst();
    /**
     * Each icon name appears in exactly one list, so searching the values gives a single
     * condition. For example, "sleet" resolves to snowy and "clear-night" to clear. A condition
     * missing from the map yields null from get.
     */
    @NotNull
    private static final Map<WeatherCondition, List<String>> conditionToIconNameMap = MapsKt.mapOf(TuplesKt.to(WeatherCondition.windy, CollectionsKt.listOf(new String[]{"wind", "thunderstorm", "tornado"})), TuplesKt.to(WeatherCondition.clear, CollectionsKt.listOf(new String[]{"clear-day", "clear-night"})), TuplesKt.to(WeatherCondition.rainy, CollectionsKt.listOf("rain")), TuplesKt.to(WeatherCondition.snowy, CollectionsKt.listOf(new String[]{"snow", "sleet", "hail"})), TuplesKt.to(WeatherCondition.cloudy, CollectionsKt.listOf("cloudy")), TuplesKt.to(WeatherCondition.partlyCloudy, CollectionsKt.listOf(new String[]{"partly-cloudy-day", "partly-cloudy-night"})), TuplesKt.to(WeatherCondition.foggy, CollectionsKt.listOf("fog")));

    private WeatherAPIConst() {
    }

    /**
     * Returns the shared map field itself, so every caller sees the same instance.
     */
    @NotNull
    public final Map<WeatherCondition, List<String>> getConditionToIconNameMap() {
        return conditionToIconNameMap;
    }
}
