/*
 * Wraps a Screen and exposes onboarding, which always returns AuthMode.onboarding.
 */
package app.onboarding

import com.midadex.midadex.specs.Screen
import signin.AuthMode

class ScreenHolder(val screen: Screen) {
  val onboarding: AuthMode
    get() = AuthMode.onboarding
}
