/*
 * Each call packs its arguments into one map and hands it to the caller-supplied get or post
 * function, which does the actual request. The map holds "host", an optional "data" body, the
 * token as cookie "erp_creds", and the success and error callbacks. Nothing is sent or awaited
 * here, so results arrive only through those callbacks. Every call except login needs a token from
 * an earlier login, which the caller passes in. workingDays differs: it builds a URL string from
 * BuildConfig and passes only that.
 */
package ro.fenravel.erpclient.server

import ro.fenravel.erpclient.BuildConfig

/**
 * Builds the request maps for the ERP backend and hands them to the
 * platform-supplied `get`/`post` callbacks.
 */
object ErpServerFacade {

    /**
     * Shared mutable state on the singleton, but no function here reads or writes it, so callers
     * must pass the token explicitly.
     */
    var loginToken: String? = null

    /**
     * The only map-building call without a cookie: the username is sent under the key "email" and
     * the password under "pass" in the data map.
     */
    fun login(
        post: (Map<String, Any?>) -> Unit,
        host: String,
        username: String,
        pass: String,
        success: (String) -> Unit,
        err: (Throwable) -> Unit,
    ) {
        post(
            mapOf(
                "host" to host,
                "data" to mapOf("email" to username, "pass" to pass),
                "onSuccess" to success,
                "onError" to err,
            )
        )
    }

    /**
     * Sends only the host and the token cookie, with no data map; the get callback decides how to
     * perform the request.
     */
    fun worklog(
        get: (Map<String, Any?>) -> Unit,
        host: String,
        token: String,
        success: (String) -> Unit,
        err: (Throwable) -> Unit,
    ) {
        get(
            mapOf(
                "host" to host,
                "cookies" to mapOf("erp_creds" to token),
                "onSuccess" to success,
                "onError" to err,
            )
        )
    }

    /**
     * The entry to remove is named only by the "id" field in the data map.
     */
    fun delete(
        post: (Map<String, Any?>) -> Unit,
        host: String,
        token: String,
        id: String,
        success: (String) -> Unit,
        err: (Throwable) -> Unit,
    ) {
        post(
            mapOf(
                "host" to host,
                "data" to mapOf("id" to id),
                "cookies" to mapOf("erp_creds" to token),
                "onSuccess" to success,
                "onError" to err,
            )
        )
    }

    /**
     * All fields, including hours and date, are sent as strings, so formatting such as "7.5" for
     * spentHours is left to the caller.
     */
    fun add(
        post: (Map<String, Any?>) -> Unit,
        host: String,
        token: String,
        projectName: String,
        date: String,
        spentHours: String,
        description: String,
        success: (String) -> Unit,
        err: (Throwable) -> Unit,
    ) {
        post(
            mapOf(
                "host" to host,
                "data" to mapOf(
                    "project_name" to projectName,
                    "date" to date,
                    "spent_hours" to spentHours,
                    "description" to description,
                ),
                "cookies" to mapOf("erp_creds" to token),
                "onSuccess" to success,
                "onError" to err,
            )
        )
    }

    /**
     * Same data shape as add plus an "id" key naming the entry, so the backend can tell an update
     * from a new entry.
     */
    fun update(
        post: (Map<String, Any?>) -> Unit,
        host: String,
        token: String,
        itemId: String,
        projectName: String,
        date: String,
        spentHours: String,
        description: String,
        success: (String) -> Unit,
        err: (Throwable) -> Unit,
    ) {
        post(
            mapOf(
                "host" to host,
                "data" to mapOf(
                    "id" to itemId,
                    "project_name" to projectName,
                    "date" to date,
                    "spent_hours" to spentHours,
                    "description" to description,
                ),
                "cookies" to mapOf("erp_creds" to token),
                "onSuccess" to success,
                "onError" to err,
            )
        )
    }

    /**
     * Differs from add only in using the key "dates" instead of "date", with the value still a
     * single string.
     */
    fun bulkAdd(
        post: (Map<String, Any?>) -> Unit,
        host: String,
        token: String,
        projectName: String,
        dates: String,
        spentHours: String,
        description: String,
        success: (String) -> Unit,
        err: (Throwable) -> Unit,
    ) {
        post(
            mapOf(
                "host" to host,
                "data" to mapOf(
                    "project_name" to projectName,
                    "dates" to dates,
                    "spent_hours" to spentHours,
                    "description" to description,
                ),
                "cookies" to mapOf("erp_creds" to token),
                "onSuccess" to success,
                "onError" to err,
            )
        )
    }

    /**
     * For the same inputs the map is identical to worklog's, so which endpoint is hit depends
     * entirely on the host and get arguments.
     */
    fun projects(
        get: (Map<String, Any?>) -> Unit,
        host: String,
        token: String,
        success: (String) -> Unit,
        err: (Throwable) -> Unit,
    ) {
        get(
            mapOf(
                "host" to host,
                "cookies" to mapOf("erp_creds" to token),
                "onSuccess" to success,
                "onError" to err,
            )
        )
    }

    /** Passes the working-days URL for the given year and month to [get]. */
    fun workingDays(
        year: Int,
        month: Int,
        get: (String) -> Unit,
    ) {
        get("${BuildConfig.ERP_HOST}${BuildConfig.API_WORKING_DAYS}?year=$year&month=$month")
    }
}
