/*
 * A vertical, non-reversed linear layout manager that calls AccountFragment.highlightFeature after
 * every completed layout, so a pending highlight is retried once rows are placed.
 */
package com.ralletix.ui.screen

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * This needs the fragment to be attached, because the constructor calls requireContext.
 */
class AccountLayoutManager(private val fragment: AccountFragment) :
    LinearLayoutManager(fragment.requireContext(), VERTICAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        fragment.highlightFeature()
    }
}
