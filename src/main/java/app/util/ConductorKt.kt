/*
 * Helpers for a Conductor Router. They attach a callback that runs after controller changes, build
 * fading transactions, hide the soft keyboard and open URLs either in an in-app web page or in
 * another app. None of them keeps state: each acts at once on the router or its activity. The
 * functions at the end repeat the same helpers in argument-first or differently named call forms.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import app.jaldalio.WebViewFragment

/**
 * The listener is added to this router and also returned. The block runs on every completed
 * change, push or pop alike, and nothing runs when a change starts.
 */
fun Router.addTransitionListener(block: () -> Unit): ControllerChangeHandler.ControllerChangeListener
    = object : ControllerChangeHandler.ControllerChangeListener {
    override fun onChangeStarted(from: Controller?, to: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) { }

    override fun onChangeCompleted(from: Controller?, to: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {
        block()
    }
}
        .also(this::addChangeListener)

/**
 * Both directions fade over 500 ms, while pushWebPage uses FadeChangeHandler's default duration.
 */
fun getDefaultPopHandler(controller: Controller): RouterTransaction
        = RouterTransaction
    .with(controller)
    .pushChangeHandler(FadeChangeHandler(500))
    .popChangeHandler(FadeChangeHandler(500))

fun Router.hideKeyboard() {
    // Nothing happens when the router has no activity or no view holds focus. The focused view's
    // window token tells the input method which window's keyboard to hide.
    activity?.currentFocus?.let {
        val imm = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        imm?.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun Router.pushWebPage(url: String) {
    pushController(RouterTransaction.with(WebViewFragment(url))
        .pushChangeHandler(FadeChangeHandler())
        .popChangeHandler(FadeChangeHandler()))
}

fun Router.openUrlExternally(urlString: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))

    // If no installed app handles the URI, the exception is swallowed and the call does nothing
    // visible. With no attached activity, the intent is never sent.
    try {
        activity?.startActivity(intent)
    } catch (ignore: ActivityNotFoundException) {
        // ignore
    }
}

/* The helpers above, in the other call form their callers use. */
@JvmName("getDefaultPopHandlerOf")
fun Controller.getDefaultPopHandler() = getDefaultPopHandler(this)
/**
 * Same result as getDefaultPopHandler, under a second name.
 */
fun Controller.defaultPopHandler() = getDefaultPopHandler(this)
@JvmName("hideKeyboardOf")
fun hideKeyboard(router: Router) = router.hideKeyboard()
@JvmName("pushWebPageOf")
fun pushWebPage(router: Router, url: String) = router.pushWebPage(url)
@JvmName("openUrlExternallyOf")
fun openUrlExternally(router: Router, urlString: String) = router.openUrlExternally(urlString)
