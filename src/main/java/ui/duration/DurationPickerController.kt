/*
 * Time-picker screen that lets the user choose a time of day and shows how long is left until it.
 * An optional starting duration travels in the args bundle. inject walks up to the first ancestor
 * implementing TimerAlarmView and builds the duration-picker subcomponent from that duration; the
 * presenter then drives the view through setTime and showDuration and reads the user's choices
 * from timeChanges.
 */
package ui.duration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppSubcomponentFactory
import app.presenter.BaseController
import app.resources.StringKeys
import app.sleeptimer.TimerAlarmView
import app.ui.binding.TimePickerBinding
import sleep.timer.TimeOfDay
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import org.joda.time.Period

class DurationPickerController : BaseController<TimePickerBinding>, DurationPickerView {

    /**
     * A missing key and a stored 0 both come back as null, so zero cannot be told apart from no
     * duration.
     */
    val duration: Long?
        get() = args.getLong("duration").takeIf { it != 0L }

    @Inject
    lateinit var presenter: DurationPickerPresenter

    /**
     * Only a non-null duration is written, so the getter's null case covers construction without
     * one.
     */
    constructor(duration: Long? = null) : super() {
        duration?.let {
            args.putLong("duration", it)
        }
    }

    constructor(args: Bundle) : super(args)

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        var parent2 = parentController
        while (parent2 != null) {
            val parent = parent2 as? TimerAlarmView
            if (parent != null) {
                return parent
                        .timerAlarmComponent()
                        .durationPickerComponent(AppCallbacksService(duration))
                        .also { it.inject(this) }
                        .also { autoDestroy(presenter) }
            }
            parent2 = parent2.parentController
        }
        error("Parent controller should be of ${TimerAlarmView::class.java} type")
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        autoDetach(presenter.attach(this))
    }

    override fun setTime(time: TimeOfDay) {
        binding.picker.setTime(time.hours, time.minutes)
    }

    override fun onViewCreated() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): TimePickerBinding {
        return TimePickerBinding.inflate(inflater, container, false)
    }

    /**
     * skip(1L) drops the first value the picker's stream emits; only later ones reach the
     * presenter.
     */
    override fun timeChanges(): Observable<TimeOfDay> = binding.picker.changed.skip(1L)

    /**
     * Builds text from the period's own fields, each part with a leading space. Example: 2 hours,
     * 0 minutes, 15 seconds gives " 2", nothing for minutes and " 15" for seconds, each followed
     * by its unit string. With 5 minutes the seconds are left out, and with no hours or minutes
     * even a seconds value of 0 is printed.
     */
    override fun showDuration(period: Period) = with (period) {
        val hours2 = hours.takeIf { it != 0 }
        val min2 = minutes.takeIf { it != 0 }
        val hh = hours2?.let { " $hours2${context.getString(StringKeys.hours_unit)}" } ?: ""

        val mm = min2?.let { " $minutes${context.getString(StringKeys.minutes_unit)}" } ?: ""

        // Seconds are only shown when there are no minutes
        val sec = seconds.takeIf { min2 == null }
        val ss = sec?.let {
            " $it${context.getString(StringKeys.seconds_unit)}"
        } ?: ""

        // Because every part starts with a space, the text passed to the template starts with one
        // too.
        binding.startText.text = context.getString(StringKeys.duration_template, "$hh$mm$ss")
    }

    companion object
}
