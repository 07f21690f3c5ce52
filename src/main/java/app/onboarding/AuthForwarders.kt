/*
 * Each class binds one page widget event. Invoking a forwarder subscribes to a single AuthControl
 * or licence widget stream. Inside the page's scope through with(controller), it then pushes Unit
 * into one of the page's subjects, pushes a screen on its router, or calls the page presenter.
 * Each forwarder returns its subscription as the only handle to stop it. EventForwarderG1 instead
 * pushes to skipSubject once per call.
 */
package app.onboarding

import io.reactivex.rxjava3.disposables.Disposable
import com.bluelinelabs.conductor.RouterTransaction
import com.midadex.midadex.use_cases.auth.control.AuthControl
import com.midadex.midadex.use_cases.license.LicenceAgreementWidget
import signin.AuthFragment

/*
 * The flow page's sign-in and licence forwarders (from ScreenController): they feed the page's
 * auth subjects and presenter, which only an auth or licence widget of a page needs.
 */
  class AuthStreamForwarderA(
    private val control: AuthControl,
    private val controller: ScreenController
  ) : () -> Disposable {
    /**
     * Each call opens a new subscription. The caller owns the result and must dispose it, as
     * AttachSubscriber and DetachDisposer do.
     */
    override operator fun invoke(): Disposable = with(controller) {
        // Each press pushes a new AuthFragment with fade transitions both ways, so two quick
        // presses stack two of them.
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
        // The control's other-agreement click goes to termsSubject; its agreement link goes to
        // privacySubject in AuthStreamForwarderJ.
        control.otherAgreementClicked().subscribe { termsSubject.onNext(Unit) }
    }
  }

  class AuthStreamForwarderC(
    private val control: AuthControl,
    private val controller: ScreenController
  ) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        // The social sign-in buttons in this forwarder and the next two each feed their own
        // subject, so the page tells them apart by subject alone.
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
        // The e-mail button only signals through emailSubject; nothing here opens a screen for it.
        control.emailPressed().subscribe { emailSubject.onNext(Unit) }
    }
  }

  /**
   * Unlike the forwarders, this takes an already emitted Unit and returns nothing, so it has no
   * subscription to dispose.
   */
  class EventForwarderG1(private val controller: ScreenController) : (Unit) -> Unit by {
    /**
     * The delegated lambda is built per instance and captures controller, so each call reaches
     * that page's skipSubject.
     */
    with(controller) {
          skipSubject.onNext(Unit)
    }
  }

  class AuthStreamForwarderH(
    private val control: AuthControl,
    private val controller: ScreenController
  ) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        // The primary button maps to subscribeSubject and the secondary button, below, to
        // signOutSubject.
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
        // Agreement-link clicks feed privacySubject, which is separate from the terms signal
        // above.
        control.agreementLinkClicked().subscribe { privacySubject.onNext(Unit) }
    }
  }

  /**
   * Each accept click calls presenter.acceptLicence again, with no de-duplication of repeated
   * taps.
   */
  class LicenceAcceptBinder(private val widget: LicenceAgreementWidget, private val controller: ScreenController) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        widget.acceptClicks.subscribe { presenter.acceptLicence() }
    }
  }

  class LicenceDeclineBinder(private val widget: LicenceAgreementWidget, private val controller: ScreenController) : () -> Disposable {
    override operator fun invoke(): Disposable = with(controller) {
        // Declines mirror accepts, calling presenter.declineLicence once per click.
        widget.declineClicks.subscribe { presenter.declineLicence() }
    }
  }
