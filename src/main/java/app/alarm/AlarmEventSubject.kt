/*
 * Holds alarm commands in a BehaviorSubject, which replays the latest to each new subscriber.
 */
package app.alarm

import io.reactivex.rxjava3.subjects.BehaviorSubject

class AlarmEventSubject : AlarmService {

    override val subject: BehaviorSubject<AlarmCommand> = BehaviorSubject.create()
}
