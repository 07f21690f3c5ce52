package app.playback2

import io.reactivex.rxjava3.disposables.Disposable

/** Reports the played mode to analytics at fixed elapsed times (ModeSyncSubscriber). */
interface ModeSubscription : Disposable
