/*
 * Holds one API response body as a set of optional parts that Gson fills by matching JSON keys to
 * the @SerializedName fields, and any key missing from the JSON leaves its field null. Each field
 * has a chainable method that assigns the value and returns this, plus a plain getter and setter.
 * Each of the six list fields also has an add...Item method that creates an ArrayList on first
 * use. equals, hashCode and toString all walk the same twenty fields in declaration order, and
 * toString routes each value through toIndentedString.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Every field starts as null rather than as an empty object or list, so callers must null-check
 * each part; null here means the key was absent from the JSON or was sent as null.
 */
public class ResponseV4ApiResponse {
  @SerializedName("auth")

  private ResponseV4Auth auth = null;

  @SerializedName("user_id")

  private String userId = null;

  @SerializedName("profile")

  private ResponseV4Profile profile = null;

  @SerializedName("config")

  private ResponseV4Config config = null;

  @SerializedName("subscription")

  private ResponseV4SubscriptionInfo subscription = null;

  @SerializedName("payment_method")

  private ResponseStripePaymentMethod paymentMethod = null;

  @SerializedName("weather")

  private ResponseV4WeatherForecast weather = null;

  @SerializedName("promo_code_status")

  private ResponseV4PromoCodeStatus promoCodeStatus = null;

  @SerializedName("login")

  private ResponseV4Login login = null;

  /**
   * A boxed Boolean keeps three states (true, false, and null for an absent key); unboxing a null
   * result of isIsSignupNeeded into a boolean throws NullPointerException.
   */
  @SerializedName("is_signup_needed")

  private Boolean isSignupNeeded = null;

  @SerializedName("auth_link")

  private String authLink = null;

  /**
   * List fields stay null until the JSON supplies an array or an add...Item call creates one, so a
   * missing key (null) and an empty JSON array (empty list) stay distinct, and equals treats them
   * as different.
   */
  @SerializedName("highlights_v2")

  private List<ResponseV4HighlightV2> highlightsV2 = null;

  @SerializedName("linked_accounts")

  private List<ResponseV4LinkedAccount> linkedAccounts = null;

  @SerializedName("dynamic_variables")

  private List<ResponseV4DynamicVariable> dynamicVariables = null;

  @SerializedName("referral_promo_code")

  private ResponseV4PromoCode referralPromoCode = null;

  @SerializedName("notification_settings")

  private List<ResponseV4NotificationSettings> notificationSettings = null;

  @SerializedName("email_notification_settings")

  private List<ResponseV4EmailNotificationSettings> emailNotificationSettings = null;

  @SerializedName("analytics_profile")

  private String analyticsProfile = null;

  @SerializedName("country")

  private String country = null;

  @SerializedName("offers")

  private List<ResponseV4StripePrice> offers = null;


  /**
   * Same assignment as setAuth, but it returns this so a response can be built in one chain, e.g.
   * new ResponseV4ApiResponse().userId("u1").country("x").
   */
  public ResponseV4ApiResponse auth(ResponseV4Auth auth) {
    this.auth = auth;
    return this;
  }

   
  /**
   * Get auth
   * @return auth
  **/
  
  public ResponseV4Auth getAuth() {
    // Returns the stored reference itself, so changes made to the returned object show up in this
    // response and in its equals and hashCode results.
    return auth;
  }

  public void setAuth(ResponseV4Auth auth) {
    this.auth = auth;
  }

  public ResponseV4ApiResponse userId(String userId) {
    this.userId = userId;
    return this;
  }

   
  /**
   * User id
   * @return userId
  **/
  
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public ResponseV4ApiResponse profile(ResponseV4Profile profile) {
    this.profile = profile;
    return this;
  }

   
  /**
   * Get profile
   * @return profile
  **/
  
  public ResponseV4Profile getProfile() {
    return profile;
  }

  public void setProfile(ResponseV4Profile profile) {
    this.profile = profile;
  }

  public ResponseV4ApiResponse config(ResponseV4Config config) {
    this.config = config;
    return this;
  }

   
  /**
   * Get config
   * @return config
  **/
  
  public ResponseV4Config getConfig() {
    return config;
  }

  public void setConfig(ResponseV4Config config) {
    this.config = config;
  }

  public ResponseV4ApiResponse subscription(ResponseV4SubscriptionInfo subscription) {
    this.subscription = subscription;
    return this;
  }

   
  /**
   * Get subscription
   * @return subscription
  **/
  
  public ResponseV4SubscriptionInfo getSubscription() {
    return subscription;
  }

  public void setSubscription(ResponseV4SubscriptionInfo subscription) {
    this.subscription = subscription;
  }

  public ResponseV4ApiResponse paymentMethod(ResponseStripePaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
    return this;
  }

   
  /**
   * Get paymentMethod
   * @return paymentMethod
  **/
  
