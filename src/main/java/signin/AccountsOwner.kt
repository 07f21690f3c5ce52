/*
 * The presenter reads the nine Unit streams as control events. It drives the view back through
 * setUserAuthState, the three Enabled setters and close.
 */
package signin

import com.midadex.midadex.use_cases.auth.control.AuthState
import io.reactivex.rxjava3.core.Observable

/** A view that shows the sign-in block (AuthPresenter's view). */
interface AccountsOwner : app.presenter.BaseView {
    fun facebookPressed(): Observable<Unit>
    fun googlePressed(): Observable<Unit>
    fun applePressed(): Observable<Unit>
    fun emailPressed(): Observable<Unit>
    fun subscribePressed(): Observable<Unit>
    fun signOutPressed(): Observable<Unit>
    fun skipPressed(): Observable<Unit>
    fun termsAndConditionsPressed(): Observable<Unit>
    fun privacyPolicyPressed(): Observable<Unit>
    fun setUserAuthState(state: AuthState)
    /**
     * Each Boolean turns one sign-in option on or off.
     */
    fun fbEnabled(enabled: Boolean)
    fun appleEnabled(enabled: Boolean)
    fun googleEnabled(enabled: Boolean)
    fun close()
}
