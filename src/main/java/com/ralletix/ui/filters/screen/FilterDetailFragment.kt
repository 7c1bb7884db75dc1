/*
 * Shows a list of filters for one screen and lets the user open the pages that edit them.
 * onViewCreated wires the toolbar, two buttons and a list adapter whose callbacks navigate
 * elsewhere, then pushes the fragment-scoped filters model's lists into the adapter. Selections
 * published by the activity-scoped category and location models come back as UserAction dispatches
 * to the filters model. onDestroyView detaches listeners and the adapter, and onSaveInstanceState
 * asks the filters store to save its state.
 */
package com.ralletix.ui.filters.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BindingFragment
import unnamed.CategoryFilter
import unnamed.CategorySelection
import unnamed.CategoryViewModel
import unnamed.FilterDiffCallback
import unnamed.FilterUpdate
import unnamed.FiltersAdapter2
import unnamed.FiltersDetailFragmentBinding
import unnamed.FiltersViewModel
import unnamed.LocationFilter
import unnamed.LocationSelection
import unnamed.LocationViewModel
import unnamed.RegionViewModel
import unnamed.UserAction
import unnamed.applyWindowInsets
import unnamed.setupToolbar

class FilterDetailFragment : BindingFragment<FiltersDetailFragmentBinding>() {

    private val filtersViewModel: FiltersViewModel by viewModels()

    private val regionViewModel: RegionViewModel by activityViewModels()

    private val categoryViewModel: CategoryViewModel by activityViewModels()

    private val locationViewModel: LocationViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated before any observer that uses it is registered. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FiltersAdapter2<FilterInfo>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val it = FiltersDetailFragmentBinding.inflate(inflater, container, false)
        return bindView(it)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView(). Clearing the listeners, adapter and layout manager
        // removes the views' references to lambdas that capture this fragment.
        binding!!.run {
            filtersSpecificInclude.filterGroupButton.setOnClickListener(null)
            filtersSpecificInclude.filterOptionsButton.setOnClickListener(null)
            recyclerView.adapter = null
            recyclerView.layoutManager = null
        }
        toolbar = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The store saves its state before the framework writes the bundle.
        filtersViewModel.store.saveState()
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            setupToolbar(appBarLayout.toolbar)
            filtersSpecificInclude.filterGroupButton.setOnClickListener { goTo(Destination.FilterGroup()) }
            filtersSpecificInclude.filterOptionsButton.setOnClickListener { goTo(Destination.FilterOptions()) }
            // The first callback handles the location entry. The second switches on the item's
            // subcategory type: only GENDER and THIRD_PARTY_WEBSITE navigate, and every other type
            // is ignored.
            adapter = FiltersAdapter2(hostContext(), FilterDiffCallback, {
                goTo(Destination.SearchLocation())
            }, { item ->
                when (item.type) {
                    FilterInfo.SubcategoryType.GENDER -> { goTo(Destination.GenderSelection()) }
                    FilterInfo.SubcategoryType.THIRD_PARTY_WEBSITE -> { goTo(Destination.ThirdPartyDomainList()) }
                    else -> Unit
                }
            })
            // With no item animator, list replacements and full rebinds show no change animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(hostContext())
        }
        applyWindowInsets(binding!!.root)

        filtersViewModel.observeState(viewLifecycleOwner) { state -> adapter.submitList(state.filterLists) }
        // Every effect forces a full rebind, whatever the effect carries.
        filtersViewModel.observeEffects(viewLifecycleOwner) { adapter.notifyDataSetChanged() }

        // The emitted value fills only the categories slot. For example, a selection C dispatches
        // CategoryFilter(C, null).
        categoryViewModel.observe(viewLifecycleOwner) { updateCategories(it) }

        // Likewise, a location emission L becomes LocationFilter(L, null), leaving radius null.
        locationViewModel.observe(viewLifecycleOwner) { updateLocation(it) }
    }

    private fun updateLocation(post: LocationSelection? = null, radius: LocationSelection? = null) {
        filtersViewModel.dispatch(UserAction(FilterUpdate(LocationFilter(post, radius))))
    }

    private fun updateCategories(categories: CategorySelection? = null, subcategories: CategorySelection? = null) {
        filtersViewModel.dispatch(UserAction(FilterUpdate(CategoryFilter(categories, subcategories))))
    }
}
