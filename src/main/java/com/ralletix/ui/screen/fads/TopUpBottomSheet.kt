/*
 * Runs a top-up or card-update flow in a bottom sheet. The mode in the navigation arguments picks
 * the wording: UpdateCardAction gives the update-card title and a Save button, and any other mode
 * gives the top-up title and Confirm. The fragment-scoped TopUpViewModel feeds the list shown by
 * TopUpAdapter and receives amount selections, card removals, the confirm tap and results of
 * activities started for a result. Its update event closes the sheet. focusNext lets the adapter
 * move keyboard focus forward through fields inside the list.
 */
package com.ralletix.ui.screen.fads

import android.content.Intent
import android.os.Bundle
import android.view.FocusFinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.FeaturedAdsViewModel
import com.ralletix.viewmodel.TopUpViewModel
import javax.inject.Inject
import unnamed.BaseBottomSheet as BaseTopUpBottomSheet
import unnamed.ImageLoader
import unnamed.TopUpAdapter
import unnamed.TopUpBinding
import unnamed.TopUpBottomSheetArgs
import unnamed.UpdateCardAction
import unnamed.setNavigationIcon
import unnamed.setOnNavigationClickListener
import unnamed.hide
import unnamed.hide as makeInvisible
import unnamed.show

class TopUpBottomSheet : BaseTopUpBottomSheet<TopUpBinding>() {

    private val featuredAdsViewModel by activityViewModels<FeaturedAdsViewModel>()

    private val topUpViewModel by viewModels<TopUpViewModel>()

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var animation: Animation

    private lateinit var adapter: TopUpAdapter

    /**
     * Read lazily from the fragment's arguments; the mode is checked twice in onViewCreated, for
     * the title and for the button label.
     */
    private val navArgs by navArgs<TopUpBottomSheetArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstances: Bundle?
    ): View =
        TopUpBinding.inflate(inflater, container, false)
            .bindRoot()

    override fun onViewCreated(view: View, savedInstances: Bundle?) {
        binding.toolbar.setTitle(
            if (navArgs.params.mode == UpdateCardAction) getString(R.string.update_card)
            else getString(R.string.top_up)
        )
        binding.toolbar.setNavigationIcon(R.drawable.ic_safe, R.color.jade_to_spring_green)
        binding.toolbar.setOnNavigationClickListener {
            dismiss()
        }

        // Lambdas in order: select an amount, remove a card, then move focus onward from the view
        // the adapter passes in.
        adapter = TopUpAdapter(
            this,
            { topUpViewModel.selectAmount(it) },
            { topUpViewModel.removeCard(it) },
            imageLoader,
            animation,
            { focusNext(it) }
        )

        binding.rvOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOptions.adapter = adapter
        // With no item animator, list updates from submitList redraw rows without change
        // animations.
        binding.rvOptions.itemAnimator = null

        binding.btnConfirm.setText(
            if (navArgs.params.mode == UpdateCardAction) R.string.save
            else R.string.confirm
        )
        binding.btnConfirm.setOnClickListener {
            // The button only triggers confirm on the view model; what happens next is reported
            // back through the observers below.
            topUpViewModel.confirm()
        }

        topUpViewModel.observeTopUp(viewLifecycleOwner) { adapter.submitList(it) }
        topUpViewModel.observeTopUpUpdates(viewLifecycleOwner) { dismiss() }
    }

    override fun onDestroyView() {
        binding.btnConfirm.setOnClickListener(null)
        super.onDestroyView()
    }

    /**
     * This callback is deprecated, hence the suppression; it still delivers results for activities
     * started through this fragment.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and data are forwarded; resultCode is not passed to the view
        // model.
        topUpViewModel.handleActivityResult(requestCode, data)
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

    fun focusNext(from: View) {
        // The search runs only within rvOptions, in forward focus order from the given view; if
        // nothing follows, for example when from is the last field in the list, findNextFocus
        // returns null and focus stays where it is.
        FocusFinder.getInstance().findNextFocus(binding.rvOptions, from, View.FOCUS_FORWARD)?.requestFocus()
    }
}
