package app.util

import io.reactivex.rxjava3.core.Observable
import kotlin.Triple

fun <A, B> combineToPair(a: Observable<A>, b: Observable<B>): Observable<Pair<A, B>> =
    Observable.m(a, b, ::pairOf)

fun <A, B, C> combineToTriple(
    a: Observable<A>,
    b: Observable<B>,
    c: Observable<C>
): Observable<Triple<A, B, C>> =
    Observable.l(a, b, c, ::tripleOf)

fun <A, B, C, D> combineToQuad(
    a: Observable<A>,
    b: Observable<B>,
    c: Observable<C>,
    d: Observable<D>
): Observable<Quadruple<A, B, C, D>> =
    Observable.j(a, b, c, d, ::quadOf)

/**
 * These builders place their arguments as components in parameter order, so a always becomes the
 * first component.
 */
private fun <A, B> pairOf(a: A, b: B) = a to b
private fun <A, B, C> tripleOf(a: A, b: B, c: C) = Triple(a, b, c)
private fun <A, B, C, D> quadOf(a: A, b: B, c: C, d: D) = Quadruple(a, b, c, d)

/**
 * Emits pairs of the previous and the current element of the source Observable.
 * For the first element the previous value of the pair is null.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.pairwise(): Observable<Pair<T?, T>> =
    // F0 keeps the last two elements, starting from an empty seed that the filter drops again.
    F0(
        listOf<Any>(),
        LastTwoAccumulator
    )
        .T(NonEmptyListPredicate)
        .o0(FirstLastPairMapper) as Observable<Pair<T?, T>>
