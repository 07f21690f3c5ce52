package app.status

import Y9.k_2
import com.midadex.midadex.models.TimeOfTheDay
import java.util.Date
import java.util.concurrent.TimeUnit

class TimeOfDayTicker : TimeService {
    /**
     * Period in seconds, paired with TimeUnit.SECONDS.
     */
    private val periodSeconds = 60L

    override fun observeTimeOfDay(): k_2<TimeOfTheDay> {
        return k_2.l0(0, periodSeconds, TimeUnit.SECONDS, ba.a_2.a())
            .o0(TimeOfDayMapper::invoke)
    }

    private companion object {

        object TimeOfDayMapper : (Long) -> TimeOfTheDay {
            /**
             * The tick value p1 is ignored. Each call reads the current clock.
             */
            override fun invoke(p1: Long): TimeOfTheDay = Date().timeOfDayFor()
        }
    }
}
