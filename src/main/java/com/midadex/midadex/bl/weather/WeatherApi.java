/*
 * Retrofit declaration of a GET request whose path carries the API key and the coordinates as
 * latitude,longitude, plus an exclude query. The reply arrives as an Observable of
 * WeatherApiResponse.
 */
package com.midadex.midadex.bl.weather;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WeatherApi {
    @GET("/forecast/{api_key}/{latitude},{longitude}")
    Observable<WeatherApiResponse> weatherState(
            @Path("api_key") String key,
            @Path("latitude") double lat,
            @Path("longitude") double long_,
            @Query("exclude") String excludeCommaSeparated
    );
}
