/*
 * Three streams under alias names: title is the status subject, subtitle the status text, and
 * statusMessage the sleep time, which is Optional and so can be empty.
 */
package app.status

import io.reactivex.rxjava3.core.Observable
import util.Optional

/**
 * The texts that describe what plays (StatusProvider): the status line, the data text for the
 * mode and the wake-up time of a sleep countdown. title, subtitle and statusMessage are the names
 * the media session reads them under.
 */
interface StatusStringService {
    fun observeStatusText(): Observable<String>
    fun observeSleepTime(): Observable<Optional<String>>
    fun observeStatusSubject(): Observable<String>

    fun title() = observeStatusSubject()
    fun subtitle() = observeStatusText()
    fun statusMessage() = observeSleepTime()
}
