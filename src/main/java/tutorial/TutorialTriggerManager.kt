/*
 * Turns navigation states, button clicks, a one-time session-start event and music-mode selections
 * into tutorial items, which are then emitted as flow ids. Items come from the AbTestService JSON.
 * They are grouped by itemId in tutorialItems, and each itemId's remaining trigger-event sequence
 * is kept in triggerState. handleEvent advances these sequences, and when the last event matches
 * it checks counters, permissions and suspension before pushing the item into itemSubject. flowIds
 * then throttles, optionally delays, counts and maps these items. The init subscriptions update
 * the volatile fields shared with handleEvent, and all of them are held in disposables.
 */
package tutorial

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import analytics.events.Navigation
import analytics.events.Screen2
import analytics.events.StateSource
import android.content.Context
import app.album.MusicCatalog
import app.content.AbTestService
import app.pomodoro.PomodoroService
import app.prefs.Storage
import app.util.combineToPair
import com.midadex.midadex.common.analytics.parameter
import com.midadex.midadex.specs.TutorialModel
import com.midadex.midadex.specs.TutorialModel.Action
import com.midadex.midadex.specs.TutorialModel.Condition
import com.midadex.midadex.specs.TutorialModel.Event
import com.midadex.midadex.specs.TutorialModel.Item
import app.banner.BannerCategory as ConditionDataType
import app.mode.TutorialItem as DownloadState
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import permission.PermissionData
import permission.PermissionManager
import permission.PermissionType2
import permission.isGranted

/**
 * Manages tutorial triggering using reactive state management.
 */
