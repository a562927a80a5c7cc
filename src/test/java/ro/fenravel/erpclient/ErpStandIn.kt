package ro.fenravel.erpclient

import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.json.JSONArray
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ro.fenravel.erpclient.Utils.map
import ro.fenravel.erpclient.fragments.Worklog

/**
 * Starts stubs/ErpServer.java once for the whole test run and points erp.host at it, before any
 * test reads BuildConfig. Also drives the app from MainActivity and talks to the stand-in directly.
 */
object ErpStandIn {

    fun start() {
        if (System.getProperty("erp.host") != null) return
        val port = ServerSocket(0).use { it.localPort }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val server = ProcessBuilder(java, "stubs/ErpServer.java", port.toString())
            .redirectErrorStream(true).redirectOutput(File("target/erp-stand-in.log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        val end = System.currentTimeMillis() + 30_000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(System.currentTimeMillis() < end && server.isAlive) { "the ERP stand-in did not start" }
            Thread.sleep(100)
        }
        System.setProperty("erp.host", "http://127.0.0.1:$port/")
    }

    /** Runs the main looper until [condition] holds, while requests run on their own threads. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    fun waitForToast(text: String) = waitUntil("the toast \"$text\"") { ShadowToast.getTextOfLatestToast() == text }

    fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun currentScreen(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navhost_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Types the credentials on the Login screen and presses Go. */
    fun pressGo(activity: MainActivity, email: String, pass: String) {
        activity.findViewById<EditText>(R.id.usernameInput).setText(email)
        activity.findViewById<EditText>(R.id.passInput).setText(pass)
        activity.findViewById<Button>(R.id.button).performClick()
    }

    /** Signs in from MainActivity and waits for the Worklog screen. */
    fun signIn(email: String, pass: String): MainActivity {
        val activity = startApp()
        pressGo(activity, email, pass)
        waitUntil("the worklog") { currentScreen(activity) is Worklog }
        return activity
    }

    /** Drags [row] across most of the list's width, as a finger does. */
    fun swipe(list: RecyclerView, row: View, toRight: Boolean) {
        val y = row.top + row.height / 2f
        val (from, to) = if (toRight) 0.05f to 0.95f else 0.95f to 0.05f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L,
            action, list.width * (from + (to - from) * step / 10), y, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 10)
    }

    /** Calls the stand-in as the app does: form fields in, the body out. */
    fun call(path: String, data: Map<String, String> = emptyMap(), token: String? = null): String {
        val connection = URL(System.getProperty("erp.host") + path).openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty("Cookie", "erp_creds=$it") }
        if (data.isNotEmpty()) {
            connection.doOutput = true
            connection.outputStream.use { out ->
                out.write(data.entries.joinToString("&") { (k, v) -> "$k=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
            }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    fun token(email: String, pass: String) = call(BuildConfig.API_LOGIN, mapOf("email" to email, "pass" to pass))

    /** The work items the stand-in holds for the user of [token]. */
    fun items(token: String) = JSONArray(call(BuildConfig.API_WORK_ITEMS, token = token)).map { it }
}
