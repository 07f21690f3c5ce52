package analytics.events

import ya.b_2

/**
 * The flow is assigned once at construction and never reassigned.
 */
class EventSubject : EventFlowProvider {
    override val flow: b_2<AppEvent> = b_2.m1()
}
