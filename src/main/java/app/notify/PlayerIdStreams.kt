package app.notify

import io.reactivex.rxjava3.core.Observable
import Y9.l_2
import com.onesignal.Y0_2
import com.onesignal.r1_2
import util.Optional

// A new stream is created on every access.
val playerIdStream: Observable<Optional<String>>
    get() = createPlayerIdStream()

private fun createPlayerIdStream(): Observable<Optional<String>> {
    // The initial id is read when the stream is created and is emitted first.
    val initValue = Optional(r1_2.Y()?.a())

    return Observable
        .w<Optional<String>> { emitter -> subscribeEmitter(emitter) }
        .startWithItem(initValue)
        .distinctUntilChanged()
}

private fun subscribeEmitter(emitter: l_2<Optional<String>>) {
    val observer: Y0_2 = FitSensorStreams(emitter)
    r1_2.z(observer)
    // Each subscriber registers its own observer, and this callback removes that observer from
    // r1_2 again.
    emitter.t { removeObserver(observer) }
}

private fun removeObserver(observer: Y0_2) {
    r1_2.p1(observer)
}
