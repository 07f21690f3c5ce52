package app.appleauth

import com.bluelinelabs.conductor.Router
import signin.AuthMode

/**
 * Carries the router and sign-in mode into the sign-in component.
 */
class AppleSignInArgs(val router: Router, val mode: AuthMode)
