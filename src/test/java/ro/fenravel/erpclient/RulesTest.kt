package ro.fenravel.erpclient

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import ro.fenravel.erpclient.model.WorklogSummary

class RulesTest {
    private fun item(date: String, project: String, hours: String) =
        mapOf("date" to date, "project_name" to project, "spent_hours" to hours)

    private val december = LocalDate.of(2026, 12, 15)

    @Test
    fun worklogSummaryCountsOnlyThisMonthsHoursPerProjectAndDistinctDays() {
        val items = listOf(
            item("2026-12-02", "Apollo", "3"),
            item("2026-12-02", "Hermes", "2"),
            item("2026-12-09", "Apollo", "4"),
            item("2026-11-30", "Apollo", "8"),
            item("2025-12-02", "Hermes", "8"),
        )
        assertEquals("Apollo: 7 hours; Hermes: 2 hours; Total: 9 hours; Days: 2", WorklogSummary(items, december).toString())
    }

    @Test
    fun worklogSummarySaysNoHoursWithoutItemsThisMonth() {
        assertEquals("No hours this month", WorklogSummary(null, december).toString())
        assertEquals("No hours this month", WorklogSummary(emptyList(), december).toString())
        assertEquals("No hours this month",
            WorklogSummary(listOf(item("2026-11-30", "Apollo", "8"), item("2025-12-02", "Apollo", "8")), december).toString())
    }

    @Test
    fun dateHelpersTakeZeroBasedMonthsAndFallBackToToday() {
        assertEquals("2026-01-31", Utils.toDateString(2026, 0, 31))
        assertEquals("2026-12-01", Utils.toDateString(2026, 11, 1))
        assertEquals(LocalDate.of(2026, 3, 29), Utils.fromMillis(Utils.toMillis("2026-03-29")))
        assertEquals(Utils.toMillis("2026-03-29"), Utils.toMillis(LocalDate.of(2026, 3, 29)))
        assertEquals(LocalDate.of(2026, 2, 28), Utils.toLocalDate("2026-02-28"))
        assertEquals(LocalDate.now(), Utils.toLocalDate("28/02/2026"))
    }

    @Test
    fun workdaysKeepsTheRangeWithBothEdgesAndRejectsMalformedDays() {
        val month = "2026-12-01,2026-12-02,2026-12-03,2026-12-04,2026-12-07,2026-12-08"
        assertEquals("2026-12-02,2026-12-03,2026-12-04,2026-12-07",
            Utils.workdays(LocalDate.of(2026, 12, 2), LocalDate.of(2026, 12, 7), month))
        assertEquals("", Utils.workdays(LocalDate.of(2026, 12, 5), LocalDate.of(2026, 12, 6), month))
        assertThrows(Exception::class.java) { Utils.workdays(LocalDate.of(2026, 12, 1), LocalDate.of(2026, 12, 31), "") }
    }
}
