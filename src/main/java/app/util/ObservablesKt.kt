package app.util

import io.reactivex.rxjava3.core.Observable
import kotlin.Triple

fun <A : Any, B : Any> combineToPair(a: Observable<A>, b: Observable<B>): Observable<Pair<A, B>> =
    Observable.combineLatest(a, b, ::pairOf)

fun <A : Any, B : Any, C : Any> combineToTriple(
    a: Observable<A>,
    b: Observable<B>,
    c: Observable<C>
): Observable<Triple<A, B, C>> =
    Observable.combineLatest(a, b, c, ::tripleOf)

fun <A : Any, B : Any, C : Any, D : Any> combineToQuad(
    a: Observable<A>,
    b: Observable<B>,
    c: Observable<C>,
    d: Observable<D>
): Observable<Quadruple<A, B, C, D>> =
    Observable.combineLatest(a, b, c, d, ::quadOf)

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
    scan(
        listOf<Any>(),
        LastTwoAccumulator
    )
        .filter(NonEmptyListPredicate)
        .map(FirstLastPairMapper) as Observable<Pair<T?, T>>

@JvmName("combineToPairExt")
fun <A : Any, B : Any> Observable<A>.combineToPair(b: Observable<B>): Observable<Pair<A, B>> = combineToPair(this, b)
fun <A : Any, B : Any> Observable<A>.combineToPairWith(b: Observable<B>): Observable<Pair<A, B>> = combineToPair(this, b)
@JvmName("combineToQuadExt")
fun <A : Any, B : Any, C : Any, D : Any> Observable<A>.combineToQuad(
    b: Observable<B>,
    c: Observable<C>,
    d: Observable<D>
): Observable<Quadruple<A, B, C, D>> = combineToQuad(this, b, c, d)
