/*
 * Five headings from straight up to straight down, in clockwise order.
 */
package app.status

/** Where the circadian curve heads (from the engine's UltradaCondition). */
enum class Direction {
    up,
    upRight,
    right,
    downRight,
    down
}
