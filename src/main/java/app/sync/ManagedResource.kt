package app.sync

import io.reactivex.rxjava3.disposables.Disposable

/** Something the app starts once and disposes when it terminates (PacificDataSync). */
interface ManagedResource : Disposable
