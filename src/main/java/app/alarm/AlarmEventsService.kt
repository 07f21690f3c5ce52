/*
 * Contract for the stream of alarm states that the engine emits.
 */
package app.alarm

import com.midadex.wear_shared.data.AlarmState
import io.reactivex.rxjava3.core.Observable

/** When the alarm set in the engine goes off (AlarmStateSource). */
interface AlarmEventsService {
    fun getAlarmState(): Observable<AlarmState>
}
