package com.midadex.midadex.use_cases.schedulers.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import com.midadex.midadex.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import sleep.timer.TimeOfDay

/**
 * Hours (00-23) and minutes (00-59) wheels. [changed] gives the time shown, the current one first.
 */
class TimePicker(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val hours: NumberPicker
    private val minutes: NumberPicker
    private val time = BehaviorSubject.createDefault(TimeOfDay(0, 0))

    val changed: Observable<TimeOfDay>
        get() = time

    init {
        inflate(context, R.layout.control_time_picker, this)
        hours = findViewById<NumberPicker>(R.id.hours)!!
        minutes = findViewById<NumberPicker>(R.id.minutes)!!
        hours.minValue = 0
        hours.maxValue = 23
        minutes.minValue = 0
        minutes.maxValue = 59
        val twoDigits = NumberPicker.Formatter { "%02d".format(it) }
        hours.setFormatter(twoDigits)
        minutes.setFormatter(twoDigits)
        val listener = NumberPicker.OnValueChangeListener { _, _, _ ->
            time.onNext(TimeOfDay(hours.value, minutes.value))
        }
        hours.setOnValueChangedListener(listener)
        minutes.setOnValueChangedListener(listener)
    }

    fun setTime(hours: Int, minutes: Int) {
        this.hours.value = hours
        this.minutes.value = minutes
        time.onNext(TimeOfDay(hours, minutes))
    }
}
