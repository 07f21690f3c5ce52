/*
 * Builds one combined v4 API call through the generated client and turns its failures into
 * dialogs. postCall assembles an authorize section, a get section built from a set of
 * ResponseField flags, optional set parameters and a delete flag, then posts them. It passes each
 * response to the callbacks' auth handler and attaches error handling. buildGetParams maps the
 * flags to request fields, adding a seven-day highlight window and a typed list of dynamic
 * variable names when those flags are present. The other postCall overloads, requestApi and
 * requestV4 all call the first postCall with no delete flag; they differ only in argument names
 * and in how their last flag becomes showErrors.
 */
package app.network2

import io.reactivex.rxjava3.core.Observable
import app.alerts.DialogData.SimpleDialogData
import app.profile.ProfileCallbacks
import app.resources.StringKeys
import com.midadex.midadex.application.MidadexApp
import io.swagger.client.api.DefaultApi
import io.swagger.client.model.ParamsV4ApiCall
import io.swagger.client.model.ParamsV4Get
import io.swagger.client.model.ParamsV4HighlightV2Request
import io.swagger.client.model.ParamsV4Set
import io.swagger.client.model.ResponseV4ApiResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

fun DefaultApi.postCall(auth: AuthCredential? = null,
             get: EnumSet<ResponseField> = EnumSet.noneOf(ResponseField::class.java),
             params: ParamsV4Set? = null,
             delete: Boolean? = null,
             callbacks: ProfileCallbacks?, showErrors: Boolean = true): Observable<ResponseV4ApiResponse> {
    // A null auth leaves authorize null. An empty flag set still sends a ParamsV4Get, with every
    // boolean false and every object field null.
    val call = ParamsV4ApiCall().authorize(auth?.toAuthorizeParams()).get(get.buildGetParams()).set(params).delete(delete)
    // doOnNext runs the auth handler before downstream subscribers see each response; null
    // callbacks skip it.
    return postV4Call(call).doOnNext {
        callbacks?.handleAuthResponse(it)
    }.withErrorHandling(callbacks, showErrors)
}

/**
 * Builds a request window covering the last seven days in whole epoch seconds, with milliseconds
 * truncated by integer division. For example, with nowSeconds = 1,000,000 the start is 1,000,000 −
 * 604,800 = 395,200 and the stop is 1,000,000.
 */
private fun buildHighlightRequest(): ParamsV4HighlightV2Request {
    val now = System.currentTimeMillis()
    val nowSeconds = now / TimeUnit.SECONDS.toMillis(1)
    val seconds7days = TimeUnit.DAYS.toSeconds(7)

    return ParamsV4HighlightV2Request()
            .start((nowSeconds - seconds7days).toDouble())
            .stop(nowSeconds.toDouble())
}

fun EnumSet<ResponseField>.buildGetParams(): ParamsV4Get {
    // The profile flag alone switches on profile, referral promo code, analytics profile, the
    // Android config, subscription and login. promoCodeStatus is always sent as null.
    return ParamsV4Get().profile(contains(ResponseField.profile))
            .referralPromoCode(contains(ResponseField.profile))
            .analyticsProfile(contains(ResponseField.profile))
            .config(if (contains(ResponseField.profile)) ParamsV4Get.ConfigEnum.ANDROID else null)
            .highlightV2(if (contains(ResponseField.highlight)) buildHighlightRequest() else null)
            .dynamicVariables(if (contains(ResponseField.apptimize)) dynamicVariables() else null)
            .weather(contains(ResponseField.weather))
            .subscription(contains(ResponseField.profile))
            .promoCodeStatus(null)
            .login(contains(ResponseField.profile))
            .linkedAccounts(contains(ResponseField.linkedAccounts))
}

