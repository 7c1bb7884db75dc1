/*
 * Shows the current filters as a list and routes the user's actions on them to FiltersViewModel2,
 * which is shared with the parent fragment. Each time the activity-scoped FavouritesViewModel
 * emits filters, they are passed to summaryViewModel.load. Each summary it emits then replaces the
 * adapter's contents. Item clicks, removals and the FAB all call back into summaryViewModel, and
 * its events are handled by a FilterSummaryHandler built with this fragment.
 */
package com.ralletix.ui.filters.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import unnamed.BindingFragment as BaseListFragment
import unnamed.FavouritesViewModel
import unnamed.BaseToolbarActivity
import unnamed.FilterAdapter
import unnamed.FilterSummaryHandler
import unnamed.FiltersSummaryBinding
import unnamed.FiltersViewModel2
import unnamed.applyWindowInsets
import unnamed.setupToolbar

class FilterSummaryFragment : BaseListFragment<FiltersSummaryBinding>() {

    // View models
    val sharedViewModel: FavouritesViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so both fragments share one instance; requireParentFragment
     * throws on first access if this fragment has no parent.
     */
    val summaryViewModel: FiltersViewModel2 by viewModels(ownerProducer = { requireParentFragment() }, extrasProducer = { defaultViewModelCreationExtras }, factoryProducer = { defaultViewModelProviderFactory })

    /**
     * Replaced each time onViewCreated runs; until then, any access throws.
     */
    lateinit var adapter: FilterAdapter

    @MainThread
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FiltersSummaryBinding.inflate(inflater, container, false).attachBinding()
    }

    @MainThread
    override fun onDestroyView() {
        binding.fab.setOnClickListener(null)
        // The RecyclerView stops holding the adapter and layout manager when the view goes,
        // although the `adapter` field keeps the old adapter until the next onViewCreated.
        binding.recyclerView.adapter = null
        binding.recyclerView.layoutManager = null
        super.onDestroyView()
    }

    @MainThread
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupToolbar(
            view,
            getString(R.string.filters),
            navigationIcon = R.drawable.ic_close
        )

        binding.fab.setOnClickListener { summaryViewModel.showResults() }

        // The cast throws ClassCastException if the host activity is not a BaseToolbarActivity.
        // The list starts empty and is filled by the summary observer.
        adapter = FilterAdapter(
            requireActivity() as BaseToolbarActivity,
            emptyList(),
            { filter -> summaryViewModel.onFilterClicked(filter) },
            { filter -> summaryViewModel.onFilterRemoved(filter) }
        )

        // With no item animator, summary updates appear without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.root.applyWindowInsets()

        // Observers are registered after the adapter is attached, so the first summary already has
        // a list to land in.
        summaryViewModel.observe(viewLifecycleOwner) { summary ->
            adapter.update(summary)
        }

        summaryViewModel.observeEvents(viewLifecycleOwner, FilterSummaryHandler(this, 1))

        sharedViewModel.observe(viewLifecycleOwner) { filters ->
            summaryViewModel.load(filters)
        }
    }
}
