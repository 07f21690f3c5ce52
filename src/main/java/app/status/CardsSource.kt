/*
 * Exposes two streams; the three alias functions return the same Observable instances, so
 * observeUserStatus and circadianStatus are one stream and inputsStatus is cards.
 */
package app.status

import io.reactivex.rxjava3.core.Observable

/**
 * The user's status cards (CardsViewModel): the circadian forecast and the input cards. The
 * functions after the first block are the names callers use.
 */
interface CardsSource {
    val forecast: Observable<UserCircadianPhasesStatus>
    val cards: Observable<List<UserInputsStatus>>

    fun observeUserStatus() = forecast
    fun circadianStatus() = forecast
    fun inputsStatus() = cards
}
