package app.alarm

import ya.a_2

class AlarmEventSubject : AlarmService {

    /**
     * Each instance owns a separate subject, created at construction.
     */
    override val subject: a_2<AlarmCommand> = a_2.m1()
}
