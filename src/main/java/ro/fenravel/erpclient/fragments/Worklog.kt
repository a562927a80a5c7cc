/*
 * Shows the work log as a list with a summary line and lets the user add, bulk-add, edit or delete
 * work items. Item lists from model.items flow into the adapter and the summary text. Swiping a
 * row left sends its id to model.deleteWorkitem, whose success and failure callbacks show a toast
 * on the UI thread. Swiping right, or tapping the add button, stores the shared model, and for an
 * edit a copy of the row, in fields on EditWorkitemViewModel before navigating. Those fields must
 * be set before navigate is called, because the next screen reads them there.
 */
package ro.fenravel.erpclient.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import ro.fenravel.erpclient.R
import ro.fenravel.erpclient.databinding.FragmentWorklogBinding
import ro.fenravel.erpclient.model.BulkAddWorkitemsViewModel
import ro.fenravel.erpclient.model.EditWorkitemViewModel
import ro.fenravel.erpclient.model.SwipeToDelete
import ro.fenravel.erpclient.model.SwipeToEdit
import ro.fenravel.erpclient.model.WorkitemModel
import ro.fenravel.erpclient.model.WorklogAdapter
import ro.fenravel.erpclient.model.WorklogSummary

class Worklog : Fragment() {

    /**
     * Scoped to this fragment and passed by reference to the edit and bulk-add screens, so their
     * changes go through the same instance.
     */
    val model: WorkitemModel by viewModels()
    private val adapter: WorklogAdapter by lazy {
        WorklogAdapter()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentWorklogBinding.inflate(inflater, container, false)
        val view = binding.root
        binding.recyclerView.adapter = adapter
        swipeLeftToDelete(binding.recyclerView)
        swipeRightToEdit(binding.recyclerView)
        // Each new list refreshes both the rows and the summary. The summary is built against
        // today's date at the moment the list arrives. Tying the observer to viewLifecycleOwner
        // stops updates once this view is destroyed.
        model.items.observe(viewLifecycleOwner, {
            adapter.workitems = it
            binding.worklogSummary.text = WorklogSummary(it, LocalDate.now()).toString()
        })

        binding.fabAdd.setOnClickListener {
            // Cleared so that a row chosen by an earlier right swipe is not carried into this
            // screen.
            EditWorkitemViewModel.selectedItem = null
            EditWorkitemViewModel.worklogModel = model
            findNavController().navigate(R.id.action_worklog_to_editWorkitemFragment)
        }

        binding.fabAddBulk.setOnClickListener {
            BulkAddWorkitemsViewModel.worklogModel = model
            findNavController().navigate(R.id.action_worklog_to_bulkAddWorkitemsFragment)
        }

        return view
    }

    private fun swipeLeftToDelete(view: RecyclerView) {
        val swipeHandler = object : SwipeToDelete(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Rows are maps. A row with no "id" entry produces no delete call.
                val itemRef = adapter.workitems[viewHolder.adapterPosition]["id"]
                if (itemRef != null) {
                    model.deleteWorkitem(
                            itemRef,
                            {
                                // The callbacks are wrapped in runOnUiThread, since the toast has
                                // to be shown from the main thread.
                                activity!!.runOnUiThread {
                                    Toast.makeText(requireContext(), "Successfully deleted work item", Toast.LENGTH_SHORT).show()
                                }
                            },
                            {
                                activity!!.runOnUiThread {
                                    // Redraws the rows, which brings the swiped one back.
                                    adapter.notifyDataSetChanged()
                                    Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                                }
                            }
                    )
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(view)
    }

    private fun swipeRightToEdit(view: RecyclerView) {
        val swipeHandler = object : SwipeToEdit(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                EditWorkitemViewModel.selectedItem =
                        HashMap(adapter.workitems[viewHolder.adapterPosition])
                EditWorkitemViewModel.worklogModel = model
                findNavController().navigate(R.id.action_worklog_to_editWorkitemFragment)
            }

            // Returning false means dragging never reorders rows.
            override fun onMove(
                    recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ) = false
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu, menu)
    }
}
