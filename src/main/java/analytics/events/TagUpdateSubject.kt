/*
 * Exposes one shared PublishSubject as a StateSource for pushing Navigation updates to
 * subscribers.
 */
package analytics.events

import io.reactivex.rxjava3.subjects.PublishSubject

internal class TagUpdateSubject : StateSource {
    private val subject: PublishSubject<Navigation> = PublishSubject.create()
    override fun getStates(): PublishSubject<Navigation> = subject
}
