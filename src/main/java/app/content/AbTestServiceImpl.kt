/*
 * Keeps the server's dynamic variables in a BehaviorSubject that starts from the stored copy. It
 * fetches them again on every app start event and on load, and derives each public stream by
 * looking variables up by name. A fetch asks for the apptimize field on the worker scheduler. A
 * non-null result replaces both the stored list and the subject's value, and the ready signal
 * fires when the request ends, whether it succeeded or failed. Each derived stream emits only when
 * its own result changes, so a refresh that leaves a variable alone does not reach that variable's
 * subscribers.
 */
package app.content

import app.network2.ResponseField
import app.network2.postCall
import app.prefs.Storage
import app.profile.UserProfileService
import app.ui.flow.ScreenInputs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.content.Context
import app.presenter.WorkerExecutor
import strings.LocalisationService
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.swagger.client.api.DefaultApi
import io.swagger.client.model.ResponseV4DynamicVariable
import java.util.EnumSet

/**
 * Fetches the dynamic variables on start and on request, keeps the last ones in storage and
 * serves each variable by its server name. "string-array" values are JSON arrays of strings,
 * "string-dictionary" values JSON objects.
 */
class AbTestServiceImpl(
    context: Context,
    private val userProfileService: UserProfileService,
    private val storage: Storage,
    private val apiClient: DefaultApi,
    private val workerExecutor: WorkerExecutor,
    appCallbacksService: ScreenInputs,
    localisationService: LocalisationService
) : AbTestService {

    /**
     * Holds the start subscription and every load request, so dispose also ends requests still in
     * flight.
     */
    private val disposables = CompositeDisposable()
    /**
     * Seeded from storage so that subscribers get the last known values at once, before any fetch
     * completes; after that only load pushes new values.
     */
    private val variables = BehaviorSubject.createDefault(storage.dynamicVariables)
    /**
     * Has no initial value, so readySignal subscribers wait for the first finished request; later
     * subscribers get the latest signal at once.
     */
    private val ready = BehaviorSubject.create<Unit>()
    private val gson = Gson()

    init {
        // Each start event launches a new fetch; earlier requests are not cancelled, and whichever
        // one finishes last sets the values.
        disposables.add(appCallbacksService.start.subscribe { load() })
    }

    override fun load() {
        disposables.add(
            apiClient.postCall(get = EnumSet.of(ResponseField.apptimize), callbacks = userProfileService, showErrors = false)
                .subscribeOn(workerExecutor.scheduler)
                .doFinally { ready.onNext(Unit) }
                .subscribe({ response ->
                    response.dynamicVariables?.let {
                        // A null dynamicVariables leaves both storage and the current values as
                        // they are, while an empty list replaces them and makes every text empty.
                        storage.dynamicVariables = it
                        variables.onNext(it)
                    }
                }, { timber.log.Timber.e(it) })
        )
    }

    /**
     * The first entry with a matching name wins when names repeat; a missing name or a null value
     * gives an empty string.
     */
    private fun List<ResponseV4DynamicVariable>.valueOf(name: String) = firstOrNull { it.name == name }?.value.orEmpty()

    /**
     * distinctUntilChanged keeps subscribers from being called again when a refresh leaves this
     * variable's text the same.
     */
    private fun text(name: String) = variables.map { it.valueOf(name) }.distinctUntilChanged()

    /**
     * Keeps the order of names and drops empty texts: slots 1 and 3 set to a and c, with slot 2
     * empty, give [a, c], so positions do not map back to slot numbers.
     */
    private fun texts(vararg names: String) =
        variables.map { list -> names.map { list.valueOf(it) }.filter { it.isNotEmpty() } }.distinctUntilChanged()

    /**
     * Parses each non-empty text as a JSON string array and concatenates the results: ["x"] and
     * ["y","z"] give [x, y, z]. Malformed JSON throws inside map and ends the stream with an
     * error.
     */
    private fun arrays(vararg names: String) = texts(*names).map { values ->
        values.flatMap { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type).orEmpty() }
    }

    override val homeViewJson: Observable<String> = text("albums_v2")
    override fun catalogJson() = text("catalogSlot1")
    override fun observeTests() = text("catalogSlot1")
    override fun getTests() = text("analyticsProfileTestItems")
    /**
     * Looks up flowScreensSlot1 through flowScreensSlot19, in that order.
     */
    override fun remoteFlows() = texts(*(1..19).map { "flowScreensSlot$it" }.toTypedArray())
    override fun googleServicesConfig() = text("googleServicesAvailabilityAndroid")
    override fun observe() = text("moreMenu")
    /**
     * The first non-empty slot of the three wins; when all three are empty the result is an empty
     * string.
     */
    override fun observeFreemiumConfig(): Observable<String> =
        texts("freemiumConfigSlot1", "freemiumConfigSlot2", "freemiumConfigSlot3").map { it.firstOrNull().orEmpty() }
    override fun observeOfferVariations() = text("offerVariations")
    override fun userNameTest() = text("liveEvent")
    override fun pomodoroConfig() = text("pomodoro_config")
    /**
     * Reads offersSlot1 through offersSlot5 as string arrays and joins them in slot order.
     */
    override fun offerIds() = arrays(*(1..5).map { "offersSlot$it" }.toTypedArray())
    override fun priceConfig() = text("priceUpAndroid")
    override fun scenarioIdUpdates() = texts("scenariosSlot1", "scenariosSlot2", "scenariosSlot3")
    override fun observeAutoplayConfigJson() = text("automode")
    /**
     * tutorial_v2 comes first, followed by tutorialSlot1v2 through tutorialSlot6v2.
     */
    override fun tutorialJsons() = texts("tutorial_v2", *(1..6).map { "tutorialSlot${it}v2" }.toTypedArray())
    override fun bannerJsonList() =
        arrays("infoBannersDataSlotSony", *(1..5).map { "infoBannersDataSlot${it}_v1" }.toTypedArray())
    override fun preloadImageUrls() = arrays("sharingPrefetchList")
    /**
     * An empty text gives an empty map; any other text must be a JSON object whose values are
     * strings.
     */
    override fun observeParams(): Observable<Map<String, String>> = text("onboardingWelcomeData").map {
        if (it.isEmpty()) emptyMap() else gson.fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
    }
    override fun readySignal(): Observable<Unit> = ready

    /**
     * Stops reloads triggered by start events, but the subjects are never completed, so existing
     * subscribers simply stop receiving updates.
     */
    override fun dispose() = disposables.dispose()

    override fun isDisposed() = disposables.isDisposed
}
