/*
 * Forwards each received Widget unchanged to the navigator's showWidget.
 */
package app.onboarding

import com.midadex.midadex.specs.Widget

class WidgetAdder(private val navigator: ScreenNavigator) : (Widget) -> Unit {
  override operator fun invoke(widget: Widget) {
    navigator.showWidget(widget)
  }
}
