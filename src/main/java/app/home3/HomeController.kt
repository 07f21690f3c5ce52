/*
 * Runs the home screen: it builds this screen's dependency-injection component, hosts the
 * visualization and three child routers, and carries out the navigation requests the presenter
 * makes through the MainNavigator methods. inject creates the component, injects the fields, then
 * gives the left, header and tutorial containers each a router with a root controller.
 * onViewCreated relies on inject having already set childRouter. Its listener on childRouter
 * animates the catalog overlay, the visualization and the left container, and switches autoplay,
 * depending on whether the backstack is back at its root. Attaching connects the presenter and the
 * media client, and detaching disconnects the media client.
 */
package app.home3

import android.graphics.Point
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import app.account.text.AccountsController
import app.audio.MediaClient
import app.dashboard.SectionsController
import app.di.AppSubcomponentFactory
import app.di2.FlowModule
import app.highlights.HighlightsController
import app.home2.ScenariosController
import app.mode.BlankController
import app.mode.TutorialController
import app.mode.TutorialItem
import app.onboarding.ui.OnboardingController
import app.paywall.PaywallController
import app.paywall.PlaybackMode
import app.playback3.ScenarioController
import app.playlist.CatalogController
import app.presenter.BaseController
import app.resources.StringKeys
import app.screen.ScreenController
import app.settings.VolumeController
import app.sleeptimer.Mode
import app.sleeptimer.SchedulerController
import app.ui.binding.VisualizationScreenBinding
import app.util.addTransitionListener
import app.util.dpToPx
import app.util.getDefaultPopHandler
import app.util.layoutChanges
import app.util.openUrlExternally
import app.util.pushWebPage
import app.visualization.VisualizationText
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.bl.weather.WeatherCondition
import com.midadex.wear_shared.data.MusicMode
import javax.inject.Inject
import analytics.events.AppEvent
import analytics.events.EventFlowProvider
import sleep.HelpController

class HomeController : BaseController<VisualizationScreenBinding>(), HomeView, ControllerParent, MainNavigator {

	/**
	 * Height threshold in pixels, computed once at construction, below which the visualization is
	 * made invisible in onAttach.
	 */
	private val minHeightPx = dpToPx(MidadexApp.instance, 300f)

	override lateinit var component: HomeComponent

	@Inject  lateinit var presenter: HomePresenter
	@Inject lateinit var mediaClient: MediaClient
	@Inject lateinit var analyticsEventService: EventFlowProvider

	lateinit var catalogRouter: Router

