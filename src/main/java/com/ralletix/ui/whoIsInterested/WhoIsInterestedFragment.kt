package com.ralletix.ui.whoIsInterested

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import unnamed.BaseFragment
import unnamed.NetworkViewModel
import unnamed.ObservableViewModel
import unnamed.ReportViewModel
import unnamed.UiConfig
import unnamed.UiEventConsumer

class WhoIsInterestedFragment : BaseFragment() {

  /**
   * The view model scoped to this fragment.
   */
  private val viewModel by viewModels<NetworkViewModel>()

  /**
   * A view model shared with the host activity.
   */
  private val listViewModel by activityViewModels<ReportViewModel>()

  /**
   * A view model shared with the host activity.
   */
  private val detailViewModel by activityViewModels<ObservableViewModel>()

  /**
   * The identifier tag for the current [WhoIsInterestedFragment].
   */
  val fragmentTag: String = "WhoIsInterestedFragment"

  /** The screen a profile opened from here is reported as opened from. */
  val openedFrom: String get() = fragmentTag

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    // The UI is built entirely in Compose, so there is no XML layout to inflate.
    return ComposeView(requireContext()).apply {
      setContent {
        WhoIsInterestedScreen()
      }
    }
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?,
  ) {
    // This runs once the view exists, so the history screen is triggered on every view creation.
    viewModel.store.historyScreen()
    // The screen's events are this screen's UiEventConsumer's (its kinds past 27 are who-is-interested's).
    val uiConfig = UiConfig(viewLifecycleOwner.lifecycleScope, LazyListState(), SnackbarHostState())
    viewModel.store.events.observe(viewLifecycleOwner, UiEventConsumer(this, uiConfig, 28))
  }
}
