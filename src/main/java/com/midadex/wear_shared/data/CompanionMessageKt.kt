/*
 * Parses the message payload into a number or a boolean, giving zero when the text does not parse.
 */
@file:JvmName("CompanionMessageKt")

package com.midadex.wear_shared.data

val CompanionMessage.intValue: Int get() = value.toIntOrNull() ?: 0

/**
 * A comma is swapped for a dot first, so "2,5" reads as 2.5f.
 */
val CompanionMessage.floatValue: Float get() = value.replace(",", ".").toFloatOrNull() ?: 0f

val CompanionMessage.longValue: Long get() = value.toLongOrNull() ?: 0L

/**
 * Only the exact lowercase "true" gives true.
 */
val CompanionMessage.boolValue: Boolean get() = value == "true"
