/*
 * Shows a form for adding work items over a date range: a project spinner, from and to calendars,
 * spent hours and a description. Calendar and spinner changes are written straight into the view
 * model's bulk map, while the two text fields are copied in only when Save is tapped, just before
 * commit. Each fragment instance creates its own model.
 */
package ro.fenravel.erpclient.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.time.LocalDate
import ro.fenravel.erpclient.Utils
import ro.fenravel.erpclient.databinding.BulkAddWorkitemsFragmentBinding
import ro.fenravel.erpclient.model.BulkAddWorkitemsViewModel
import ro.fenravel.erpclient.model.UserProjects

class BulkAddWorkitemsFragment : Fragment() {
    private val model = BulkAddWorkitemsViewModel()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = BulkAddWorkitemsFragmentBinding.inflate(inflater, container, false)
        val root = binding.root

        initProjects(binding)

        // Both calendars start on today, but the map's from and to entries change only when the
        // user picks a date.
        binding.bulkFrom.date = Utils.toMillis(LocalDate.now())
        binding.bulkTo.date = Utils.toMillis(LocalDate.now())

        binding.bulkFrom.setOnDateChangeListener { _, year, month, day ->
            model.getBulk()["from"] = Utils.toDateString(year, month, day)
        }
        binding.bulkTo.setOnDateChangeListener { _, year, month, day ->
            model.getBulk()["to"] = Utils.toDateString(year, month, day)
        }
        binding.bulkSpentHours.setText(model.getBulk()["spent_hours"])
        binding.bulkDescription.setText(model.getBulk()["description"])
        // Text edits are not tracked as they happen, so they must be copied into the map here
        // before commit reads it.
        binding.bulkButtonSave.setOnClickListener {
            model.getBulk()["spent_hours"] = binding.bulkSpentHours.text.toString()
            model.getBulk()["description"] = binding.bulkDescription.text.toString()
            model.commit {
                // The message handed to the commit callback is posted to the UI thread and shown
                // there as a toast.
                requireActivity().runOnUiThread { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            }
        }


        return root
    }

    private fun initProjects(binding: BulkAddWorkitemsFragmentBinding) {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, UserProjects.namesArray)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.bulkProjectName.adapter = adapter
        // Preselects the project already stored in the map, matched by name.
        binding.bulkProjectName.setSelection(UserProjects.namesArray.indexOf(model.getBulk()["project_name"]))
        binding.bulkProjectName.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the project's name, not its position in the list.
                model.getBulk()["project_name"] = UserProjects.namesArray[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }
}
