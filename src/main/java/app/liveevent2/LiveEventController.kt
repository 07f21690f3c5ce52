/*
 * Screen controller for one live event, drawn with a buttons bar layout. It injects itself through
 * a subcomponent built from the nearest ancestor ControllerParent, then hands its click streams to
 * LiveEventPresenter on each attach. The presenter calls back into openLiveEvent, navigateToDetail
 * and showUserName. The event id lives in the args Bundle, so the Bundle constructor can rebuild
 * the controller after state restore.
 */
package app.liveevent2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import app.liveevent.LiveEventController as LiveEventDetailController
import app.liveevent3.UserNameController
import app.presenter.BaseController
import app.ui.binding.ButtonsBarBinding
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import app.util.getFormattedString
import com.bluelinelabs.conductor.RouterTransaction
import com.midadex.midadex.specs.LiveEvent
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks

class LiveEventController : BaseController<ButtonsBarBinding>, LiveEventView {
    /**
     * Fed by handleBack and merged into joinClicks, so a system back press acts like the first
     * button.
     */
    private val backSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()
    /**
     * Read from args on every access, so it is also available when the controller was built from a
     * Bundle.
     */
    private val liveEventId get() = args.getString("liveEventId") ?: ""

    constructor(liveEventId: String) : super() {
        args.putString("liveEventId", liveEventId)
    }

    constructor(bundle: Bundle) : super(bundle)

    override val joinClicks: io.reactivex.rxjava3.core.Observable<Unit>
        get() = binding.firstButton.clicks()
            .map { Unit }
            .mergeWith(backSubject)
    override val closeClicks: io.reactivex.rxjava3.core.Observable<Unit>
        get() = binding.secondButton.clicks()
            .map { Unit }

    @Inject
    lateinit var presenter: LiveEventPresenter

    override fun openLiveEvent(liveEvent: LiveEvent) {
        // replaceTopController swaps this controller out instead of pushing on top, so going back
        // does not return to this screen.
        router.replaceTopController(
            RouterTransaction
                .with(LiveEventDetailController(liveEvent))
                .pushChangeHandler(FadeChangeHandler())
                .popChangeHandler(FadeChangeHandler())
        )
    }

    override fun navigateToDetail() {
        router.replaceTopController(
            RouterTransaction
                .with(UserNameController(liveEventId))
                .pushChangeHandler(FadeChangeHandler())
                .popChangeHandler(FadeChangeHandler())
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup) =
        ButtonsBarBinding.inflate(inflater, container, false)

    override fun handleBack(): Boolean {
        backSubject.onNext(Unit)
        return true
    }

    /**
     * Only the nearest ControllerParent ancestor is used. If none is found, the method throws. The
     * presenter is registered for auto-destroy only after inject has set it.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        // Walk up the controller hierarchy to the parent that provides the component
        var parent = parentController
        while (parent != null) {
            if (parent is ControllerParent) {
                val component = parent.component().plus(
                    LiveEventArgs(
                        liveEventId = liveEventId
                    )
                )
                component.inject(this)
                autoDestroy(presenter)
                return component
            }
            parent = parent.parentController
        }
        throw IllegalStateException("Parent controller should be of ${ControllerParent::class.java} type")
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The disposable returned by attach is released on detach, which ends every presenter
        // subscription made for this view.
        autoDetach(presenter.attach(this))
    }

    override fun onViewCreated() {
        // The third button navigates directly and does not go through the presenter.
        binding.thirdButton.setOnClickListener { navigateToDetail() }
    }

    override fun showUserName(userName: String) {
        binding.subtitle.text = getFormattedString(
            context,
            "live_events.username.welcome.description",
            userName
        )
    }
}
