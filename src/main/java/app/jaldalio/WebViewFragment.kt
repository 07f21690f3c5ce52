/*
 * Hosts a WebView that loads the url stored in the controller's args, shows the page title and a
 * load progress bar, and turns navigation to special paths on the app's host into a boolean
 * result. Dagger builds the presenter with the same url, and on attach the presenter subscribes to
 * resultStream and answers with a dialog and a pop. Back first walks the page history. Links with
 * the intent scheme are resolved to an app, a fallback url or a store page.
 */
package app.jaldalio

import io.reactivex.rxjava3.core.Observable
import app.di.AppSubcomponentFactory
import app.di2.FlowModule
import app.presenter.BaseController
import app.resources.Colors
import app.resources.StringKeys
import app.ui.binding.WebPanelBinding
import app.util.getColorCompat
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import theme.Styles
import io.reactivex.rxjava3.subjects.PublishSubject

/*
* Controller with web view. It shows the page of the given url and may display success and error dialogs
* depending on the result reported by the loaded page
* */
class WebViewFragment : BaseController<WebPanelBinding>, WebViewView {
    companion object {
        private const val ARG_URL = "url"
    }

    @Inject
    lateinit var presenter: WebViewPresenter
    /**
     * Emits true for a success path and false for a fail path; as a PublishSubject it drops
     * results while no presenter is subscribed.
     */
    val resultSubject = PublishSubject.create<Boolean>()

    override val resultStream: Observable<Boolean>
        get() = resultSubject

    /**
     * Stores the url in args so getUrl and the injected component can read it later.
     */
    constructor(url: String) {
        args.putString(ARG_URL, url)
    }

    constructor(bundle: Bundle) : super(bundle)

    override fun showErrorDialog() {
        // Dialogs need an activity; with none attached the call does nothing.
        val activity = activity ?: return
        AlertDialog.Builder(activity, Styles.ALERT)
                .setTitle(StringKeys.ERROR_TITLE)
                .setMessage(StringKeys.ERROR_MESSAGE)
                .create()
                .apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    show()
                }
    }

    override fun showSuccessDialog() {
        val activity = activity ?: return
        AlertDialog.Builder(activity, Styles.ALERT)
                .setTitle(StringKeys.SUCCESS_TITLE)
                .setMessage(StringKeys.SUCCESS_MESSAGE)
                .create()
                .apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    show()
                }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): WebPanelBinding {
        return WebPanelBinding.inflate(inflater, container, false)
    }

    /**
     * Falls back to an empty string when no url was stored, and that empty string is what loadUrl
     * and the presenter then receive.
     */
    fun getUrl(): String = args.getString(ARG_URL) ?: ""

    override fun handleBack(): Boolean {
        // Back goes through the page's history first and only leaves the controller when there is
        // nothing left to go back to.
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            super.handleBack()
        }
    }

    /**
     * Builds the web view component with the current url, injects the presenter into this
     * controller, passes the presenter to autoDestroy and returns the component.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        activityComponent
                .createComponent(FlowModule())
                .createWebView(WebViewArguments(getUrl()))
                .apply {
                    inject(this@WebViewFragment)
                    autoDestroy(presenter)
                }
                .let {
                    return it
                }
    }

    override fun navigateBack() {
        router.popCurrentController()
    }

    /**
     * The presenter starts listening to resultStream here, so results emitted before attach are
     * lost.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter
                .attach(this)
                .let { autoDetach(it) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated() {
        binding.closeButton.setOnClickListener { router.popCurrentController() }

        binding.webView.apply {
            setBackgroundColor(this@WebViewFragment.context.getColorCompat(Colors.BACKGROUND))

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
                    super.onReceivedError(view, request, e)

                    // Only host-lookup errors of the main page replace it; see loadOfflinePage.
                    if (request?.isForMainFrame == true) view?.loadOfflinePage(e)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // A page reports its outcome by navigating to a url on the configured host
                    // whose last path segment is success or fail, and that navigation is consumed
                    // instead of loaded. Any other segment on that host falls through and loads
                    // normally.
                    val host = request?.url?.host
                    if (host == this@WebViewFragment.context.getString(StringKeys.HOST)) {
                        when (request?.url?.lastPathSegment) {
                            "success" -> {
                                resultSubject.onNext(true)
                                return true
                            }
                            "fail" -> {
                                resultSubject.onNext(false)
                                return true
                            }
                        }
                    }

                    // intent: links open the target app, else the fallback url, else the app's store page
                    if (request?.url?.scheme == "intent") {
                        try {
                            // Category, component and selector are set so that only browsable
                            // activities can match and no explicit component named in the uri is
                            // used.
                            val intent = Intent.parseUri(request.url.toString(), Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            val activity = activity

                            if (activity != null && intent.resolveActivity(activity.packageManager) != null) {
                                activity.startActivity(intent)
                                return true
                            }
                            // A fallback url given in the intent extras is loaded inside this same
                            // WebView.
                            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                            if (fallbackUrl != null) {
                                view?.loadUrl(fallbackUrl)
                                return true
                            }
                            // Store page for the intent's package; when the package is null the id
                            // reads as the text null.
                            val marketIntent = Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=${intent.getPackage()}"))
                            if (activity != null && marketIntent.resolveActivity(activity.packageManager) != null) {
                                activity.startActivity(marketIntent)
                                return true
                            }
                        } catch (e: Exception) {

                        }
                    }

                    // Returning false lets the WebView load the url itself, including intent urls
                    // that no branch handled or whose handling threw.
                    return false
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Progress and title callbacks can arrive after the view is gone, so they are
                    // skipped when bindingExists is false.
                    if (bindingExists) {
                        setProgress(newProgress)
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    if (bindingExists) {
                        binding.labelText.text = title ?: ""
                    }
                }
            }
            // Loaded after both clients are set, so the first page already reports errors,
            // progress and title through them.
            loadUrl(this@WebViewFragment.getUrl())
        }
    }

    /*
    * Draws separator that indicates progress of web view progress bar
    * */
    private fun setProgress(progress: Int) {
        // Any progress below 100 shows the bar, and 100 hides it.
        if (progress < 100) {
            binding.separatorView.visibility = View.VISIBLE

            // With no view yet the width is 0, so the margin stays 0.
            val totalContainerWidth = view?.width ?: 0

            binding.separatorView.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The right margin shrinks as progress grows: width 1000 at progress 30 gives
                    // 1000 - 300 = 700, leaving the separator spanning the left 300 px. Integer
                    // division truncates, so width 333 at progress 50 gives 333 - 166 = 167.
                    setMargins(0, 0, totalContainerWidth - totalContainerWidth * progress / 100, 0)
                }.let { layoutParams = it }
            }
        } else {
            binding.separatorView.visibility = View.GONE
        }
    }
}
