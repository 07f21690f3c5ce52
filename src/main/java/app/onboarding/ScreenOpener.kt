/*
 * Passes each received Screen straight to the navigator's showScreen, adding nothing else.
 */
package app.onboarding

import com.midadex.midadex.specs.Screen

class ScreenOpener(private val navigator: ScreenNavigator) : (Screen) -> Unit {
  override operator fun invoke(screen: Screen) {
    navigator.showScreen(screen)
  }
}
