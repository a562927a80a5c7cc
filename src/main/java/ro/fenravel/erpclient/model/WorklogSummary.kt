/*
 * Builds a one-line summary of the current month's work-log entries. An entry is kept when its
 * date, parsed with Utils.DF, falls in the same year and month as now. Hours are then totalled per
 * project, and distinct working days are counted.
 */
package ro.fenravel.erpclient.model

import ro.fenravel.erpclient.Utils
import java.time.LocalDate

class WorklogSummary(private val items: List<Map<String,String>>?, private val now: LocalDate) {

    private val HOURS = "hours"
    private val DAYS = "Days"
    private val TOTAL = "Total"
    private val NO_HOURS = "No hours this month"

    override fun toString(): String {
        val thisMonthsItems = thisMonthsItems(items ?: return NO_HOURS)

        if (thisMonthsItems.isEmpty())
            return NO_HOURS

        val summary = hoursPerProject(thisMonthsItems)
        val days = daysThisMonth(thisMonthsItems)

        // For example, A 3h and A 2h on the 4th plus B 4h on the 5th give "A: 5 hours; B: 4 hours;
        // Total: 9 hours; Days: 2".
        return summary.joinToString("; ") { "${it.first}: ${it.second} $HOURS" }
        .let{it + "; $TOTAL: ${summary.fold(0){acc, pair -> acc + pair.second}} $HOURS" }
        .let{"$it; $DAYS: $days"}
    }

    private fun daysThisMonth(thisMonthsItems: List<Map<String,String>>): Int {
        // Entries are already limited to one month, so distinct days of the month equal distinct
        // dates.
        return thisMonthsItems.map{LocalDate.parse(it["date"], Utils.DF)}.groupBy{it.dayOfMonth}.size
    }

    private fun hoursPerProject(thisMonthsItems: List<Map<String, String>>): List<Pair<String?, Int>> {
        return thisMonthsItems
            .groupBy { it["project_name"] }
            .map {
                Pair(
                    it.key,
                    it.value.fold(0, { hours, item -> hours + (item["spent_hours"] ?: "0").toInt() })
                )
            }
    }

    private fun thisMonthsItems(allItems: List<Map<String, String>>): List<Map<String, String>> {
        return allItems.filter { item ->
            LocalDate.parse(item["date"], Utils.DF).let { it.year == now.year && it.month == now.month }
        }
    }
}
