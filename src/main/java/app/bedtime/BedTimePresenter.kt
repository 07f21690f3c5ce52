/*
 * Connects the bedtime picker view to stored health data and navigation. On attach it subscribes
 * to three streams collected in one bag: the stored bedtime moves the picker, a confirm click just
 * closes the screen, and a position emission is sent as manual sensor data before closing.
 */
package app.bedtime

import app.activity.HealthDataHolder
import app.activity.HealthDataProcessor
import app.home3.MainNavigator
import app.presenter.BasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.midadex.wear_shared.data.SensorData

class BedTimePresenter(
        private val mainNavigator: MainNavigator,
        private val healthData: HealthDataHolder,
        private val healthDataProcessor: HealthDataProcessor) : BasePresenter<BedTimeView, BedTimePresenter.EmptyState>(BedTimePresenter.EmptyState()) {
    override fun onInit() {
    }

    // The picker has 144 ten-minute slots per day.
    override fun onAttach(view: BedTimeView) = bind()
            .add(healthData
                    .bedTime()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The stored value is scaled to a slot and truncated, so 0.5 becomes slot
                        // 72.
                        view.scrollToPosition((it * 144).toInt())
                    })
            .add(view.confirmClicks()
                    .subscribe {
                        mainNavigator.close()
                    })
            .add(view.positionChanges()
                    .subscribe {
                        // Converts the slot back to the same scale, e.g. slot 45 becomes 0.3125.
                        healthDataProcessor.sensorData().onNext(SensorData.ManualBedTimeData(it / 144f))
                        mainNavigator.close()
                    })
            .bag

    class EmptyState
}
