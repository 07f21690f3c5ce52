/*
 * Connects the sleep-time view to health data. Stored sleep times are delivered to the view on the
 * main thread. Each bedtime/wake-up pair the view emits is sent to the health data processor as
 * manual sleep data, and then the screen is closed. bind() combines both subscriptions into the
 * single Disposable that onAttach returns.
 */
package sleep

import app.activity.HealthDataHolder
import app.activity.HealthDataProcessor
import app.home3.MainNavigator
import app.presenter.BasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.midadex.wear_shared.data.SensorData
import org.joda.time.LocalTime

class SleepTimePresenter(
    private val mainNavigator: MainNavigator,
    private val healthData: HealthDataHolder,
    private val healthDataProcessor: HealthDataProcessor
) : BasePresenter<SleepTimeView, SleepTimePresenter.PresenterState>(SleepTimePresenter.PresenterState()) {
    override fun onInit() {}

    override fun onAttach(view: SleepTimeView): Disposable {
        return bind()
            .add(
                healthData.sleepTimes()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SleepTimeConsumer(view))
            )
            .add(
                view.getSleepTimes()
                    .subscribe(
                        object : (Pair<LocalTime, LocalTime>) -> Unit {
                            override fun invoke(value: Pair<LocalTime, LocalTime>) {
                                // The pair is forwarded before mainNavigator.close(), so every
                                // confirmation both records the times and leaves the screen.
                                healthDataProcessor.sensorDataObserver()
                                    .onNext(SensorData.ManualSleepTimeData(value))
                                mainNavigator.close()
                            }
                        }
                    )
            )
            .bag
    }

    class PresenterState

    /**
     * Treats first as the bedtime and second as the wake-up time, the same order in which
     * combineTimes builds its pair.
     */
    internal class SleepTimeConsumer constructor(
        private val view: SleepTimeView
    ): (Pair<LocalTime, LocalTime>) -> Unit {
        override fun invoke(state: Pair<LocalTime, LocalTime>) {
            view.setBedtime((state.first))
            view.setWakeupTime(state.second)
        }
    }
}
