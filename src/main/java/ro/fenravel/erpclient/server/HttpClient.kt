package ro.fenravel.erpclient.server

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends the request maps that ErpServerFacade builds: "host" is the URL, "data" the form fields of
 * a POST, "cookies" the cookies to send. The request runs off the main thread; "onSuccess" gets
 * the body and "onError" any failure, a non-2xx answer included, both on the main thread.
 */
object HttpClient {

    fun get(request: Map<String, Any?>) = send("GET", request)

    fun post(request: Map<String, Any?>) = send("POST", request)

    /** Reads the body at [url]; [err] gets any failure. */
    fun getText(url: String, err: (Throwable) -> Unit, success: (String) -> Unit) =
        get(mapOf("host" to url, "onSuccess" to success, "onError" to err))

    @Suppress("UNCHECKED_CAST")
    private fun send(method: String, request: Map<String, Any?>) {
        val success = request["onSuccess"] as (String) -> Unit
        val err = request["onError"] as (Throwable) -> Unit
        MainScope().launch {
            val body = try {
                withContext(Dispatchers.IO) {
                    exchange(method, request["host"] as String,
                        request["data"] as Map<String, String>?, request["cookies"] as Map<String, String>?)
                }
            } catch (e: Exception) {
                err(e)
                return@launch
            }
            success(body)
        }
    }

    private fun exchange(method: String, host: String, data: Map<String, String>?, cookies: Map<String, String>?): String {
        val connection = URL(host).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            cookies?.let { connection.setRequestProperty("Cookie", it.entries.joinToString("; ") { (k, v) -> "$k=$v" }) }
            if (data != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use {
                    it.write(data.entries.joinToString("&") { (k, v) -> "${encode(k)}=${encode(v)}" }.toByteArray())
                }
            }
            if (connection.responseCode !in 200..299)
                throw IOException("HTTP ${connection.responseCode} from $host")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    private fun encode(s: String) = URLEncoder.encode(s, "UTF-8")
}
