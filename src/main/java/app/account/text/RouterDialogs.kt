/*
 * Shows a yes/no confirmation alert over the router's activity and reports the answer as a
 * one-shot Rx stream. The dialog is built and shown only when the stream is subscribed, and each
 * subscription shows its own dialog; the button and cancel handlers each emit one value and then
 * complete the emitter.
 */
package app.account.text

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.Window
import app.resources.StringKeys
import com.bluelinelabs.conductor.Router
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

object RouterDialogs {

    fun confirmDialog(router: Router): Observable<Boolean> {
        return createConfirmDialogStream(router)
    }

    // Emits true for the positive button, false otherwise, then completes; empty without an activity
    fun createConfirmDialogStream(router: Router): Observable<Boolean> {
        // The activity is read when the stream is built, not when it is subscribed.
        val activity = router.activity
        if (activity == null) {
            return Observable.empty()
        }
        return Observable.create<Boolean> {
            showConfirmDialog(activity, it)
        }
    }

    private fun showConfirmDialog(context: Activity, emitter: ObservableEmitter<Boolean>) {
        // Both buttons share this listener, which tells them apart by the button code it receives.
        val listener = DialogInterface.OnClickListener { dialog, button ->
            onDialogButton(emitter, dialog, button)
        }
        val dialog = AlertDialog.Builder(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert)
                .setMessage(StringKeys.confirmDialogMessage)
                .setPositiveButton(StringKeys.confirmDialogPositive, listener)
                .setNegativeButton(StringKeys.confirmDialogNegative, listener)
                .setOnCancelListener {
                    onDialogCancel(emitter, it)
                }
                .create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    private fun onDialogButton(emitter: ObservableEmitter<Boolean>, dialog: DialogInterface?, button: Int) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            emitter.onNext(true)
        } else {
            emitter.onNext(false)
        }
        emitter.onComplete()
        // The dialog is dismissed after completion; a cancel needs no dismiss, since cancelling
        // already closes the dialog.
        dialog?.dismiss()
    }

    private fun onDialogCancel(emitter: ObservableEmitter<Boolean>, dialog: DialogInterface?) {
        emitter.onNext(false)
        emitter.onComplete()
    }
}
