/*
 * Keeps the user's profile, linked accounts and auth token in three BehaviorSubjects seeded from
 * storage, and writes every later value back to storage through subscriptions made in init.
 * Network calls run on the worker scheduler and map the response. Each result is pushed into the
 * matching subject and reaches callers on the main scheduler. Readers get hidden subjects observed
 * on the main scheduler, so they see the latest cached value at once. Closing the queue screen
 * triggers a throttled linked-accounts reload, and dispose stops the persistence and reload
 * subscriptions.
 */
package app.profile

import analytics.events.StateSource as EventService
import analytics.events.Navigation
import analytics.events.Screen2
import app.alerts.AlertManager
import app.network2.ParamsV4SetFactory
import app.network2.ResponseField
import app.network2.postCall
import app.network2.requestApi
import app.prefs.ConstantStorage
import app.prefs.Storage
import app.presenter.MainExecutor
import app.presenter.WorkerExecutor
import com.midadex.midadex.models.LinkedAccounts
import com.midadex.midadex.models.User
import com.midadex.midadex.models.UserData
import com.midadex.midadex.models.apiEntity
import com.midadex.midadex.models.linkedAccounts
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.swagger.client.api.DefaultApi
import io.swagger.client.model.ResponseV4ApiResponse
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import util.Optional
import util.of

class UserProfileRepository(
    apiClient: DefaultApi,
    storage: Storage,
    constantStorage: ConstantStorage,
    alertManager: AlertManager,
    workerExecutor: WorkerExecutor,
    mainExecutor: MainExecutor,
    eventService: EventService
) : UserProfileService {

    private val api: DefaultApi
    private val storage: Storage
    private val constantStorage: ConstantStorage
    private val alertManager: AlertManager
    private val workerExecutor: WorkerExecutor
    private val mainExecutor: MainExecutor
    private val eventService: EventService
    /**
     * Holds the persistence subscriptions, the reload chain and refreshProfile calls; once this is
     * disposed, anything added later is disposed at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val profileSubject: BehaviorSubject<User>
    private val profile: Observable<User>
    private val linkedAccountsSubject: BehaviorSubject<LinkedAccounts>
    private val linkedAccounts: Observable<LinkedAccounts>
    private val tokenSubject: BehaviorSubject<Optional<String?>>
    private val token: Observable<Optional<String?>>

    /**
     * Volatile so isDisposed sees the flag set by dispose from any thread.
     */
    @Volatile
    private var disposed: Boolean = false

    init {
        this.api = apiClient
        this.storage = storage
        this.constantStorage = constantStorage
        this.alertManager = alertManager
        this.workerExecutor = workerExecutor
        this.mainExecutor = mainExecutor
        this.eventService = eventService
        // Falls back to an empty User when nothing is stored, so subscribers always get an initial
        // value.
        this.profileSubject = BehaviorSubject.createDefault(storage.userProfile ?: User())
        this.profile = profileSubject.hide().observeOn(mainExecutor.scheduler)
        this.linkedAccountsSubject = BehaviorSubject.createDefault(storage.linkedAccounts ?: LinkedAccounts())
        this.linkedAccounts = linkedAccountsSubject.hide().observeOn(mainExecutor.scheduler)
        this.tokenSubject = BehaviorSubject.createDefault(Optional(storage.token))
        this.token = tokenSubject.hide().observeOn(mainExecutor.scheduler)
        // skip(1) drops the seeded value so startup does not write back what was just read; a
        // cleared token is saved as null.
        tokenSubject.skip(1)
            .subscribe { storage.saveToken(it?.value) }
            .addTo(disposables)
        profileSubject.skip(1)
            .subscribe { storage.saveUserProfile(it) }
            .addTo(disposables)
        linkedAccountsSubject.skip(1)
            .subscribe { storage.saveLinkedAccounts(it) }
            .addTo(disposables)
        // Reload the linked accounts when the queue screen is closed.
        eventService.states
            .filter(SignOutEventFilter)
            .throttleFirst(5, TimeUnit.MINUTES)
            .switchMapCompletable { linkAccounts() }
            .subscribe(this::noop)
            .addTo(disposables)
    }

    override fun getProfile(): Observable<User> = profile

    /**
     * Reads storage rather than the subject; it still matches the latest emitted profile because
     * the persistence subscription saves each value synchronously inside onNext.
     */
    override fun currentProfile(): User? {
        return storage.userProfile
    }

    /**
     * Passes this repository as response handler; the mapped user is saved into the subject on the
     * emitting thread before results move to the main scheduler.
     */
    override fun fetchProfile(): Observable<User> {
        return api.requestApi(
            fields = EnumSet.of(ResponseField.profile),
            responseHandler = this,
            silent = false
        )
            .fetchUserProfile(this)
            .applySchedulers()
    }

    override fun saveProfile(user: User) {
        profileSubject.onNext(user)
    }

    private fun <T : Any> Observable<T>.applySchedulers(): Observable<T> {
        return subscribeOn(workerExecutor.scheduler)
            .observeOn(mainExecutor.scheduler)
    }

    override fun updateProfile(data: UserData): Observable<User> {
        val params = data.apiEntity()
        return api.requestApi(
            fields = EnumSet.of(ResponseField.profile),
            params = params,
            responseHandler = null,
            silent = false
        )
            .fetchUserProfile(this)
            .applySchedulers()
    }

    override fun refreshProfile() {
        // The empty error callback swallows failures so they don't reach the global RxJava error
        // handler.
        fetchProfile().subscribe(
            {},
            {}
        ).addTo(disposables)
    }

    /**
     * The delete response is still mapped to a user and saved as the cached profile before the
     * result becomes Unit.
     */
    override fun deleteAccount(): Observable<Unit> {
        return api.postCall(
            get = EnumSet.of(ResponseField.profile),
            delete = true,
            callbacks = this
        )
            .fetchUserProfile(this)
            .applySchedulers()
            .map { Unit }
    }

    override fun handleAuthResponse(response: ResponseV4ApiResponse) {
        // A response without a token leaves the current token unchanged.
        response.auth?.token?.let { tokenSubject.onNext(Optional(it)) }
    }

    override fun clearToken() {
        // Emits an empty Optional, which the persistence subscription saves as a null token.
        tokenSubject.onNext(Optional<String?>(null))
    }

    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposed

    override fun getAlertManager(): AlertManager = alertManager

    override fun getToken(): Observable<Optional<String?>> = token

    /**
     * Takes only the first response and stores it in the subject. It completes without error even
     * when the request fails, so the reload chain in init is never ended by an error.
     */
    override fun linkAccounts(): Completable {
        return api.requestApi(
            fields = EnumSet.of(ResponseField.linkedAccounts),
            responseHandler = this,
            silent = false
        )
            .map(LinkedAccountsMapper)
            .doOnNext {
                linkedAccountsSubject.onNext(it)
            }
            .applySchedulers()
            .firstElement()
            .ignoreElement()
            .onErrorComplete()
    }

    override fun getLinkedAccounts(): Observable<LinkedAccounts> = linkedAccounts

    private fun noop() {
        // Do nothing.
    }

    private object SignOutEventFilter : (Navigation) -> Boolean {
        override fun invoke(event: Navigation): Boolean {
            return event is Navigation.ScreenClosed && event.screen == Screen2.QueueScreen
        }
    }

    private object LinkedAccountsMapper : (ResponseV4ApiResponse) -> LinkedAccounts {
        override fun invoke(response: ResponseV4ApiResponse): LinkedAccounts {
            return response.linkedAccounts()
        }
    }
}
