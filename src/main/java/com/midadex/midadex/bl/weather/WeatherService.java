/*
 * Supplies weather as an RxJava Observable of WeatherState and can be disposed like any RxJava
 * Disposable.
 */
package com.midadex.midadex.bl.weather;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public interface WeatherService extends Disposable {
    @Override
    void dispose();

    @NotNull
    Observable<WeatherState> getWeatherState();

    @Override
    boolean isDisposed();
}
