/*
 * Controller for a screen where the user edits a bedtime and a wake-up time, shown as HH:mm text
 * in two labels. Tapping a label parses its text, loads the hour and minute into two number
 * pickers and reveals the picker frame and the divider1 view. Every picker change rewrites that
 * label immediately, and tapping divider1 hides them again. The presenter comes from the nearest
 * ControllerParent ancestor. It fills the labels through setBedtime and setWakeupTime and
 * subscribes to getSleepTimes, which emits the parsed pair on each action-button click. Label text
 * must always match timeFormatter, because every read parses it back.
 */
package sleep

import android.view.LayoutInflater
import com.jakewharton.rxbinding4.view.clicks
import android.view.View
import android.view.ViewGroup
import app.albums.view.CornerClipDrawable
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import app.presenter.BaseController
import app.resources.Colors
import app.ui.binding.VolumePickerBinding
import app.util.addPressFeedback
import app.util.animateVisibility
import app.util.dpToPx
import javax.inject.Inject
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder
import io.reactivex.rxjava3.core.Observable

class HelpController : BaseController<VolumePickerBinding>(), SleepTimeView {
    @Inject lateinit var presenter: SleepTimePresenter

    /**
     * Pads single digits with a leading zero, so 7 becomes "07" while 12 stays "12".
     */
    private fun formatTwoDigits(value: Int): String {
        return if (value < 10) "0$value" else value.toString()
    }

    private fun onBedtimeClicked(view: View) {
        // Clears any offset left by the wake-up picker so the frame returns to its default
        // position.
        binding.frame.translationY = 0f
        val text = binding.label2.text.toString()
        // Parsing throws if the label text is not HH:mm, so labels must only be written through
        // timeFormatter.
        val time = LocalTime.parse(text, timeFormatter)
        showTimePicker(time) { newHour -> binding.label2.text = newHour.toString(timeFormatter) }
    }

    private fun onWakeupClicked(view: View) {
        // Shift the picker down so it does not cover the wake-up field
        binding.frame.translationY = context.dpToPx(150f).toFloat()
        val text = binding.label5.text.toString()
        val time = LocalTime.parse(text, timeFormatter)
        showTimePicker(time) { newHour -> binding.label5.text = newHour.toString(timeFormatter) }
    }

    /**
     * Each call replaces both listeners, so only the most recently tapped label receives updates.
     * A change to either picker builds a full time using the other picker's current value. For
     * example, moving the hour picker to 23 while the minute picker shows 5 yields 23:05.
     */
    fun showTimePicker(
        time: LocalTime,
        onTimeSelected: (LocalTime) -> Unit
    ) {
        binding.picker1.value = time.hourOfDay
        binding.picker2.value = time.minuteOfHour

        binding.picker1.setOnValueChangedListener { picker, oldVal, newVal ->
            onTimeSelected(LocalTime(newVal, binding.picker2.value))
        }

        binding.picker2.setOnValueChangedListener { picker, oldVal, newVal ->
            onTimeSelected(LocalTime(binding.picker1.value, newVal))
        }

        binding.divider1.animateVisibility(true)
        binding.frame.animateVisibility(true)
    }

    private fun onMenuOverlayClicked(view: View) {
        binding.frame.animateVisibility(false)
        binding.divider1.animateVisibility(false)
    }

    private fun formatHour(value: Int): String = formatTwoDigits(value)

    private fun formatMinute(value: Int): String = formatTwoDigits(value)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): VolumePickerBinding =
        VolumePickerBinding.inflate(inflater, container, false)

    override fun inject(
        activityComponent: AppSubcomponentFactory
    ): Any {
        // The component comes from the closest parent controller that provides one
        var parent = parentController
        // The loop ends either by returning at the first ControllerParent or by running out of
        // parents, which reaches the throw below.
        while (parent != null) {
            if (parent is ControllerParent) {
                val component = parent.component().plus(FitSensorStreams())
                component.inject(this)
                // The presenter is passed to autoDestroy only after component.inject has set it;
                // touching the lateinit earlier would throw.
                autoDestroy(presenter)
                return component
            } else {
                parent = parent.parentController
            }
        }
        throw IllegalStateException(
            "Parent controller should be of " + ControllerParent::class.java + " type"
        )
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        autoDetach(presenter.attach(this))
    }

    override fun onViewCreated() {
        binding.label2.addPressFeedback()
        binding.label2.setOnClickListener { onBedtimeClicked(it) }
        binding.label5.addPressFeedback()
        binding.label5.setOnClickListener { onWakeupClicked(it) }

        binding.divider2.background = CornerClipDrawable(context).apply {
            setColor(androidx.core.content.ContextCompat.getColor(context, Colors.timePickerBackground))
            centerInset = 10f
            centerHeight = 28f
            centerCornerRadius = 8f
            outerCornerRadius = 12f
        }

        // The formatters make the pickers show 07 instead of 7, matching the two-digit HH:mm
        // labels.
        binding.picker1.setFormatter { formatHour(it) }
        binding.picker2.setFormatter { formatMinute(it) }

        binding.divider1.setOnClickListener { onMenuOverlayClicked(it) }
    }

    /**
     * Labels are read at the moment of each click, so picker edits are included. Nothing is
     * emitted until the first click.
     */
    override fun getSleepTimes(): Observable<Pair<LocalTime, LocalTime>> =
        binding.actionButton.clicks()
            .map { combineTimes(it) }

    /**
     * Parses the bedtime first, then the wake-up time. If parse throws inside the map, the
     * exception reaches subscribers as a stream error.
     */
    private fun combineTimes(@Suppress("UNUSED_PARAMETER") it: Unit): Pair<LocalTime, LocalTime> {
        return LocalTime.parse(binding.label2.text.toString(), timeFormatter).let { bedtime ->
            LocalTime.parse(binding.label5.text.toString(), timeFormatter).let { wakeupTime ->
                bedtime to wakeupTime
            }
        }
    }

    override fun setWakeupTime(time: LocalTime) {
        binding.label5.text = time.toString(timeFormatter)
    }

    override fun setBedtime(time: LocalTime) {
        binding.label2.text = time.toString(timeFormatter)
    }

    companion object {
        /**
         * Two-digit hour of day (0-23) and two-digit minute. For example, 7:05 formats as "07:05"
         * and parses back to the same time.
         */
        val timeFormatter: DateTimeFormatter =
            DateTimeFormatterBuilder()
                .appendHourOfDay(2)
                .appendLiteral(':')
                .appendMinuteOfHour(2)
                .toFormatter()
    }
}