class TutorialTriggerManager(
    private val abService: AbTestService,
    private val eventService: StateSource,
    private val storage: Storage,
    private val permissions: PermissionManager,
    private val context: Context,
    private val downloadManager: MusicCatalog,
    private val pomodoroService: PomodoroService,
) : TutorialFeature {
    
    /**
     * Set true while the help screen is open and false once it closes; while true, handleEvent
     * neither emits items nor advances skip counts.
     */
    @Volatile
    private var suspended = false
    
    /**
     * Only reported by isDisposed; the subscriptions stop because dispose clears disposables.
     */
    @Volatile
    private var disposed = false
    
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    
    @Volatile
    private var tutorialItems: Map<String, List<Item>> = emptyMap()
    
    private val stateEvents = PublishSubject.create<DownloadState>()
    
    override fun getStateEvents(): PublishSubject<DownloadState> = stateEvents
    
    override fun getDownloadUpdates(): Observable<DownloadState> = downloadManager.observeState()
    
    /**
     * flowIds is not in disposables, so its subscribers must dispose it themselves.
     */
    override fun dispose() {
        disposed = true
        disposables.clear()
    }
    
    override fun isDisposed(): Boolean = disposed
    
    /**
     * Maps itemId to a pair of its position in the loaded item list and the trigger events still
     * awaited; handleEvent shrinks the list from the front as events match and restores the full
     * list when the item fires.
     */
    @Volatile
    private var triggerState: MutableMap<String, Pair<Int, List<Event>>> = ConcurrentHashMap()
    
    /**
     * Per-itemId counts that are persisted through storage and seeded from it in init; they drive
     * the skip and repeat window checks.
     */
    @Volatile
    private var counters: MutableMap<String, Int> = ConcurrentHashMap()
    
    @Volatile
    private var permissionStates: Map<PermissionType2, PermissionData> = emptyMap()
    
    private val itemSubject = PublishSubject.create<Item>()
    
    /**
     * throttleFirst drops items arriving within 500 ms of the last one let through, and switchMap
     * cancels a still-delayed item when a newer one passes, so a cancelled item is never counted.
     */
    override val flowIds: Observable<String> = itemSubject
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .switchMap { item ->
            item.delay?.let {
                // delay is in seconds and truncated to whole milliseconds, e.g. 1.5 becomes 1500
                // ms.
                Observable.just(item)
                    .delay((it * 1000).toLong(), TimeUnit.MILLISECONDS)
            } ?: Observable.just(item)
        }
        .doOnNext {
            // side-effects after delay
            counters[it.itemId] = (counters[it.itemId] ?: 0) + 1
            // Items inside their repeat window are counted here, after any delay, rather than in
            // handleEvent.
            storage.saveTutorialCounters(counters.toMap())
        }
        .map {
            // An OpenFlow action's flowId takes precedence over the item's own flowId.
            val action = it.action as? Action.OpenFlow
            action?.flowId ?: it.flowId
        }
    
    init {
        // Load initial counters
        counters = storage.getTutorialCounters().toMutableMap()
        
        // Closing the library screen yields the session-start event.
        val arrivedAtLibrary =
            eventService.states.filter { state -> state is Navigation.ScreenClosed && state.screen == Screen2.LibraryScreen }.map {
                Event("user_session_started", null)
            }
        val sessionDuration = abService.readySignal().delay(500L, TimeUnit.MILLISECONDS)
        
        // take(1) means at most one session-start event is ever produced for this manager.
        val sessionEvents = arrivedAtLibrary.combineToPair(sessionDuration)
            .map { it.first }
            .take(1)
        
        // The event name embeds the mode, so a musicMode of focus yields
        // focus_playback_session_duration.
        val musicModeEvents = eventService.states
            .flatMap { state -> if (state is Navigation.MusicModeSelected) Observable.just(state) else Observable.empty<Navigation.MusicModeSelected>() }
            .map { Event("${it.musicMode}_playback_session_duration", it.parameter) }
        
        // Track permission states
        val permissionsUpdates = permissions.permissionStatesFlow().distinctUntilChanged()
        // Until the first emission this map is empty, so every permission condition compares null
        // with true or false and fails.
        disposables.add(permissionsUpdates.subscribe { 
            permissionStates = it
        })
        
        // Handle suspension/resumption
        disposables.add(eventService.states.filter { it is Navigation.ScreenClosed && it.screen == Screen2.HelpScreen }
            .subscribe { suspended = false })
        
        disposables.add(eventService.states.filter { it is Navigation.ScreenOpened && it.screen == Screen2.HelpScreen }
            .subscribe { suspended = true })
        
        // Handle trigger events
        disposables.add(eventService.states
            .flatMap { state -> if (state is Navigation.ButtonClick) Observable.just(state) else Observable.empty<Navigation.ButtonClick>() }
            .map { Event(it.buttonName.name, it.buttonName.parameter()) }
            .mergeWith(sessionEvents)
            .mergeWith(musicModeEvents)
            .filter { storage.isTutorialEnabled() }
            .filter { pomodoroService.currentSession().value?.value == null }
            .doOnNext { event ->
                handleEvent(event, permissionStates)
            }
            .subscribe({ }) { 
                // After an error this chain terminates, and no further events reach handleEvent.
                timber.log.Timber.e(it)
            })
        
        // Load items from AbTestService when flows are received
        disposables.add(abService.tutorialJsons()
            .flatMap { flows ->
                val tutorials = flows.mapNotNull { TutorialModel.toModel(it) }
                // Every tutorial's items form one flat list; distinctUntilChanged then skips
                // reloads whose whole list is equal.
                val items = tutorials.flatMap { it.items }
                Observable.just(items)
            }
            .distinctUntilChanged()
            .doOnError { 
                timber.log.Timber.e(it)
            }
            .subscribe { items ->
                tutorialItems = items.groupBy { it.itemId }
                // When itemIds repeat, the later index and its trigger events overwrite the
                // earlier ones.
                items.forEachIndexed { index, item ->
                    val itemId = item.itemId
                    val orderIndex = index
                    triggerState[itemId] = orderIndex to (item.triggerEvents ?: emptyList())
                }
            })
    }

    /**
     * With skipFirstCount 2 and repeatCount 3 the item is exhausted once the count reaches 5; if
     * both are null it is exhausted from the start.
     */
    private fun isExhausted(item: Item, count: Int): Boolean {
        val skipCount = item.skipFirstCount ?: 0
        return count >= skipCount + (item.repeatCount ?: 0)
    }
    
    /**
     * Every condition must hold; a null or empty list passes. For motion, granted means both
     * activity and health are granted.
     */
    private fun permissionsSatisfied(item: Item, permissionStates: Map<PermissionType2, PermissionData>): Boolean {
        return item.triggerConditions?.all {
            when (it) {
                is Condition.Permission -> {
                    when (it.dataType) {
                        ConditionDataType.alarm -> permissionStates[PermissionType2.alarm]?.isGranted == it.granted
                        ConditionDataType.notifications -> permissionStates[PermissionType2.push]?.isGranted == it.granted
                        ConditionDataType.health -> permissionStates[PermissionType2.health]?.isGranted == it.granted
                        ConditionDataType.bluetooth -> permissionStates[PermissionType2.bluetooth]?.isGranted == it.granted
                        ConditionDataType.location -> permissionStates[PermissionType2.location]?.isGranted == it.granted
                        ConditionDataType.motion -> {
                            val activityGranted = permissionStates[PermissionType2.activity]?.isGranted == true
                            val healthGranted = permissionStates[PermissionType2.health]?.isGranted == true
                            it.granted == (activityGranted && healthGranted)
                        }
                    }
                }
            }
        } ?: true
    }
    
    /**
     * Entries are visited from the highest order index down, and each entry whose next awaited
     * event equals this event is advanced or fired.
     */
    private fun handleEvent(event: Event, permissionStates: Map<PermissionType2, PermissionData>) {
        // Sort triggerState by order index (higher index first)
        val sortedEntries = triggerState.entries.sortedWith(Comparator { o1, o2 ->
            compareValues(o2.value.first, o1.value.first)
        })

        sortedEntries.forEach { (key, value) ->
            if (value.second.firstOrNull() == event) {
                // The last awaited event fires all items for this key and resets the sequence;
                // with several items, the last item's trigger list wins.
                if (value.second.size == 1) {
                    // fire item
                    tutorialItems[key]?.forEach { item ->
                        triggerState[key] = value.first to (item.triggerEvents ?: emptyList())
                        var count = counters[key] ?: 0
                        val exhausted = isExhausted(item, count)
                        val permissions = permissionsSatisfied(item, permissionStates)
                        val isInRepeatWindow = isInRepeatWindow(item, count)
                        if (!exhausted && !suspended && permissions) {
                            // Example with skip 1 and repeat 2: at count 0 the count becomes 1
                            // silently; at counts 1 and 2 the item is emitted and flowIds counts
                            // it; at 3 it is exhausted.
                            if (isInRepeatWindow) {
                                itemSubject.onNext(item)
                            } else {
                                if (count < (item.skipFirstCount ?: 0)) {
                                    counters[key] = ++count
                                }
                            }
                        }
                    } ?: return@forEach
                } else if (value.second.size > 1) {
                    // Drops the matched event so the entry waits for the next one.
                    triggerState[key] = value.first to value.second.subList(1, value.second.size)
                }
                // Persisted after each matching entry, covering skip increments made above.
                storage.saveTutorialCounters(counters.toMap())
            }
        }
    }
    
    /**
     * True for counts in the half-open range from skipFirstCount to skipFirstCount plus
     * repeatCount.
     */
    private fun isInRepeatWindow(item: Item, count: Int): Boolean {
        return count >= (item.skipFirstCount ?: 0) && count < (item.skipFirstCount ?: 0) + (item.repeatCount ?: 0)
    }
}
