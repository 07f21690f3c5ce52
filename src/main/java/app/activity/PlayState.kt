/*
 * Routes each SensorData item pushed into sensorData to the health and motion holders, and manual
 * bed and sleep times also to storage. Consecutive step counts are paired into positive diffs,
 * which feed a diff stream and a running total seeded at zero. A shared resting heart rate from
 * the user profile is published only while no sensor resting rate has been paired with it, and
 * profile wake-up times are forwarded. All subscriptions are made in init before stored manual
 * times are replayed, so those replays reach them, and dispose tears them all down.
 */
package app.activity

import logging.Logger
import app.prefs.Storage
import app.profile.UserProfileService
import app.util.combineToPair
import app.util.pairwise
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.midadex.wear_shared.data.SensorData
import util.Optional
import util.isPresent
import util.of
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

class PlayState(healthDataHolder: HealthDataHolder,
                motionDataHolder: MotionDataHolder,
                storage: Storage,
                userProfileService: UserProfileService) : HealthDataProcessor {
    /**
     * Set by dispose and read by isDisposed, which may happen on different threads.
     */
    @Volatile private var disposed = false

    private val healthData = healthDataHolder
    private val motionData = motionDataHolder
    private val storage = storage

    /**
     * A PublishSubject keeps no history, so items pushed before a subscriber attaches never reach
     * it; this is why the stored times are replayed only at the end of init.
     */
    private val sensorSubject = PublishSubject.create<SensorData>()
    override val sensorData: Subject<SensorData> = sensorSubject

    private val windowSeconds = (15 * 60).toLong()
    private val disposables = CompositeDisposable()

    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposed

    init {
        val stepDiffData = sensorData
                .flatMap {
                    // Keeps only step-count items; every other kind is dropped from this chain.
                    val stepCountData = it as? SensorData.StepCountData
                    if (stepCountData != null) Observable.just(stepCountData) else Observable.empty<SensorData.StepCountData>()
                }
                .pairwise()
                .flatMap { pair ->
                    val left = pair.first?.count
                    val right = pair.second.count
                    // A diff is emitted only when the counter rose, e.g. 120 then 135 gives 15; a
                    // first item with no predecessor, an equal count or a drop such as a counter
                    // reset emits nothing.
                    val diff = if (left != null && right > left) right - left else null
                    if (diff != null) Observable.just(diff) else Observable.empty<Int>()
                }
                .replay(1)
                .refCount()

         // stepDiffData is shared through replay(1).refCount(), so this subscriber and the running
         // total below use one pairing chain instead of pairing counts twice.
         val stepDiffDisposable = stepDiffData.subscribe { diff ->
            motionData.stepDiffSubject().onNext(diff)
            Logger.log("SensorData: StepCountDiffData = ${diff}")
         }

        // calculate step count from diff
        val stepCountDisposable = stepDiffData
                .scan(0, IntSumReducer.instance)
                .subscribe { count ->
                    motionData.stepCountSubject().onNext(count)
                    // scan emits its seed first, so 0 is pushed at subscription and each diff adds
                    // on, e.g. diffs 15 then 5 give 0, 15, 20.
                    Logger.log("SensorData: StepCountData = ${count}")
                }

        // sensor data
        val sensorDataDisposable = sensorData
                .subscribe { data ->

                    // motion data
                    if (data is SensorData.MotionData) {
                        motionData.activitySubject().onNext(ActivityMapper.toActivity(data))
                        Logger.log("SensorData: MotionData = " + ActivityMapper.toActivity(data).name)
                        // Each branch returns once handled, so later type checks are skipped, and
                        // kinds matching no branch are ignored.
                        return@subscribe
                    }

                    // heart rate
                    if (data is SensorData.HeartRateData) {
                        val bpm = data.rate.toInt()
                        healthData.heartRateSubject().onNext(of(bpm))
                        Logger.log("SensorData: HeartRateData = " + bpm)
                        return@subscribe
                    }

                    // resting heart rate
                    if (data is SensorData.RestingHeartRateData) {
                        // toInt truncates the Float rate, e.g. 58.9 becomes 58.
                        val bpm = data.rate.toInt()
                        healthData.restingHeartRateSubject().onNext(of(bpm))
                        Logger.log("SensorData: RestingHeartRateData = " + bpm)
                        return@subscribe
                    }

                    // cadence
                    if (data is SensorData.CadenceData) {
                        motionData.cadenceSubject().onNext(data.cadence)
                        Logger.log("SensorData: CadenceData = " + data.cadence)
                        return@subscribe
                    }

                    // manual bed time
                    if (data is SensorData.ManualBedTimeData) {
                        // Persisted before publishing so that the next construction replays this
                        // value into sensorData.
                        storage.manualBedTime = data.value
                        healthData.manualBedTimeSubject().onNext(data.value)
                        Logger.log("SensorData: ManualBedTimeData = " + data.value)
                        return@subscribe
                    }

                    // manual sleep time
                    if (data is SensorData.ManualSleepTimeData) {
                        storage.manualSleepTime = data.timePair
                        healthData.manualSleepTimeSubject().onNext(data.timePair)
                        Logger.log("SensorData: ManualSleepTimeData = " + data.timePair)
                        return@subscribe
                    }
                }

        // profile change
        val profileObservable = sensorData
                .filter{ data -> RestingHeartRateFilter.instance(data) }
                .map{ data -> RestingHeartRateMapper.instance(data)}
                .startWithItem(Optional<Float>(null))
        // Profile resting rate, kept only when set and positive and emitted only when it changes.
        val sharedRestingHeartRateBpmObservable = userProfileService.observeUser()
                .map(SharedUserDataSelector.instance)
                .filter(SharedRestingHeartRateCheck.instance)
                .map(SharedRestingHeartRateSelector.instance)
                .distinctUntilChanged()

        // The profile rate, truncated to Int, is pushed only while the pair's first element is
        // empty, which the startWithItem seed supplies before any sensor resting rate; after one
        // arrives, profile values are not pushed.
        val profileDisposable = profileObservable.combineToPair(sharedRestingHeartRateBpmObservable).subscribe{ pair ->
            val optional = pair.first
            val value = pair.second
            if (!optional.isPresent){
                healthData.restingHeartRateSubject().onNext(of(value.toInt()))
            }
        }

        // Wake-up times that are set and zero or more, deduplicated; missing or negative values
        // are dropped.
        val sharedWakeUpTimeObservable = userProfileService.observeUser()
                .map(WakeUpUserDataSelector.instance)
                .filter(WakeUpTimeCheck.instance)
                .map(WakeUpTimeSelector.instance)
                .distinctUntilChanged()

        val sharedWakeUpTimeDisposable = sharedWakeUpTimeObservable.subscribe{
                profileWakeUpTime -> healthData.wakeUpTimeSubject().onNext(of(profileWakeUpTime))
        }

        // All five subscriptions are owned by disposables, so one dispose call stops them
        // together.
        disposables.addAll(stepDiffDisposable, stepCountDisposable, sensorDataDisposable, profileDisposable, sharedWakeUpTimeDisposable)

        // Replays stored manual times through sensorData, where the manual-time branches write
        // them back to storage and publish them to the health holder.
        storage.manualBedTime?.let { it ->
            sensorData.onNext(SensorData.ManualBedTimeData(it))
        }

        storage.manualSleepTime?.let { it ->
            sensorData.onNext(SensorData.ManualSleepTimeData(it))
        }

    }
}
