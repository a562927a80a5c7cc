/*
 * Shows a form for editing one work item held in the view model's item map: project, date, spent
 * hours and description. Spinner and calendar changes update the map at once, the text fields are
 * copied in on Save, and then commit reports a message shown as a toast. The map's date must be a
 * yyyy-MM-dd string, else the calendar opens on today.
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
import ro.fenravel.erpclient.Utils
import ro.fenravel.erpclient.databinding.EditWorkitemFragmentBinding
import ro.fenravel.erpclient.model.EditWorkitemViewModel
import ro.fenravel.erpclient.model.UserProjects

class EditWorkitemFragment : Fragment() {
    private val model = EditWorkitemViewModel()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = EditWorkitemFragmentBinding.inflate(inflater, container, false)
        val root = binding.root

        initProjects(binding)
        // The !! throws if the item has no date at all; an unparseable one falls back to the
        // current time.
        binding.editCalendar.date = Utils.toMillis(model.item["date"]!!)
        binding.editCalendar.setOnDateChangeListener { _, year, month, day ->
            model.item["date"] = Utils.toDateString(year, month, day)
        }
        binding.editSpentHours.setText(model.item["spent_hours"])
        binding.editDescription.setText(model.item["description"])
        binding.editButtonSave.setOnClickListener {
            // Text fields are read only here, so edits take effect just when Save is tapped.
            model.item["spent_hours"] = binding.editSpentHours.text.toString()
            model.item["description"] = binding.editDescription.text.toString()
            model.commit {
                requireActivity().runOnUiThread { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            }
        }

        return root
    }

    private fun initProjects(binding: EditWorkitemFragmentBinding) {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, UserProjects.namesArray)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.editProjectName.adapter = adapter
        // Preselects the item's current project by name.
        binding.editProjectName.setSelection(UserProjects.namesArray.indexOf(model.item["project_name"]))
        binding.editProjectName.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                model.item["project_name"] = UserProjects.namesArray[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }
}
