/*
 * Keeps a map from mode id to a pair of float inputs, loaded from storage at construction and
 * written back on every change. A BehaviorSubject holds the whole map, so observers of a mode
 * receive its current value and each later update.
 */
package app.mode2

import io.reactivex.rxjava3.core.Observable
import app.prefs.Storage

class ModeInputCache(private val storage: Storage) : ModeInputStore {
    private val modeInputs: io.reactivex.rxjava3.subjects.BehaviorSubject<Map<String, Pair<Float, Float>>> = io.reactivex.rxjava3.subjects.BehaviorSubject.create<Map<String, Pair<Float, Float>>>()
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    @Volatile private var disposed: Boolean = false

    init {
        // Seeding here means getMode returns stored values right after construction.
        modeInputs.onNext(storage.getModeInputs())
    }

    override fun dispose() {
        disposed = true
        disposables.clear()
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    // Modes without a stored value fall back to the centre input (0.5, 0.5).
    override fun observeMode(modeId: String): Observable<Pair<Float, Float>> {
        return modeInputs.map { it[modeId] ?: (0.5f to 0.5f) }
    }

    override fun getMode(modeId: String): Pair<Float, Float> {
        return modeInputs.value?.get(modeId) ?: (0.5f to 0.5f)
    }

    /**
     * Copies the map before changing it, so earlier emitted maps stay unchanged; setting (0.2,
     * 0.8) for "a" emits a new map and persists it.
     */
    override fun setMode(inputs: Pair<Float, Float>, modeId: String) {
        val data = modeInputs.value ?: emptyMap()
        val newData = data.toMutableMap()
        newData[modeId] = inputs
        modeInputs.onNext(newData)
        storage.setModeInputs(newData)
    }
}
