package app.notify

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OneSignal
import util.Optional

// A new stream is created on every access.
val playerIdStream: Observable<Optional<String>>
    get() = createPlayerIdStream()

private fun createPlayerIdStream(): Observable<Optional<String>> {
    // The initial id is read when the stream is created and is emitted first.
    val initValue = Optional(OneSignal.getDeviceState()?.userId)

    return Observable
        .create<Optional<String>> { emitter -> subscribeEmitter(emitter) }
        .startWithItem(initValue)
        .distinctUntilChanged()
}

private fun subscribeEmitter(emitter: ObservableEmitter<Optional<String>>) {
    val observer = OSSubscriptionObserver { emitter.onNext(Optional(it.to.userId)) }
    OneSignal.addSubscriptionObserver(observer)
    // Each subscriber registers its own observer, and this callback removes that observer from
    // OneSignal again.
    emitter.setCancellable { removeObserver(observer) }
}

private fun removeObserver(observer: OSSubscriptionObserver) {
    OneSignal.removeSubscriptionObserver(observer)
}
