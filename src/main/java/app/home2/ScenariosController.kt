/*
 * Drives the main screen: button clicks, type-selector events, menu choices and scenario taps
 * become Rx streams that HomePresenter reads through the MainMenuView contract, and the presenter
 * pushes state back through the show/set methods. presenter is lateinit and set only by inject, so
 * inject must run before onAttach attaches it. setItemEnabled keeps showingScenarios, and the
 * scenarios mode decides which layers are visible.
 */
package app.home2

import analytics.events.Navigation
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import app.album.Album
import app.catalogue.ButtonItem
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import app.menu2.showMenuDialog
import app.model.FreemiumConfig
import app.presenter.BaseController
import app.resources.StringKeys
import app.ui.binding.MainScreenBinding
import app.util.animateVisibility
import app.util.getLocalizedString
import com.bluelinelabs.conductor.Controller
import com.midadex.midadex.specs.MenuItems
import com.midadex.midadex.specs.Scenario
import com.jakewharton.rxbinding4.view.clicks
import banners.ScenarioBanner
import app.resources.Drawables
import util.TimeFormatter
import home.HomePresenter
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ScenariosController : BaseController<MainScreenBinding>(),
	MainMenuView {
	@Inject
	lateinit var renderer: TimeFormatter
	@Inject
	lateinit var presenter: HomePresenter
	/**
	 * Receives one entry per toolbar or bar button tap; observeMenuSelection merges it with the
	 * type selector's catalog clicks.
	 */
	private val actionSubject = PublishSubject.create<MainMenuEntry>()

	/**
	 * These getters read binding on each access, so they only work while the view binding exists,
	 * and each call returns the current typeSelector's stream.
	 */
	val observeBackClicks: Observable<Unit>
		get() = binding.typeSelector.autoPlayClicked
	val observeSelection: Observable<Album>
		get() = binding.typeSelector.progressClicked

	val observeActions: Observable<Album>
		get() = binding.typeSelector.lockedAlbumClicked
	val observeMenuSelection: Observable<MainMenuEntry>
		get() = actionSubject.mergeWith(binding.typeSelector.catalogClicked)

	val observeItemClicks: Observable<Album>
		get() = binding.typeSelector.changed

	override fun selectItem(mode: PacificService) {
	}

	/**
	 * Carries each value picked in the menu dialog opened by openMenu; observeSearchQuery exposes
	 * it.
	 */
	private val titleSubject = PublishSubject.create<String>()

	val observeSearchQuery: Observable<String>
		get() = titleSubject

	override fun openMenu(menuItems: MenuItems) {
		router.showMenuDialog(menuItems) { value ->
			titleSubject.onNext(value)
		}
	}

	private val modeSubject = PublishSubject.create<PacificService>()

	val observeNavigation: Observable<PacificService>
		get() = modeSubject

	/**
	 * Only PacificService.scenarios counts as showing scenarios: controls hide while the
	 * background and close button show, and any other mode reverses that. With enabled false the
	 * duration is 0, so e.g. mode=scenarios switches the views at once instead of over 300 ms.
	 */
	override fun setItemEnabled(mode: PacificService, enabled: Boolean) {
		showingScenarios = mode == PacificService.scenarios

		val duration = if (enabled) 300L else 0L
		binding.controlsLayout.animateVisibility(!showingScenarios).setDuration(duration)
			.start()
		binding.background.animateVisibility(showingScenarios).setDuration(duration).start()
		binding.closeButton.animateVisibility(
			showingScenarios
		)
			.setDuration(duration)
			.start()
	}

	override fun setTimerEnabled(enabled: Boolean) {
		binding.topBar.timerButton.selectedBackground = enabled
	}

	/**
	 * Walks up from the direct parent until some ancestor is a ControllerParent, so a
	 * grandparent's component is used if the parent is not one. That component builds a
	 * subcomponent around a new HighlightsView, injects this controller and is returned; presenter
	 * is handed to autoDestroy. With no such ancestor it throws IllegalStateException.
	 */
	override fun inject(activityComponent: AppSubcomponentFactory): Any {
		parentController.let { c ->
			var controller: Controller? = c
			while (controller != null) {
				if (controller is ControllerParent) {
					val subcomponent = controller.component().createInjector(HighlightsView())
					subcomponent.inject5(this)
					autoDestroy(presenter)
					return subcomponent
				}
				controller = controller.parentController
			}

			throw IllegalStateException(
				"Parent controller should be of " + ControllerParent::class.java + " type"
			)
		}
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup): MainScreenBinding {
		return MainScreenBinding.inflate(inflater, container, false)
	}

	override fun onAttach(view: View) {
		super.onAttach(view)
		// presenter exists here only if inject has already run; the value attach returns is handed
		// to autoDetach.
		autoDetach(presenter.attach(this))
	}

	override fun onDestroyView(view: View) {
		// Cancelling stops the fade chain started by showSubtitle, and the touch listeners are
		// cleared before super tears the view down.
		binding.titleText.animate().cancel()
		binding.scrollView.setTouchEnded(null)
		binding.mainLayout.setTouch(null)
		super.onDestroyView(view)
	}

	override fun onViewCreated() {
		binding.bottomBar.statusButton.setOnClickListener { view ->
			onStatusClick(
				view
			)
		}
		binding.topBar.playButton.setOnClickListener { view ->
			onPlayClick(
				view
			)
		}
		binding.topBar.playbackSettingsButton.setOnClickListener { view ->
			onPlaybackSettingsClick(
				view
			)
		}
		binding.topBar.moreButton.setOnClickListener { view ->
			onMoreClick(
				view
			)
		}
		binding.topBar.timerButton.setOnClickListener { view ->
			onTimerClick(
				view
			)
		}
		binding.topBar.whatsNewButton.setOnClickListener { view ->
			onWhatsNewClick(
				view
			)
		}
		binding.actionButton.setOnClickListener { view ->
			onExploreClick(
				view
			)
		}
		binding.topBar.reframeButton.setOnClickListener { view ->
			onReframeClick(
				view
			)
		}
		binding.closeButton.setOnClickListener { view ->
			onCloseClick(
				view
			)
		}

		// Each drag's (x, y) pair is forwarded as a Navigation.DragOffset on eventService.states.
		binding.mainLayout.setTouch { (x, y) ->
			eventService.states
				.onNext(Navigation.DragOffset(x, y))
		}
	}

	/**
	 * Written by setItemEnabled; true only while the mode is PacificService.scenarios.
	 */
	var showingScenarios = false

	fun onStatusClick(view: View) {
		actionSubject.onNext(MainMenuEntry.statusString)
	}

	fun onPlayClick(view: View) {
		actionSubject.onNext(MainMenuEntry.play)
	}

	fun onPlaybackSettingsClick(view: View) {
		actionSubject.onNext(MainMenuEntry.playbackSettings)
	}

	fun onMoreClick(view: View) {
		actionSubject.onNext(MainMenuEntry.more)
	}

	fun onTimerClick(view: View) {
		actionSubject.onNext(MainMenuEntry.timer)
	}

	fun onWhatsNewClick(view: View) {
		actionSubject.onNext(MainMenuEntry.whatsNew)
	}

	fun onExploreClick(view: View) {
		actionSubject.onNext(MainMenuEntry.explore)
	}

	/**
	 * Spins the button two full turns (720°) over 2.5 s; the reframe entry is emitted right away,
	 * not when the spin ends.
	 */
	fun onReframeClick(view: View) {
		view.animate()
			.rotationBy(720f).setDuration(2500L)
			.setInterpolator(AccelerateDecelerateInterpolator())
			.start()
		actionSubject.onNext(MainMenuEntry.reframe)
	}

	fun onCloseClick(view: View) {
	}

	/**
	 * true shows the active icon and description with selectedBackground off; false shows the
	 * inactive ones with it on.
	 */
	override fun setSyncing(value: Boolean) {
		binding.topBar.playButton.iconView.setImageResource(
			if (value) Drawables.playButtonActiveIcon else Drawables.playButtonInactiveIcon
		)
		binding.topBar.playButton.selectedBackground = !value
		binding.topBar.playButton.contentDescription = context.getString(
			if (value) StringKeys.playButtonActiveDescription else StringKeys.playButtonInactiveDescription
		)
	}

	/**
	 * A blank message, empty or only whitespace, hides the status button.
	 */
	override fun showMessage(message: String) {
		binding.bottomBar.statusDesc.setText(message)
		binding.bottomBar.statusButton.visibility =
			if (message.isBlank()) View.GONE else View.VISIBLE
	}

	/**
	 * Can run from showSubtitle's end action after the view is gone, hence the bindingExists
	 * check. The hint waits 1 s, then fades to 0 over 400 ms.
	 */
	fun fadeOutHint() {
		if (!bindingExists) return
		binding.titleText.animate().setDuration(400).setStartDelay(1000)
			.alpha(0f).withEndAction(null)
	}

	override fun showError(message: String) {
		binding.bottomBar.rightSwitcher.setText(message)
	}

	override fun showItems(albums: List<Album?>, config: FreemiumConfig?) {
		binding.typeSelector.show(albums, config, true)
	}

	override fun showItem(type: Album) {
		binding.typeSelector.select(type)
	}

	/**
	 * Each tap on the offer button is emitted as Unit.
	 */
	override fun onCatalogClicks(): Observable<Unit> =
		binding.todayOfferButton.clicks().map {
			Unit
		}

	override fun setScenariosVisible(enabled: Boolean) {
		binding.topBar.whatsNewButton.selectedBackground = enabled
	}

	override fun showPlaylist(value: List<ScenarioBanner>) {
		binding.banners.setBanners(value)
	}

	/**
	 * Replaces the tags with one button per scenario, titled by its localized string; tapping one
	 * emits that scenario on scenarioSubject.
	 */
	override fun showScenarios(scenarios: List<Scenario>) {
		binding.tagsView.setTags(scenarios.map { s ->
			ButtonItem(s.id, context.getLocalizedString(s.titleId)) {
				scenarioSubject.onNext(
					s
				)
			}
		})
	}

	/**
	 * A blank title hides the label instead of showing empty text.
	 */
	override fun showTitle(title: String) {
		binding.bottomBar.titleLabel.text = title
		binding.bottomBar.titleLabel.visibility =
			if (title.isBlank()) View.GONE else View.VISIBLE
	}

	/**
	 * Fades in over 400 ms, then fadeOutHint holds it 1 s and fades it out over 400 ms, about 1.8
	 * s in all.
	 */
	override fun showSubtitle(title: String) {
		binding.titleText.text = title
		binding.titleText.animate().alpha(1f).setDuration(400)
			.withEndAction {
				fadeOutHint()
			}
	}

	/**
	 * Declared below showScenarios, but its lambdas only read it on tap, after construction.
	 */
	private val scenarioSubject = PublishSubject.create<Scenario>()
	override fun observeScenarioSelected(): Observable<Scenario> {
		return scenarioSubject
	}

	override fun setRemindersEnabled(value: Boolean) {
		binding.topBar.playbackSettingsButton
			.selectedBackground = value
	}

	// The view contract's methods (MainMenuView) over the streams above.
	override fun observeBackClicks(): Observable<Unit> = observeBackClicks
	override fun observeSelection(): Observable<Album> = observeSelection
	override fun observeActions(): Observable<Album> = observeActions
	override fun observeMenuSelection(): Observable<MainMenuEntry> = observeMenuSelection
	override fun observeItemClicks(): Observable<Album> = observeItemClicks
	override fun observeSearchQuery(): Observable<String> = observeSearchQuery
	override fun observeNavigation(): Observable<PacificService> = observeNavigation
}
