/*
 * Shows a time picker row with a toggle and serves as the view for TimePickerPresenter. An
 * optional duration is kept in the args bundle so it survives recreation through the Bundle
 * constructor. Injection walks up the parent controllers to the TimerAlarmView, extends its timer
 * component with AppCallbacksService(duration), injects the presenter and hands it to autoDestroy.
 * On each attach the presenter binds to this view and the returned disposable is passed to
 * autoDetach.
 */
package timepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppSubcomponentFactory
import app.presenter.BaseController
import app.sleeptimer.TimerAlarmView
import app.ui.binding.TimePickerRowBinding
import javax.inject.Inject
import sleep.timer.TimeOfDay
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.widget.checkedChanges

class DurationPickerController : BaseController<TimePickerRowBinding>,
    DurationPickerView {

    @Inject lateinit var presenter: TimePickerPresenter

    /**
     * A missing key and a stored 0 both read as 0, so a duration of 0 comes back as null.
     */
    val duration: Long?
        get() = when (val value = args.getLong("duration")) {
            0L -> null
            else -> value
        }

    /**
     * A null duration writes nothing, leaving the getter to return null.
     */
    constructor(duration: Long? = null) : super() {
        duration?.let {
            args.putLong("duration", it)
        }
    }

    constructor(bundle: Bundle) : super(bundle)

    override fun showTime(time: TimeOfDay, checked: Boolean) {
        binding.timePicker.setTime(time.hours, time.minutes)
        binding.toggle.isChecked = checked
    }

    /**
     * skip(1) drops the picker's first emission, so only later changes reach the presenter.
     */
    override fun timeChanges(): Observable<TimeOfDay> =
        binding.timePicker.changed
            .skip(1L)

    override fun checkedChanges2(): Observable<Boolean> =
        binding.toggle.checkedChanges()

    override fun onViewCreated() {
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        autoDetach(presenter.attach(this))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup) =
        TimePickerRowBinding.inflate(inflater, container, false)

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        // The component comes from the nearest ancestor that hosts the timer alarm
        var controller = parentController
        // Stops at the first ancestor implementing TimerAlarmView; if none exists the error aborts
        // injection.
        while (controller != null) {
            if (controller is TimerAlarmView) {
                val component = controller.timerComponent().plus(AppCallbacksService(duration))
                component.inject(this)
                autoDestroy(presenter)
                return component
            }
            controller = controller.parentController
        }
        error("Parent controller should be of ${TimerAlarmView::class.java} type")
    }

    companion object
}
