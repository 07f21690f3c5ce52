/*
 * Turns a failed purchase or restore into a simple dialog with a resolved title and message, and
 * shows a dialog when a restore succeeds. The error's type chooses the text: HTTP errors use their
 * parsed description, network errors use fixed strings, purchase exceptions use their own message,
 * and any other error gets a generic message that isRestore picks.
 */
package app.paywall

import app.alerts.DialogData as AlertData
import app.alerts.AlertManager
import app.billing2.NetworkError
import app.billing2.PurchasesException
import app.network2.errorDescription
import app.presenter.StringResolver
import app.resources.StringKeys
import retrofit2.HttpException

fun AlertManager.showError(
    error: Throwable,
    stringResolver: StringResolver,
    isRestore: Boolean) {

    // The first branch that matches wins. A missing description falls back to an empty message.
    // For example, an HttpException with no description and no localized message shows only the
    // error title.
    when(error) {
        is HttpException -> show(
            AlertData.SimpleDialogData(
                stringResolver.getString(StringKeys.errorTitle),
                error.errorDescription() ?: error.localizedMessage ?: ""
            )
        )
        is NetworkError -> show(
            AlertData.SimpleDialogData(
                stringResolver.getString(StringKeys.networkErrorTitle),
                stringResolver.getString(StringKeys.networkErrorMessage)
            )
        )
        is PurchasesException -> show(
            AlertData.SimpleDialogData(
                stringResolver.getString(StringKeys.errorTitle),
                error.message ?: ""
            )
        )
        else -> show(
            AlertData.SimpleDialogData(
                stringResolver.getString(StringKeys.errorTitle),
                stringResolver.getString(
                    if (isRestore) StringKeys.restoreFailedMessage else StringKeys.purchaseFailedMessage
                )
            )
        )
    }
}

fun AlertManager.showRestoreMessage(stringResolver: StringResolver) {
    show(AlertData.SimpleDialogData(
        stringResolver.getString(StringKeys.restoreSuccessTitle),
        stringResolver.getString(StringKeys.restoreSuccessMessage)
    ))
}
