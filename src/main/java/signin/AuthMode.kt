/*
 * SignInArgs hands the chosen constant to AuthPresenter's constructor.
 */
package signin

/** Where the sign-in block is shown; it picks the titles and what skip does. */
enum class AuthMode {
    onboarding,
    settings,
    modal
}
