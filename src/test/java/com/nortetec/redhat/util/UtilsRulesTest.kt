/*
 * Pins the helper rules in Utils and AppUtils: trial days left, inclusive task length, overdue and
 * due-soon checks, and number formatting. The fixed-date cases compare literal dates. The overdue
 * and due-soon cases build dates from LocalDate.now(), so they hold whichever day the suite runs.
 */
package com.nortetec.redhat.util

import app.common.AppUtils
import com.nortetec.redhat.data.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The date, period and number rules that the trial reminder, task lists and forms rest on. */
@RunWith(RobolectricTestRunner::class)
class UtilsRulesTest {
    /**
     * An ISO yyyy-MM-dd date offset from today; an offset of 0 is today.
     */
    private fun day(offset: Long) = LocalDate.now().plusDays(offset).toString()

    /** A date as the server sends it. */
    private fun serverDay(offset: Long) = day(offset) + "T00:00:00"

    /**
     * Builds a Task with only the state and dates the rules read.
     */
    private fun task(state: Int, start: String?, end: String?) = Task().apply {
        this.state = state
        startdate = start
        enddate = end
    }

    @Test
    fun remainingTrialDaysCountWholeDaysOnTheDatePart() {
        // Only the date parts count: 23:59 on 1 March to 2 March is one day, and two times on the
        // same day give 0. The first argument is the end date, so an end before the second date
        // goes negative.
        assertEquals(1, Utils.getRemainingDays("2026-03-02T00:00:00", "2026-03-01T23:59:00"))
        assertEquals(0, Utils.getRemainingDays("2026-03-01 08:00", "2026-03-01 22:00"))
        assertEquals(-3, Utils.getRemainingDays("2026-02-26", "2026-03-01"))
        // across a month end and a leap day
        assertEquals(2, Utils.getRemainingDays("2024-03-01", "2024-02-28"))
        // A missing or unparsable end date gives 0 instead of throwing.
        assertEquals(0, Utils.getRemainingDays(null, "2026-03-01"))
        assertEquals(0, Utils.getRemainingDays("soon", "2026-03-01"))
    }

    @Test
    fun taskDaysAreCountedInclusively() {
        // Both end days count: 1 to 3 March is 3, and one day gives 1. An empty start or a null
        // task falls back to 1.
        assertEquals(3, Utils.getTaskDays(task(1, "2026-03-01", "2026-03-03")))
        assertEquals(1, Utils.getTaskDays(task(1, "2026-03-01", "2026-03-01")))
        assertEquals(1, Utils.getTaskDays(task(1, "", "2026-03-03")))
        assertEquals(1, Utils.getTaskDays(null))
    }

    @Test
    fun onlyRunningTasksPastTheirEndDayAreOverdue() {
        // Per the test name, state 1 is running. A running task is overdue only once its end day
        // is before today; ending today is not overdue, nor is an empty end date.
        assertTrue(Utils.isOverdue(task(1, day(-5), day(-1))))
        assertFalse(Utils.isOverdue(task(1, day(-5), day(0))))
        assertFalse(Utils.isOverdue(task(3, day(-5), day(-1))))
        assertFalse(Utils.isOverdue(task(1, day(-5), "")))
    }

    @Test
    fun runningTasksDueWithinThreeDaysAreDueSoon() {
        // An end two days away counts as due soon and three days away does not; a task in state 0
        // never does.
        assertTrue(Utils.isDueSoon(task(1, serverDay(-1), serverDay(2))))
        assertFalse(Utils.isDueSoon(task(1, serverDay(-1), serverDay(3))))
        assertFalse(Utils.isDueSoon(task(0, serverDay(-1), serverDay(1))))
    }

    @Test
    fun numbersAreFormattedForLabelsAndFields() {
        // Rounds to at most two decimals (12.345 gives 12.35), drops a zero fraction, and shows a
        // negative as 0.
        assertEquals("12.35", AppUtils.formatDouble(12.345))
        assertEquals("3", AppUtils.formatDouble(3.0))
        assertEquals("0", AppUtils.formatDouble(-2.0))
        assertEquals("07", Utils.padTwoDigits(7))
        assertEquals("12", Utils.padTwoDigits(12))
        assertEquals(42, Utils.parseIntOrDefault("42"))
    }
}
