/*
 * A Compose home screen hosted in a fragment. Click keys from the screen lead to navigation or a
 * new activity, and events from the view model's interactor go to a UiEventConsumer. The snackbar
 * host drawn in onCreateView and the UiConfig built in onViewCreated share one SnackbarHostState,
 * so those events can show their messages on this screen. The result launchers are registered in
 * init, during construction. Each onStart launches a draft upgrade job on the same interactor.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ralletix.model.business.SearchListArgs
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.launch
import unnamed.SearchFlatmatesClicked
import unnamed.SearchRoomsClicked
import unnamed.SendFeedbackClicked
import unnamed.AlertsViewModel
import unnamed.FilterViewModel
import unnamed.HomeFragmentBase
import unnamed.HomeItem
import com.ralletix.viewmodel.HomeViewModel
import unnamed.ItemLaunchBlock
import unnamed.ListingsViewModel
import unnamed.MessagesViewModel
import unnamed.ObservableViewModel
import unnamed.ProfileDetailsViewModel
import unnamed.ProfileViewModel
import unnamed.ResultCallback
import unnamed.ResultCallback4
import unnamed.ResultContract
import com.ralletix.viewmodel.SettingsViewModel
import com.ralletix.viewmodel.DateSharedViewModel
import unnamed.UiConfig
import unnamed.UiEventConsumer
import unnamed.observeEvents
import unnamed.UpgradeDraftCoroutine

class HomeFragment : HomeFragmentBase() {
    /**
     * These are assigned without `by`, so the fields hold the Lazy delegates themselves, and a
     * view model is only looked up when `.value` is read.
     */
    internal val sessionViewModel = activityViewModels<unnamed.ObservableViewModel>()
    internal val upgradeViewModel = activityViewModels<unnamed.ObservableViewModel>()
    val homeEventsViewModel = activityViewModels<unnamed.EventChannel>()
    val eventsViewModel = activityViewModels<unnamed.EventChannel>()
    val actionsViewModel = activityViewModels<unnamed.EventChannel>()
    val saveSearchesViewModel by activityViewModels<unnamed.EventChannel>()
    private val filterViewModel by activityViewModels<AlertsViewModel>()
    private val searchViewModel by activityViewModels<ObservableViewModel>()
    private val listingsViewModel by activityViewModels<ListingsViewModel>()
    internal val savedViewModel by activityViewModels<FilterViewModel>()
    private val messagesViewModel by activityViewModels<MessagesViewModel>()
    private val profileViewModel by activityViewModels<ProfileDetailsViewModel>()

    /**
     * Passing requireActivity() as the owner scopes this view model to the activity, so it
     * outlives the fragment's view.
     */
    internal val homeViewModel: HomeViewModel by viewModels({ requireActivity() })
    fun getHomeViewModel(): HomeViewModel = homeViewModel
    private val alertsViewModel: SettingsViewModel by activityViewModels()
    private val favouritesViewModel: ProfileViewModel by activityViewModels()

    /**
     * These are assigned in init, which runs during construction, because
     * registerForActivityResult must be called before the fragment is created.
     */
    val permissionsLauncher: ActivityResultLauncher<Any?>
    val pickPhotoLauncher: ActivityResultLauncher<Any?>
    val takePhotoLauncher: ActivityResultLauncher<Any?>

    /** The home screen's messages show in its own snackbar host. */
    private val snackbarHostState = SnackbarHostState()

    /** The date dialog opened from the home screen hands its picked date back through this. */
    val dateDialogViewModel: DateSharedViewModel by activityViewModels()

    init {
        this.permissionsLauncher = registerForActivityResult(ResultContract(2), ResultCallback4(this, 0))
        this.pickPhotoLauncher = registerForActivityResult(ResultContract(5), ResultCallback4(this, 1))
        this.takePhotoLauncher = registerForActivityResult(ResultContract(1), ResultCallback4(this, 2))
    }

    companion object {
        // Runs the item's work in the scope owned by the given UI config
        @JvmStatic
        fun handleItem(uiConfig: UiConfig, item: HomeItem) {
            // When uiConfig comes from onViewCreated, its scope is the view lifecycle's scope, so
            // this work is cancelled when the view is destroyed.
            uiConfig.scope.launch(block = ItemLaunchBlock(uiConfig, item, null))
        }
    }

    override fun onStart() {
        super.onStart()
        val interactor = homeViewModel.interactor
        // This runs on every start, so coming back to the screen launches the job again.
        interactor.launchJob(null, UpgradeDraftCoroutine(interactor, 3))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView =
            ComposeView(requireContext()).apply {
                setContent {
                    // Only three keys are handled, and any other key does nothing here. Both
                    // search keys open the same destination, and the first argument tells them
                    // apart: SearchRoomsClicked passes SearchListArgs(true, null, null) and
                    // SearchFlatmatesClicked passes SearchListArgs(false, null, null).
                    HomeScreen(homeViewModel) { key ->
                        if (key == SearchRoomsClicked || key == SearchFlatmatesClicked) findNavController().navigate(
                            R.id.searchListFragment, bundleOf("args" to SearchListArgs(key == SearchRoomsClicked, null, null)))
                        if (key == SendFeedbackClicked) startActivity(android.content.Intent(requireContext(), SendFeedbackActivity::class.java))
                    }
                    // The host fills the screen and then wraps its own height aligned to the
                    // bottom, so snackbars appear at the bottom above HomeScreen.
                    SnackbarHost(snackbarHostState, Modifier.fillMaxSize().wrapContentHeight(Alignment.Bottom))
                }
            }
        return composeView
    }

    /** The home's events (its view model's sheets, screens and messages) are its UiEventConsumer's (kind 15). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new LazyListState is made for each view, while the snackbar state is the fragment's
        // field and stays the same across recreated views.
        val uiConfig = UiConfig(viewLifecycleOwner.lifecycleScope, LazyListState(), snackbarHostState)
        // This runs on each view creation with the view's lifecycle owner, so every recreated view
        // registers a consumer with a fresh UiConfig.
        homeViewModel.interactor.observeEvents(viewLifecycleOwner, UiEventConsumer(this, uiConfig, 15))
    }
}
