/*
 * Gson parses the profile JSON into ten fields, each from the snake_case key named in its
 * annotation, and exposes them only through getters. Any key absent from the JSON leaves its field
 * null, so callers must check every getter, the numeric ones included.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The stored profile of the account.
 */
public class ResponseV4Profile {
  /**
   * A flat string-to-string map, so Gson builds it only from a JSON object whose values are
   * strings.
   */
  @SerializedName("data")
  private Map<String, String> data = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("location")
  private String location = null;

  @SerializedName("onesignal_ids")
  private List<String> onesignalIds = null;

  @SerializedName("support_token")
  private String supportToken = null;

  @SerializedName("email")
  private String email = null;

  /**
   * The numbers are boxed Double or Integer so that an absent value stays null rather than
   * becoming zero.
   */
  @SerializedName("resting_hr")
  private Double restingHr = null;

  @SerializedName("wakeup_time_n")
  private Double wakeupTimeN = null;

  /**
   * Kept as the raw JSON number in a Double; nothing here turns it into a date.
   */
  @SerializedName("created_at")
  private Double createdAt = null;

  @SerializedName("referred_subscribed_users_count")
  private Integer referredSubscribedUsersCount = null;

  public Map<String, String> getData() {
    return data;
  }

  public String getName() {
    return name;
  }

  public String getLocation() {
    return location;
  }

  public List<String> getOnesignalIds() {
    return onesignalIds;
  }

  public String getSupportToken() {
    return supportToken;
  }

  public String getEmail() {
    return email;
  }

  public Double getRestingHr() {
    return restingHr;
  }

  public Double getWakeupTimeN() {
    return wakeupTimeN;
  }

  public Double getCreatedAt() {
    return createdAt;
  }

  public Integer getReferredSubscribedUsersCount() {
    return referredSubscribedUsersCount;
  }
}
