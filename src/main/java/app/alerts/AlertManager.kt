/*
 * Contract for queuing and showing dialogs. The one-argument show queues through enqueue, and the
 * activity picks the dialog up via observeData. The two-argument show hands the dialog to
 * showDialog for the given activity.
 */
package app.alerts

import android.app.Activity
import io.reactivex.rxjava3.core.Observable

/** Queues dialogs from anywhere; the activity observes them and shows each one. */
interface AlertManager {
    fun enqueue(data: DialogData)

    fun showDialog(activity: Activity, data: DialogData)

    fun observeData(): Observable<DialogData>

    fun show(data: DialogData) = enqueue(data)

    fun show(activity: Activity, data: DialogData) = showDialog(activity, data)

    fun observeDialogs(): Observable<DialogData> = observeData()
}
