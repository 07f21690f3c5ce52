package analytics.events

import ya.b_2

internal class TagUpdateSubject : StateSource<Navigation> {
    private val subject: b_2<Navigation> = b_2.m1()
    /**
     * Every read returns the same subject, so all observers share one stream.
     */
    override val states: b_2<Navigation>
        get() = subject
}
