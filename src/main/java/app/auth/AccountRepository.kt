/*
 * Implements AuthService by sending a credential, email or promo-code request through
 * DefaultApi.postCall with the shared UserProfileService. The result of every call except
 * sendLoginEmail then goes through fetchUserProfile. Every returned chain passes through
 * applySchedulers, so it runs on the worker scheduler and is delivered on the main scheduler.
 * Sign-in state comes from the profile stream, wired up in the constructor. The main-visibility
 * flag is a relay this class only hands out.
 */
package app.auth

import io.reactivex.rxjava3.core.Observable
import app.network2.AuthCredential
import app.network2.ParamsV4SetFactory
import app.network2.ResponseField
import app.network2.postCall
import app.presenter.MainExecutor
import app.presenter.WorkerExecutor
import app.profile.UserProfileService
import app.profile.fetchUserProfile
import com.midadex.midadex.models.User
import io.swagger.client.api.DefaultApi
import java.util.EnumSet
import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.jakewharton.rxrelay3.BehaviorRelay
import com.midadex.midadex.models.registered

class AccountRepository(
    private val apiClient: DefaultApi,
    private val userProfileService: UserProfileService,
    private val workerExecutor: WorkerExecutor,
    private val mainExecutor: MainExecutor
) : AuthService {

    /**
     * Starts as false, then follows whether the current profile is a registered one. getSignedIn
     * returns this same subject.
     */
    private val signedIn = BehaviorSubject.createDefault(false)
    /**
     * Starts false; nothing in this class writes to it, so it changes only through callers of
     * mainVisibility.
     */
    private val mainVisible = BehaviorRelay.createDefault(false)

    init {
        // Maps each emitted user to its registered flag. If observeUser completes or errors,
        // signedIn terminates with it, and later subscribers receive only that terminal event.
        userProfileService.observeUser().map { it.auth.registered }.subscribe(signedIn)
    }

    override fun mainVisibility(): BehaviorRelay<Boolean> = mainVisible

    /**
     * The four signInWith methods differ only in the AuthCredential type that wraps the token;
     * signInWithTokenAndName also passes name through createSetParams.
     */
    override fun signInWithIdToken(token: String) = apiClient
        .postCall(
            authCredential = AuthCredential.TokenAuth(token),
            responseFields = EnumSet.of(ResponseField.profile),
            userProfileService = userProfileService
        )
        .fetchUserProfile(userProfileService).applySchedulers()

    override fun signInWithAccessToken(token: String) = apiClient
        .postCall(
            authCredential = AuthCredential.GoogleAuth(token),
            responseFields = EnumSet.of(ResponseField.profile),
            userProfileService = userProfileService
        )
        .fetchUserProfile(userProfileService).applySchedulers()

    override fun signInWithRefreshToken(token: String) = apiClient
        .postCall(
            authCredential = AuthCredential.FacebookAuth(token),
            responseFields = EnumSet.of(ResponseField.profile),
            userProfileService = userProfileService
        )
        .fetchUserProfile(userProfileService).applySchedulers()

    override fun signInWithTokenAndName(token: String, name: String?) = apiClient
        .postCall(
            authCredential = AuthCredential.AppleAuth(token),
            responseFields = EnumSet.of(ResponseField.profile),
            params = ParamsV4SetFactory.createSetParams(name = name),
            userProfileService = userProfileService
        ).fetchUserProfile(userProfileService).applySchedulers()

    /**
     * Sends no credential and requests no response fields, so no profile is fetched; only
     * completion is reported.
     */
    override fun sendLoginEmail(email: String): Observable<Unit> = apiClient
        .postCall(
            params = ParamsV4SetFactory.createSetParams(email = email),
            userProfileService = userProfileService
        )
        .applySchedulers().map { Unit }

    override fun redeemPromocode(promocode: String): Observable<User> = apiClient
        .postCall(
            responseFields = EnumSet.of(ResponseField.profile),
            params = ParamsV4SetFactory.createSetParams(redeemPromocode = promocode),
            userProfileService = userProfileService
        )
        .fetchUserProfile(userProfileService).applySchedulers()

    override fun getSignedIn(): BehaviorSubject<Boolean> = signedIn

    /**
     * Uses positional arguments; the result is reduced to Unit, so callers learn only success or
     * failure.
     */
    override fun getProfile(): Observable<Unit> = apiClient
        .postCall(null, EnumSet.of(ResponseField.profile), null, true, userProfileService)
        .fetchUserProfile(userProfileService).applySchedulers().map { Unit }

    override fun signOut(): Observable<Unit> {
        // Runs as soon as signOut is called, before the request is built, so the profile is
        // cleared even if the returned Observable is never subscribed.
        userProfileService.clear()
        return apiClient
            .postCall(
                responseFields = EnumSet.of(ResponseField.profile),
                userProfileService = userProfileService
            )
            .fetchUserProfile(userProfileService).applySchedulers().map { Unit }
    }

    /**
     * Declared inside the class so it can reach both executors: subscription happens on the worker
     * scheduler, and emissions are delivered on the main scheduler.
     */
    fun <T : Any> Observable<T>.applySchedulers(): Observable<T> = subscribeOn(workerExecutor.getScheduler())
        .observeOn(mainExecutor.getScheduler())
}
