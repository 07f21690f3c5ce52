/*
 * A single call that LoginController implements to leave the sign-in screen.
 */
package app.login

/** Where LoginPresenter goes once signed in (the sign-in screen itself). */
interface FreemiumService {
    fun openMain()
}
