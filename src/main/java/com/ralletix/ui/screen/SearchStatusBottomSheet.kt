/*
 * Shows a bottom sheet with a RecyclerView of search statuses and a save button, routing item
 * clicks, save and close to listener objects that receive this sheet. State and events come from
 * searchStatusViewModel.stateHolder and are observed through viewLifecycleOwner. showProgress
 * swaps the save button and the progress bar, and showSnackbar posts messages on the coordinator.
 * The adapter is rebuilt for every view and detached in onDestroyView.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.model.business.ErrorTranslator
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.SearchStatusViewModel
import com.ralletix.viewmodel.SettingsSharedViewModel
import unnamed.BaseBottomSheet as BaseSearchStatusBottomSheet
import unnamed.SearchStatusAdapter
import unnamed.SearchStatusBottomSheetBinding
import unnamed.SearchStatusCloseListener
import unnamed.SearchStatusEventObserver
import unnamed.SearchStatusItemClickListener
import unnamed.SearchStatusSaveClickListener
import unnamed.SearchStatusStateObserver
import unnamed.hide
import unnamed.remove
import unnamed.show
import unnamed.showSnackbarMessage
import unnamed.stringResource
import javax.inject.Inject

class SearchStatusBottomSheet : BaseSearchStatusBottomSheet<SearchStatusBottomSheetBinding>() {

    lateinit var adapter: SearchStatusAdapter

    @Inject
    lateinit var errorTranslator: ErrorTranslator

    val searchStatusViewModel: SearchStatusViewModel by viewModels()
    val settingsSharedViewModel: SettingsSharedViewModel by activityViewModels()

    /**
     * Passing true hides the save button and shows the progress bar; passing false removes the bar
     * and shows the button again, so only one of them is visible at a time.
     */
    fun showProgress(show: Boolean) =
        binding.run {
            if (show) {
                btnConfirm.hide()
                progressBar.show()
            } else {
                progressBar.remove()
                btnConfirm.show()
            }
        }

    fun showSnackbar(message: String) {
        // Passes null as the second argument and relies on the extension's defaults for the rest.
        binding.coordinator.showSnackbarMessage(message, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SearchStatusBottomSheetBinding.inflate(inflater, container, false).let { initBinding(it) }

    /**
     * The adapter and layout manager are dropped before the base teardown so the RecyclerView
     * keeps no reference to the adapter, which holds the activity and a listener bound to this
     * sheet.
     */
    override fun onDestroyView() {
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // The title is set through the toolbar's nested binding rather than in the layout.
            toolbar.toolbarBinding.toolbar.title = stringResource(R.string.search_status)
            toolbar.setOnCloseClickListener(SearchStatusCloseListener(this@SearchStatusBottomSheet))

            adapter = SearchStatusAdapter(
                requireBaseActivity(),
                SearchStatusItemClickListener(this@SearchStatusBottomSheet)
            )
            recyclerView.layoutManager = LinearLayoutManager(requireBaseActivity())
            recyclerView.adapter = adapter
            // Null disables item change animations when the list updates.
            recyclerView.itemAnimator = null

            // The button's label is set in code to the save string.
            btnConfirm.setText(R.string.save)
            btnConfirm.setOnClickListener(SearchStatusSaveClickListener(this@SearchStatusBottomSheet))
        }

        // Observers are bound to viewLifecycleOwner, so they stop before the binding they write to
        // goes away.
        searchStatusViewModel.stateHolder.observeStates(viewLifecycleOwner, SearchStatusStateObserver(this))
        searchStatusViewModel.stateHolder.observeEvents(viewLifecycleOwner, SearchStatusEventObserver(this))
    }
}
