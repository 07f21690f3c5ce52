package app.text

import android.content.Context
import android.text.style.ImageSpan

/** Draws the drawable [res] in place of the character it spans, on the text's baseline (app.util.addLeadingSpan). */
class LeadingDrawableSpan(context: Context, res: Int) : ImageSpan(context, res, ALIGN_BASELINE)
