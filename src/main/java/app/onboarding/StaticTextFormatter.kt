/*
 * Formats the static text's value, spreading the given array in as its format arguments.
 */
package app.onboarding

import com.midadex.midadex.specs.TextValue

class StaticTextFormatter(private val text: TextValue.StaticText) : (Array<Any?>) -> String {
  override operator fun invoke(it: Array<Any?>): String = text.value.format(*it)
}
