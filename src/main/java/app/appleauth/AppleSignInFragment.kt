/*
 * Runs Apple sign-in inside a WebView and hands the outcome to AppleSignInPresenter through a
 * PublishSubject. The screen opens the Apple authorize page with a form_post response, a random
 * state and this app's redirect URI. A custom WebViewClient watches each navigation, and a
 * redirect carrying an id_token becomes an AppleAuthData. The presenter is injected in inject,
 * attached in onAttach with automatic detach, and destroyed automatically.
 */
package app.appleauth

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import app.ui.binding.WebPageBinding
import app.di.AppSubcomponentFactory
import app.di2.FlowModule
import app.presenter.BaseController
import app.resources.Colors
import signin.AuthMode
import app.util.getColorCompat
import app.jaldalio.loadOfflinePage
import java.util.UUID
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks

class AppleSignInFragment : BaseController<WebPageBinding>, AppleSignInView {

  /**
   * Only the enum ordinal goes in the Bundle, so reordering AuthMode would change what a restored
   * screen reads back.
   */
  constructor(mode: AuthMode) : super() {
    args.putInt("mode", mode.ordinal)
  }

  /**
   * Used when the screen is restored from saved arguments.
   */
  constructor(args: Bundle) : super(args)

  /**
   * A PublishSubject keeps no past value, so a result emitted while the presenter is not
   * subscribed is lost.
   */
  private val signInSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<AppleAuthData>()

  override fun signInResults(): io.reactivex.rxjava3.core.Observable<AppleAuthData> = signInSubject

  /**
   * Each tap on the close button counts as one signInClicks event.
   */
  override fun signInClicks(): io.reactivex.rxjava3.core.Observable<Unit> =
    binding.closeButton.clicks()

  override fun close() {
    router.popCurrentController()
  }

  @Inject lateinit var presenter: AppleSignInPresenter

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup) =
    WebPageBinding.inflate(inflater, container, false)

  private fun buildAuthUrl(): String {
    // The state value is a fresh random UUID for each load, and nothing here keeps it for later
    // comparison.
    return Uri.Builder()
      .scheme("https")
      .authority("appleid.apple.com")
      .appendEncodedPath("auth/authorize")
      .appendQueryParameter("response_mode", "form_post")
      .appendQueryParameter("response_type", "code id_token")
      .appendQueryParameter("state", UUID.randomUUID().toString())
      .appendQueryParameter("scope", "name email")
      .appendQueryParameter("client_id", "APPLE_CLIENT_ID_PLACEHOLDER")
      .appendQueryParameter("redirect_uri", getRedirectUri().toString())
      .build().toString()
  }

  /**
   * Reads back the ordinal stored by the first constructor. A missing key gives 0, the first
   * AuthMode.
   */
  private val mode get() = AuthMode.values()[args.getInt("mode")]

  /**
   * The same URI is sent as redirect_uri and is parsed again in handleRedirectUri to match the
   * scheme and host of redirects.
   */
  private fun getRedirectUri(): Uri {
    return Uri.Builder()
      .encodedPath("https://api-production.service.example/")
      .appendEncodedPath("v1/auth/oauth/apple/callback")
      .build()
  }

  /**
   * Injection must run before autoDestroy, because presenter is lateinit and reading it earlier
   * would throw.
   */
  override fun inject(activityComponent: AppSubcomponentFactory): Any = activityComponent
    .createComponent(FlowModule())
    .createAppleSignIn(
      AppleSignInArgs(router, mode) ,
    )
    .also { it.inject(this) }
    .let { autoDestroy(presenter); it }

  @Suppress("DEPRECATION")
  override fun onAttach(view: View) {
    super.onAttach(view)
    // While the screen is attached, the window resizes for the keyboard, so the web form's fields
    // stay visible.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    // Attaching returns a handle that autoDetach releases when the view detaches.
    autoDetach(presenter.attach(this))
  }

  @Suppress("DEPRECATION")
  override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
    super.onChangeStarted(changeHandler, changeType)
    // Any screen transition switches the window back to pan mode before the next screen appears.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
  }

  @Suppress("DEPRECATION")
  @SuppressLint("SetJavaScriptEnabled")
  override fun onViewCreated() {
    binding.webView.setBackgroundColor(
      getColorCompat(context, Colors.background)
    )
    // JavaScript is needed for the Apple sign-in page to work.
    binding.webView.settings.javaScriptEnabled = true
    binding.webView.webViewClient = object : WebViewClient() {

      // Emits the sign-in result when the callback page with an id_token is reached
      private fun handleRedirectUri(uri: Uri?): Boolean {
        // A null URI or a URI without a path returns false, so the WebView loads it as usual.
        val path = uri?.path ?: return false

        if (uri == null || !path.contains("/auth/apple/success")) return false

        // A success path on any other scheme or host is ignored. For example, http on the same
        // host fails the scheme check.
        val expected = Uri.parse(getRedirectUri().toString())
        if (!uri.scheme.equals(expected.scheme, ignoreCase = true) ||
          !uri.host.equals(expected.host, ignoreCase = true)) return false

        // Returning true stops the WebView from loading the matched page. With no id_token, the
        // page loads normally.
        val token = uri.getQueryParameter("id_token") ?: return false
        // A blank name, such as "  ", becomes null, so AppleAuthData.name is either absent or has
        // text.
        val name = uri.getQueryParameter("name")?.let { if (it.isBlank()) null else it }

        signInSubject.onNext(AppleAuthData(token, name))
        return true
      }

      // Older overload for lower API levels. A null url falls through to false and is loaded
      // normally.
      override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = url?.let {
        handleRedirectUri(Uri.parse(url))
      } ?: false

      // Newer overload. A null request gives a null URI, which handleRedirectUri rejects.
      override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
        handleRedirectUri(request?.url)
      override fun onReceivedError(
          view: WebView?,
          request: WebResourceRequest?,
          e: WebResourceError?) {

          // Errors on images, scripts and other sub-resources only go to the default handling.
          super.onReceivedError(view, request, e)
          // Failed main-frame loads show the offline page instead of the error page.
          if (request?.isForMainFrame == true) view?.loadOfflinePage(e)
      }
    }

    // The URL is loaded last, so the client and JavaScript are already set up for the first
    // navigation.
    binding.webView.loadUrl(buildAuthUrl())
  }

  companion object
}
