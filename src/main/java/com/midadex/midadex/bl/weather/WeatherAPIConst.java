package com.midadex.midadex.bl.weather;

import tuples.PairFactory;

import collections.ActionListFactory;
import collections.AppSettings;
import collections.EmptyLists;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton holding the fixed map from each WeatherCondition to the icon names that stand for it.
 */
public final class WeatherAPIConst {
    @NotNull
    public static final WeatherAPIConst INSTANCE = new WeatherAPIConst();
    /**
     * One condition can own several icon names, e.g. both "clear-day" and "clear-night" map to
     * clear. A reverse lookup has to scan every list, so each name belongs in one list only.
     */
    @NotNull
    private static final Map<WeatherCondition, List<String>> conditionToIconNameMap = AppSettings.mapOf(PairFactory.create(WeatherCondition.windy, EmptyLists.listOf(new String[]{"wind", "thunderstorm", "tornado"})), PairFactory.create(WeatherCondition.clear, EmptyLists.listOf(new String[]{"clear-day", "clear-night"})), PairFactory.create(WeatherCondition.rainy, ActionListFactory.ofSingle("rain")), PairFactory.create(WeatherCondition.snowy, EmptyLists.listOf(new String[]{"snow", "sleet", "hail"})), PairFactory.create(WeatherCondition.cloudy, ActionListFactory.ofSingle("cloudy")), PairFactory.create(WeatherCondition.partlyCloudy, EmptyLists.listOf(new String[]{"partly-cloudy-day", "partly-cloudy-night"})), PairFactory.create(WeatherCondition.foggy, ActionListFactory.ofSingle("fog")));

    private WeatherAPIConst() {
    }

    @NotNull
    public final Map<WeatherCondition, List<String>> getConditionToIconNameMap() {
        return conditionToIconNameMap;
    }
}