  public ResponseStripePaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  public void setPaymentMethod(ResponseStripePaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public ResponseV4ApiResponse weather(ResponseV4WeatherForecast weather) {
    this.weather = weather;
    return this;
  }

   
  /**
   * Get weather
   * @return weather
  **/
  
  public ResponseV4WeatherForecast getWeather() {
    return weather;
  }

  public void setWeather(ResponseV4WeatherForecast weather) {
    this.weather = weather;
  }

  public ResponseV4ApiResponse promoCodeStatus(ResponseV4PromoCodeStatus promoCodeStatus) {
    this.promoCodeStatus = promoCodeStatus;
    return this;
  }

   
  /**
   * Get promoCodeStatus
   * @return promoCodeStatus
  **/
  
  public ResponseV4PromoCodeStatus getPromoCodeStatus() {
    return promoCodeStatus;
  }

  public void setPromoCodeStatus(ResponseV4PromoCodeStatus promoCodeStatus) {
    this.promoCodeStatus = promoCodeStatus;
  }

  public ResponseV4ApiResponse login(ResponseV4Login login) {
    this.login = login;
    return this;
  }

   
  /**
   * Get login
   * @return login
  **/
  
  public ResponseV4Login getLogin() {
    return login;
  }

  public void setLogin(ResponseV4Login login) {
    this.login = login;
  }

  /**
   * Accepts null, which puts the flag back into its "absent" state.
   */
  public ResponseV4ApiResponse isSignupNeeded(Boolean isSignupNeeded) {
    this.isSignupNeeded = isSignupNeeded;
    return this;
  }

   
  /**
   * Get isSignupNeeded
   * @return isSignupNeeded
  **/
  
  public Boolean isIsSignupNeeded() {
    return isSignupNeeded;
  }

  public void setIsSignupNeeded(Boolean isSignupNeeded) {
    this.isSignupNeeded = isSignupNeeded;
  }

  public ResponseV4ApiResponse authLink(String authLink) {
    this.authLink = authLink;
    return this;
  }

   
  /**
   * Get authLink
   * @return authLink
  **/
  
  public String getAuthLink() {
    return authLink;
  }

  public void setAuthLink(String authLink) {
    this.authLink = authLink;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes to that list are visible here
   * and later addHighlightsV2Item calls append to that same list.
   */
  public ResponseV4ApiResponse highlightsV2(List<ResponseV4HighlightV2> highlightsV2) {
    this.highlightsV2 = highlightsV2;
    return this;
  }

  /**
   * Creates the list lazily: on a fresh object the field is null, so the first call makes an
   * ArrayList; two calls then leave a two-element list in call order. Null items are added as
   * given.
   */
  public ResponseV4ApiResponse addHighlightsV2Item(ResponseV4HighlightV2 highlightsV2Item) {
    if (this.highlightsV2 == null) {
      this.highlightsV2 = new ArrayList<ResponseV4HighlightV2>();
    }
    this.highlightsV2.add(highlightsV2Item);
    return this;
  }

   
  /**
   * Get highlightsV2
   * @return highlightsV2
  **/
  
  public List<ResponseV4HighlightV2> getHighlightsV2() {
    // Returns the live list or null, never a copy.
    return highlightsV2;
  }

  public void setHighlightsV2(List<ResponseV4HighlightV2> highlightsV2) {
    this.highlightsV2 = highlightsV2;
  }

  public ResponseV4ApiResponse linkedAccounts(List<ResponseV4LinkedAccount> linkedAccounts) {
    this.linkedAccounts = linkedAccounts;
    return this;
  }

  /**
   * Same lazy creation as addHighlightsV2Item: the first call on a null field makes an ArrayList,
   * and later calls append to whatever list the field holds.
   */
  public ResponseV4ApiResponse addLinkedAccountsItem(ResponseV4LinkedAccount linkedAccountsItem) {
    if (this.linkedAccounts == null) {
      this.linkedAccounts = new ArrayList<ResponseV4LinkedAccount>();
    }
    this.linkedAccounts.add(linkedAccountsItem);
    return this;
  }

   
  /**
   * Get linkedAccounts
   * @return linkedAccounts
  **/
  
  public List<ResponseV4LinkedAccount> getLinkedAccounts() {
    return linkedAccounts;
  }

  public void setLinkedAccounts(List<ResponseV4LinkedAccount> linkedAccounts) {
    this.linkedAccounts = linkedAccounts;
  }

  public ResponseV4ApiResponse dynamicVariables(List<ResponseV4DynamicVariable> dynamicVariables) {
    this.dynamicVariables = dynamicVariables;
    return this;
  }

  /**
   * Appends in call order after creating an ArrayList if needed; the list accepts the same
   * variable more than once, with no duplicate check.
   */
  public ResponseV4ApiResponse addDynamicVariablesItem(ResponseV4DynamicVariable dynamicVariablesItem) {
    if (this.dynamicVariables == null) {
      this.dynamicVariables = new ArrayList<ResponseV4DynamicVariable>();
    }
    this.dynamicVariables.add(dynamicVariablesItem);
    return this;
  }

   
  /**
   * Get dynamicVariables
   * @return dynamicVariables
  **/
  
  public List<ResponseV4DynamicVariable> getDynamicVariables() {
    return dynamicVariables;
  }

  public void setDynamicVariables(List<ResponseV4DynamicVariable> dynamicVariables) {
    this.dynamicVariables = dynamicVariables;
  }

  public ResponseV4ApiResponse referralPromoCode(ResponseV4PromoCode referralPromoCode) {
    this.referralPromoCode = referralPromoCode;
    return this;
  }

   
  /**
   * Get referralPromoCode
   * @return referralPromoCode
  **/
  
  public ResponseV4PromoCode getReferralPromoCode() {
    return referralPromoCode;
  }

  public void setReferralPromoCode(ResponseV4PromoCode referralPromoCode) {
    this.referralPromoCode = referralPromoCode;
  }

  public ResponseV4ApiResponse notificationSettings(List<ResponseV4NotificationSettings> notificationSettings) {
    this.notificationSettings = notificationSettings;
    return this;
  }

  /**
   * Lazily creates the list, then appends; a list passed earlier through notificationSettings or
   * setNotificationSettings receives the item directly.
   */
  public ResponseV4ApiResponse addNotificationSettingsItem(ResponseV4NotificationSettings notificationSettingsItem) {
    if (this.notificationSettings == null) {
      this.notificationSettings = new ArrayList<ResponseV4NotificationSettings>();
    }
    this.notificationSettings.add(notificationSettingsItem);
    return this;
  }

   
  /**
   * Get notificationSettings
   * @return notificationSettings
  **/
  
  public List<ResponseV4NotificationSettings> getNotificationSettings() {
    return notificationSettings;
  }

  public void setNotificationSettings(List<ResponseV4NotificationSettings> notificationSettings) {
    this.notificationSettings = notificationSettings;
  }

  public ResponseV4ApiResponse emailNotificationSettings(List<ResponseV4EmailNotificationSettings> emailNotificationSettings) {
    this.emailNotificationSettings = emailNotificationSettings;
    return this;
  }

  /**
   * Lazily creates the list, then appends the item to it.
   */
  public ResponseV4ApiResponse addEmailNotificationSettingsItem(ResponseV4EmailNotificationSettings emailNotificationSettingsItem) {
    if (this.emailNotificationSettings == null) {
      this.emailNotificationSettings = new ArrayList<ResponseV4EmailNotificationSettings>();
    }
    this.emailNotificationSettings.add(emailNotificationSettingsItem);
    return this;
  }

   
  /**
   * Get emailNotificationSettings
   * @return emailNotificationSettings
  **/
  
  public List<ResponseV4EmailNotificationSettings> getEmailNotificationSettings() {
    return emailNotificationSettings;
  }

  public void setEmailNotificationSettings(List<ResponseV4EmailNotificationSettings> emailNotificationSettings) {
    this.emailNotificationSettings = emailNotificationSettings;
  }

  public ResponseV4ApiResponse analyticsProfile(String analyticsProfile) {
    this.analyticsProfile = analyticsProfile;
    return this;
  }

   
  /**
   * Get analyticsProfile
   * @return analyticsProfile
  **/
  
  public String getAnalyticsProfile() {
    return analyticsProfile;
  }

  public void setAnalyticsProfile(String analyticsProfile) {
    this.analyticsProfile = analyticsProfile;
  }

  public ResponseV4ApiResponse country(String country) {
    this.country = country;
    return this;
  }

   
  /**
   * Get country
   * @return country
  **/
  
  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public ResponseV4ApiResponse offers(List<ResponseV4StripePrice> offers) {
    this.offers = offers;
    return this;
  }

  /**
   * Lazily creates the list, then appends, so the order of offers matches the order of the calls.
   */
  public ResponseV4ApiResponse addOffersItem(ResponseV4StripePrice offersItem) {
    if (this.offers == null) {
      this.offers = new ArrayList<ResponseV4StripePrice>();
    }
    this.offers.add(offersItem);
    return this;
  }

   
  /**
   * Get offers
   * @return offers
  **/
  
  public List<ResponseV4StripePrice> getOffers() {
    return offers;
  }

  public void setOffers(List<ResponseV4StripePrice> offers) {
    this.offers = offers;
  }


  /**
   * The identity check short-cuts comparing an object with itself, and using getClass instead of
   * instanceof means no subclass instance ever equals a ResponseV4ApiResponse.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseV4ApiResponse responseV4ApiResponse = (ResponseV4ApiResponse) o;
    // Objects.equals treats two nulls as equal and otherwise calls the field's own equals; list
    // fields compare element by element in order, so [a, b] and [b, a] differ.
    return Objects.equals(this.auth, responseV4ApiResponse.auth) &&
        Objects.equals(this.userId, responseV4ApiResponse.userId) &&
        Objects.equals(this.profile, responseV4ApiResponse.profile) &&
        Objects.equals(this.config, responseV4ApiResponse.config) &&
        Objects.equals(this.subscription, responseV4ApiResponse.subscription) &&
        Objects.equals(this.paymentMethod, responseV4ApiResponse.paymentMethod) &&
        Objects.equals(this.weather, responseV4ApiResponse.weather) &&
        Objects.equals(this.promoCodeStatus, responseV4ApiResponse.promoCodeStatus) &&
        Objects.equals(this.login, responseV4ApiResponse.login) &&
        Objects.equals(this.isSignupNeeded, responseV4ApiResponse.isSignupNeeded) &&
        Objects.equals(this.authLink, responseV4ApiResponse.authLink) &&
        Objects.equals(this.highlightsV2, responseV4ApiResponse.highlightsV2) &&
        Objects.equals(this.linkedAccounts, responseV4ApiResponse.linkedAccounts) &&
        Objects.equals(this.dynamicVariables, responseV4ApiResponse.dynamicVariables) &&
        Objects.equals(this.referralPromoCode, responseV4ApiResponse.referralPromoCode) &&
        Objects.equals(this.notificationSettings, responseV4ApiResponse.notificationSettings) &&
        Objects.equals(this.emailNotificationSettings, responseV4ApiResponse.emailNotificationSettings) &&
        Objects.equals(this.analyticsProfile, responseV4ApiResponse.analyticsProfile) &&
        Objects.equals(this.country, responseV4ApiResponse.country) &&
        Objects.equals(this.offers, responseV4ApiResponse.offers);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal responses get equal hashes; a field
    // added to one of the two methods also has to go into the other, or hash-based collections
    // lose track of objects.
    return Objects.hash(auth, userId, profile, config, subscription, paymentMethod, weather, promoCodeStatus, login, isSignupNeeded, authLink, highlightsV2, linkedAccounts, dynamicVariables, referralPromoCode, notificationSettings, emailNotificationSettings, analyticsProfile, country, offers);
  }


  @Override
  public String toString() {
    // Builds one line per field in declaration order, each prefixed by four spaces and its Java
    // field name (not its JSON key), with null values printed as the text null.
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponseV4ApiResponse {\n");
    
    sb.append("    auth: ").append(toIndentedString(auth)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    profile: ").append(toIndentedString(profile)).append("\n");
    sb.append("    config: ").append(toIndentedString(config)).append("\n");
    sb.append("    subscription: ").append(toIndentedString(subscription)).append("\n");
    sb.append("    paymentMethod: ").append(toIndentedString(paymentMethod)).append("\n");
    sb.append("    weather: ").append(toIndentedString(weather)).append("\n");
    sb.append("    promoCodeStatus: ").append(toIndentedString(promoCodeStatus)).append("\n");
    sb.append("    login: ").append(toIndentedString(login)).append("\n");
    sb.append("    isSignupNeeded: ").append(toIndentedString(isSignupNeeded)).append("\n");
    sb.append("    authLink: ").append(toIndentedString(authLink)).append("\n");
    sb.append("    highlightsV2: ").append(toIndentedString(highlightsV2)).append("\n");
    sb.append("    linkedAccounts: ").append(toIndentedString(linkedAccounts)).append("\n");
    sb.append("    dynamicVariables: ").append(toIndentedString(dynamicVariables)).append("\n");
    sb.append("    referralPromoCode: ").append(toIndentedString(referralPromoCode)).append("\n");
    sb.append("    notificationSettings: ").append(toIndentedString(notificationSettings)).append("\n");
    sb.append("    emailNotificationSettings: ").append(toIndentedString(emailNotificationSettings)).append("\n");
    sb.append("    analyticsProfile: ").append(toIndentedString(analyticsProfile)).append("\n");
    sb.append("    country: ").append(toIndentedString(country)).append("\n");
    sb.append("    offers: ").append(toIndentedString(offers)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null becomes the literal text "null" instead of failing on o.toString().
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four more spaces so nested models sit under their
    // label; e.g. a nested "class A {\n    x: 1\n}" becomes "class A {\n        x: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}
