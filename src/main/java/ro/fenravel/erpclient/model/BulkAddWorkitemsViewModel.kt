/*
 * Holds the form fields for adding one work item on many days at once, and posts them. The fields
 * live in a map on the companion, so every instance reads and writes the same values. commit loads
 * the working days for the start month. It then works out the dates and posts them in one bulk
 * request. On success it reloads the worklog and reports a fixed message through the callback.
 */
package ro.fenravel.erpclient.model

import androidx.lifecycle.ViewModel
import java.time.LocalDateTime
import ro.fenravel.erpclient.BuildConfig
import ro.fenravel.erpclient.Utils
import ro.fenravel.erpclient.server.ErpServerFacade
import ro.fenravel.erpclient.server.HttpClient

class BulkAddWorkitemsViewModel : ViewModel() {
    /**
     * Returns the shared companion map itself, so a caller's edits change what commit later posts.
     */
    fun getBulk() = bulk

    fun commit(callback: (msg: String) -> Unit) { postBulkAddItems(bulk, callback) }

    private fun postBulkAddItems(bulk: Map<String, String>, callback: (msg: String) -> Unit) {
        // The "!!" only throws if a key has been removed, because the map starts with every key it
        // reads.
        val from = Utils.toLocalDate(bulk["from"]!!)
        val to = Utils.toLocalDate(bulk["to"]!!)
        // Load the working days of the start month, then post the items for the working days in range
        ErpServerFacade.workingDays(from.year, from.monthValue) { workingDaysSource ->
            HttpClient.getText(workingDaysSource, { callback("Something went wrong") }) { workingDays ->
                val loginToken = ErpServerFacade.loginToken ?: ""
                val projectName = bulk["project_name"]!!
                val dates = Utils.workdays(from, to, workingDays)
                val spentHours = bulk["spent_hours"]!!
                val description = bulk["description"]!!

                ErpServerFacade.bulkAdd(
                    HttpClient::post,
                    BuildConfig.ERP_HOST + BuildConfig.API_ADD_BULK_WORK_ITEMS,
                    loginToken, projectName, dates, spentHours, description,
                    {
                        // worklogModel is lateinit, so this throws if it was never assigned before
                        // the request succeeds.
                        worklogModel.loadItems()
                        callback("Items added successfully")
                    },
                    { callback("Something went wrong") }
                )
            }
        }
    }


    companion object {
        lateinit var worklogModel: WorkitemModel

        /**
         * Both dates default to the day the companion is first initialised, formatted with
         * Utils.DF, and are not refreshed afterwards.
         */
        val bulk = mutableMapOf<String, String>(
            "from" to Utils.DF.format(LocalDateTime.now()),
            "to" to Utils.DF.format(LocalDateTime.now()),
            "project_name" to "",
            "spent_hours" to "",
            "description" to ""
        )
    }
}
