/*
 * Hosts the search results map as Compose content and shares the results view model with its
 * parent fragment, so the map and list read the same store. On view creation it calls start on
 * that store with a results task, where the list fragment calls launch.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import unnamed.AlertsViewModel
import unnamed.BaseFragment as BaseComposeFragment
import unnamed.ListViewModel
import unnamed.SearchResultsMapContent
import unnamed.SearchResultsTask
import unnamed.SearchResultsViewModel
import unnamed.contentView

class SearchResultsMapFragment : BaseComposeFragment() {

    /**
     * requireParentFragment throws unless this fragment is nested in a parent.
     */
    val searchViewModel: SearchResultsViewModel by viewModels(ownerProducer = { requireParentFragment() }, extrasProducer = { defaultViewModelCreationExtras }, factoryProducer = { defaultViewModelProviderFactory })
    private val alertsViewModel: AlertsViewModel by activityViewModels()
    private val mapStateViewModel: ListViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {

        return contentView(requireContext()) {
            SearchResultsMapContent(this)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Runs on every view creation, so a recreated view starts the task again.
        val store = searchViewModel.store
        store.start(SearchResultsTask(store, null, 0))
    }
}
