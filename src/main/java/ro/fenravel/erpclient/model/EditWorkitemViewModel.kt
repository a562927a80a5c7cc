/*
 * Creates or updates a single work item from a map of string fields. At construction it edits
 * selectedItem if a handler set one, and otherwise the shared newItem template. commit treats an
 * id of "-1" or no id as a new item and posts an add. Any other id gets an update. Both paths send
 * the login token, reload the worklog on success and report a fixed message.
 */
package ro.fenravel.erpclient.model

import java.time.LocalDateTime
import ro.fenravel.erpclient.BuildConfig
import ro.fenravel.erpclient.Utils
import ro.fenravel.erpclient.server.ErpServerFacade
import ro.fenravel.erpclient.server.HttpClient

class EditWorkitemViewModel {
    /**
     * Evaluated once per instance, and it holds the same map object, so edits write straight into
     * selectedItem or newItem.
     */
    val item = loadItem()


    /**
     * Every instance created while nothing is selected gets the same newItem map, so values
     * written into it carry over to the next instance.
     */
    private fun loadItem() = selectedItem ?: newItem

    fun commit(callback: (msg: String) -> Unit) {
        if (isNew())
            postAddItem(item, callback)
        else
            postUpdateItem(item, callback)
    }


    private fun postAddItem(item: Map<String, String>, callback: (msg: String) -> Unit) {
        // A null token is sent as an empty string rather than stopping the request.
        val loginToken = ErpServerFacade.loginToken ?: ""
        val projectName = item["project_name"]!!
        val date = item["date"]!!
        val spentHours = item["spent_hours"]!!
        val description = item["description"]!!

        ErpServerFacade.add(
            HttpClient::post,
            BuildConfig.ERP_HOST + BuildConfig.API_ADD_WORK_ITEM,
            loginToken, projectName, date, spentHours, description,
            { msg ->
                worklogModel.loadItems()
                // The server's message is ignored and a fixed text is reported instead.
                callback("Item added successfully")
            },
            { callback("Something went wrong") }
        )
    }

    private fun postUpdateItem(item: Map<String, String>, callback: (msg: String) -> Unit) {
        val loginToken = ErpServerFacade.loginToken ?: ""
        // Only reached when isNew is false, which means the id is present and is not "-1".
        val itemId = item["id"]!!
        val projectName = item["project_name"]!!
        val date = item["date"]!!
        val spentHours = item["spent_hours"]!!
        val description = item["description"]!!

        ErpServerFacade.update(
            HttpClient::post,
            BuildConfig.ERP_HOST + BuildConfig.API_UPDATE_WORK_ITEM,
            loginToken, itemId, projectName, date, spentHours, description,
            { msg ->
                worklogModel.loadItems()
                callback("Item updated successfully")
            },
            { callback("Something went wrong") }
        )
    }

    /**
     * For example, an id of "-1" gives true, a missing id gives null and so true, and an id of
     * "42" gives false.
     */
    private fun isNew() = item["id"]?.equals("-1") ?: true


    companion object {
        /**
         * Must be assigned before any add or update succeeds, or the success callback throws.
         */
        lateinit var worklogModel: WorkitemModel

        // A handler must set this before ViewModel instantiation to a valid WorkItem, if editing
        var selectedItem: MutableMap<String, String>? = null

        // Default data used when no item is selected for editing
        val newItem = mutableMapOf(
            "id" to "-1",
            "project_name" to "",
            "date" to Utils.DF.format(LocalDateTime.now()),
            "spent_hours" to "",
            "description" to ""
        )
    }
}
