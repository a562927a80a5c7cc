package ro.fenravel.erpclient

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ro.fenravel.erpclient.ErpStandIn.call
import ro.fenravel.erpclient.ErpStandIn.currentScreen
import ro.fenravel.erpclient.ErpStandIn.items
import ro.fenravel.erpclient.ErpStandIn.signIn
import ro.fenravel.erpclient.ErpStandIn.swipe
import ro.fenravel.erpclient.ErpStandIn.token
import ro.fenravel.erpclient.ErpStandIn.waitForToast
import ro.fenravel.erpclient.ErpStandIn.waitUntil
import ro.fenravel.erpclient.fragments.EditWorkitemFragment
import ro.fenravel.erpclient.fragments.Worklog
import ro.fenravel.erpclient.server.ErpServerFacade

@RunWith(RobolectricTestRunner::class)
class WorklogTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ErpStandIn.start()
    }

    private fun add(token: String, project: String, date: LocalDate, hours: String, description: String) =
        call(BuildConfig.API_ADD_WORK_ITEM, mapOf("project_name" to project, "date" to date.toString(),
            "spent_hours" to hours, "description" to description), token)

    private fun list(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.recyclerView)

    private fun shownDescriptions(activity: MainActivity) = list(activity).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.description).text.toString() }
    }

    private fun row(activity: MainActivity, description: String) =
        list(activity).getChildAt(shownDescriptions(activity).indexOf(description))

    private fun save(activity: MainActivity, hours: String, description: String) {
        activity.findViewById<EditText>(R.id.editSpentHours).setText(hours)
        activity.findViewById<EditText>(R.id.editDescription).setText(description)
        activity.findViewById<TextView>(R.id.editButtonSave).performClick()
    }

    private fun backToWorklog(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the worklog") { currentScreen(activity) is Worklog }
    }

    @Test
    fun worklogShowsTheUsersItemsNewestFirstUnderThisMonthsSummary() {
        val token = token("bogdan@fenravel.ro", "bogdan-pass")
        val firstOfMonth = LocalDate.now().withDayOfMonth(1)
        add(token, "Apollo", firstOfMonth, "3", "planning")
        add(token, "Hermes", firstOfMonth.plusDays(1), "5", "review")
        add(token, "Apollo", firstOfMonth.minusDays(1), "8", "last month")
        add(token("carmen@fenravel.ro", "carmen-pass"), "Hermes", firstOfMonth, "2", "someone else's")

        val activity = signIn("bogdan@fenravel.ro", "bogdan-pass")
        waitUntil("three rows") { list(activity).childCount == 3 }
        assertEquals(listOf("review", "planning", "last month"), shownDescriptions(activity))
        val row = list(activity).getChildAt(0)
        assertEquals(firstOfMonth.plusDays(1).toString(), row.findViewById<TextView>(R.id.date).text.toString())
        assertEquals("5", row.findViewById<TextView>(R.id.spent_hours).text.toString())
        assertEquals("Hermes", row.findViewById<TextView>(R.id.project_name).text.toString())
        assertEquals("Hermes: 5 hours; Apollo: 3 hours; Total: 8 hours; Days: 2",
            activity.findViewById<TextView>(R.id.worklogSummary).text.toString())
    }

    @Test
    fun swipingARowLeftDeletesItOnTheStandIn() {
        val token = token("carmen@fenravel.ro", "carmen-pass")
        add(token, "Hermes", LocalDate.now(), "4", "to delete")
        val kept = items(token).size - 1

        val activity = signIn("carmen@fenravel.ro", "carmen-pass")
        waitUntil("the row") { "to delete" in shownDescriptions(activity) }
        swipe(list(activity), row(activity, "to delete"), toRight = false)
        waitForToast("Successfully deleted work item")
        assertTrue(items(token).none { it.getString("description") == "to delete" })
        assertEquals(kept, items(token).size)
        waitUntil("the row to go") { "to delete" !in shownDescriptions(activity) }
    }

    @Test
    fun swipingARowRightEditsItOnTheStandIn() {
        val token = token("dan@fenravel.ro", "dan-pass")
        add(token, "Zephyr", LocalDate.now(), "2", "draft")

        val activity = signIn("dan@fenravel.ro", "dan-pass")
        waitUntil("the row") { "draft" in shownDescriptions(activity) }
        swipe(list(activity), row(activity, "draft"), toRight = true)
        waitUntil("the edit screen") { currentScreen(activity) is EditWorkitemFragment }
        assertEquals("draft", activity.findViewById<EditText>(R.id.editDescription).text.toString())
        assertEquals("2", activity.findViewById<EditText>(R.id.editSpentHours).text.toString())

        save(activity, "6", "final")
        waitForToast("Item updated successfully")
        val item = items(token).single { it.getString("description") == "final" }
        assertEquals("6", item.getString("spent_hours"))
        assertEquals(LocalDate.now().toString(), item.getString("date"))
        assertTrue(items(token).none { it.getString("description") == "draft" })
        backToWorklog(activity)
        waitUntil("the edited row") { "final" in shownDescriptions(activity) && "draft" !in shownDescriptions(activity) }
    }

    @Test
    fun fabAddCreatesANewItemOnTheStandIn() {
        val token = token("elena@fenravel.ro", "elena-pass")
        val activity = signIn("elena@fenravel.ro", "elena-pass")
        activity.findViewById<View>(R.id.fabAdd).performClick()
        waitUntil("the edit screen") { currentScreen(activity) is EditWorkitemFragment }

        save(activity, "7", "new work")
        waitForToast("Item added successfully")
        val item = items(token).single { it.getString("description") == "new work" }
        assertEquals("7", item.getString("spent_hours"))
        assertEquals("Apollo", item.getString("project_name"))
        backToWorklog(activity)
        waitUntil("the new row") { "new work" in shownDescriptions(activity) }
    }

    @Test
    fun anEditOrAddThatTheStandInRefusesIsReported() {
        val token = token("ana@fenravel.ro", "ana-pass")
        add(token, "Apollo", LocalDate.now(), "1", "kept")
        val activity = signIn("ana@fenravel.ro", "ana-pass")
        waitUntil("the row") { "kept" in shownDescriptions(activity) }
        // The session has ended: the stand-in refuses this token.
        ErpServerFacade.loginToken = "expired"

        swipe(list(activity), row(activity, "kept"), toRight = true)
        waitUntil("the edit screen") { currentScreen(activity) is EditWorkitemFragment }
        save(activity, "9", "lost")
        waitForToast("Something went wrong")
        backToWorklog(activity)
        ShadowToast.reset()
        activity.findViewById<View>(R.id.fabAdd).performClick()
        waitUntil("the edit screen") { currentScreen(activity) is EditWorkitemFragment }
        save(activity, "9", "lost")
        waitForToast("Something went wrong")
        assertTrue(items(token).none { it.getString("description") == "lost" })
    }
}
