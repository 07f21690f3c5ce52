/*
 * Builds the status cards and the circadian-phase forecast as shared Rx streams for the cards
 * screen. The forecast recomputes on a timer from the wake-up time. Each card stream turns
 * weather, motion, heart-rate or wake-up data into a UserInputsStatus, and the location and
 * activity cards are held back unless their permission is granted. The `cards` stream merges the
 * four card streams in a fixed order and leaves out any card that has not emitted yet. Small
 * string helpers at the end build the multi-line card details and the HH:MM wake-up text.
 */
package app.status

import android.content.Context
import app.activity.ActivityLevel
import app.activity.HealthDataHolder
import app.activity.MotionDataHolder
import app.activity.localizedString
import app.resources.Drawables
import app.resources.StringKeys
import app.sensing.LocationSensor
import app.sync.PacificService
import app.util.combineToQuad
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.midadex.midadex.bl.weather.Lightness
import com.midadex.midadex.bl.weather.WeatherService
import java.util.concurrent.TimeUnit
import permission.PermissionManager
import permission.PermissionResult
import permission.PermissionType2
import util.Optional
import util.TimeFormat
import util.TimeFormatter
import util.of
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.core.Observable
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Period

/**
 * Holds state of cards
 */
class CardsViewModel(
    private val weatherService: WeatherService,
    private val locationService: LocationSensor,
    private val pacificService: PacificService,
    private val permissions: PermissionManager,
    private val context: Context,
    private val timeFormatter: TimeFormatter,
    private val motionData: MotionDataHolder,
    private val healthData: HealthDataHolder,
    private val forecastCount: Int = 3,
    private val refreshSeconds: Long = 60
) : CardsSource {

    /**
     * Emits right away and then every refreshSeconds on the main thread, and also whenever the
     * wake-up time changes. Each emission holds the current phase plus forecastCount following
     * phases, so the default of 3 yields one current phase and three upcoming ones.
     * replay(1).refCount() lets all subscribers share one timer and see the latest forecast at
     * once.
     */
    override val forecast: Observable<UserCircadianPhasesStatus> = run {
        Observables.combineLatest(Observable.interval(0, refreshSeconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread()), healthData.wakeUpTime())
            .flatMap {
                val sleepBias = it.second
                val now = DateTime.now()
                val firstEntry = CircadianCalculator.stateAt(now, sleepBias.value).phase
                val forecastArray = mutableListOf<CircadianPhase>()
                // Each lookup is taken two seconds past the previous phase's endDate, so the next
                // call lands after that phase's end and the phases chain end to end.
                var time = firstEntry.endDate.plusSeconds(2)
                repeat(forecastCount) {
                    val phase = CircadianCalculator.stateAt(time, sleepBias.value).phase
                    forecastArray += phase
                    time = phase.endDate.plusSeconds(2)
                }
                Observable.just(UserCircadianPhasesStatus(firstEntry, forecastArray))
            }.replay(1).refCount()
    }

    private val locationCard: Observable<UserInputsStatus> = with(locationService) {
        // Emits only after the weather state, lightness and location sources have each emitted
        // once, and again whenever any of them changes.
        val condition = Observables.combineLatest(weatherService.weatherState, pacificService.lightness(), locationInfo)
        condition.gateOnPermission(PermissionType2.location)
            .map { (weatherState, lightnessOptional, location) ->
                val icons = Lightness.values().map { it.getIconId() }
                val lightness = lightnessOptional.value
                // With no lightness value, the card shows the no-data text and passes null as the
                // selected icon index.
                if (lightness == null) {
                    UserInputsStatus(
                        context.getString(StringKeys.lightnessTitle),
                        context.getString(StringKeys.noData),
                        icons,
                        null
                    )
                } else {
                    var details = ""
                    val cloudCover = weatherState.cloudCover
                    // Cloud cover is treated as a fraction and cut down to a whole percent, so
                    // 0.456 shows as "45%".
                    if (cloudCover != null) details = details.joinIfNotEmpty(
                        "${context.getString(StringKeys.cloudCoverLabel)}: ${(cloudCover.toDouble() * 100).toInt()}%",
                        "\n"
                    )
                    val sunriseAt = weatherState.sunriseAt
                    val sunsetAt = weatherState.sunsetAt
                    // Sunset and sunrise are shown only when both are known, with the sunset line
                    // first.
                    if (sunriseAt != null && sunsetAt != null) {
                        details = details.joinIfNotEmpty(
                            "${context.getString(StringKeys.sunsetLabel)}: ${timeFormatter.format(
                                sunsetAt.toLong(),
                                TimeFormat.hhmm
                            )}", "\n"
                        )
                        details = details.joinIfNotEmpty(
                            "${context.getString(StringKeys.sunriseLabel)}: ${timeFormatter.format(
                                sunriseAt.toLong(),
                                TimeFormat.hhmm
                            )}", "\n"
                        )
                    }
                    val weatherCondition = weatherState.condition
                    if (weatherCondition != null) {
                        details = details.joinIfNotEmpty(
                            "${context.getString(StringKeys.conditionLabel)}: ${weatherCondition.localizedStringValue(
                                context
                            )}", "\n"
                        )
                    }
                    location.city?.let {
                        details = details.joinIfNotEmpty(
                            "${context.getString(StringKeys.locationLabel)}: $it",
                            "\n"
                        )
                    }

                    // The selected index is the position of the current lightness icon in the list
                    // of all lightness icons. If the icon is not found, indexOf returns -1 and the
                    // index becomes null.
                    UserInputsStatus(
                        lightness.localizedStringValue(context),
                        details,
                        icons,
                        icons.indexOf(lightness.getIconId()).takeIf { it != -1 }
                    )
                }
            }
    }

    /**
     * throttleWithTimeout passes a combined value on only after one second with no newer value, so
     * bursts of step, state and level updates collapse into one card update.
     */
    private val activityCard: Observable<UserInputsStatus> =
        Observables.combineLatest(motionData.steps(), motionData.activityState(), motionData.activityLevel())
            .throttleWithTimeout(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .gateOnPermission(PermissionType2.activity)
            .map { (steps, activityState, activityLevel) ->
                val icons = ActivityLevel.values().map { it.getIconId() }
                var details = ""
                activityState?.let {
                    details = details.joinIfNotEmpty(
                        "${context.getString(StringKeys.activityStateLabel)}: ${it.localizedStringValue(
                            context
                        )}", "\n"
                    )
                }
                // A step count of zero is left out of the details.
                if (steps!! > 0) {
                    details = details.joinIfNotEmpty(
                        "${context.getString(StringKeys.stepsLabel)}: $steps", "\n"
                    )
                }
                // If neither the activity state nor the step count added a line, the details fall
                // back to the no-data text.
                if (details.isBlank()) details = context.getString(StringKeys.noData)
                UserInputsStatus(
                    activityLevel.localizedStringValue(context),
                    details,
                    icons,
                    icons.indexOf(activityLevel.getIconId()).takeIf { it != -1 }
                )
            }.replay(1).refCount()

    /**
     * Null wake-up values are dropped, so this card does not appear until a wake-up time is known.
     * It has a single icon, which is always selected at index 0.
     */
    private val wakeUpCard: Observable<UserInputsStatus> = healthData.wakeUpTime()
        .filter { it.value != null }
        .map { wakeUpTime ->
            UserInputsStatus(
                context.getString(StringKeys.wakeUpTitle),
                formatWakeUpTime(requireNotNull(wakeUpTime.value)),
                listOf(Drawables.wakeUpIcon),
                0
            )
        }.replay(1).refCount()

    /**
     * The card passes the filter if either the health or the body-sensors permission is granted,
     * or if at least one heart-rate value is present. The permission map is only used by this
     * filter and is not destructured in the map step.
     */
    private val sleepCard: Observable<UserInputsStatus> = combineToQuad(
        healthData.averageHeartRate(),
        healthData.currentHeartRate(),
        pacificService.heartRateLevel(),
        permissions.permissionStatesFlow()
    )
        .filter { (average, current, _, permissionsMap) ->
            permissionsMap[PermissionType2.health]?.result == PermissionResult.Granted
                    || permissionsMap[PermissionType2.bodySensors]?.result == PermissionResult.Granted
                    || average.value != null
                    || current.value != null
        }
        .map { (average, current, level) ->
            val icons = listOf(Drawables.sleepIcon)
            // The title is the localized heart-rate level, or the sleep title when no level is
            // available.
            val sleepDepth =
                level.value?.localizedString(context)
                    ?: context.getString(StringKeys.sleepTitle)
            val averageHeartRate = average.value
            val currentHeartRate = current.value
            val heartRateDetails =
                if (averageHeartRate != null || currentHeartRate != null) {
                    var details = ""
                    averageHeartRate?.let {
                        // The average heart rate is labelled with the sleep title string, while
                        // the current heart rate gets its own label.
                        details =
                            details.joinIfNotEmpty(
                                "${context.getString(StringKeys.sleepTitle)}: ${context.getString(
                                    StringKeys.heartRateFormat,
                                    it
                                )}",
                                "\n"
                            )
                    }
                    currentHeartRate?.let {
                        details = details.joinIfNotEmpty(
                            "${context.getString(StringKeys.currentHeartRateLabel)}: ${context.getString(
                                StringKeys.heartRateFormat,
                                it
                            )}", "\n"
                        )
                    }
                    details
                } else {
                    "${context.getString(StringKeys.sleepTitle)}: ${context.getString(StringKeys.noData)}"
                }
            UserInputsStatus(
                sleepDepth,
                heartRateDetails,
                icons,
                0
            )
        }.replay(1).refCount()

    /**
     * Each card is wrapped in an Optional and starts with an empty one, so combineLatest can emit
     * before every card has produced a value. For example, if only the wake-up card has emitted,
     * the list holds just that card. The list order is always location, activity, sleep, wake-up,
     * minus any empty cards.
     */
    override val cards: Observable<List<UserInputsStatus>> =
        Observable.combineLatest(
            listOf(locationCard, activityCard, sleepCard, wakeUpCard)
                .map { it.map { value -> of(value) }.startWithItem(Optional<UserInputsStatus>(null)) },
            CardsCombiner<Optional<UserInputsStatus>, List<UserInputsStatus>>()
        ).replay(1).refCount()

    /** on permission granted */
    private fun <T : Any> Observable<T>.gateOnPermission(permissionType: PermissionType2): Observable<T> =
        this.switchMap { value ->
            permissions.permissionStatesFlow().take(1).filter {
                // Each source value checks only the current permission snapshot, because of
                // take(1). If the permission is not granted, the value is dropped, and a later
                // grant does nothing until the source emits again. switchMap drops a pending check
                // when a newer value arrives.
                it[permissionType]?.result == PermissionResult.Granted
            }.map { value }
        }

    /**
     * Collects the present values of the combined cards, skipping the empty ones
     */
    private class CardsCombiner<T : Any, R : Any> : io.reactivex.rxjava3.functions.Function<Array<Any?>, R> {
        override fun apply(it: Array<Any?>): R {
            // Unwraps each Optional in argument order and drops the empty ones, then returns the
            // cards as a list.
            return it.asList().map { it as T }
                .mapNotNull { (it as Optional<*>).value as UserInputsStatus? } as R
        }
    }

    private fun formatWakeUpTime(dayRatio: Float): String {
        // dayRatio is a fraction of a 24-hour day. For example, 0.25 × 86400 gives 21600 seconds,
        // which becomes a period of 6 hours and is shown as "06:00".
        val timeInSeconds = (dayRatio * 24 * 60 * 60).toLong()
        val period = Duration.standardSeconds(timeInSeconds).toPeriod()
        return formatHourMinute(period)
    }

    /**
     * Shows only the hours and minutes fields, so any seconds in the period are ignored.
     */
    fun formatHourMinute(period: Period) =
        "${period.hours.twoDigits()}:${period.minutes.twoDigits()}"

    private fun Int.twoDigits(): String {
        // Adds a leading zero to values below 10, so 7 becomes "07" and 12 stays "12".
        return if (this < 10) "0$this" else this.toString()
    }

    private fun String.joinIfNotEmpty(string: String, separator: String = "\n"): String {
        // The separator goes in only when the text so far is not blank. So "" joined with "A"
        // gives "A", and "A" joined with "B" gives "A\nB".
        return this + (if (this.isBlank()) "" else separator) + string
    }
}
