/*
 * Drives an onboarding panel: it builds its dependency component from the nearest ControllerParent
 * ancestor, injects a presenter, and attaches the presenter to this view on each attach. The
 * presenter pushes state through the show methods, which sync three LinearLayouts to lists by
 * reusing children by position, creating missing ones and trimming the rest, each under a short
 * fade. User actions flow back as Observables: next and back button clicks, and permission-row
 * taps routed through a PublishSubject.
 */
package app.onboarding.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.transition.Fade
import android.transition.TransitionManager
import app.blocking.createTextSwitcher
import app.presenter.BaseController
import app.resources.Colors
import app.resources.Fonts
import app.ui.binding.GraphPanelBinding
import app.util.animateChildrenFadeIn
import app.util.dpToPx
import app.util.getChildViewAt
import app.util.removeChildrenFrom
import app.status.Direction
import app.status.UserInputsStatus
import com.midadex.midadex.common.controls.ETextSwitcher
import com.midadex.midadex.use_cases.onboarding.v2.AllowServiceControl
import app.onboarding.inputs.InputView
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import permission.PermissionData
import permission.PermissionType
import com.jakewharton.rxbinding4.view.clicks
import org.joda.time.DateTime
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class OnboardingController : BaseController<GraphPanelBinding>(), OnboardingView {
    @Inject
    lateinit var presenter: CircadianGuidePresenter

    /**
     * Used as the fade transition duration, in milliseconds, for all three list panels rather than
     * to debounce input.
     */
    private val debounceMillis = 200L
    /**
     * Carries the permission type of a tapped permission row; requestPermission exposes it through
     * hide() so callers can subscribe but cannot emit.
     */
    private val permissionRequests = PublishSubject.create<PermissionType>()

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        // The component is built from the nearest ancestor that is a ControllerParent
        var controller = parentController
        // The first matching ancestor wins, so a nearer ControllerParent shadows any farther one.
        while (controller != null) {
            if (controller is ControllerParent) {
                val component = controller.component().createComponent(HomeComponent())
                component.inject(this)
                // The presenter is handed to autoDestroy here, while its attachment to this view
                // is handed to autoDetach in onAttach.
                autoDestroy(presenter)
                return component
            }
            controller = controller.parentController
        }
        // Reached when no ancestor qualifies, including when the controller has no parent at all.
        throw IllegalStateException("Parent controller should be of " +
                "${ControllerParent::class.java} type")
    }

    override fun getNextClicks(): Observable<Unit> = binding.refreshButton.clicks().map { Unit }
    override fun onAttach(view: View) {
        super.onAttach(view)
        // The result of attach is handed to autoDetach, pairing the presenter's hold on this view
        // with the view's detach; it is created again on each attach.
        autoDetach(presenter.attach(this))
        binding.contentLayout.animateChildrenFadeIn(1000)
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)

    }

    override fun onViewCreated() {
        // Both panels start hidden; showInputs and showPermissions make them visible only when
        // given non-empty lists.
        binding.inputsContainer.visibility = View.GONE
        binding.startLayout.visibility = View.GONE
    }

    override fun requestPermission(): Observable<PermissionType> = permissionRequests.hide()

    override fun showTitle(value: String) {
        binding.endText.text = value
    }

    override fun getBackClicks(): Observable<Unit> = binding.backButton.clicks().map { Unit }

    override fun showDate(currentDate: DateTime, direction: Direction) {
        binding.graphView.updateTime(currentDate, direction)
    }

    override fun showPhases(value: List<String>) {
        // Rows are reused by position and missing ones created; removeChildrenFrom is then called
        // with value.size so rows past the list are trimmed.
        TransitionManager.beginDelayedTransition(
                binding.upcomingPhasesLayout,
                Fade().setDuration(debounceMillis))
        val margin = context.dpToPx(2f)
        value.forEachIndexed { index, s ->
            val control = binding.upcomingPhasesLayout.getChildViewAt(index) as ETextSwitcher?
                    ?: createTextSwitcher(context, margin, Fonts.upcomingPhaseFont, Colors.upcomingPhaseColor, 16f)
                            .also(binding.upcomingPhasesLayout::addView)
            control.setTextIfChanged(s)
            // Rows fade linearly toward 0.25: with 4 phases the step is 0.1875, giving alphas 1,
            // 0.8125, 0.625 and 0.4375. An empty list never runs this line, so the division never
            // sees zero.
            control.alpha = 1f - index * (0.75f / value.size)
        }
        binding.upcomingPhasesLayout.removeChildrenFrom(value.size)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): GraphPanelBinding {
        return GraphPanelBinding.inflate(inflater, container, false)
    }

    override fun showInputs(value: List<UserInputsStatus>) {
        TransitionManager.beginDelayedTransition(
                binding.inputsContainer,
                Fade().setDuration(debounceMillis))
        val margin = context.dpToPx(36f)
        value.forEachIndexed { index, phase ->
            val control = binding.inputsContainer.getChildViewAt(index) as InputView?
                    ?: InputView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                            // The top margin is set only when a row is created; a reused row keeps
                            // the margin it got at creation.
                            setMargins(0, if (index == 0) 0 else margin, 0, 0)
                        }
                        binding.inputsContainer.addView(this)
                    }
            control.setup(phase)
        }
        binding.inputsContainer.removeChildrenFrom(value.size)
        // The container is hidden outright when there are no inputs, so an empty list leaves no
        // blank space.
        binding.inputsContainer.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showPermissions(value: List<Pair<PermissionType, PermissionData>>) {
        TransitionManager.beginDelayedTransition(
                binding.permissionsLayout,
                Fade().setDuration(debounceMillis))
        val margin = context.dpToPx(8f)
        value.forEachIndexed { index, pair ->
            val control = binding.permissionsLayout.getChildViewAt(index) as AllowServiceControl?
                    ?: AllowServiceControl(context).apply {
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                            setMargins(0, if (index == 0) 0 else margin, 0, 0)
                        }
                        binding.permissionsLayout.addView(this)
                    }
            control.setup(pair.second)
            // Replacing the listener on every call binds a reused row to its current permission
            // type rather than the one it was created for.
            control.setOnClickListener {
                permissionRequests.onNext(pair.first)
            }
        }
        binding.permissionsLayout.removeChildrenFrom(value.size)
        // The start layout follows the permission list, not the inputs list.
        binding.startLayout.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }
}
