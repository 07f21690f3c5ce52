package app.util

import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Observable
import androidx.core.widget.ImageViewCompat
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.events.ViewEvent
import app.resources.Drawables
import app.text.LeadingDrawableSpan
import com.midadex.midadex.common.controls.EButton

/** Adds a leading span in front of the button's text. */
fun EButton.addLeadingSpan() {
    // The leading space gives the span one character, range 0 to 1, ahead of the text. Each call
    // prepends another space and span.
    this.text = SpannableString(" $text").apply {
        setSpan(
            LeadingDrawableSpan(context, Drawables.leadingIcon),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/** Adds a little scaling + opacity change to the view when pressed. */
fun View.addPressFeedback() {
    setOnTouchListener(::onPressFeedbackTouch)
}

private fun onPressFeedbackTouch(view: View, event: MotionEvent): Boolean {
    when (event.action) {
        MotionEvent.ACTION_DOWN -> view.animate()
            .alpha(0.7f)
            .scaleX(0.95f)
            .scaleY(0.95f)
            .setDuration(100)
        // CANCEL restores too, so a gesture that leaves the view does not leave it dimmed and
        // shrunk.
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(100)
    }
    // Returning false leaves the touch unconsumed, so the view's own click handling still runs.
    return false
}

/**
 * Animates the view's alpha, making it visible before fading in
 * and setting it to View.INVISIBLE after fading out.
 */
fun View.animateVisibility(visible: Boolean) =
    this
        .animate()
        .alpha(if (visible) 1f else 0f)
        .withStartAction { showOnStart(visible, this) }
        .withEndAction { hideOnEnd(visible, this) }

private fun showOnStart(visible: Boolean, view: View) {
    // The view becomes visible before fading in, so the fade-in can be seen.
    if (visible) view.visibility = View.VISIBLE
}

private fun hideOnEnd(visible: Boolean, view: View) {
    // INVISIBLE rather than GONE keeps the view's layout space while it is faded out.
    if (!visible) view.visibility = View.INVISIBLE
}

/**
 * Returns an Observable emitting a [ViewEvent] with the view and its new left, top, right and
 * bottom on each layout change; the listener is removed when the subscription is cancelled.
 */
fun View.layoutChanges(): Observable<ViewEvent<View, Int, Int, Int, Int>> =
    Observable.create { emitter ->
        View.OnLayoutChangeListener { view: View, left: Int, top: Int, right: Int, bottom: Int,
                                      oldL: Int, oldT: Int, oldR: Int, oldB: Int ->
            emitter.onNext(
                ViewEvent(
                    view,
                    left,
                    top,
                    right,
                    bottom
                )
            )
        }.let { listener ->
            addOnLayoutChangeListener(listener)
            emitter.setCancellable {
                removeOnLayoutChangeListener(listener)
            }
        }
    }

fun ImageView.setImageTint(color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(this.context, color)))
}

@JvmName("addPressFeedbackOf")
fun addPressFeedback(view: View) = view.addPressFeedback()