	/**
	 * Router over the left container that receives nearly every pushed screen; its backstack depth
	 * drives the transition animations.
	 */
	lateinit var childRouter: Router
	/**
	 * Kept so onDestroyView can remove the same listener it added.
	 */
	lateinit var childRouterListener: ControllerChangeHandler.ControllerChangeListener

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup): VisualizationScreenBinding {
		return VisualizationScreenBinding.inflate(inflater, container, false)
	}

	/**
	 * NavigatorHolder wraps this controller, so the presenter the component provides navigates
	 * back through these overrides; binding must already exist here because the routers are bound
	 * to its containers.
	 */
	override fun inject(activityComponent: AppSubcomponentFactory): Any {
		component = activityComponent.createComponent(FlowModule())
			.createHome(NavigatorHolder(this))

		component.inject(this)

		childRouter = getChildRouter(binding.leftContainer)
		// The placeholder root makes the backstack size 1 at home, which the listener treats as
		// the home state.
		childRouter.setRoot(RouterTransaction.with(BlankController()))

		catalogRouter = getChildRouter(binding.headerContainer)
		catalogRouter.setRoot(RouterTransaction.with(SectionsController()))

		tutorialRouter = getChildRouter(binding.tutorialContainer)
		tutorialRouter.setRoot(RouterTransaction.with(BlankController()))

		// Ties the presenter's teardown to this controller's lifetime.
		autoDestroy(presenter)

		return component
	}

	override fun onViewCreated() {
		// The catalog overlay and the visualization follow the depth of the child backstack
		childRouterListener = childRouter.addTransitionListener {
			// A transition can finish after the view is gone, and touching binding then would
			// fail.
			if (!bindingExists) {
				return@addTransitionListener
			}

			// atHome is true for any backstackSize up to 1, including 0.
			val atHome = childRouter.backstackSize <= 1

			// Applies the given builder to the visualization's animator so both branches can
			// configure it briefly.
			fun view(action: ViewPropertyAnimator.() -> Unit) {
				binding.visualization.animate().apply(action)
			}

			if (atHome) {
				val overlayAnimation = binding.catalogOverlay.animate().setDuration(400L).alpha(0f)

				overlayAnimation.withEndAction {
					// The end action can run after the view is destroyed, so binding is checked
					// again before hiding the overlay.
					if (bindingExists) {
						binding.catalogOverlay.visibility = View.GONE
					}
				}

				// At home the visualization fades out fast, over 200 ms with no delay, while the
				// overlay takes 400 ms.
				view {
					setStartDelay(0L)

					setDuration(200L)

					alpha(0f)
				}
			} else {
				// Away from home the visualization fades in over 500 ms after a 250 ms delay.
				view {
					alpha(1f)

					setDuration(500L)

					setStartDelay(250L)
				}

				// The overlay must be VISIBLE before its alpha animates to 1, or the fade-in would
				// not show.
				binding.catalogOverlay.visibility = View.VISIBLE

				val overlayAnimation = binding.catalogOverlay.animate().setDuration(400L).alpha(1f)

				overlayAnimation.withEndAction {
				}

			}

			binding.leftContainer.animate().setDuration(500L).alpha(if (!atHome) 1f else 0f)

			// Autoplay is on only while no screen is pushed over the root.
			presenter.setAutoplay(atHome)
		}
	}

	override fun openTimerScheduler(restore: Boolean) {
		childRouter.pushController(getDefaultPopHandler(SchedulerController(Mode.TIMER, restore)))
	}

	override fun openHelpPage() {
		pushWebPage(childRouter, context.getString(StringKeys.help_page_url))
	}

	override fun openScreen(flowName: String, stringContext: Map<String, String>, numberContext: Map<String, Double>) {
		childRouter.pushController(getDefaultPopHandler(ScreenController(flowName, stringContext, numberContext)))
	}

	/**
	 * Tutorials stack on their own router, so they do not change childRouter's depth or trigger
	 * its animations.
	 */
	lateinit var tutorialRouter: Router

	override fun openTutorial(item: TutorialItem) {
		tutorialRouter.pushController(getDefaultPopHandler(TutorialController(item)))
	}

	override fun openHighlights() {
		childRouter.pushController(getDefaultPopHandler(HighlightsController()))
	}

	override fun openCatalog() {
		childRouter.pushController(getDefaultPopHandler(CatalogController()))
	}

	override fun openOnboarding() {
		childRouter.pushController(getDefaultPopHandler(OnboardingController()))
	}

	override fun openPaywall() {
		childRouter.pushController(getDefaultPopHandler(PaywallController(PlaybackMode.paywall)))
	}

	/**
	 * Opens the same paywall as openPaywall.
	 */
	override fun openPaywallFromBanner() {
		childRouter.pushController(getDefaultPopHandler(PaywallController(PlaybackMode.paywall)))
	}

	override fun openScenariosList() {
		childRouter.pushController(getDefaultPopHandler(ScenariosController()))
	}

	override fun openScenariosScheduler() {
		childRouter.pushController(getDefaultPopHandler(SchedulerController(Mode.SCENARIOS)))
	}

	override fun openAccounts() {
		childRouter.pushController(getDefaultPopHandler(AccountsController()))
	}

	/**
	 * Existing query parameters are kept and device=android is appended after them.
	 */
	override fun openUrl(url: String) {
		val urlWithParam = Uri.parse(url)
			.buildUpon()
			.appendQueryParameter("device", "android")
			.build()
			.toString()

		pushWebPage(childRouter, urlWithParam)
	}

	override fun openUserProfile(id: String?) {
		// A null id sends an empty userid value rather than leaving the parameter out.
		val urlWithParams = Uri.parse(context.getString(StringKeys.user_profile_url))
			.buildUpon()
			.appendQueryParameter("userid", id ?: "")
			.build()
			?.toString()
			?: return

		pushWebPage(childRouter, urlWithParams)
	}

	override fun openHelpCenter() {
		val url = "https://support.example/hc/sections/360003591680?device=android"

		pushWebPage(childRouter, url)
	}

	override fun openVolumeControls() {
		childRouter.pushController(getDefaultPopHandler(VolumeController()))
	}

	override fun openHelp() {
		childRouter.pushController(getDefaultPopHandler(HelpController()))
	}

	override fun openScenario(scenarioId: String) {
		childRouter.pushController(getDefaultPopHandler(ScenarioController(scenarioId)))
	}

	override fun setVisualizationPoint(point: Point) {
		binding.visualization.binding.pointerView.showAt(point)
	}

	override fun setVisualizationText(text: VisualizationText) {
		binding.visualization.binding.sceneView.showVisualizationText(text)
	}

	override fun setWeatherCondition(weatherCondition: WeatherCondition) {
		binding.visualization.binding.sceneView.weatherCondition = weatherCondition
	}

	override fun setUserInSleep(haveIt: Boolean) {
		binding.visualization.binding.sceneView.setUserInSleep(haveIt)
	}

	/**
	 * The scene and the pointer both receive the new mode, so the two stay in step.
	 */
	override fun setMusicMode(newMode: MusicMode, direct: Boolean, removing: Boolean, instant: Boolean) {
		binding.visualization.binding.sceneView.setMode(newMode, direct, removing, instant)
		binding.visualization.binding.pointerView.applyMode(newMode)
	}

	override fun setPlaybackActive(active: Boolean) {
		if (active) {
			binding.visualization.binding.sceneView.fadeIn()
		} else {
			binding.visualization.binding.sceneView.fadeOut()
		}
	}

	override fun popToRoot() {
		childRouter.popToRoot()
	}

	override fun close() {
		// Makes sure a root exists before popping, so the pop acts on a populated stack.
		if (!childRouter.hasRootController()) {
			childRouter.setRoot(RouterTransaction.with(BlankController()))
		}

		childRouter.popCurrentController()
	}

	override fun trackEvent(name: String, params: Map<String, Double>) {
		// Events are emitted into the shared analytics flow rather than sent directly.
		analyticsEventService.flow.onNext(AppEvent.TrackedEvent(name, params))
	}

	override fun showSecondaryError() {
		// This page opens outside the app instead of being pushed as an in-app web page.
		openUrlExternally(childRouter, context.getString(StringKeys.secondary_error_url))
	}

	override fun onAttach(view: View) {
		super.onAttach(view)

		autoDetach(presenter.attach(this))

		// Paired with disconnect in onDetach.
		mediaClient.connect()

		// The visualization is only shown while it has enough height
		autoDetach(binding.visualization.layoutChanges().map {
			binding.visualization.height >= minHeightPx
		}.distinctUntilChanged().subscribe {
			binding.visualization.visibility = if (it) View.VISIBLE else View.INVISIBLE
		})
	}

	override fun onDestroyView(view: View) {
		super.onDestroyView(view)

		// Stops transition callbacks from reaching a destroyed view.
		childRouter.removeChangeListener(childRouterListener)
	}

	override fun onDetach(view: View) {
		// The media client is disconnected before the base class runs its detach handling.
		mediaClient.disconnect()

		super.onDetach(view)
	}
}