// Each requested variable name is tagged with its type after a '|'.
private fun dynamicVariables(): List<String> {
    val map = mapOf(
            "string-array" to listOfNotNull("infoBannersDataSlotSony", "infoBannersDataSlot1_v1", "infoBannersDataSlot2_v1",
                    "infoBannersDataSlot3_v1", "infoBannersDataSlot4_v1", "infoBannersDataSlot5_v1", "sharingPrefetchList",
                    "offersSlot1", "offersSlot2", "offersSlot3", "offersSlot4", "offersSlot5", null),
            "string" to listOf("flowCatalog", "liveEvent", "catalogSlot1", "priceUpAndroid",
                    "googleServicesAvailabilityAndroid", "tutorial_v2", "tutorialSlot1v2", "tutorialSlot2v2",
                    "tutorialSlot3v2", "tutorialSlot4v2", "tutorialSlot5v2", "tutorialSlot6v2", "albums_v2", "moreMenu",
                    "analyticsProfileTestItems", "freemiumConfigSlot1", "freemiumConfigSlot2", "freemiumConfigSlot3",
                    "offerVariations", "androidBannerTest", "androidOnboardingTest", "pomodoro_config", "automode",
                    "flowScreensSlot1", "flowScreensSlot2", "flowScreensSlot3", "flowScreensSlot4", "flowScreensSlot5",
                    "flowScreensSlot6", "flowScreensSlot7", "flowScreensSlot8", "flowScreensSlot9", "flowScreensSlot10",
                    "flowScreensSlot11", "flowScreensSlot12", "flowScreensSlot13", "flowScreensSlot14", "flowScreensSlot15",
                    "flowScreensSlot16", "flowScreensSlot17", "flowScreensSlot18", "flowScreensSlot19", "scenariosSlot1",
                    "scenariosSlot2", "scenariosSlot3"),
            "string-dictionary" to listOf("onboardingWelcomeData"))
    // Flattens the map into "name|type" strings, so "flowCatalog" becomes "flowCatalog|string".
    // The trailing null in the string-array list was already dropped by listOfNotNull.
    return map.entries.flatMap { e -> (e.value).map { it + "|" + e.key } }
}

/**
 * The title is always looked up from the errorTitle resource. The dialog is shown only when both
 * callbacks and its alertManager are non-null.
 */
private fun runOnError(callbacks: ProfileCallbacks?, it: Throwable) {
    val title = MidadexApp.instance.applicationContext.getString(StringKeys.errorTitle)
    callbacks?.alertManager?.show(SimpleDialogData(title, extractErrorMessage(it)))
}

private fun Observable<ResponseV4ApiResponse>.withErrorHandling(callbacks: ProfileCallbacks?, showErrors: Boolean): Observable<ResponseV4ApiResponse> {
    // doOnError only observes, so the error still reaches subscribers whether or not a dialog was
    // shown.
    return doOnError { if (showErrors) { runOnError(callbacks, it) } }
}

/**
 * An HttpException whose body yields a description uses that description. Any other throwable, or
 * an HttpException with no usable description, falls through to networkErrorMessage, which gives
 * the generic text for HTTP errors.
 */
private fun extractErrorMessage(it: Throwable): String = (it as? HttpException)?.errorDescription() ?: networkErrorMessage(it)

/**
 * Host lookup, connection and timeout failures get the connection-error text; everything else gets
 * the generic text.
 */
private fun networkErrorMessage(it: Throwable): String = when (it) {
    is UnknownHostException, is ConnectException, is SocketTimeoutException ->
        MidadexApp.appComponent.context.getString(StringKeys.connectionError)
    else -> MidadexApp.appComponent.context.getString(StringKeys.genericError)
}

/**
 * postCall under the argument names its callers pass; each flag says whether errors show a
 * dialog.
 */
fun DefaultApi.postCall(authCredential: AuthCredential? = null,
             responseFields: EnumSet<ResponseField> = EnumSet.noneOf(ResponseField::class.java),
             params: ParamsV4Set? = null,
             userProfileService: ProfileCallbacks?, force: Boolean = true): Observable<ResponseV4ApiResponse> =
    postCall(authCredential, responseFields, params, null, userProfileService, force)

/**
 * Sends no auth and no set parameters, and passes failOnUnknownServerState straight through as
 * showErrors.
 */
fun DefaultApi.postCall(fields: EnumSet<ResponseField>, failOnUnknownServerState: Boolean,
             connectionService: ProfileCallbacks?): Observable<ResponseV4ApiResponse> =
    postCall(null, fields, null, null, connectionService, failOnUnknownServerState)

/**
 * silent is inverted, so silent = true suppresses the error dialog.
 */
fun DefaultApi.requestApi(fields: EnumSet<ResponseField>, params: ParamsV4Set? = null,
             responseHandler: ProfileCallbacks?, silent: Boolean): Observable<ResponseV4ApiResponse> =
    postCall(null, fields, params, null, responseHandler, !silent)

/**
 * retry is passed through unchanged as showErrors.
 */
fun DefaultApi.requestV4(responseFields: EnumSet<ResponseField>, paramsV4Set: ParamsV4Set?,
             userProfileService: ProfileCallbacks?, retry: Boolean): Observable<ResponseV4ApiResponse> =
    postCall(null, responseFields, paramsV4Set, null, userProfileService, retry)
