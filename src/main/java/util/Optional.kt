/*
 * Wrapper for a nullable value, with helpers to wrap values, test presence and map the contents.
 */
package util

public data class Optional<out T>(val value: T?) { val isPresent get() = value != null }
fun <T> of(value: T?) = Optional(value)
fun <T> Optional<T>.isPresent() = value != null
/**
 * The block is skipped when value is null, and a null result from the block also gives an empty
 * Optional.
 */
fun <T, R> Optional<T>.map(block: (T) -> R) = if (value == null) Optional(null) else Optional(block(value))
fun <T> Optional<T>.hasValue() = value != null
fun <T> T?.toOptional() = Optional(this)
fun <T> T?.asOptional() = Optional(this)
// The value or null (LicenseOfferController, SubscriptionController, LinkedAccountsPresenter).
fun <T> Optional<T>.orNull() = value
