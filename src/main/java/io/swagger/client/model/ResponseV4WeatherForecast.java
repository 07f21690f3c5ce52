/*
 * Gson fills four fields from the weather JSON and exposes them only through getters; each field
 * stays null when its key is missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Weather at the account's last location.
 */
public class ResponseV4WeatherForecast {
  @SerializedName("icon")
  private String icon = null;

  @SerializedName("cloud_cover")
  private Double cloudCover = null;

  /**
   * sunrise_at and sunset_at are kept as the raw JSON numbers in Double, with no unit conversion
   * here.
   */
  @SerializedName("sunrise_at")
  private Double sunriseAt = null;

  @SerializedName("sunset_at")
  private Double sunsetAt = null;

  public String getIcon() {
    return icon;
  }

  public Double getCloudCover() {
    return cloudCover;
  }

  public Double getSunriseAt() {
    return sunriseAt;
  }

  public Double getSunsetAt() {
    return sunsetAt;
  }
}
