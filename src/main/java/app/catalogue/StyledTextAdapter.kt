/*
 * Applies per-item styling from a TextItem to the TextView in the styled_text layout. On each bind
 * it rewrites the view's FrameLayout margins, text size in sp, text alignment and extra line
 * spacing, then sets the text. Each of these values is reassigned on every bind, so a recycled
 * holder carries no styling over from its previous item.
 */
package app.catalogue

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseItemConfigurator
import com.midadex.midadex.R
import app.ui.binding.TextFrameBinding
import app.util.dpToPx

class StyledTextAdapter : BaseItemConfigurator<TextItem, StyledTextAdapter.StyledTextViewHolder>() {

    override val layoutId: Int
        get() = R.layout.styled_text

    override fun bindItem(item: TextItem, viewHolder: StyledTextViewHolder, context: Context) {
        val textView = viewHolder.binding.text
        // The cast assumes the TextView's parent in styled_text is a FrameLayout.
        val layoutParams = textView.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
                context.dpToPx(item.paddingRight),
                context.dpToPx(item.paddingTop),
                context.dpToPx(item.paddingBottom),
                context.dpToPx(item.letterSpacing),
        )
        textView.layoutParams = layoutParams
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.paddingLeft)
        textView.textAlignment = item.maxLines
        // The dp value becomes extra pixel spacing between lines, while the multiplier stays at 1.
        textView.setLineSpacing(context.dpToPx(item.lineSpacing).toFloat(), 1f)
        textView.text = item.text
    }

    override fun newViewHolder(view: View): StyledTextViewHolder {
        return StyledTextViewHolder(view)
    }

    class StyledTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = TextFrameBinding.bind(itemView)
    }

}
