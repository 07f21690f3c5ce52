/*
 * Queues dialog data through a subject and builds an AlertDialog for each item. Callers push data
 * with enqueue. Observers of observeData receive it on the main executor's scheduler and pass it,
 * with an activity, to showDialog. The subject keeps no history, so data enqueued while nobody is
 * subscribed is lost.
 */
package app.alerts

import android.app.Activity
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.midadex.midadex.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Basic implementation for [AlertManager] to show [DialogData].
 * @param mainExecutor executor whose scheduler delivers dialog data on the main thread
 */
class DialogPresenter(
    private val mainExecutor: app.presenter.MainExecutor
) : AlertManager {

    private val dataSubject: PublishSubject<DialogData> = PublishSubject.create()
    override fun enqueue(data: DialogData) {
        dataSubject.onNext(data)
    }

    override fun showDialog(activity: Activity, data: DialogData) {
        val alertBuilder = AlertDialog.Builder(activity, R.style.dialogTheme)
            .setTitle(data.title)
            .setMessage(data.message)

        // A cancelled confirm dialog reports false, and a cancelled single-button dialog runs the
        // button action, so cancelling counts as a choice rather than passing silently. A simple
        // dialog gets no buttons.
        when (data) {
            is DialogData.ConfirmDialogData -> {
                alertBuilder
                    .setPositiveButton(data.positiveText) { _, _ -> data.resultCallback(true) }
                    .setNegativeButton(data.negativeText) { _, _ -> data.resultCallback(false) }
                    .setOnCancelListener { data.resultCallback(false) }
            }
            is DialogData.SingleButtonDialogData -> {
                alertBuilder
                    .setOnCancelListener { data.buttonAction() }
                    .setPositiveButton(data.buttonText) { _, _ -> data.buttonAction() }
            }
            is DialogData.SimpleDialogData -> Unit
        }

        val dialog: AlertDialog = alertBuilder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    override fun observeData(): Observable<DialogData> {
        return dataSubject.observeOn(mainExecutor.scheduler)
    }
}
