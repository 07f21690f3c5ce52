/*
 * Holds one decoded API response as a mutable set of optional parts: auth, user and profile data,
 * config, subscription and payment, several lists such as highlights, offers and settings, and a
 * few strings and a flag. Gson fills each field from the JSON key named in its @SerializedName,
 * and every field starts null, so a part the payload leaves out stays null. Callers can change a
 * field through a void setter or through a same-named fluent method that returns this. Each list
 * field also has an add...Item method that creates the list on first use. equals, hashCode and
 * toString each cover every field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * No constructor is declared, so the implicit no-argument one runs and every field keeps its null
 * initializer; code reading an instance has to null-check each part before use.
 */
public class ResponseV3ApiResponse {

    /**
     * Every field is a reference type, the flag included, so null means the value is absent and is
     * distinct from an empty list, an empty string or false.
     */
    @SerializedName("auth")
    private ResponseV3Auth auth = null;

    @SerializedName("user_id")
    private String userId = null;

    @SerializedName("profile")
    private ResponseV3Profile profile = null;

    @SerializedName("config")
    private ResponseV3Config config = null;

    @SerializedName("subscription")
    private ResponseV3SubscriptionInfo subscription = null;

    @SerializedName("payment_method")
    private ResponseStripePaymentMethod paymentMethod = null;

    /**
     * highlights and highlights_v2 are two independent lists under different JSON keys; nothing in
     * this class copies one into the other or keeps them in step.
     */
    @SerializedName("highlights")
    private List<ResponseV3Highlight> highlights = null;

    @SerializedName("weather")
    private ResponseV3WeatherForecast weather = null;

    @SerializedName("promo_code_status")
    private ResponseV3PromoCodeStatus promoCodeStatus = null;

    @SerializedName("login")
    private ResponseV3Login login = null;

    /**
     * Boxed so that a missing key can be told apart from false; it is read through
     * isIsSignupNeeded, not a get method.
     */
    @SerializedName("is_signup_needed")
    private Boolean isSignupNeeded = null;

    @SerializedName("auth_link")
    private String authLink = null;

    @SerializedName("highlights_v2")
    private List<ResponseV3HighlightV2> highlightsV2 = null;

    @SerializedName("dynamic_variables")
    private List<ResponseV3DynamicVariable> dynamicVariables = null;

    @SerializedName("linked_accounts")
    private List<ResponseV3LinkedAccount> linkedAccounts = null;

    @SerializedName("variant_info")
    private List<ResponseV3VariantInfo> variantInfo = null;

    @SerializedName("referral_promo_code")
    private ResponseV3PromoCode referralPromoCode = null;

    @SerializedName("notification_settings")
    private List<ResponseV3NotificationSettings> notificationSettings = null;

    @SerializedName("email_notification_settings")
    private List<ResponseV3EmailNotificationSettings> emailNotificationSettings = null;

    @SerializedName("analytics_profile")
    private String analyticsProfile = null;

    @SerializedName("country")
    private String country = null;

    /**
     * Like the other list fields, this stays null until JSON supplies it or a caller sets it or
     * adds an item.
     */
    @SerializedName("offers")
    private List<ResponseV3StripePrice> offers = null;

    /**
     * Helper for toString that keeps a nested value's text one level deeper than the enclosing
     * block.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            // A null field prints as the word null instead of throwing on toString().
            return "null";
        }
        // Every line break in the nested text gets four extra spaces after it, for example "class
        // X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }", so the nested body lines up
        // under its field name.
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList on first use, so this works on a fresh instance. If a list was stored
     * earlier through a setter or fluent method, the item goes into that same caller-supplied
     * object, so that list must accept add. Returns this so several items can be chained.
     */
    public ResponseV3ApiResponse addDynamicVariablesItem(ResponseV3DynamicVariable responseV3DynamicVariable) {
        if (this.dynamicVariables == null) {
            this.dynamicVariables = new ArrayList<>();
        }
        this.dynamicVariables.add(responseV3DynamicVariable);
        return this;
    }

