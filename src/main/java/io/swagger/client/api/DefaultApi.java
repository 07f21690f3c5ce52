/*
 * Declares a remote service's HTTP endpoints as Retrofit methods. Each method maps an HTTP verb
 * and a path, relative to the Retrofit base URL, onto an RxJava 3 type. Completable methods signal
 * only success or failure and discard any response body. Observable methods emit the body decoded
 * into the named model by the Retrofit instance's converter. Payloads go through @Body and filters
 * through @Query. Calls are cold: nothing is sent until subscription, and each new subscription
 * sends the request again.
 */
package io.swagger.client.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import io.swagger.client.model.ModelPromoCode;
import io.swagger.client.model.ParamsActivateTrial;
import io.swagger.client.model.ParamsAlexaAuthEmail;
import io.swagger.client.model.ParamsAppleAuthCallback;
import io.swagger.client.model.ParamsBillingAddress;
import io.swagger.client.model.ParamsDeviceCreate;
import io.swagger.client.model.ParamsDream;
import io.swagger.client.model.ParamsEmailVerification;
import io.swagger.client.model.ParamsGalaxyStoreCheck;
import io.swagger.client.model.ParamsOauthAccessToken;
import io.swagger.client.model.ParamsPromoCode;
import io.swagger.client.model.ParamsPromoCodeActivation;
import io.swagger.client.model.ParamsStripePaymentMethod;
import io.swagger.client.model.ParamsStripePurchase;
import io.swagger.client.model.ParamsTaxQuery;
import io.swagger.client.model.ParamsTeamsContactForm;
import io.swagger.client.model.ParamsTokenCreate;
import io.swagger.client.model.ParamsUserProfileData;
import io.swagger.client.model.ParamsV3ApiCall;
import io.swagger.client.model.ParamsV4ApiCall;
import io.swagger.client.model.ParamsVATValidation;
import io.swagger.client.model.ResponseAccessToken;
import io.swagger.client.model.ResponseAlexaAuthEmail;
import io.swagger.client.model.ResponseAndroidConfig;
import io.swagger.client.model.ResponseAuthResponse;
import io.swagger.client.model.ResponseCountry;
import io.swagger.client.model.ResponseCreateStripeSubscriptionResult;
import io.swagger.client.model.ResponseEmailExistence;
import io.swagger.client.model.ResponseGiftStripePurchaseResult;
import io.swagger.client.model.ResponseIOSConfig;
import io.swagger.client.model.ResponsePromoCodeStatus;
import io.swagger.client.model.ResponseStripePrice;
import io.swagger.client.model.ResponseStripePrices;
import io.swagger.client.model.ResponseStripeSetupIntent;
import io.swagger.client.model.ResponseStripeSubscriptionInfo;
import io.swagger.client.model.ResponseSubscriptionInfo;
import io.swagger.client.model.ResponseTaxRate;
import io.swagger.client.model.ResponseTeamStats;
import io.swagger.client.model.ResponseTeamStripePurchaseResult;
import io.swagger.client.model.ResponseTeamsStripePrices;
import io.swagger.client.model.ResponseUser;
import io.swagger.client.model.ResponseUserEntitlement;
import io.swagger.client.model.ResponseUserProfileData;
import io.swagger.client.model.ResponseV3ApiResponse;
import io.swagger.client.model.ResponseV4ApiResponse;
import io.swagger.client.model.ResponseWeatherForecastV2;
import io.swagger.client.model.StorageUserAttributes;

public interface DefaultApi {

  @GET("success")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Completable getSuccess(
  );

  @GET("v1/auth/oauth/alexa/link")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Completable getV1AuthOauthAlexaLink(
  );

  @GET("v1/auth/oauth/alexa/redirect")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Completable getV1AuthOauthAlexaRedirect(
  );

  @GET("v1/auth/oauth/oura/redirect")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Completable getV1AuthOauthOuraRedirect(
  );

  /**
   * Android and iOS configuration use separate paths and separate response models, and neither
   * takes parameters.
   */
  @GET("v1/config/android")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseAndroidConfig> getV1ConfigAndroid(
  );

