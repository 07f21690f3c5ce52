/*
 * Pairs the latest alarm command with pacificService's alarm duration and maps each pair to an
 * AlarmState timestamp: null after CancelAlarm, -1 without a positive duration, otherwise an end
 * time.
 */
package app.alarm

import io.reactivex.rxjava3.core.Observable
import app.sync.PacificService
import app.util.combineToPair
import com.midadex.wear_shared.data.AlarmState
import java.util.concurrent.TimeUnit
import util.Optional

class AlarmStateSource(private val alarmService: AlarmService, private val pacificService: PacificService) :
    AlarmEventsService {

    private val alarmState: Observable<AlarmState> = run {
        // Starting with CancelAlarm gives a command to pair with before any is sent.
        val alarmActive = alarmService.subject
            .startWithItem(AlarmCommand.CancelAlarm)
            .distinctUntilChanged()
        val pacificAlarm = pacificService.observeAlarmDuration()
            .distinctUntilChanged { alarm1, alarm2 ->
                alarm1.isPositive == alarm2.isPositive
            }

        alarmActive.combineToPair(pacificAlarm)
            .map {
                val timestamp = when (it.first) {
                    is AlarmCommand.CancelAlarm -> null
                    else -> {
                        // Example: a duration of 30 gives now + 30,000 + 1,000 ms.
                        if (!it.second.isPositive) -1L
                        else System.currentTimeMillis() + requireNotNull(it.second.value) * 1000 + TimeUnit.SECONDS.toMillis(1)
                    }
                }
                AlarmState(timestamp)
            }
    }

    override fun getAlarmState() = alarmState

    /**
     * An absent value counts as -1, so empty and zero are both not positive.
     */
    private val Optional<Int>.isPositive
        get() = (value ?: -1) > 0
}
