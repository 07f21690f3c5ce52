/*
 * Shows a horizontal strip of section tabs and a current-album panel with a Lottie animation, and
 * hosts the screen for the active flow in a child router. An injected presenter drives the view
 * through the HomeView callbacks: it builds tabs, highlights one, shows the album and swaps the
 * child screen. User input goes back to the presenter as observables, with tab clicks and menu
 * choices pushed through PublishSubjects and back clicks read from the menu button. Injection must
 * run before onAttach, which attaches the presenter. onViewCreated creates the child router, and
 * onDestroyView clears it along with the cached sections so a new view rebuilds its tabs.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.album.Album
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import app.menu2.showMenuDialog
import app.presenter.BaseController
import app.resources.Drawables
import app.screen.ScreenController
import app.ui.binding.LottiePanelBinding
import app.ui.binding.TextPairBinding2
import app.ui.binding.ViewPairBinding
import app.util.addPressFeedback
import app.util.getLocalizedString
import androidx.core.view.children
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.midadex.midadex.specs.MenuItems
import com.midadex.midadex.specs.Section
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SectionsController : BaseController<LottiePanelBinding>, HomeView {
    constructor(sectionId: String? = null) : super() {
        // The id is kept in the args bundle, so a controller recreated through the Bundle
        // constructor reads the same value back through sectionId.
        getArgs().putString("SECTION_ID_KEY", sectionId)
    }

    constructor(bundle: Bundle) : super(bundle)

    @Inject
    public lateinit var presenter: HomePresenter
    private var flowId: String? = null
    private var childRouter: Router? = null
    private var sections: List<Section>? = null
    val sectionId: String? get() = getArgs().getString("SECTION_ID_KEY")
    private val menuSelections: PublishSubject<String> = PublishSubject.create()
    private val sectionClicks: PublishSubject<Section> = PublishSubject.create()
    override fun setSelectedTab(index: Int) {
        // catalogSections holds tabs and dividers interleaved, as T0 D0 T1 D1 T2, and partition
        // keeps that order. For index 1, dividers with 0 <= i <= 1 (D0 and D1) are hidden; for
        // index 0 only D0 is hidden.
        val (tabs, dividers) = binding.catalogSections.children.partition { it is TextView }
        tabs.mapNotNull { it as? TextView }
            .forEachIndexed { i, view ->
                view.setBackgroundResource(if (index == i) Drawables.selectedTab else 0)
            }
        // Dividers on both sides of the selected tab are hidden
        dividers.forEachIndexed { i, divider ->
            divider.visibility = if (index - 1 <= i && i <= index) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onViewCreated() {
        childRouter = getChildRouter(binding.changeFrame)
        binding.currentAlbumLayout.addPressFeedback()
        binding.currentAlbumLayout.setOnClickListener {
            presenter.navigateToHome()
        }


    }

    override fun showSections(sections: List<Section>) {
        // An equal list is skipped, so a repeated call does not rebuild the views or reset the
        // highlighted tab.
        if (this.sections != sections) {
            this.sections = sections
            binding.catalogSections.removeAllViews()
            binding.catalogSections.weightSum = sections.size.toFloat()
            sections.size
            binding.catalogTabs.updateLayoutParams<FrameLayout.LayoutParams> {
                // -2 is WRAP_CONTENT.
                width = -2
            }

            sections.forEachIndexed { i, section ->
                val itemBinding =
                    TextPairBinding2.inflate(LayoutInflater.from(context), binding.catalogSections, true)

                itemBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = -2
                }

                itemBinding.secondText.text = context.getLocalizedString(section.titleId)
                itemBinding.secondText.setOnClickListener {
                    sectionClicks.onNext(section)
                }

                // The first tab starts highlighted, matching setSelectedTab(0).
                if (i == 0) itemBinding.secondText.setBackgroundResource(Drawables.selectedTab)
                // n tabs get n - 1 dividers, so divider i always sits between tabs i and i + 1,
                // which is the layout setSelectedTab relies on.
                if (i < sections.size - 1) {
                    app.ui.binding.ViewPairBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), binding.catalogSections, true
                    )
                }
            }
            // The fade-in runs after a 400 ms delay. bindingExists guards against the view having
            // been destroyed before the delayed block runs.
            binding.bottomBackground.postDelayed({
                if (bindingExists) {
                    binding.bottomBackground.animate().setDuration(400).alpha(1F)
                    binding.bottomDivider.animate().setDuration(400).alpha(1F)
                    binding.tabScroll.animate().setDuration(400).alpha(1F)
                }
            }, 400)
        }
    }

    override fun showCurrentAlbum(album: Album, animate: Boolean) {
        binding.currentAlbumLayout.postDelayed({
            if (bindingExists) {
                binding.currentAlbumLayout.animate().setDuration(400).alpha(1F)
            }
        }, 400)
        binding.messageText.text = context.getLocalizedString(album.titleId)

        // true plays the animation forward, and false plays it backward through reverseAnimation.
        if (animate) {
            binding.animationView.playAnimation()
        } else {
            binding.animationView.reverseAnimation()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): LottiePanelBinding {
        return LottiePanelBinding.inflate(inflater, container, false)
    }

    override fun openFlow(flowId: String) {
        // Re-opening the current flow is ignored, so the child router's back stack is not
        // replaced.
        if (this.flowId != flowId) {
            this.flowId = flowId
            childRouter?.setRoot(RouterTransaction.with(ScreenController(flowId, emptyMap())))
        }
    }

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        var parent: Controller? = parentController
        // Walks up the parent chain to the first ControllerParent. It builds a subcomponent with
        // HomeComponent(sectionId), injects this controller and ties the presenter to autoDestroy.
        // If no ancestor matches, error() throws IllegalStateException.
        while (parent != null) {
            if (parent is ControllerParent) {
                val controllerComponent =
                    parent.component.create(HomeComponent(sectionId)).also { it.inject(this) }.also {
                        autoDestroy(presenter)
                    }
                return controllerComponent
            } else {
                parent = parent.parentController
            }
        }
        error("Parent controller should be of ${ControllerParent::class.java} type")
    }

    override fun hideCurrentAlbum() {
    }

    override fun clearSections() {
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The subscription returned by attach is disposed when the controller detaches.
        autoDetach(presenter.attach(this))

    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        childRouter = null
        sections = null
    }

    override fun getMenuSelections(): Observable<String> {
        return menuSelections
    }

    override fun bindMenu(menuItems: MenuItems) {
        // The chosen item goes into menuSelections. A PublishSubject only delivers to current
        // subscribers, so a choice made before anyone subscribes is lost.
        router.showMenuDialog(menuItems) { menuSelections.onNext(it) }
    }

    override fun getBackClicks(): Observable<Unit> {
        // Each call creates a new click stream on the menu button, mapped to Unit.
        return binding.menuButton.clicks().map { Unit }
    }

    override fun getSectionClicks(): Observable<Section> {
        return sectionClicks
    }
}

/** Plays the animation backwards once (Lottie runs backwards at a negative speed); the speed is turned forward again at the end. */
private fun LottieAnimationView.reverseAnimation() {
    reverseAnimationSpeed()
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The listener removes itself, so the speed is flipped back exactly once per reverse
            // play.
            removeAnimatorListener(this)
            reverseAnimationSpeed()
        }
    })
    // Playback starts only after the listener is registered, so the end event is always seen.
    playAnimation()
}
