package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The parts of the account that a v4 call asks back; a null or false part is not sent back.
 */
public class ParamsV4Get {
  public enum ConfigEnum {
    ANDROID, IOS
  }

  @SerializedName("profile")
  private Boolean profile = null;

  @SerializedName("referral_promo_code")
  private Boolean referralPromoCode = null;

  @SerializedName("analytics_profile")
  private Boolean analyticsProfile = null;

  @SerializedName("config")
  private ConfigEnum config = null;

  @SerializedName("highlight_v2")
  private ParamsV4HighlightV2Request highlightV2 = null;

  @SerializedName("dynamic_variables")
  private List<String> dynamicVariables = null;

  @SerializedName("weather")
  private Boolean weather = null;

  @SerializedName("subscription")
  private Boolean subscription = null;

  @SerializedName("promo_code_status")
  private String promoCodeStatus = null;

  @SerializedName("login")
  private Boolean login = null;

  @SerializedName("linked_accounts")
  private Boolean linkedAccounts = null;

  public ParamsV4Get profile(Boolean profile) {
    this.profile = profile;
    return this;
  }

  public ParamsV4Get referralPromoCode(Boolean referralPromoCode) {
    this.referralPromoCode = referralPromoCode;
    return this;
  }

  public ParamsV4Get analyticsProfile(Boolean analyticsProfile) {
    this.analyticsProfile = analyticsProfile;
    return this;
  }

  public ParamsV4Get config(ConfigEnum config) {
    this.config = config;
    return this;
  }

  public ParamsV4Get highlightV2(ParamsV4HighlightV2Request highlightV2) {
    this.highlightV2 = highlightV2;
    return this;
  }

  public ParamsV4Get dynamicVariables(List<String> dynamicVariables) {
    this.dynamicVariables = dynamicVariables;
    return this;
  }

  public ParamsV4Get weather(Boolean weather) {
    this.weather = weather;
    return this;
  }

  public ParamsV4Get subscription(Boolean subscription) {
    this.subscription = subscription;
    return this;
  }

  public ParamsV4Get promoCodeStatus(String promoCodeStatus) {
    this.promoCodeStatus = promoCodeStatus;
    return this;
  }

  public ParamsV4Get login(Boolean login) {
    this.login = login;
    return this;
  }

  public ParamsV4Get linkedAccounts(Boolean linkedAccounts) {
    this.linkedAccounts = linkedAccounts;
    return this;
  }
}
