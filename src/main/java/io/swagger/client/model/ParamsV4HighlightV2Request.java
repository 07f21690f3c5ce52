package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Time range of the asked highlights, in seconds since the epoch.
 */
public class ParamsV4HighlightV2Request {
  @SerializedName("start")
  private Double start = null;

  @SerializedName("stop")
  private Double stop = null;

  public ParamsV4HighlightV2Request start(Double start) {
    this.start = start;
    return this;
  }

  public ParamsV4HighlightV2Request stop(Double stop) {
    this.stop = stop;
    return this;
  }
}
