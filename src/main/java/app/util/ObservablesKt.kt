package app.util

import Y9.k_2
import fb.r_2

fun <A, B> combineToPair(a: k_2<A>, b: k_2<B>): k_2<Pair<A, B>> =
    k_2.m(a, b, ::pairOf)

fun <A, B, C> combineToTriple(
    a: k_2<A>,
    b: k_2<B>,
    c: k_2<C>
): k_2<r_2<A, B, C>> =
    k_2.l(a, b, c, ::tripleOf)

fun <A, B, C, D> combineToQuad(
    a: k_2<A>,
    b: k_2<B>,
    c: k_2<C>,
    d: k_2<D>
): k_2<Quadruple<A, B, C, D>> =
    k_2.j(a, b, c, d, ::quadOf)

/**
 * These builders place their arguments as components in parameter order, so a always becomes the
 * first component.
 */
private fun <A, B> pairOf(a: A, b: B) = a to b
private fun <A, B, C> tripleOf(a: A, b: B, c: C) = r_2(a, b, c)
private fun <A, B, C, D> quadOf(a: A, b: B, c: C, d: D) = Quadruple(a, b, c, d)

/**
 * Emits pairs of the previous and the current element of the source Observable.
 * For the first element the previous value of the pair is null.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> k_2<T>.pairwise(): k_2<Pair<T?, T>> =
    // F0 keeps the last two elements, starting from an empty seed that the filter drops again.
    F0(
        listOf<Any>(),
        LastTwoAccumulator
    )
        .T(NonEmptyListPredicate)
        .o0(FirstLastPairMapper) as k_2<Pair<T?, T>>
