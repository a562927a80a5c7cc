package ro.fenravel.erpclient

import android.content.Context
import android.os.Looper.getMainLooper
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.fenravel.erpclient.ErpStandIn.currentScreen
import ro.fenravel.erpclient.ErpStandIn.pressGo
import ro.fenravel.erpclient.ErpStandIn.startApp
import ro.fenravel.erpclient.ErpStandIn.waitUntil
import ro.fenravel.erpclient.fragments.Login
import ro.fenravel.erpclient.fragments.Worklog
import ro.fenravel.erpclient.model.UserProjects
import ro.fenravel.erpclient.server.ErpServerFacade

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ErpStandIn.start()
    }

    @Test
    fun startShowsLoginWithGoDisabledUntilBothFieldsHoldText() {
        val activity = startApp()
        assertTrue(currentScreen(activity) is Login)
        assertEquals(activity.getString(R.string.app_name), activity.supportActionBar!!.title)
        val go = activity.findViewById<Button>(R.id.button)
        assertFalse(go.isEnabled)
        activity.findViewById<EditText>(R.id.usernameInput).setText("ana@fenravel.ro")
        assertFalse(go.isEnabled)
        activity.findViewById<EditText>(R.id.passInput).setText("x")
        assertTrue(go.isEnabled)
    }

    @Test
    fun signInOpensWorklogAndSavedCredentialsFillTheFormNextTime() {
        val activity = startApp()
        pressGo(activity, "ana@fenravel.ro", "ana-pass")
        waitUntil("the worklog") { currentScreen(activity) is Worklog }
        assertNotNull(ErpServerFacade.loginToken)
        waitUntil("the user's projects") { UserProjects.namesArray.toList() == listOf("Apollo", "Hermes") }
        val prefs = activity.getPreferences(Context.MODE_PRIVATE)
        assertEquals("ana@fenravel.ro", prefs.getString("username", null))

        val next = startApp()
        assertEquals("ana@fenravel.ro", next.findViewById<EditText>(R.id.usernameInput).text.toString())
        assertEquals("ana-pass", next.findViewById<EditText>(R.id.passInput).text.toString())
        assertTrue(next.findViewById<Button>(R.id.button).isEnabled)
    }

    @Test
    fun wrongPasswordStaysOnLoginWithGoClickable() {
        val activity = startApp()
        pressGo(activity, "ana@fenravel.ro", "wrong")
        val go = activity.findViewById<Button>(R.id.button)
        // Pressing Go makes it unclickable until the answer; only the refusal makes it clickable again.
        shadowOf(getMainLooper()).idle()
        waitUntil("the refusal") { go.isClickable }
        shadowOf(getMainLooper()).idle()
        assertTrue(currentScreen(activity) is Login)
        assertEquals("Go", go.text.toString())
    }
}
