/*
 * Declares the settings screen contract for LinkedAccountsPresenter. Implementers supply the
 * abstract streams and setters. Every default member only returns or calls one of them, so two
 * names reach the same stream or setter, and subscribing through either name gives identical
 * events.
 */
package app.account.text

import app.presenter.BaseView
import com.midadex.midadex.models.LinkedAccount
import io.reactivex.rxjava3.core.Observable
import permission.PermissionData
import permission.PermissionType2

/**
 * The settings screen as LinkedAccountsPresenter sees it. The controller offers its views under
 * its own names; the presenter's names below lead to them.
 */
interface Tag2 : BaseView {
    val linkedAccountClicks: Observable<LinkedAccount>
    val authStateStream: Observable<Boolean>
    val emailAuthEvents: Observable<Unit>
    val backClicks: Observable<Unit>
    val dismissClicks: Observable<Unit>
    val confirmClicks: Observable<Unit>
    val permissionToggles: Observable<PermissionType2>
    fun setProgressVisible(visible: Boolean)
    fun setTermsChecked(checked: Boolean)
    fun setPermissionStates(map: Map<PermissionType2, PermissionData>)
    fun showLinkedAccounts(linkedAccounts: List<LinkedAccount>)

    /** The background-mode switch (the one setTermsChecked sets). */
    fun backgroundModeChanges(): Observable<Boolean> = authStateStream
    /** The button shown while the user has no subscription (setProgressVisible). */
    fun restoreClicks(): Observable<Unit> = dismissClicks
    /** The subscription sync, after the user confirmed it. */
    fun syncClicks(): Observable<Unit> = emailAuthEvents
    /**
     * The presenter's deep-link action is fed by confirmClicks, so both names yield the same
     * events; there is no separate stream.
     */
    fun deepLinkClicks(): Observable<Unit> = confirmClicks
    fun closeClicks(): Observable<Unit> = backClicks
    fun permissionClicks(): Observable<PermissionType2> = permissionToggles
    fun accountClicks(): Observable<LinkedAccount> = linkedAccountClicks
    /**
     * The show functions forward their argument unchanged: the map, the flag or the checked state
     * passes straight to the matching setter.
     */
    fun showPermissionStates(map: Map<PermissionType2, PermissionData>) = setPermissionStates(map)
    fun showUpgrade(visible: Boolean) = setProgressVisible(visible)
    fun showBackgroundMode(checked: Boolean) = setTermsChecked(checked)
}