    /**
     * Same lazy create-then-append pattern as addDynamicVariablesItem, for the email notification
     * settings list.
     */
    public ResponseV3ApiResponse addEmailNotificationSettingsItem(ResponseV3EmailNotificationSettings responseV3EmailNotificationSettings) {
        if (this.emailNotificationSettings == null) {
            this.emailNotificationSettings = new ArrayList<>();
        }
        this.emailNotificationSettings.add(responseV3EmailNotificationSettings);
        return this;
    }

    /**
     * Appends to highlights only; highlightsV2 is left unchanged.
     */
    public ResponseV3ApiResponse addHighlightsItem(ResponseV3Highlight responseV3Highlight) {
        if (this.highlights == null) {
            this.highlights = new ArrayList<>();
        }
        this.highlights.add(responseV3Highlight);
        return this;
    }

    /**
     * Appends to highlightsV2 only; the older highlights list is left unchanged.
     */
    public ResponseV3ApiResponse addHighlightsV2Item(ResponseV3HighlightV2 responseV3HighlightV2) {
        if (this.highlightsV2 == null) {
            this.highlightsV2 = new ArrayList<>();
        }
        this.highlightsV2.add(responseV3HighlightV2);
        return this;
    }

    public ResponseV3ApiResponse addLinkedAccountsItem(ResponseV3LinkedAccount responseV3LinkedAccount) {
        if (this.linkedAccounts == null) {
            this.linkedAccounts = new ArrayList<>();
        }
        this.linkedAccounts.add(responseV3LinkedAccount);
        return this;
    }

    public ResponseV3ApiResponse addNotificationSettingsItem(ResponseV3NotificationSettings responseV3NotificationSettings) {
        if (this.notificationSettings == null) {
            this.notificationSettings = new ArrayList<>();
        }
        this.notificationSettings.add(responseV3NotificationSettings);
        return this;
    }

    /**
     * Appends one price to offers, creating the list when it is still null.
     */
    public ResponseV3ApiResponse addOffersItem(ResponseV3StripePrice responseV3StripePrice) {
        if (this.offers == null) {
            this.offers = new ArrayList<>();
        }
        this.offers.add(responseV3StripePrice);
        return this;
    }

    public ResponseV3ApiResponse addVariantInfoItem(ResponseV3VariantInfo responseV3VariantInfo) {
        if (this.variantInfo == null) {
            this.variantInfo = new ArrayList<>();
        }
        this.variantInfo.add(responseV3VariantInfo);
        return this;
    }

    /**
     * Fluent counterpart of setAnalyticsProfile. It writes the same field and returns this, so the
     * two styles can be mixed on one instance.
     */
    public ResponseV3ApiResponse analyticsProfile(String analyticsProfile) {
        this.analyticsProfile = analyticsProfile;
        return this;
    }

    public ResponseV3ApiResponse auth(ResponseV3Auth responseV3Auth) {
        this.auth = responseV3Auth;
        return this;
    }

    public ResponseV3ApiResponse authLink(String authLink) {
        this.authLink = authLink;
        return this;
    }

    public ResponseV3ApiResponse config(ResponseV3Config responseV3Config) {
        this.config = responseV3Config;
        return this;
    }

    public ResponseV3ApiResponse country(String country) {
        this.country = country;
        return this;
    }

    /**
     * Stores the given list reference itself rather than a copy, so later changes made by the
     * caller or by addDynamicVariablesItem are seen through both. Passing null resets the field,
     * and the next add call starts a new list.
     */
    public ResponseV3ApiResponse dynamicVariables(List<ResponseV3DynamicVariable> dynamicVariables) {
        this.dynamicVariables = dynamicVariables;
        return this;
    }

