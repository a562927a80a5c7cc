/*
 * Holds the work-log entries shown by the UI. They are fetched from the ERP server as a JSON array
 * and turned into string maps. A delete goes to the server first and changes the cached list only
 * on success. Both requests send the stored login token, or an empty string when there is none.
 */
package ro.fenravel.erpclient.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONArray
import ro.fenravel.erpclient.BuildConfig
import ro.fenravel.erpclient.Utils.map
import ro.fenravel.erpclient.Utils.toMap
import ro.fenravel.erpclient.server.ErpServerFacade
import ro.fenravel.erpclient.server.HttpClient

class WorkitemModel: ViewModel() {

    /**
     * The property is lazy, so the first read of items calls loadItems. The result arrives later
     * through postValue, which may be called off the main thread.
     */
    private val mutableItems: MutableLiveData<List<Map<String,String>>> by lazy {
        MutableLiveData<List<Map<String, String>>>().also {
            loadItems()
        }
    }

    val items: LiveData<List<Map<String,String>>> get() = mutableItems

    fun loadItems() {
        ErpServerFacade.worklog(HttpClient::get,
            BuildConfig.ERP_HOST + BuildConfig.API_WORK_ITEMS, ErpServerFacade.loginToken ?: "", {
                mutableItems.postValue(JSONArray(it).map { row ->
                    row.toMap("id", "date", "spent_hours", "description", "project_name")
                }.sortedByDescending { it["date"] })
            }, {
            })
    }

    fun deleteWorkitem(id: String, success: (String) -> Unit, err: (Throwable)-> Unit) {
        ErpServerFacade.delete(HttpClient::post,
            BuildConfig.ERP_HOST + BuildConfig.API_DELETE_WORK_ITEM, ErpServerFacade.loginToken ?: "", id,
            { result ->
                val workitem = mutableItems.value?.firstOrNull { it["id"] == id }
                // The entry is removed from a copy and the copy is reposted. If no entry matched,
                // the copy is reposted unchanged, and when no list is loaded nothing is posted.
                mutableItems.value?.toMutableList()?.let { it.remove(workitem); mutableItems.postValue(it) }
                success(result)
            },
            err)
    }
}
