/*
 * Carries a single alarm time in milliseconds, which may be null.
 */
package com.midadex.wear_shared.data

data class AlarmState(val dateTimeMillis: Long?)
