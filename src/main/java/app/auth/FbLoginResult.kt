/*
 * Holds a sign-in token and an optional display name.
 */
package app.auth

data class FbLoginResult(
    val token: String,
    val name: String?
)
