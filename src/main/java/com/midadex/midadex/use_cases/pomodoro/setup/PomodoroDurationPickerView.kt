/*
 * A horizontally scrolling, snapping picker of whole-minute values. Its NumberRangeAdapter
 * supplies consecutive values from getMinValue upward. On each scroll the list's scroll offset is
 * turned into an item index and a value, shown in the title as "Nmin". When the index changes, the
 * value is pushed to durationChangedSubject and the device gives a short vibration. The scroll
 * wiring waits for a posted callback, because the padding needs the measured list width.
 */
package com.midadex.midadex.use_cases.pomodoro.setup

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.pomodoro.settings.NumberRangeAdapter
import app.ui.binding.ScheduleListBinding
import app.util.dpToPx

class PomodoroDurationPickerView : ConstraintLayout {

    val binding = ScheduleListBinding.inflate(LayoutInflater.from(context), this)
    val adapter = NumberRangeAdapter()
    /**
     * The vibrator is looked up through VibratorManager on API 31 and later, and directly on older
     * versions. The `!!` makes construction throw if the service is absent.
     */
    val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = context.getSystemService(VibratorManager::class.java)
        vibratorManager!!.defaultVibrator
    } else {
        context.getSystemService(Vibrator::class.java)!!
    }
    /**
     * Being a BehaviorSubject that starts at the adapter's minimum, it gives new subscribers a
     * value before any scroll has happened.
     */
    var durationChangedSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Int> =
        io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(adapter.getMinValue())

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The value is used as the pixel stride of one item when an offset is turned into an
        // index.
        val size = context.dpToPx(12.0f)
        val startWithPadding = size / 2

        binding.list.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        LinearSnapHelper().attachToRecyclerView(binding.list)

        // Posting delays setup until after layout, so that binding.list.width is no longer zero
        // when the padding is computed.
        binding.list.post {
            initRecyclerView(context, startWithPadding, size)
        }

        setDurationText(adapter.getMinValue())
    }

    private fun initRecyclerView(context: Context, startWithPadding: Int, size: Int) {
        // Side padding of half the list width, less 7dp, lets the first and last items scroll to
        // the centre.
        val padding =
            binding.list.width / 2 - context.dpToPx(7f)
        binding.list.setPadding(padding, 0, padding, 0)
        binding.list.adapter = adapter

        // Scroll events are ignored until the user has dragged at least once, so earlier
        // programmatic scrolls (such as from setDuration) do not change the text or emit.
        var wasRecyclerViewScrolled = false

        var previousPosition: Int? = null

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    wasRecyclerViewScrolled = true
                }

                if (!wasRecyclerViewScrolled) {
                    return
                }

                // Half an item is added so the index rounds to the nearest item.
                val offset = recyclerView.computeHorizontalScrollOffset()+ startWithPadding

                // For example, with size 36px and startWithPadding 18, a scroll offset of 50 gives
                // (50+18)/36 = 1, so the value is min+1.
                val adapterPosition = offset / size
                val value = adapter.getMinValue() + adapterPosition

                setDurationText(value)

                // The first counted scroll only records the index. Later ones emit and vibrate
                // only when the index differs from the last one.
                if (previousPosition != null && previousPosition != adapterPosition) {
                    durationChangedSubject.onNext(value)
                    vibrate()
                }

                previousPosition = adapterPosition
            }
        })
    }

    private fun setDurationText(value: Int) {
        binding.title.text = "${value}min"
    }

    fun updateRange(from: Int?, to: Int?) {
        // Bounds come in seconds and are turned into minutes by integer division, so 90 becomes 1.
        // Nulls are passed through unchanged.
        adapter.setRange(from?.div(60), to?.div(60))
    }

    fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(10,VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(10)
        }
    }

    fun setDuration(durationInMinutes: Int) {
        // The value is clamped to the adapter's range, so with min 5 and max 60 an input of 90
        // becomes 60.
        val value = when {
            durationInMinutes < adapter.getMinValue() -> adapter.getMinValue()
            durationInMinutes > adapter.getMaxValue() -> adapter.getMaxValue()
            else -> durationInMinutes
        }
        durationChangedSubject.onNext(value)
        setDurationText(value)
        // The item index is the value's distance from the minimum.
        binding.list.scrollToPosition(value - adapter.getMinValue())
    }

    fun setTitle(title: String) {
        binding.count.text = title
    }

    /** The form the pomodoro setup screen calls: bounds in seconds, as updateRange takes them. */
    fun setRange(from: Int?, to: Int?) = updateRange(from, to)
}
