/*
 * Pairs a message type with a string payload that defaults to empty.
 */
package com.midadex.wear_shared.data

data class CompanionMessage(val type: CompanionMessageType, val value: String = "")
