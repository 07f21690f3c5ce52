package com.midadex.midadex.services.audio.service

import io.reactivex.rxjava3.subjects.PublishSubject

/** Events the media service reports, e.g. that the sleep timer finished with its sound. */
object ServiceEvents {
    object Event {
        enum class Timer { FINISHED }
    }

    val events: PublishSubject<Event.Timer> = PublishSubject.create()

    fun send(event: Event.Timer) = events.onNext(event)
}