    public ResponseV3ApiResponse emailNotificationSettings(List<ResponseV3EmailNotificationSettings> emailNotificationSettings) {
        this.emailNotificationSettings = emailNotificationSettings;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // A reference to the same object is equal without comparing any field.
        if (this == obj) {
            return true;
        }
        // Requiring the exact same runtime class means an instance of a subclass is never equal to
        // a plain ResponseV3ApiResponse, even with the same field values.
        if (obj != null && getClass() == obj.getClass()) {
            ResponseV3ApiResponse responseV3ApiResponse = (ResponseV3ApiResponse) obj;
            // Each pair is compared with Objects.equals, so two nulls match, but a null list and
            // an empty list do not. For example, a fresh object and one that got offers(new
            // ArrayList<>()) are unequal. Lists compare element by element and in order.
            if (!Objects.equals(this.auth, responseV3ApiResponse.auth) || !Objects.equals(this.userId, responseV3ApiResponse.userId) || !Objects.equals(this.profile, responseV3ApiResponse.profile) || !Objects.equals(this.config, responseV3ApiResponse.config) || !Objects.equals(this.subscription, responseV3ApiResponse.subscription) || !Objects.equals(this.paymentMethod, responseV3ApiResponse.paymentMethod) || !Objects.equals(this.highlights, responseV3ApiResponse.highlights) || !Objects.equals(this.weather, responseV3ApiResponse.weather) || !Objects.equals(this.promoCodeStatus, responseV3ApiResponse.promoCodeStatus) || !Objects.equals(this.login, responseV3ApiResponse.login) || !Objects.equals(this.isSignupNeeded, responseV3ApiResponse.isSignupNeeded) || !Objects.equals(this.authLink, responseV3ApiResponse.authLink) || !Objects.equals(this.highlightsV2, responseV3ApiResponse.highlightsV2) || !Objects.equals(this.dynamicVariables, responseV3ApiResponse.dynamicVariables) || !Objects.equals(this.linkedAccounts, responseV3ApiResponse.linkedAccounts) || !Objects.equals(this.variantInfo, responseV3ApiResponse.variantInfo) || !Objects.equals(this.referralPromoCode, responseV3ApiResponse.referralPromoCode) || !Objects.equals(this.notificationSettings, responseV3ApiResponse.notificationSettings) || !Objects.equals(this.emailNotificationSettings, responseV3ApiResponse.emailNotificationSettings) || !Objects.equals(this.analyticsProfile, responseV3ApiResponse.analyticsProfile) || !Objects.equals(this.country, responseV3ApiResponse.country) || !Objects.equals(this.offers, responseV3ApiResponse.offers)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public String getAnalyticsProfile() {
        return this.analyticsProfile;
    }

    public ResponseV3Auth getAuth() {
        return this.auth;
    }

    public String getAuthLink() {
        return this.authLink;
    }

    public ResponseV3Config getConfig() {
        return this.config;
    }

    public String getCountry() {
        return this.country;
    }

    /**
     * Returns the stored list itself, or null when none was set. Changing it changes this object's
     * equals and hashCode results.
     */
    public List<ResponseV3DynamicVariable> getDynamicVariables() {
        return this.dynamicVariables;
    }

    public List<ResponseV3EmailNotificationSettings> getEmailNotificationSettings() {
        return this.emailNotificationSettings;
    }

    public List<ResponseV3Highlight> getHighlights() {
        return this.highlights;
    }

    public List<ResponseV3HighlightV2> getHighlightsV2() {
        return this.highlightsV2;
    }

    public List<ResponseV3LinkedAccount> getLinkedAccounts() {
        return this.linkedAccounts;
    }

    public ResponseV3Login getLogin() {
        return this.login;
    }

    public List<ResponseV3NotificationSettings> getNotificationSettings() {
        return this.notificationSettings;
    }

    public List<ResponseV3StripePrice> getOffers() {
        return this.offers;
    }

    public ResponseStripePaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    public ResponseV3Profile getProfile() {
        return this.profile;
    }

    public ResponseV3PromoCodeStatus getPromoCodeStatus() {
        return this.promoCodeStatus;
    }

    public ResponseV3PromoCode getReferralPromoCode() {
        return this.referralPromoCode;
    }

    public ResponseV3SubscriptionInfo getSubscription() {
        return this.subscription;
    }

    public String getUserId() {
        return this.userId;
    }

    public List<ResponseV3VariantInfo> getVariantInfo() {
        return this.variantInfo;
    }

    public ResponseV3WeatherForecast getWeather() {
        return this.weather;
    }

    /**
     * Hashes the same fields that equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        // The hash changes whenever any field or list content changes, so an instance mutated
        // while it is a HashMap key or HashSet member can no longer be found there.
        return Objects.hash(this.auth, this.userId, this.profile, this.config, this.subscription, this.paymentMethod, this.highlights, this.weather, this.promoCodeStatus, this.login, this.isSignupNeeded, this.authLink, this.highlightsV2, this.dynamicVariables, this.linkedAccounts, this.variantInfo, this.referralPromoCode, this.notificationSettings, this.emailNotificationSettings, this.analyticsProfile, this.country, this.offers);
    }

    public ResponseV3ApiResponse highlights(List<ResponseV3Highlight> highlights) {
        this.highlights = highlights;
        return this;
    }

    public ResponseV3ApiResponse highlightsV2(List<ResponseV3HighlightV2> highlightsV2) {
        this.highlightsV2 = highlightsV2;
        return this;
    }

    /**
     * Returns the boxed value, which is null when the key was absent; unboxing that straight into
     * a boolean condition throws NullPointerException.
     */
    public Boolean isIsSignupNeeded() {
        return this.isSignupNeeded;
    }

    /**
     * Fluent setter for the flag; its name matches the field, while the getter adds another "is".
     */
    public ResponseV3ApiResponse isSignupNeeded(Boolean isSignupNeeded) {
        this.isSignupNeeded = isSignupNeeded;
        return this;
    }

    public ResponseV3ApiResponse linkedAccounts(List<ResponseV3LinkedAccount> linkedAccounts) {
        this.linkedAccounts = linkedAccounts;
        return this;
    }

    public ResponseV3ApiResponse login(ResponseV3Login responseV3Login) {
        this.login = responseV3Login;
        return this;
    }

    public ResponseV3ApiResponse notificationSettings(List<ResponseV3NotificationSettings> notificationSettings) {
        this.notificationSettings = notificationSettings;
        return this;
    }

    /**
     * Replaces the whole offers list with the given reference, which may be null, with no copy
     * made.
     */
    public ResponseV3ApiResponse offers(List<ResponseV3StripePrice> offers) {
        this.offers = offers;
        return this;
    }

    public ResponseV3ApiResponse paymentMethod(ResponseStripePaymentMethod responseStripePaymentMethod) {
        this.paymentMethod = responseStripePaymentMethod;
        return this;
    }

    public ResponseV3ApiResponse profile(ResponseV3Profile responseV3Profile) {
        this.profile = responseV3Profile;
        return this;
    }

    public ResponseV3ApiResponse promoCodeStatus(ResponseV3PromoCodeStatus responseV3PromoCodeStatus) {
        this.promoCodeStatus = responseV3PromoCodeStatus;
        return this;
    }

    public ResponseV3ApiResponse referralPromoCode(ResponseV3PromoCode responseV3PromoCode) {
        this.referralPromoCode = responseV3PromoCode;
        return this;
    }

    /**
     * Plain void setter; it writes the same field as the fluent analyticsProfile method but cannot
     * be chained.
     */
    public void setAnalyticsProfile(String analyticsProfile) {
        this.analyticsProfile = analyticsProfile;
    }

    public void setAuth(ResponseV3Auth responseV3Auth) {
        this.auth = responseV3Auth;
    }

    public void setAuthLink(String authLink) {
        this.authLink = authLink;
    }

    public void setConfig(ResponseV3Config responseV3Config) {
        this.config = responseV3Config;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDynamicVariables(List<ResponseV3DynamicVariable> dynamicVariables) {
        this.dynamicVariables = dynamicVariables;
    }

    public void setEmailNotificationSettings(List<ResponseV3EmailNotificationSettings> emailNotificationSettings) {
        this.emailNotificationSettings = emailNotificationSettings;
    }

    /**
     * Stores the caller's list as is; a later addHighlightsItem call appends to that very list.
     */
    public void setHighlights(List<ResponseV3Highlight> highlights) {
        this.highlights = highlights;
    }

    public void setHighlightsV2(List<ResponseV3HighlightV2> highlightsV2) {
        this.highlightsV2 = highlightsV2;
    }

    /**
     * Accepts null, which returns the flag to its absent state.
     */
    public void setIsSignupNeeded(Boolean isSignupNeeded) {
        this.isSignupNeeded = isSignupNeeded;
    }

    public void setLinkedAccounts(List<ResponseV3LinkedAccount> linkedAccounts) {
        this.linkedAccounts = linkedAccounts;
    }

    public void setLogin(ResponseV3Login responseV3Login) {
        this.login = responseV3Login;
    }

    public void setNotificationSettings(List<ResponseV3NotificationSettings> notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    public void setOffers(List<ResponseV3StripePrice> offers) {
        this.offers = offers;
    }

    public void setPaymentMethod(ResponseStripePaymentMethod responseStripePaymentMethod) {
        this.paymentMethod = responseStripePaymentMethod;
    }

    public void setProfile(ResponseV3Profile responseV3Profile) {
        this.profile = responseV3Profile;
    }

    public void setPromoCodeStatus(ResponseV3PromoCodeStatus responseV3PromoCodeStatus) {
        this.promoCodeStatus = responseV3PromoCodeStatus;
    }

    public void setReferralPromoCode(ResponseV3PromoCode responseV3PromoCode) {
        this.referralPromoCode = responseV3PromoCode;
    }

    public void setSubscription(ResponseV3SubscriptionInfo responseV3SubscriptionInfo) {
        this.subscription = responseV3SubscriptionInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVariantInfo(List<ResponseV3VariantInfo> variantInfo) {
        this.variantInfo = variantInfo;
    }

    public void setWeather(ResponseV3WeatherForecast responseV3WeatherForecast) {
        this.weather = responseV3WeatherForecast;
    }

    /**
     * Fluent setter for the subscription field. Its void counterpart is setSubscription, and there
     * is no getter named after it other than getSubscription.
     */
    public ResponseV3ApiResponse subscription(ResponseV3SubscriptionInfo responseV3SubscriptionInfo) {
        this.subscription = responseV3SubscriptionInfo;
        return this;
    }

    /**
     * Builds a multi-line dump with one "name: value" line per field in declaration order.
     */
    @Override
    public String toString() {
        // Each value goes through toIndentedString, so a nested object's own multi-line output
        // stays indented under its field name, and unset fields read as null.
        return "class ResponseV3ApiResponse {\n    auth: " + toIndentedString(this.auth) + "\n    userId: " + toIndentedString(this.userId) + "\n    profile: " + toIndentedString(this.profile) + "\n    config: " + toIndentedString(this.config) + "\n    subscription: " + toIndentedString(this.subscription) + "\n    paymentMethod: " + toIndentedString(this.paymentMethod) + "\n    highlights: " + toIndentedString(this.highlights) + "\n    weather: " + toIndentedString(this.weather) + "\n    promoCodeStatus: " + toIndentedString(this.promoCodeStatus) + "\n    login: " + toIndentedString(this.login) + "\n    isSignupNeeded: " + toIndentedString(this.isSignupNeeded) + "\n    authLink: " + toIndentedString(this.authLink) + "\n    highlightsV2: " + toIndentedString(this.highlightsV2) + "\n    dynamicVariables: " + toIndentedString(this.dynamicVariables) + "\n    linkedAccounts: " + toIndentedString(this.linkedAccounts) + "\n    variantInfo: " + toIndentedString(this.variantInfo) + "\n    referralPromoCode: " + toIndentedString(this.referralPromoCode) + "\n    notificationSettings: " + toIndentedString(this.notificationSettings) + "\n    emailNotificationSettings: " + toIndentedString(this.emailNotificationSettings) + "\n    analyticsProfile: " + toIndentedString(this.analyticsProfile) + "\n    country: " + toIndentedString(this.country) + "\n    offers: " + toIndentedString(this.offers) + "\n}";
    }

    /**
     * Fluent setter for the user ID. There is no validation, so null or an empty string is stored
     * as given.
     */
    public ResponseV3ApiResponse userId(String userId) {
        this.userId = userId;
        return this;
    }

    public ResponseV3ApiResponse variantInfo(List<ResponseV3VariantInfo> variantInfo) {
        this.variantInfo = variantInfo;
        return this;
    }

    /**
     * Fluent setter for the weather forecast, written to the same field as setWeather.
     */
    public ResponseV3ApiResponse weather(ResponseV3WeatherForecast responseV3WeatherForecast) {
        this.weather = responseV3WeatherForecast;
        return this;
    }
}
