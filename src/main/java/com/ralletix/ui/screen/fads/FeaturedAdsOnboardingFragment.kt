/*
 * Shows the featured ads onboarding list and a Get Started button, both driven by a
 * CardFormViewModel shared with the parent fragment. onViewCreated wires a CardAdapter into the
 * recycler view and asks the view model's delegate for initial data. It then observes actions and
 * a loading flag for as long as the view lives. Activity results go to the same delegate, and
 * onDestroyView unhooks the listener, adapter and layout manager.
 */
package com.ralletix.ui.screen.fads

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralletix.spareroomuk.R

import unnamed.BindingFragment as BaseBindingFragment
import unnamed.CardAdapter
import unnamed.CardFormViewModel
import unnamed.FeaturedAdsFieldListener
import unnamed.FeaturedAdsOnboardingFragmentBinding
import unnamed.ImageLoader
import unnamed.hide
import unnamed.hideBottomBar
import unnamed.show

/** Onboarding screen for featured ads. */
class FeaturedAdsOnboardingFragment :
    BaseBindingFragment<FeaturedAdsOnboardingFragmentBinding>() {

    /**
     * Scoped to the parent fragment, so the parent and any other fragment using the same owner get
     * this same instance and state.
     */
    val viewModel by viewModels<CardFormViewModel>(
        ownerProducer = { requireParentFragment() },
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { defaultViewModelProviderFactory },
    )

    /**
     * Not assigned in this class: imageLoader and animation must be set before onViewCreated
     * passes them to the adapter, or reading them throws UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: CardAdapter
    lateinit var animation: Animation

    override fun onDestroyView() {
        // Drops the click listener, which captures this fragment, and the adapter, which was built
        // with this fragment, along with the layout manager, so the destroyed view keeps no
        // reference back here.
        binding.btnGetStarted.setOnClickListener(null)
        binding.recyclerView.adapter = null
        binding.recyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return bindRoot(FeaturedAdsOnboardingFragmentBinding.inflate(inflater, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(view, getString(R.string.featured_ads))

        adapter = CardAdapter(
            this,
            { viewModel.onItemClicked() },
            FeaturedAdsFieldListener(this, 0),
            imageLoader,
            animation,
            FeaturedAdsFieldListener(this, 1),
        )

        layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // With no item animator, item changes redraw without change animations.
        binding.recyclerView.itemAnimator = null

        binding.btnGetStarted.setOnClickListener { viewModel.onGetStartedClicked() }

        hideBottomBar(view)

        viewModel.delegate.getInitialData()

        // Both observers are tied to the view lifecycle, so they stop with the view and are
        // registered again for each new view.
        viewModel.observeAction(lifecycleOwner = viewLifecycleOwner, observer = { handleAction(it) })
        viewModel.observe(owner = viewLifecycleOwner, state = ::showLoading)
    }

    /** Updates "Get Started" button to show loading indicator. */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            // Clearing the label leaves only the progress bar showing on the button; the else
            // branch restores the text.
            binding.btnGetStarted.text = null
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
            binding.btnGetStarted.text = getString(R.string.get_started)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.delegate.startActivityResult(requestCode, data)
    }
}
