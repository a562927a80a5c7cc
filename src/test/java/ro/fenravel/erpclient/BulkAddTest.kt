package ro.fenravel.erpclient

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CalendarView
import android.widget.EditText
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.fenravel.erpclient.ErpStandIn.currentScreen
import ro.fenravel.erpclient.ErpStandIn.items
import ro.fenravel.erpclient.ErpStandIn.signIn
import ro.fenravel.erpclient.ErpStandIn.token
import ro.fenravel.erpclient.ErpStandIn.waitForToast
import ro.fenravel.erpclient.ErpStandIn.waitUntil
import ro.fenravel.erpclient.fragments.BulkAddWorkitemsFragment
import ro.fenravel.erpclient.server.ErpServerFacade

@RunWith(RobolectricTestRunner::class)
class BulkAddTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ErpStandIn.start()
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    /** Taps [date] in the calendar's month page, through the day cells that accessibility exposes. */
    private fun pick(calendar: CalendarView, date: LocalDate) {
        val label = date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
        val month = descendants(calendar).single {
            it.accessibilityNodeProvider?.createAccessibilityNodeInfo(date.dayOfMonth)?.contentDescription == label
        }
        month.accessibilityNodeProvider.performAction(date.dayOfMonth, AccessibilityNodeInfo.ACTION_CLICK, null)
    }

    @Test
    fun bulkAddCreatesOneItemForEachWorkingDayInTheRange() {
        val friday = LocalDate.now().withDayOfMonth(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY))
        val activity = signIn("florin@fenravel.ro", "florin-pass")
        activity.findViewById<View>(R.id.fabAddBulk).performClick()
        waitUntil("the bulk screen") { currentScreen(activity) is BulkAddWorkitemsFragment }

        pick(activity.findViewById(R.id.bulkFrom), friday)
        pick(activity.findViewById(R.id.bulkTo), friday.plusDays(3))
        activity.findViewById<EditText>(R.id.bulkSpentHours).setText("8")
        activity.findViewById<EditText>(R.id.bulkDescription).setText("sprint")
        activity.findViewById<View>(R.id.bulkButtonSave).performClick()
        waitForToast("Items added successfully")

        val dates = items(token("florin@fenravel.ro", "florin-pass"))
            .filter { it.getString("description") == "sprint" && it.getString("spent_hours") == "8" }
            .map { it.getString("date") }
        assertEquals(listOf(friday.toString(), friday.plusDays(3).toString()), dates.sorted())
    }

    @Test
    fun aBulkAddThatTheStandInRefusesIsReported() {
        val activity = signIn("florin@fenravel.ro", "florin-pass")
        ErpServerFacade.loginToken = "expired"
        activity.findViewById<View>(R.id.fabAddBulk).performClick()
        waitUntil("the bulk screen") { currentScreen(activity) is BulkAddWorkitemsFragment }
        activity.findViewById<EditText>(R.id.bulkSpentHours).setText("8")
        activity.findViewById<View>(R.id.bulkButtonSave).performClick()
        waitForToast("Something went wrong")
    }
}
