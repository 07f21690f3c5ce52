/*
 * Receives a weather result, takes its condition's name, or an empty string when the condition is
 * null, and stores it in the service's Pacific instance through setWeather.
 */
package com.midadex.midadex.services.audio;

import com.midadex.midadex.bl.weather.WeatherCondition;
import com.midadex.midadex.bl.weather.WeatherState;

import util.rx.disposable.builder.core.ResultCallback;

final class WeatherCallback<T> implements ResultCallback {
    @Override
    public final void call(Object o) {
        // Any value other than a WeatherState fails here with ClassCastException.
        WeatherCondition condition = ((WeatherState) o).getCondition();
        String name;
        if (condition == null || (name = condition.name()) == null) {
            name = "";
        }

        this.service.getPacific().setWeather(name);
    }

    WeatherCallback(MediaService service) {
        this.service = service;
    }

    final MediaService service;
}
