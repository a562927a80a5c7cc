/*
 * Converts between yyyy-MM-dd date strings, LocalDate and epoch milliseconds in the device's
 * default time zone, and adds small JSON helpers. Most converters catch any exception and fall
 * back to the current date or time, so bad input yields today rather than an error.
 */
package ro.fenravel.erpclient

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject

object Utils {
    /**
     * The zone lets this formatter print an Instant, which toDateString relies on.
     */
    val DF: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault())

    /**
     * Each listed key must hold a string; a missing key or a value of another type throws.
     */
    fun JSONObject.toMap(vararg keys: String): Map<String, String> = keys.associateWith { get(it) as String }
    fun <T> JSONArray.map(f: (JSONObject) -> T) = if (length() == 0) listOf() else (0 until length()).map { f(get(it) as JSONObject) }

    /**
     * Returns midnight at the start of the parsed day in the default zone; unparseable text gives
     * the current instant.
     */
    fun toMillis(date: String) = try {
        ZonedDateTime.of(LocalDate.parse(date, DF).atStartOfDay(), ZoneId.systemDefault()).toInstant()
            .toEpochMilli()
    } catch(e: Exception) {
        Instant.now().toEpochMilli()
    }

    fun toMillis(date: LocalDate) = try {
        ZonedDateTime.of(date.atStartOfDay(), ZoneId.systemDefault()).toInstant()
            .toEpochMilli()
    } catch(e: Exception) {
        Instant.now().toEpochMilli()
    }

    fun toLocalDate(date: String) = try {
        LocalDate.parse(date, DF)
    } catch(e: Exception) {
        LocalDate.now()
    }

    fun fromMillis(millis: Long) = try {
        Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
    } catch(e: Exception) {
        LocalDate.now()
    }

    /**
     * Month is zero-based as in Calendar, matching the values the date change listeners pass in;
     * the time of day stays at the current time, which the date pattern drops.
     */
    fun toDateString(year: Int, month: Int, day: Int) = try {
        Calendar.getInstance().let {
            it.set(Calendar.YEAR, year)
            it.set(Calendar.MONTH, month)
            it.set(Calendar.DAY_OF_MONTH, day)
            DF.format(it.toInstant())
        }
    } catch(e: Exception) { DF.format(LocalDate.now()) }

    // Keeps only the comma-separated dates that fall within [from, to], inclusive
    fun workdays(from: LocalDate, to: LocalDate, workdaysString: String): String {
        return workdaysString.split(",")
            .map(DF::parse)
            .mapNotNull {
                LocalDate.from(it)
                    .takeIf { it.isEqual(from) || it.isAfter(from) }
                    ?.takeIf { it.isEqual(to) || it.isBefore(to) }
            }
            .map(DF::format)
            .joinToString(",")
    }
}
