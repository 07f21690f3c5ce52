/*
 * Holds the Google ID token string emitted by a successful sign-in.
 */
package app.auth

data class GoogleLoginResult(val token: String)
