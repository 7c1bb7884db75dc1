/*
 * Lets the user pick a new top-up amount from a list and save it. The fragment-scoped
 * TopUpViewModel supplies the options, which TopUpAdapter renders and sends back through
 * selectAmount. Save passes the adapter's selected items to the activity-scoped
 * FeaturedAdsViewModel, and the sheet closes when TopUpViewModel reports an update. setLoading
 * lets a caller swap the save button for a progress bar.
 */
package com.ralletix.ui.screen.fads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.FeaturedAdsViewModel
import com.ralletix.viewmodel.TopUpViewModel
import javax.inject.Inject
import unnamed.BaseBottomSheet as BaseEditBottomSheet
import unnamed.ImageLoader
import unnamed.TopUpAdapter
import unnamed.TopUpBinding
import unnamed.hide
import unnamed.hide as makeInvisible
import unnamed.show

class EditAmountBottomSheet : BaseEditBottomSheet<TopUpBinding>() {

    private val featuredAdsViewModel by activityViewModels<FeaturedAdsViewModel>()

    private val topUpViewModel by viewModels<TopUpViewModel>()

    private lateinit var adapter: TopUpAdapter
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var animation: Animation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstances: Bundle?
    ): View =
        TopUpBinding.inflate(inflater, container, false)
            .bindRoot()

    override fun onViewCreated(view: View, savedInstances: Bundle?) {
        binding.toolbar.setTitle(getString(R.string.edit_amount))
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // The same adapter is used by TopUpBottomSheet, which fills these two lambda slots with
        // selectAmount and removeCard; here the first slot does nothing and the second routes to
        // selectAmount.
        adapter = TopUpAdapter(
            this,
            { },
            { topUpViewModel.selectAmount(it) },
            imageLoader,
            animation
        )

        binding.rvOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOptions.adapter = adapter
        // With no item animator, each list that submitList delivers is drawn in place without
        // change animations.
        binding.rvOptions.itemAnimator = null

        binding.btnConfirm.setText(R.string.save)
        binding.btnConfirm.setOnClickListener {
            // selectedItems is read when the button is tapped, so it reflects the adapter's
            // selection at that moment, not when the sheet opened.
            featuredAdsViewModel.updateTopUps(adapter.selectedItems)
        }

        topUpViewModel.observeTopUp(viewLifecycleOwner) { adapter.submitList(it) }
        topUpViewModel.observeTopUpUpdates(viewLifecycleOwner) { dismiss() }
    }

    override fun onDestroyView() {
        binding.btnConfirm.setOnClickListener(null)
        super.onDestroyView()
    }

    /**
     * Loading swaps the confirm button for the progress bar, and the reverse restores it; it goes
     * through binding, so it relies on the view already being created.
     */
    fun setLoading(isLoading: Boolean) {
        binding.run {
            if (isLoading) {
                btnConfirm.makeInvisible()
                progressBar.show()
            } else {
                progressBar.hide()
                btnConfirm.show()
            }
        }
    }
}
