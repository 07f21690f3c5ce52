/*
 * Emits a TimeOfTheDay on the Android main thread at subscription and then every 60 seconds,
 * recomputing it from the clock each time.
 */
package app.status

import io.reactivex.rxjava3.core.Observable
import com.midadex.midadex.models.TimeOfTheDay
import java.util.Date
import java.util.concurrent.TimeUnit

class TimeOfDayTicker : TimeService {
    private val periodSeconds = 60L

    override fun observeTimeOfDay(): Observable<TimeOfTheDay> {
        // A zero initial delay gives subscribers a value at once, and every tick emits, even when
        // the bucket hasn't changed.
        return Observable.interval(0, periodSeconds, TimeUnit.SECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .map(TimeOfDayMapper::invoke)
    }

    private companion object {

        /**
         * The tick count is ignored; only the current time matters.
         */
        object TimeOfDayMapper : (Long) -> TimeOfTheDay {
            override fun invoke(p1: Long): TimeOfTheDay = Date().timeOfDayFor()
        }
    }
}
