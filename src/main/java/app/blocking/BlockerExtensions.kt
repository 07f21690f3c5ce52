package app.blocking

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

// Locks the blocker on subscribe and unlocks it once the stream stops, fails or is disposed.
fun Completable.lockCompletable(blocker: Blocker): Completable {
    // Every exit path resets locked; dropping any one could leave the blocker locked.
    return doOnSubscribe { blocker.locked = true }
        .doOnComplete { blocker.locked = false }
        .doOnError { blocker.locked = false }
        .doOnDispose { blocker.locked = false }
}

// Locks the blocker on subscribe and unlocks it once the stream stops, fails or is disposed.
fun <T : Any> Observable<T>.lockObservable(blocker: Blocker): Observable<T> {
    return doOnSubscribe { blocker.locked = true }
        .doOnComplete { blocker.locked = false }
        .doOnError { blocker.locked = false }
        .doOnDispose { blocker.locked = false }
}
