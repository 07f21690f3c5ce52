package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST v4/call: authorize, then get, set and delete, each optional.
 */
public class ParamsV4ApiCall {
  @SerializedName("authorize")
  private ParamsV4Authorize authorize = null;

  @SerializedName("get")
  private ParamsV4Get get = null;

  @SerializedName("set")
  private ParamsV4Set set = null;

  @SerializedName("delete")
  private Boolean delete = null;

  public ParamsV4ApiCall authorize(ParamsV4Authorize authorize) {
    this.authorize = authorize;
    return this;
  }

  public ParamsV4ApiCall get(ParamsV4Get get) {
    this.get = get;
    return this;
  }

  public ParamsV4ApiCall set(ParamsV4Set set) {
    this.set = set;
    return this;
  }

  public ParamsV4ApiCall delete(Boolean delete) {
    this.delete = delete;
    return this;
  }
}
