/*
 * Tests the isTimeInRange and isInRange extensions, where a start later than the end describes a
 * range that wraps past midnight.
 */
package app.util

import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateTimeTest {

    @Test
    fun rangesThatWrapPastMidnightHoldBothEnds() {
        // The range 22:00 to 06:00 wraps, so 23:30 and 03:00 fall inside and noon falls outside.
        val night = LocalTime(22, 0) to LocalTime(6, 0)
        assertTrue(LocalTime(23, 30).isTimeInRange(night.first, night.second))
        assertTrue(LocalTime(3, 0).isTimeInRange(night.first, night.second))
        assertFalse(LocalTime(12, 0).isTimeInRange(night.first, night.second))

        val day = DateTime(2026, 1, 1, 12, 0)
        assertTrue(day.isInRange(day.minusHours(1), day.plusHours(1)))
        // The start at 22:00 is after the end at 13:00 on the same day, so the range wraps and
        // 12:00 counts as inside.
        assertTrue(day.isInRange(day.plusHours(10), day.plusHours(1)))
        assertFalse(day.isInRange(day.plusHours(1), day.plusHours(2)))
    }
}
