package app.onboarding

import android.view.View
import android.widget.Button
import android.widget.TextView
import io.reactivex.rxjava3.disposables.Disposable
import com.bluelinelabs.conductor.RouterTransaction
import com.midadex.midadex.use_cases.auth.control.AuthControl
import com.midadex.midadex.use_cases.license.LicenceAgreementWidget
import kotlin.jvm.internal.Ref
import logging.Logger
import signin.AuthFragment
import io.reactivex.rxjava3.kotlin.addTo

class ScreenController {

  // Subscribes once the view is attached and adds the subscription to the controller's disposables.
  class AttachSubscriber(
    private val view: View,
    private val transient: Ref.ObjectRef<Disposable?>,
    private val factory: () -> Disposable,
    private val controller: ScreenController
  ) : View.OnAttachStateChangeListener {
    /**
     * Only the first attach matters: the listener removes itself before subscribing, so a later
     * re-attach never subscribes a second time.
     */
    override fun onViewAttachedToWindow(view: View) {
      this.view.removeOnAttachStateChangeListener(this)
      // The result goes into the shared ref so the matching DetachDisposer can dispose it later.
      transient.element = factory().addTo(controller.disposables)
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
  }

  // Disposes the bound subscription once the view is detached.
  class DetachDisposer(private val view: View, private val transient: Ref.ObjectRef<Disposable?>) :
      View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
      this.view.removeOnAttachStateChangeListener(this)
      // If detach comes before any attach, the ref is still null and nothing is disposed. The
      // listener is already removed, so a later subscription is never disposed here.
      transient.element?.dispose()
    }
  }

  class TextBinder(private val view: TextView) : (String) -> Unit by {
    view.text = it
  }

  object ErrorLogger : (Throwable) -> Unit by {
    Logger.error(it)
  }

  class AuthStreamForwarderA(
    private val control: AuthControl,
    private val controller: ScreenController
  ) : () -> Disposable {
    /**
     * Each call opens a new subscription. The caller owns the result and must dispose it, as
     * AttachSubscriber and DetachDisposer do.
     */
    override operator fun invoke(): Disposable = with(controller) {
        control.otherOptionsPressed().subscribe { router.pushController(
            RouterTransaction.with(AuthFragment())
                .pushChangeHandler(com.bluelinelabs.conductor.changehandler.FadeChangeHandler())
                .popChangeHandler(com.bluelinelabs.conductor.changehandler.FadeChangeHandler())
        ) }
    }
  }

  class AuthStreamForwarderB(
    private val control: AuthControl,
    private val controller: ScreenController
  ) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        control.otherAgreementClicked().subscribe { termsSubject.onNext(Unit) }
    }
  }

  class AuthStreamForwarderC(
    private val control: AuthControl,
    private val controller: ScreenController
  ) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        control.fbPressed().subscribe { facebookSubject.onNext(Unit) }
    }
  }

  class AuthStreamForwarderD(
    private val control: AuthControl,
    private val controller: ScreenController
  ) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        control.googlePressed().subscribe { googleSubject.onNext(Unit) }
    }
  }

  class AuthStreamForwarderE(
    private val control: AuthControl,
    private val controller: ScreenController
  ) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        control.applePressed().subscribe { appleSubject.onNext(Unit) }
    }
  }

  class AuthStreamForwarderF(
    private val control: AuthControl,
    private val controller: ScreenController
  ) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        control.emailPressed().subscribe { emailSubject.onNext(Unit) }
    }
  }

  /**
   * Unlike the forwarders, this takes an already emitted Unit and returns nothing, so it has no
   * subscription to dispose.
   */
  class EventForwarderG1(private val controller: ScreenController) : (Unit) -> Unit by {
    with(controller) {
          skipSubject.onNext(Unit)
    }
  }

  class AuthStreamForwarderH(
    private val control: AuthControl,
    private val controller: ScreenController
  ) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        control.primaryButtonPressed().subscribe { subscribeSubject.onNext(Unit) }
    }
  }

  class AuthStreamForwarderI(
    private val control: AuthControl,
    private val controller: ScreenController
  ) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        control.secondaryButtonPressed().subscribe { signOutSubject.onNext(Unit) }
    }
  }

  class AuthStreamForwarderJ(
    private val control: AuthControl,
    private val controller: ScreenController
  ) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        control.agreementLinkClicked().subscribe { privacySubject.onNext(Unit) }
    }
  }

  /**
   * The safe cast gives null for a view that is not a Button instead of throwing.
   */
  object ButtonCaster : (View) -> Button? by {
    it as? Button
  }

  /**
   * Each accept click calls presenter.acceptLicence again, with no de-duplication of repeated
   * taps.
   */
  class LicenceAcceptBinder(private val widget: LicenceAgreementWidget, private val controller: ScreenController) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        widget.acceptClicks().subscribe { presenter.acceptLicence() }
    }
  }

  class LicenceDeclineBinder(private val widget: LicenceAgreementWidget, private val controller: ScreenController) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        widget.declineClicks().subscribe { presenter.declineLicence() }
    }
  }
}
