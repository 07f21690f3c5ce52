package app.blocking

import Y9.b_2
import Y9.k_2

// Locks the blocker on subscribe and unlocks it once the stream stops, fails or is disposed.
fun b_2.lockCompletable(blocker: Blocker): b_2 {
    // Every exit path resets locked; dropping any one could leave the blocker locked.
    return k { blocker.locked = true }
        .g { blocker.locked = false }
        .i { blocker.locked = false }
        .h { blocker.locked = false }
}

// Locks the blocker on subscribe and unlocks it once the stream stops, fails or is disposed.
fun <T> k_2<T>.lockObservable(blocker: Blocker): k_2<T> {
    return M { blocker.locked = true }
        .G { blocker.locked = false }
        .J { blocker.locked = false }
        .H { blocker.locked = false }
}
