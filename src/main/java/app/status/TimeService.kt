/*
 * A single stream; subscribers receive each TimeOfTheDay value as it is pushed.
 */
package app.status

import com.midadex.midadex.models.TimeOfTheDay
import io.reactivex.rxjava3.core.Observable

/** The time of day, updated every minute (TimeOfDayTicker). */
interface TimeService {
    fun observeTimeOfDay(): Observable<TimeOfTheDay>
}