  @GET("v1/config/ios")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseIOSConfig> getV1ConfigIos(
  );

  @GET("v1/country")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseCountry> getV1Country(
  );

  /**
   * Retrofit leaves out a query parameter whose value is null. For example, region "DE" with
   * campaign null sends gifts/prices?region=DE. String values are sent as passed.
   */
  @GET("v1/gifts/prices")
  @Headers({
      "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseStripePrices> getV1GiftsPrices(
          @Query("region") String region,
          @Query("campaign") String campaign
  );

  @GET("v1/lokalise/translations/:bucket/:format/:version")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Completable getV1LokaliseTranslationsBucketFormatVersion(
  );

  @GET("v1/mailchimp/webhook")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Completable getV1MailchimpWebhook(
  );

  @GET("v1/myregion")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Completable getV1Myregion(
  );

  @GET("v1/oauth/authorize")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Completable getV1OauthAuthorize(
  );

  @GET("v1/oauth/redirect")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Completable getV1OauthRedirect(
  );

  /**
   * Shares its path and its ResponseUserProfileData model with patchV1Profile, so the result of
   * either can be handled by the same code.
   */
  @GET("v1/profile")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseUserProfileData> getV1Profile(
  );

  @GET("v1/shopify/get_promo")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Completable getV1ShopifyGetPromo(
  );

  /**
   * Same query pair and same ResponseStripePrices model as getV1GiftsPrices, getV1StripeSetupFee
   * and getV1TeamPrices; only the path differs.
   */
  @GET("v1/stripe/prices")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseStripePrices> getV1StripePrices(
      @Query("region") String region,
      @Query("campaign") String campaign
  );

  @GET("v1/stripe/prices/:price_id")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseStripePrice> getV1StripePricesPriceId(
  );

  @GET("v1/stripe/setup_fee")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseStripePrices> getV1StripeSetupFee(
          @Query("region") String region,
          @Query("campaign") String campaign
  );

  /**
   * Four methods share v1/stripe/subscription and differ only by verb. GET reads it here, POST and
   * PUT send a ParamsStripePurchase, and DELETE sends no body.
   */
  @GET("v1/stripe/subscription")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseStripeSubscriptionInfo> getV1StripeSubscription(
  );

  @GET("v1/subscription/personal_promo_code")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ModelPromoCode> getV1SubscriptionPersonalPromoCode(
  );

  @GET("v1/team")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseTeamStats> getV1Team(
  );

  @GET("v1/team/prices")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseStripePrices> getV1TeamPrices(
      @Query("region") String region,
      @Query("campaign") String campaign
  );

  /**
   * GET and DELETE share this path. The delete variant returns Completable, so it yields no user
   * data.
   */
  @GET("v1/user")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseUser> getV1User(
  );

  @GET("v1/user_attributes")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<StorageUserAttributes> getV1UserAttributes(
  );

  @Headers({
          "Content-Type:application/json"
  })
  @GET("v1/user/entitlement")
  io.reactivex.rxjava3.core.Observable<ResponseUserEntitlement> getV1UserEntitlement();

  /**
   * Coordinates are sent as strings exactly as passed, so the caller controls decimal formatting.
   * For example, ltd "52.52" and lng "13.40" give ?ltd=52.52&lng=13.40. A null coordinate is
   * dropped from the query rather than sent empty.
   */
  @GET("v2/location-weather")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseWeatherForecastV2> getV2LocationWeather(
      @Query("ltd") String ltd,
      @Query("lng") String lng
  );

  /**
   * Keeps the v1 query pair but decodes into ResponseTeamsStripePrices instead of
   * ResponseStripePrices, so results of the two versions are not interchangeable.
   */
  @GET("v2/team/prices")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseTeamsStripePrices> getV2TeamPrices(
      @Query("region") String region,
      @Query("campaign") String campaign
  );

  /**
   * Decodes into the same model as getV2LocationWeather but sends no coordinates.
   */
  @GET("v2/weather")
  @Headers({
    "Content-Type:application/json"
  })
  io.reactivex.rxjava3.core.Observable<ResponseWeatherForecastV2> getV2Weather(
  );

  /**
   * Returns the same model as getV1Profile, so callers can treat the PATCH response like a fresh
   * read.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PATCH("v1/profile")
  io.reactivex.rxjava3.core.Observable<ResponseUserProfileData> patchV1Profile(
      @Body ParamsUserProfileData body
  );

  /**
   * POST v1/auth and POST v1/auth/device both answer with ResponseAuthResponse and differ only in
   * the credentials body. deleteV1Auth uses the same path with no body.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/auth")
  io.reactivex.rxjava3.core.Observable<ResponseAuthResponse> postV1Auth(
      @Body ParamsTokenCreate body
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/auth/device")
  io.reactivex.rxjava3.core.Observable<ResponseAuthResponse> postV1AuthDevice(
      @Body ParamsDeviceCreate body
  );

  /**
   * As a Completable, a non-2xx status reaches the subscriber as an error (HttpException from the
   * RxJava adapter), and any response body is discarded.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/auth/oauth/apple/callback")
  io.reactivex.rxjava3.core.Completable postV1AuthOauthAppleCallback(
      @Body ParamsAppleAuthCallback body
  );

  /**
   * Sends the same body type as the callback above, to a different path.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/auth/oauth/apple/callback/:origin")
  io.reactivex.rxjava3.core.Completable postV1AuthOauthAppleCallbackOrigin(
      @Body ParamsAppleAuthCallback body
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/auth/oauth/email")
  io.reactivex.rxjava3.core.Observable<ResponseAlexaAuthEmail> postV1AuthOauthEmail(
      @Body ParamsAlexaAuthEmail body
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/billing/calculate_taxes")
  io.reactivex.rxjava3.core.Observable<ResponseTaxRate> postV1BillingCalculateTaxes(
      @Body ParamsTaxQuery body
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/deep_dream_callback")
  io.reactivex.rxjava3.core.Completable postV1DeepDreamCallback(
      @Body ParamsDream body
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/email/verify")
  io.reactivex.rxjava3.core.Observable<ResponseEmailExistence> postV1EmailVerify(
      @Body ParamsEmailVerification body
  );

  /**
   * Shares ParamsStripePurchase with the subscription POST and PUT and with team purchase. Each of
   * these decodes into a different result model.
   */
  @Headers({
          "Content-Type:application/json"
  })
  @POST("v1/gifts/purchase")
  io.reactivex.rxjava3.core.Observable<ResponseGiftStripePurchaseResult> postV1GiftsPurchase(
          @Body ParamsStripePurchase body
  );

  /**
   * Takes no parameters, so the POST goes out with an empty request body.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/lokalise/:bucket/download")
  io.reactivex.rxjava3.core.Completable postV1LokaliseBucketDownload(
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/lokalise/webhook")
  io.reactivex.rxjava3.core.Completable postV1LokaliseWebhook(
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/mailchimp/webhook")
  io.reactivex.rxjava3.core.Completable postV1MailchimpWebhook(
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/oauth/access_token")
  io.reactivex.rxjava3.core.Observable<ResponseAccessToken> postV1OauthAccessToken(
      @Body ParamsOauthAccessToken body
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/onesignal/webhook")
  io.reactivex.rxjava3.core.Completable postV1OnesignalWebhook(
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/payments/validate_vat")
  io.reactivex.rxjava3.core.Completable postV1PaymentsValidateVat(
      @Body ParamsVATValidation body
  );

  /**
   * Takes no parameters and returns ResponseSubscriptionInfo, as restorePurchases, the galaxy
   * check, trial and promo activation do.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/promo_codes/:code/mark")
  io.reactivex.rxjava3.core.Observable<ResponseSubscriptionInfo> postV1PromoCodesCodeMark(
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/restore_purchases")
  io.reactivex.rxjava3.core.Observable<ResponseSubscriptionInfo> postV1RestorePurchases(
  );

  /**
   * Decodes into ResponseCreateStripeSubscriptionResult, the same model as the subscription POST
   * and PUT.
   */
  @Headers({
          "Content-Type:application/json"
  })
  @POST("v1/stripe/payment_method")
  io.reactivex.rxjava3.core.Observable<ResponseCreateStripeSubscriptionResult> postV1StripePaymentMethod(
          @Body ParamsStripePaymentMethod body
  );

  @Headers({
          "Content-Type:application/json"
  })
  @POST("v1/stripe/setup_intent")
  io.reactivex.rxjava3.core.Observable<ResponseStripeSetupIntent> postV1StripeSetupIntent(
          @Body ParamsBillingAddress paramsBillingAddress
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/stripe/sigma_webhook")
  io.reactivex.rxjava3.core.Completable postV1StripeSigmaWebhook(
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/stripe/subscription")
  io.reactivex.rxjava3.core.Observable<ResponseCreateStripeSubscriptionResult> postV1StripeSubscription(
      @Body ParamsStripePurchase body
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/stripe/webhook")
  io.reactivex.rxjava3.core.Completable postV1StripeWebhook(
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/subscription/galaxy")
  io.reactivex.rxjava3.core.Observable<ResponseSubscriptionInfo> postV1SubscriptionGalaxy(
      @Body ParamsGalaxyStoreCheck body
  );

  /**
   * Returns ModelPromoCode, the same model as getV1SubscriptionPersonalPromoCode.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/subscription/promo_code")
  io.reactivex.rxjava3.core.Observable<ModelPromoCode> postV1SubscriptionPromoCode(
      @Body ParamsPromoCode body
  );

  /**
   * Activate and validate send the same ParamsPromoCodeActivation body. Activate decodes into
   * ResponseSubscriptionInfo, while validate decodes into ResponsePromoCodeStatus.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/subscription/promo_code/activate")
  io.reactivex.rxjava3.core.Observable<ResponseSubscriptionInfo> postV1SubscriptionPromoCodeActivate(
      @Body ParamsPromoCodeActivation body
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/subscription/promo_code/validate")
  io.reactivex.rxjava3.core.Observable<ResponsePromoCodeStatus> postV1SubscriptionPromoCodeValidate(
      @Body ParamsPromoCodeActivation body
  );

  /**
   * Takes a ParamsActivateTrial body and decodes into ResponseSubscriptionInfo.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/subscription/trial")
  io.reactivex.rxjava3.core.Observable<ResponseSubscriptionInfo> postV1SubscriptionTrial(
      @Body ParamsActivateTrial body
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/team/contact")
  io.reactivex.rxjava3.core.Completable postV1TeamContact(
      @Body ParamsTeamsContactForm body
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/team/purchase")
  io.reactivex.rxjava3.core.Observable<ResponseTeamStripePurchaseResult> postV1TeamPurchase(
      @Body ParamsStripePurchase body
  );

  /**
   * v3 and v4 calls each use their own parameter and response models, so a v3 body cannot be
   * passed to postV4Call.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v3/call")
  io.reactivex.rxjava3.core.Observable<ResponseV3ApiResponse> postV3Call(
      @Body ParamsV3ApiCall body
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("v4/call")
  io.reactivex.rxjava3.core.Observable<ResponseV4ApiResponse> postV4Call(
      @Body ParamsV4ApiCall body
  );

  /**
   * Same body and result model as postV1StripeSubscription; only the verb differs.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("v1/stripe/subscription")
  io.reactivex.rxjava3.core.Observable<ResponseCreateStripeSubscriptionResult> putV1StripeSubscription(
      @Body ParamsStripePurchase body
  );

  /**
   * Sends no body, so only the call's outcome reaches the subscriber.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("v1/auth")
  io.reactivex.rxjava3.core.Completable deleteV1Auth(
  );

  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("v1/stripe/payment_method")
  io.reactivex.rxjava3.core.Completable deleteV1StripePaymentMethod(
  );

  /**
   * The DELETE counterpart of the v1/stripe/subscription methods above; it sends no body.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("v1/stripe/subscription")
  io.reactivex.rxjava3.core.Completable deleteV1StripeSubscription(
  );

  /**
   * Shares its path with getV1User and, as a Completable, reports only success or failure.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("v1/user")
  io.reactivex.rxjava3.core.Completable deleteV1User(
  );

}
