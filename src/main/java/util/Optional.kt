package util

public data class Optional<out T>(val value: T)
fun <T> of(value: T) = Optional(value)
fun <T> Optional<T>.isPresent() = value != null
/**
 * A null value yields Optional(null) without calling block.
 */
fun <T, R> Optional<T>.map(block: (T) -> R) = if (value == null) Optional(null) else Optional(block(value))
