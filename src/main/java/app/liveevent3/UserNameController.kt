/*
 * Screen with a name field and two buttons that opens LiveEventController for the event id kept in
 * its args bundle. UserNamePresenter drives it: it subscribes to userNameChanges, the field's text
 * whenever button is clicked, and to nextClicks, the imageButton clicks until back is pressed. It
 * then calls showUserName and navigateNext back. Dependencies come from the nearest ancestor that
 * is a ControllerParent. The presenter is attached in onAttach, and the field's TextWatcher
 * enables button only while the text is non-empty.
 */
package app.liveevent3

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import app.liveevent2.LiveEventController
import app.presenter.BaseController
import app.ui.binding.InputBarBinding
import com.jakewharton.rxbinding4.view.clicks
import app.util.hideKeyboard
import com.bluelinelabs.conductor.RouterTransaction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class UserNameController : BaseController<InputBarBinding>, UserNameView {

    @Inject
    lateinit var presenter: UserNamePresenter

    /**
     * Emits when back is handled; nextClicks completes on its first emission.
     */
    private val backSubject = PublishSubject.create<Unit>()

    /**
     * The id lives in args, so a controller rebuilt through the Bundle constructor still has it.
     */
    constructor(liveEventId: String) {
        args.putString("liveEventId", liveEventId)
    }

    /**
     * Conductor calls this constructor by reflection when it restores the controller.
     */
    @Suppress("unused")
    constructor(bundle: Bundle) : super(bundle)

    /**
     * Falls back to an empty id if the key is absent.
     */
    private val liveEventId
        get() = args.getString("liveEventId") ?: ""

    override fun userNameChanges(): Observable<String> {
        // Each click yields the field's text at that moment, and the keyboard is hidden as it
        // passes downstream.
        return binding.button.clicks()
                .map {
                    binding.userNameEditText.text.toString()
                }
                .doOnNext {
                    hideKeyboard(router)
                }
    }

    override fun navigateNext() {
        router.pushController(
                RouterTransaction.with(LiveEventController(liveEventId))
                        .pushChangeHandler(com.bluelinelabs.conductor.changehandler.FadeChangeHandler())
                        .popChangeHandler(com.bluelinelabs.conductor.changehandler.FadeChangeHandler())
        )
    }

    override fun nextClicks(): Observable<Unit> {
        return binding.imageButton.clicks()
                .map { Unit }
                .takeUntil(backSubject)
                .doOnNext {
                    hideKeyboard(router)
                }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): InputBarBinding {
        return InputBarBinding.inflate(inflater, container, false)
    }

    /**
     * Back is passed on to the default handling, which pops this screen.
     */
    override fun handleBack(): Boolean {
        // Emits before the default handling so the nextClicks stream completes as the screen is
        // popped.
        backSubject.onNext(Unit)
        return super.handleBack()
    }

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        // Walks up the parent chain to the first ControllerParent, extends its component with
        // UserNameModule and injects the presenter; if no ancestor matches, it throws
        // IllegalStateException.
        var controller = parentController
        while (controller != null) {
            if (controller is ControllerParent) {
                val homeComponent = controller.component()
                        .plus(UserNameModule())
                homeComponent.inject(this@UserNameController)
                // Ties the presenter's destruction to this controller's lifetime.
                autoDestroy(presenter)
                return homeComponent
            }
            controller = controller.parentController
        }
        throw IllegalStateException("Parent controller should be of ${ControllerParent::class.java} type")
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The subscription from attach is handed to autoDetach, to be released when the view
        // detaches.
        autoDetach(presenter.attach(this))
    }

    override fun onViewCreated() {
        binding.userNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null or empty text disables the button, so clicks can only reach
                // userNameChanges once some text is present.
                binding.button.isEnabled = (s?.toString() ?: "").isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun showUserName(userName: String) {
        binding.userNameEditText.setText(userName)
    }
}
