/*
 * For each mode id the store offers a stream, a read and a write of the two inputs. The store is
 * itself disposable, and userInputs just forwards to observeMode.
 */
package app.mode2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The two user inputs (x, y of the sound-control pad) kept per mode (ModeInputCache). userInputs
 * is the name the engine driver uses.
 */
interface ModeInputStore : Disposable {
    fun observeMode(modeId: String): Observable<Pair<Float, Float>>
    fun getMode(modeId: String): Pair<Float, Float>
    fun setMode(inputs: Pair<Float, Float>, modeId: String)

    fun userInputs(modeId: String) = observeMode(modeId)
}
