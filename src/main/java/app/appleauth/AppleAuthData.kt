/*
 * Carries the Apple identity token and an optional display name.
 */
package app.appleauth

data class AppleAuthData(val token: String, val name: String?)
