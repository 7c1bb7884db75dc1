package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import unnamed.BaseFragment2
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposeContentLambda
import unnamed.ComposeRuntime
import unnamed.FavouritesViewModel
import unnamed.ObservableViewModel
import unnamed.ReviewsViewModel
import unnamed.SnackbarQueueJob
import unnamed.ThemeSetting

@AndroidEntryPoint
internal class UpgradeFragment : BaseFragment2() {

    /**
     * Scoped to this fragment, unlike the two activity-scoped models below.
     */
    val upgradeViewModel: ReviewsViewModel by viewModels()
    /**
     * Shared with the host activity, so state here outlives this screen.
     */
    private val featureViewModel: FavouritesViewModel by activityViewModels()
    private val billingViewModel: ObservableViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // The whole UI is Compose content; the fragment returns a bare ComposeView with no XML
        // layout.
        val content = composableLambdaInstance(-1693135241, true, ComposeContentLambda(16, this))
        val view = ComposeView(context)
        // Wraps the screen content in the app theme and hands it to the compose view
        ComposeRuntime.setContent(
            -1927036967,
            true,
            ComposeRuntime.themedContent(view, ThemeSetting.DEFAULT, content),
            view
        )
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val snackbarQueue = upgradeViewModel.snackbarQueue
        // The snackbar job is launched each time the view is created, so a recreated view gets its
        // own collector.
        snackbarQueue.launch(SnackbarQueueJob(snackbarQueue, null, 1))
    }
}
