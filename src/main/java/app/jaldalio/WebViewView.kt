/*
 * One boolean result stream comes in, and three calls go back that answer it or leave the page.
 */
package app.jaldalio

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable

/**
 * The in-app web page: the page's success/fail result and the dialogs that answer it.
 */
interface WebViewView : BaseView {
    val resultStream: Observable<Boolean>
    fun showErrorDialog()
    fun showSuccessDialog()
    fun navigateBack()
}
