/*
 * Pairs each item of the receiver with the latest item from another source; receiver items that
 * arrive before the other source has emitted are dropped.
 */
package rx.ext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

fun <T : Any, U : Any> Observable<T>.withLatestFrom(other : ObservableSource<U>) : Observable<Pair<T, U>> {
    val combined : Observable<Pair<T, U>> = withLatestFrom(other, PairCreator<T, U>())
    return combined
}

// The name use_cases/onboarding/v2 OnboardingV2Presenter calls it by.
fun <T : Any, U : Any> Observable<T>.withLatestFrom2(other : ObservableSource<U>) : Observable<Pair<T, U>> = withLatestFrom(other)
