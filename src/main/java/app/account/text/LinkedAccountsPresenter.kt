/*
 * Presents a linked-accounts settings screen: it keeps the screen's state in four relays and
 * routes the view's clicks to the permission, store, link and navigation services. onInit
 * subscribes once to the permission and background-mode streams and copies them into state.
 * onAttach ties the profile and connection subscriptions, the click handlers and the state-to-view
 * pushes to the attached view's lifetime. Because each relay replays its latest value, a view that
 * attaches later at once gets the current permissions, upgrade flag, background mode and account
 * list.
 */
package app.account.text

import android.net.Uri
import app.alerts.AlertManager
import app.auth.AuthService
import app.billing.StoreService
import app.blocking.Blocker
import app.blocking.lockObservable
import app.deeplink.DeepLink
import app.deeplink.DeeplinkParser
import app.deeplink.LinkService
import app.paywall.showError
import app.paywall.showRestoreMessage
import app.presenter.BasePresenter
import app.presenter.StringResolver
import app.profile.UserProfileService
import app.sony.AutoPlayManager
import app.util.combineToPairWith
import com.midadex.midadex.models.LinkedAccount
import com.midadex.midadex.models.LinkedAccountState
import com.midadex.midadex.models.LinkedAccountType
import com.midadex.midadex.models.isSubscribed
import media.notification.BackgroundModeService
import permission.PermissionData
import permission.PermissionManager
import permission.PermissionType2
import permission.isGranted

class LinkedAccountsPresenter(private val permissions: PermissionManager,
                              private val navigator: UrlNavigatorContract,
                              private val userProfileService: UserProfileService,
                              private val authService: AuthService,
                              private val blocker: Blocker,
                              private val storeService: StoreService,
                              private val alertManager: AlertManager,
                              private val stringResolver: StringResolver,
                              private val sonyConnectionService: AutoPlayManager,
                              private val linkService: LinkService,
                              private val backgroundModeService: BackgroundModeService)
	: BasePresenter<Tag2, LinkedAccountsPresenter.State>(State())
{
	/**
	 * Holds the latest value of each stream, seeded with false or empty, so a newly attached view
	 * never waits for a first emission.
	 */
	class State
	{
		val needsUpgrade = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(false)
		val permissionStates = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(emptyMap<PermissionType2, PermissionData>())
		val backgroundModeEnabled = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(false)
		val linkedAccounts = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(emptyList<LinkedAccount>())
	}

	override fun onInit()
	{
		bag.add(permissions.permissionStatesFlow().subscribe {
			state.permissionStates.accept(it)
		})

		bag.add(backgroundModeService.observeEnabled().subscribe {
			state.backgroundModeEnabled.accept(it)
		})

	}

	override fun onAttach(view: Tag2)
	: io.reactivex.rxjava3.disposables.Disposable
	{
		// Every subscription below lives as long as the attached view
		return bind()
			.add(userProfileService.observeUser().map {
				it.licenseState.isSubscribed
			}.distinctUntilChanged().subscribe {
				// A subscribed license means no upgrade is needed, so true becomes false here;
				// distinctUntilChanged lets only changes of the license flag reach the relay.
				state.needsUpgrade.accept(!it)
			})

			.add(userProfileService.observeLinkedAccounts().combineToPairWith(sonyConnectionService.observeConnectionState()).distinctUntilChanged().subscribe {
				val accounts = it.first
				val isConnected = it.second
				// Each emission of either stream appends a freshly built Sony entry after the
				// profile's own accounts, so the list ends with that entry every time.
				state.linkedAccounts.accept(accounts.accounts + buildSonyAccount())
			})

			.add(view.backgroundModeChanges().subscribe {
				backgroundModeService.setEnabled(it)
			})

			.add(view.restoreClicks().subscribe {
				restorePurchases()
			})

			.add(view.deepLinkClicks().subscribe {
				// A click on the generic deep link emits DeepLink.Unknown rather than a parsed
				// link.
				linkService.deepLinks().onNext(DeepLink.Unknown())
			})

			.add(view.closeClicks().subscribe {
				navigator.close()
			})

			.add(view.permissionClicks().subscribe {
				applyPermission(it)
			})

			.add(view.syncClicks().subscribe {
				observeStoreSubscription()
			})

			.add(view.accountClicks().subscribe {
				when (it.type)
				{
					LinkedAccountType.OAUTH2_BUTTON ->
						navigator.openUrl(it.url)

					// If Uri.parse yields null, the handler returns for this click only; a URL the
					// parser cannot turn into a DeepLink emits nothing.
					LinkedAccountType.DEEPLINK ->
						DeeplinkParser.parseDeeplink(Uri.parse(it.url)?:return@subscribe)?.let { deepLink ->
							linkService.deepLinks().onNext(deepLink)
						}
					else -> Unit
				}
			})

			.add(state.permissionStates.subscribe {
				view.showPermissionStates(it)
			})

			.add(state.needsUpgrade.subscribe {
				view.showUpgrade(it)
			})

			.add(state.backgroundModeEnabled.subscribe {
				view.showBackgroundMode(it)
			})

			.add(state.linkedAccounts.subscribe {
				view.showLinkedAccounts(it)
			})
			.build()
	}

	private fun observeStoreSubscription()
	{
		// The store sync runs first and the user refresh only after it emits. The empty handlers
		// drop results and errors. Because the disposable goes into bag and not the view binding,
		// the call is not tied to the attached view.
		bag.add(storeService.syncSubscription()
			.flatMap { authService.refreshUser() }
			.lockObservable(blocker).subscribe({}, {}))
	}

	private fun buildSonyAccount()
	: LinkedAccount
	{
		val isConnected         = sonyConnectionService.isConnected()
		// Bluetooth counts only when it is enabled and its permission is granted; blockingFirst
		// reads the current permission map synchronously, and a missing entry counts as not
		// granted.
		val isBluetoothEnabled  = permissions.isBluetoothEnabled() && (permissions.permissionStatesFlow().blockingFirst()[PermissionType2.bluetooth]?.isGranted ?: false)
		// For example, connected but with the Bluetooth permission absent gives OFF; both
		// conditions must hold for ON.
		val sonyIndicatorValue  = if (isConnected && isBluetoothEnabled) LinkedAccountState.ON else LinkedAccountState.OFF
		val sonyDeeplinkUrl     = "https://app.example?type=flow_screen&value=connect_sony_headphones"

		return LinkedAccount("sony", sonyIndicatorValue, LinkedAccountType.DEEPLINK, sonyDeeplinkUrl)
	}

	private fun restorePurchases()
	{
		bag.add(storeService.restorePurchases()
			.doOnSubscribe {
				// The blocker stays locked while the restore runs and is released on both error
				// and completion.
				blocker.locked = true
			}.doOnError {
				blocker.locked = false
			}.doOnComplete {
				blocker.locked = false
			}.subscribe({
				// On success the restore message is shown first and the screen is closed after it.
				alertManager.showRestoreMessage(stringResolver)
				navigator.close()
			}, {
				alertManager.showError(it, stringResolver, true)
			}))
	}

	private fun applyPermission(permissionType: PermissionType2)
	{
		// Passes the stored result for this permission type, or null when the map has no entry for
		// it.
		permissions.onPermissionResult(permissionType, state.permissionStates.value?.get(permissionType)?.result)
	}
}
