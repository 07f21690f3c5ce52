/*
 * Declares the three callbacks a flow page answers for its view model: opening a screen, adding a
 * widget and running an action.
 */
package app.onboarding

import com.midadex.midadex.specs.Screen
import com.midadex.midadex.specs.Widget

/**
 * Where a flow page's view model sends what it can't show itself (ScreenOpener, WidgetAdder,
 * ActionRunner): the page implements it.
 */
interface ScreenNavigator {
    fun showScreen(screen: Screen)

    fun showWidget(widget: Widget)

    fun onAction()
}
