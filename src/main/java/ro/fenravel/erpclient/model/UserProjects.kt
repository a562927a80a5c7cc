/*
 * Caches the current user's projects from the server as id and name maps. fetch replaces the list
 * on success and rebuilds namesArray from it. A failed request does nothing, so the previous data
 * remains.
 */
package ro.fenravel.erpclient.model

import org.json.JSONArray
import ro.fenravel.erpclient.BuildConfig
import ro.fenravel.erpclient.Utils.map
import ro.fenravel.erpclient.Utils.toMap
import ro.fenravel.erpclient.server.ErpServerFacade
import ro.fenravel.erpclient.server.HttpClient

object UserProjects {
    val data = mutableListOf<Map<String, String>>()

    fun fetch() {
        ErpServerFacade.projects(HttpClient::get,
            BuildConfig.ERP_HOST + BuildConfig.API_USER_PROJECTS,
            ErpServerFacade.loginToken ?: "",
            { json ->
                data.clear()
                // Each entry keeps only id and name, sorted by name.
                data.addAll(JSONArray(json).map { it.toMap("id", "name") }.sortedBy { it["name"] })

                // Built from the sorted list, so index i here names the same project as data[i].
                namesArray = data.map { it["name"]!! }.toTypedArray()
            },
            {}
        )
    }


    var namesArray = arrayOf<String>()
}
