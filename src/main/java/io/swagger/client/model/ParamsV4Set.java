package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * What a v4 call stores on the account; null fields are left as they are.
 */
public class ParamsV4Set {
  @SerializedName("data")
  private Map<String, String> data = null;

  @SerializedName("location")
  private String location = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("onesignal_ids")
  private List<String> onesignalIds = null;

  @SerializedName("promo_code")
  private String promoCode = null;

  @SerializedName("restore_purchases")
  private Boolean restorePurchases = null;

  @SerializedName("events")
  private List<ParamsEvent> events = null;

  @SerializedName("send_email_login_link")
  private String sendEmailLoginLink = null;

  @SerializedName("device_data")
  private ParamsV4DeviceData deviceData = null;

  public ParamsV4Set data(Map<String, String> data) {
    this.data = data;
    return this;
  }

  public ParamsV4Set location(String location) {
    this.location = location;
    return this;
  }

  public ParamsV4Set name(String name) {
    this.name = name;
    return this;
  }

  public ParamsV4Set onesignalIds(List<String> onesignalIds) {
    this.onesignalIds = onesignalIds;
    return this;
  }

  public ParamsV4Set promoCode(String promoCode) {
    this.promoCode = promoCode;
    return this;
  }

  public ParamsV4Set restorePurchases(Boolean restorePurchases) {
    this.restorePurchases = restorePurchases;
    return this;
  }

  public ParamsV4Set events(List<ParamsEvent> events) {
    this.events = events;
    return this;
  }

  public ParamsV4Set sendEmailLoginLink(String sendEmailLoginLink) {
    this.sendEmailLoginLink = sendEmailLoginLink;
    return this;
  }

  public ParamsV4Set deviceData(ParamsV4DeviceData deviceData) {
    this.deviceData = deviceData;
    return this;
  }
}
