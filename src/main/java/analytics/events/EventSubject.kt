/*
 * Shares one PublishSubject of AppEvent, and getFlow returns that same instance each time.
 */
package analytics.events

import io.reactivex.rxjava3.subjects.PublishSubject

class EventSubject : EventFlowProvider {
    private val flow: PublishSubject<AppEvent> = PublishSubject.create()
    override fun getFlow() = flow
}
