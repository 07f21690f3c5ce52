/*
 * Calls the navigator's onAction whenever invoked, ignoring the Unit argument it receives.
 */
package app.onboarding

class ActionRunner(val navigator: ScreenNavigator) : (Unit) -> Unit {
  override operator fun invoke(unit: Unit) {
    navigator.onAction()
  }
}
