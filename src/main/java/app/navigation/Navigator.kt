/*
 * Lists the sign-in and account navigation calls. AuthNavigator is just another name for the same
 * interface, and emptyArgs gives an empty map typed to whatever keys and values the caller needs.
 */
package app.navigation

import signin.AuthMode

/** Screens and pages opened from sign-in and account flows, on the activity's root router. */
interface Navigator {
    fun showErrorSnackbar()

    fun openHomeScreen()

    fun openNormalScreen()

    fun openAccountPage(token: String?)

    fun openSubscriptionsPage()

    fun openProfileScreen(mode: AuthMode)

    fun openEmailSignIn()

    fun openEmailScreen(email: String)

    fun popScreen()

    fun showRetrySnackbar()

    fun showNoticeSnackbar()

    fun openPaywall()

    fun navigateHomeOrPop(showSubscription: Boolean)
}

typealias AuthNavigator = Navigator

/** No arguments, for a navigator call that takes argument maps. */
fun <K, V> emptyArgs(): Map<K, V> = emptyMap()
