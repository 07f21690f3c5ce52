/*
 * Fills one inflated card from a UserInputsStatus: the two texts are copied straight across, and
 * the icon is shown only when the index resolves to a drawable id.
 */
package app.onboarding.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.status.UserInputsStatus
import app.ui.binding.CardBinding

/**
 * One input card of the circadian guide: title, description and the icon at currentIconIndex.
 */
class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the card layout becomes this view's child and the
     * binding lives as long as the view.
     */
    private val binding = CardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(status: UserInputsStatus) {
        binding.titleText.text = status.title
        binding.subtitleText.text = status.description
        // A null index and an index outside iconIds (getOrNull) both give null; for example, index
        // 3 with two ids hides the icon.
        val iconId = status.currentIconIndex?.let { status.iconIds.getOrNull(it) }
        binding.icon.visibility = if (iconId == null) View.GONE else View.VISIBLE
        // The image is set only when an id exists, so a hidden icon keeps whatever image it had
        // before.
        iconId?.let { binding.icon.setImageResource(it) }
    }
}
