/*
 * Shows work-log entries in a RecyclerView, one row per map, inflating the workitem layout and
 * copying the date, hours, description and project name into its text views. Assigning a new list
 * to workitems redraws the whole list.
 */
package ro.fenravel.erpclient.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ro.fenravel.erpclient.R
import kotlin.properties.Delegates

class WorklogAdapter: RecyclerView.Adapter<WorklogAdapter.WorkitemHolder>() {

    /**
     * Every assignment, even of an equal list, triggers notifyDataSetChanged, and getItemCount and
     * onBindViewHolder read this list directly.
     */
    var workitems: List<Map<String, String>> by Delegates.observable(emptyList()) {
            _, _, _ -> notifyDataSetChanged()
    }

    /**
     * Looks up the four text views once per inflated row, so rebinding a recycled row reuses them.
     */
    class WorkitemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val date = itemView.findViewById<TextView>(R.id.date)
        val spentHours: TextView = itemView.findViewById(R.id.spent_hours)
        val description: TextView = itemView.findViewById(R.id.description)
        val projectName: TextView = itemView.findViewById(R.id.project_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkitemHolder {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.workitem, parent, false)
        return WorkitemHolder(item)
    }

    override fun onBindViewHolder(holder: WorkitemHolder, position: Int) {
        val w = workitems[position]
        holder.date.text = w["date"]
        holder.spentHours.text = w["spent_hours"]
        holder.description.text = w["description"]
        holder.projectName.text = w["project_name"]
    }

    override fun getItemCount(): Int {
        return workitems.size
    }
}
