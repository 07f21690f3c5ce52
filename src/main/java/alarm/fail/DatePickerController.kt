/*
 * Screen shown for a failed alarm: it plays an animation, shows the alarm time as HH:mm and turns
 * both its button and the system back press into one stream for AlarmFailPresenter. The time lives
 * in the args bundle as milliseconds, so the Bundle constructor can rebuild the screen after
 * recreation. Call order matters: inject finds an ancestor implementing ControllerParent, builds
 * the subcomponent and fills presenter, and only then does onAttach attach that presenter.
 * pushScreen swaps this screen for ScenariosController.
 */
package alarm.fail

import android.os.Bundle
import com.jakewharton.rxbinding4.view.clicks
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import app.presenter.BaseController
import app.resources.StringKeys
import app.scenarios2.ScenariosController
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import app.ui.binding.AnimationButtonBinding
import io.reactivex.rxjava3.core.Observable
import com.bluelinelabs.conductor.RouterTransaction
import javax.inject.Inject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

class DatePickerController : BaseController<AnimationButtonBinding>, DatePickerView {

    val backSubject = PublishSubject.create<Unit>()

    /**
     * Rebuilt from the stored milliseconds on every read; a missing key reads back as 0.
     */
    val date: LocalDateTime get() = LocalDateTime(args.getLong("date"))

    constructor(date : Long) {
        args.putLong("date", date)
    }


    /**
     * Restore path: args already hold "date", so nothing is written here.
     */
    constructor(args: Bundle) : super(args)

    @Inject
    lateinit var presenter: AlarmFailPresenter

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        var parent2 = parentController
        // Climbs the ancestors until the first one implementing ControllerParent; if none does,
        // error throws an IllegalStateException.
        while (parent2 != null) {
            val parent = parent2 as? ControllerParent
            if (parent != null) {
                return parent
                        .homeComponent()
                        .alarmFailComponent(DateHolder(date))
                        .also { it.inject(this) }
                        .also { autoDestroy(presenter) }
            }
            parent2 = parent2.parentController
        }
        error("Parent controller should be of ${ControllerParent::class.java} type")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): AnimationButtonBinding {
        with(AnimationButtonBinding.inflate(inflater, container, false)) {
              return this
        }
    }

    override fun handleBack(): Boolean {
        // Sends the back press into the same stream as the button and returns true, so the router
        // does not pop this screen itself.
        backSubject.onNext(Unit)
        return true
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        autoDetach(presenter.attach(this))
    }

    override fun onViewCreated() {
        with(binding) {
            this.animation.playAnimation()
        }
    }

    override fun backClicks(): Observable<Unit> {
        // map {} turns each click event into Unit so clicks can merge with backSubject.
        return binding.button.clicks().map {}.mergeWith(backSubject)
    }

    override fun showDate(date: LocalDateTime) {
        with(binding) {
            // Prints hour and minute in 24-hour form, e.g. 7:05 pm becomes "19:05".
            this.subtitleText.text = context.getString(StringKeys.time_template, DateTimeFormat.forPattern("HH:mm").print(date))
        }
    }

    override fun pushScreen() {
        with(router) {
            // Replacing rather than pushing takes this screen off the back stack.
            replaceTopController(RouterTransaction.with(ScenariosController())
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler()))
        }
    }

    companion object
}
