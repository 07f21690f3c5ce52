/*
 * Hosts one flow as a Conductor controller. It keeps the flow id and the starting string and
 * number context in its args bundle, builds a Dagger component around itself, and lets the
 * injected presenter drive it through the interfaces it implements. Each screen the presenter
 * binds is shown as a ScreenPageController on a child router inside the container. Meanwhile, the
 * root view's background color and a media layer behind the content are cross-faded. mediaRenderer
 * exists only between onViewCreated and onDestroyView, and backgroundColor remembers the last
 * color animated to, so the next transition starts from it.
 */
package app.screen

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.di.AppSubcomponentFactory
import app.di2.FlowModule
import app.page.ScreenPageController
import app.presenter.BaseController
import app.resources.StringKeys
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import app.ui.binding.ContainerLayoutBinding
import app.util.pushWebPage
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.midadex.midadex.specs.MediaSize
import com.midadex.midadex.specs.Screen
import com.midadex.midadex.specs.ViewColor
import com.midadex.midadex.specs.Widget
import com.midadex.wear_shared.specs.MediaSource
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class ScreenController : BaseController<ContainerLayoutBinding>, HighlightsView,
    PacificService, FlowNavigator {
    /**
     * strings and numbers are filled from the launch context in inject, while flags starts empty
     * in the code shown here.
     */
    override val flags: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()
    override val numbers: ConcurrentHashMap<String, Double> = ConcurrentHashMap()
    override val strings: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    /**
     * This is read from args on every access, so a change made by openFlow shows up in later
     * reads. A missing key gives an empty id.
     */
    private val flowId: String
        get() = args.getString("FlowIdKey") ?: ""
    /**
     * args hold HashMaps because Bundle values must be Serializable. A bundle without this key
     * yields null, and the non-null cast then throws, so the Bundle constructor path must carry
     * both context keys.
     */
    private val numberContext: HashMap<String, Double>
        get() = args.getSerializable("NumberContextIdKey") as HashMap<String, Double>
    private val stringContext: HashMap<String, String>
        get() = args.getSerializable("StringContextIdKey") as HashMap<String, String>

    /**
     * Holds the last color animateBackgroundColor moved the root to. It is reset to transparent on
     * detach.
     */
    private var backgroundColor: Int = Color.TRANSPARENT

    lateinit var component: FlowComponent

    @Inject
    lateinit var presenter: ScreenPresenter

    private lateinit var childRouter: Router
    private var screen: Screen? = null
    private var mediaRenderer: MediaViewFactory? = null

    /**
     * Both maps are copied into HashMaps stored in args, so a controller restored through the
     * Bundle constructor reads the same values.
     */
    constructor(
        flowId: String,
        stringContext: Map<String, String> = emptyMap(),
        numberContext: Map<String, Double> = emptyMap()
    ) : super() {
        args.putString("FlowIdKey", flowId)
        args.putSerializable("StringContextIdKey", HashMap(stringContext))
        args.putSerializable("NumberContextIdKey", HashMap(numberContext))
    }

    constructor(bundle: Bundle) : super(bundle)

    fun requireChildRouter(): Router = childRouter

    override fun onItemSelected(name: String?) {
        presenter.openScreen(name)
    }

    override fun openFlow(flowId: String) {
        // args are updated before the presenter switches flows, so a later inject, such as after
        // recreation, selects this flow instead of the launch flow.
        args.putString("FlowIdKey", flowId)
        presenter.selectFlow(flowId)
    }

    override fun navigateBack() {
        try {
            router.popCurrentController()
        } catch (e: Exception) {
        }
    }

    override fun bindScreen(screen: Screen) {
        // Rebinding an equal screen is ignored, so no extra page is pushed and no animation runs.
        if (this.screen == screen) {
            return
        }

        val backgroundMedia = screen.backgroundMedia
        if (backgroundMedia != null) {
            showBackgroundMedia(backgroundMedia)
        }

        val transitionView = binding.container

        // The start color must be read before this.screen is replaced below. With no previous
        // screen or overlay it starts from transparent, so the first bind fades from transparent
        // to the new overlay color.
        val backgroundColorStart = this.screen?.overlay?.resolveViewColor(context) ?: Color.TRANSPARENT
        val backgroundColorEnd = screen.overlay?.resolveViewColor(context) ?: Color.TRANSPARENT

        animateBackground(transitionView, backgroundColorStart, backgroundColorEnd).apply {
            duration = 600
            start()
        }

        this.screen = screen
        val transaction = RouterTransaction.with(ScreenPageController(screen)).pushChangeHandler(FadeChangeHandler(500)).popChangeHandler(FadeChangeHandler(500))
        // The first page becomes the root and later pages are pushed on top, so the child back
        // stack grows by one per distinct screen, each change using a 500 ms fade.
        if (!childRouter.hasRootController()) {
            childRouter.setRoot(transaction)
        } else {
            childRouter.pushController(transaction)
        }
    }

    /**
     * ArgbEvaluator blends each color channel separately. The caller sets the duration and starts
     * the returned animator.
     */
    private fun animateBackground(view: View, colorFrom: Int, colorTo: Int): ValueAnimator {
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        animator.addUpdateListener { updatedAnimator ->
            view.setBackgroundColor(updatedAnimator.animatedValue as Int)
        }
        return animator
    }

    override fun showBackgroundMedia(source: MediaSource?) {
        // Fade out and remove every child except the last one
        for ((index, update) in binding.root.children.withIndex()) {
            if (index < binding.root.childCount - 1) {
                // Removal waits for the fade's end action and is skipped if the binding is gone by
                // then. Media views added at index 0 by earlier calls are among the children faded
                // here.
                update.animate().alpha(0f).withEndAction {
                    if (bindingExists) {
                        binding.root.removeView(update)
                    }
                }
            }
        }

        // A null source only clears the old media.
        if (source == null) {
            return
        }

        // Nothing new is shown when no renderer exists (outside the onViewCreated to onDestroyView
        // window) or when the renderer makes no view for this source.
        val mediaRenderer = this.mediaRenderer ?: return
        val mediaView = mediaRenderer.createView(Widget.Media(source, MediaSize(fill = MediaSize.Fill())), false) ?: return
        mediaView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mediaView.alpha = 0f
        // Index 0 puts the media behind every other child. It starts invisible and fades in over
        // 400 ms after a 100 ms delay, overlapping the old layer's fade-out.
        binding.root.addView(mediaView, 0)
        mediaView.animate().setStartDelay(100).setDuration(400).alpha(1f)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): ContainerLayoutBinding {
        return ContainerLayoutBinding.inflate(inflater, container, false)
    }

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        // FlowRoute receives this controller as the navigator, so the presenter built from it
        // calls back into this class.
        component = activityComponent.createComponent(FlowModule()).createFlow(FlowRoute(flowId, this))
        component.inject(this)

        // This is assigned before presenter.selectFlow runs, because bindScreen reads this
        // lateinit without a check and would throw if it were still unset.
        this.childRouter = getChildRouter(binding.container)
        autoDestroy(presenter)
        presenter.selectFlow(flowId)
        strings.putAll(stringContext)
        numbers.putAll(numberContext)
        return component
    }

    override fun onViewCreated() {
        mediaRenderer = MediaViewFactory(context)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        autoDetach(presenter.attach(this))
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        mediaRenderer = null
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // Forgets the tracked color so that the next animateBackgroundColor after reattaching
        // starts from transparent.
        backgroundColor = Color.TRANSPARENT
    }

    override fun animateBackgroundColor(color: ViewColor?) {
        // A null color means black. A target equal to the tracked color returns early, so repeated
        // calls with the same color do not restart the animation.
        val backgroundColorTo = color?.resolveViewColor(context) ?: Color.BLACK
        if (backgroundColor == backgroundColorTo) {
            return
        }

        val transitionView = binding.root
        animateBackground(transitionView, backgroundColor, backgroundColorTo).apply {
            duration = 600
            start()
        }
        binding.root.setBackgroundColor(backgroundColorTo)
        backgroundColor = backgroundColorTo
    }

    override fun showErrorMessage() {
        // The page URL comes from a string resource and opens on this controller's own router, not
        // on the child router.
        router.pushWebPage(context.getString(StringKeys.errorPageUrl))
    }

    override fun showWarningMessage() {
        router.pushWebPage(context.getString(StringKeys.warningPageUrl))
    }
}
