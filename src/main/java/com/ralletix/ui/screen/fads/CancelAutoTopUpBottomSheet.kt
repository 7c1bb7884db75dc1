/*
 * Shows a confirmation sheet for cancelling automatic top-ups. The cancel button sends the request
 * to the activity-scoped FeaturedAdsViewModel, the same instance every fragment in the hosting
 * activity gets. A separate fragment-scoped TopUpViewModel is observed on the view lifecycle, and
 * the sheet dismisses itself whenever that model reports a top-up update.
 */
package com.ralletix.ui.screen.fads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.FeaturedAdsViewModel
import com.ralletix.viewmodel.TopUpViewModel
import unnamed.BaseBottomSheet as BaseFadsBottomSheet
import unnamed.CancelAutoTopUpBinding
import unnamed.setNavigationIcon
import unnamed.setOnNavigationClickListener

class CancelAutoTopUpBottomSheet : BaseFadsBottomSheet<CancelAutoTopUpBinding>() {

    /**
     * Activity scope means the cancel request reaches the model the hosting screen also uses, not
     * a copy private to this sheet.
     */
    private val featuredAdsViewModel by activityViewModels<FeaturedAdsViewModel>()

    /**
     * Fragment scope gives this sheet its own instance, discarded together with the sheet.
     */
    private val topUpViewModel by viewModels<TopUpViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstances: Bundle?
    ): View =
        CancelAutoTopUpBinding.inflate(inflater, container, false)
            .bindRoot()

    override fun onViewCreated(view: View, savedInstances: Bundle?) {
        binding.toolbar.setTitle(getString(R.string.cancellation))
        binding.toolbar.setOnNavigationClickListener {
            dismiss()
        }
        binding.btnCancel.setNavigationIcon(R.drawable.ic_decline)
        binding.btnCancel.setText(getString(R.string.cancel_auto_top_ups))
        binding.btnCancel.setOnClickListener {
            featuredAdsViewModel.cancelAutoTopUps()
        }
        binding.tvDesc.setText(R.string.auto_top_up_cancellation_desc)
        // Observing with viewLifecycleOwner stops the callback when the view is destroyed, so
        // dismiss is not called for a sheet without a view.
        topUpViewModel.observeTopUpUpdates(viewLifecycleOwner) { dismiss() }
    }

    override fun onDestroyView() {
        binding.btnCancel.setOnClickListener(null)
        super.onDestroyView()
    }
}
