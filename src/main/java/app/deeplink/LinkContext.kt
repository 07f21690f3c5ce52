/*
 * Carries no data; callers branch on which of the three values a link has.
 */
package app.deeplink

/** When a link may open: at once, only if signed in (else dropped), or once signed in. */
enum class LinkContext {
    None,
    IgnoreUnauthorized,
    OpenAfterAuthorized
}
