/*
 * Declares storage for analytics events: insert one event, read them all, and delete the older
 * ones, with every operation returning an Observable.
 */
package app.database

import app.event.ServerEvent
import io.reactivex.rxjava3.core.Observable

/** The analytics events stored until they are sent (analytics.events.ServerEventTracker). */
interface EventDatabase {
    fun insertEvent(event: ServerEvent): Observable<Unit>
    fun getAllEvents(): Observable<List<ServerEvent>>
    /** Removes the events created at or before [createdAt]. */
    fun deleteEventsUpTo(createdAt: Double): Observable<Unit>
}
