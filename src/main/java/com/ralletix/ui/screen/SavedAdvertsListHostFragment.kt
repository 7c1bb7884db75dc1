/*
 * Hosts two tabs, saved adverts and recently viewed, in a ViewPager2 that a TabLayoutMediator
 * links to the tab strip. Any page change invalidates the options menu. onViewCreated attaches the
 * adapter, the mediator and the page callback, and onDestroyView undoes each of them while the
 * binding is still set.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.ralletix.spareroomuk.R

import unnamed.BindingFragment
import unnamed.SavedAdvertsBinding
import unnamed.SavedAdvertsPagerAdapter
import unnamed.SavedAdvertsTabsViewModel
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.applyWindowInsets
import unnamed.setupToolbar

class SavedAdvertsListHostFragment :
    BindingFragment<SavedAdvertsBinding>() {

    /**
     * Scoped to this fragment, so it is kept across view recreation while the fragment exists.
     */
    val viewModel by viewModels<SavedAdvertsTabsViewModel>()

    private var tabMediator: TabLayoutMediator? = null
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Rebuilding the menu lets the options follow the selected tab.
        override fun onPageSelected(position: Int) {
            requireActivity().invalidateOptionsMenu()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SavedAdvertsBinding.inflate(inflater, container)
        return bindRoot(binding)
    }

    override fun onDestroyView() {
        // Teardown runs before super.onDestroyView, while the binding is still set.
        binding!!.viewPager.adapter = null
        binding!!.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        tabMediator?.detach()
        tabMediator = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {

        binding!!.viewPager.adapter = SavedAdvertsPagerAdapter(this)
        binding!!.viewPager.offscreenPageLimit = 1 // Keep only 1 tab alive in the background

        tabMediator = TabLayoutMediator(
            binding!!.tabLayout,
            binding!!.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.tabbed_saved_adverts else R.string.tabbed_recently_viewed)
        }.also {
            it.attach()
        }

        // Registered after the mediator is attached; onDestroyView unregisters it before detaching
        // the mediator.
        binding!!.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // region -------------------------------------------------- Title -----------------------------------------------

        setupToolbar(
            rootView = view,
            title = getString(R.string.saved_adverts),
            false
        )

        view.applyWindowInsets()

        // endregion

    }
}
