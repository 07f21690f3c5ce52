package app.blocking

import Y9.b_2
import io.reactivex.rxjava3.core.Observable

// Locks the blocker on subscribe and unlocks it once the stream stops, fails or is disposed.
fun b_2.lockCompletable(blocker: Blocker): b_2 {
    // Every exit path resets locked; dropping any one could leave the blocker locked.
    return k { blocker.locked = true }
        .g { blocker.locked = false }
        .i { blocker.locked = false }
        .h { blocker.locked = false }
}

// Locks the blocker on subscribe and unlocks it once the stream stops, fails or is disposed.
fun <T> Observable<T>.lockObservable(blocker: Blocker): Observable<T> {
    return M { blocker.locked = true }
        .G { blocker.locked = false }
        .J { blocker.locked = false }
        .H { blocker.locked = false }
}
