/*
 * Shows the settings list in a RecyclerView backed by an injected adapter, and hooks up the
 * toolbar menu and list clicks to handlers that receive this fragment. The settings list, settings
 * events, subscription events and authentication sheet answers each feed a SettingsStateObserver
 * that gets its own index. All four observers are tied to the view lifecycle, so they are dropped
 * when the view is destroyed and registered again in the next onViewCreated. The adapter outlives
 * each view, so onDestroyView detaches it from the list.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralletix.spareroomuk.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.AppViewModel
import unnamed.EventChannel
import unnamed.ClickHandler
import unnamed.MenuClickListener
import unnamed.MultiTypeListAdapter
import unnamed.SettingsBinding
import unnamed.SettingsStateObserver
import unnamed.SettingsViewModel
import unnamed.BindingFragment as ViewBindingFragment
import unnamed.applyBottomInsets
import unnamed.applyTopInsets
import unnamed.setupToolbar

@AndroidEntryPoint
internal class SettingsFragment : ViewBindingFragment<SettingsBinding>() {

    /**
     * Field injection makes this adapter belong to the fragment instance rather than to one view,
     * so the same adapter is attached to every view the fragment creates.
     */
    @Inject
    lateinit var adapter: MultiTypeListAdapter

    /**
     * Scoped to this fragment; the activity-scoped models below are shared with other screens of
     * the same activity.
     */
    val settingsViewModel: SettingsViewModel by viewModels()

    /** The settings list's handler (the signed-in user's details, alerts and options). */
    val settingsListViewModel: com.ralletix.viewmodel.SettingsViewModel by viewModels()
    val appViewModel: AppViewModel by activityViewModels()
    private val subscriptionViewModel: EventChannel by activityViewModels()

    /** The answers of the sheets this screen opens (the authentication sheet's among them). */
    val accountSharedViewModel: com.ralletix.viewmodel.AccountSharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SettingsBinding.inflate(inflater, container, false)
        return attachBinding(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(
            view,
            getString(R.string.settings),
            menuResource = R.menu.settings_menu,
            onMenuItemClick = MenuClickListener(16, this)
        )
        // The adapter gets its context and click handler here, before it is attached to the list,
        // so the first bind already has both.
        adapter.apply {
            val listener = ClickHandler(11, this@SettingsFragment)
            context = requireContext()
            clickListener = listener
        }
        with(binding!!) {
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = adapter
            // With no item animator, list updates redraw in place without change animations.
            recyclerView.itemAnimator = null
            // The app bar takes the top system inset and the list takes the bottom one, so neither
            // is drawn under the system bars.
            appBar.root.applyTopInsets()
            recyclerView.applyBottomInsets()
        }
        // Using viewLifecycleOwner rather than the fragment keeps observers from piling up when
        // the view is recreated from the back stack.
        settingsListViewModel.stateLiveData.observe(viewLifecycleOwner, SettingsStateObserver(this, 0))
        settingsViewModel.observeSettingsEvent(viewLifecycleOwner, SettingsStateObserver(this, 1))
        subscriptionViewModel.events.observe(viewLifecycleOwner, SettingsStateObserver(this, 2))
        accountSharedViewModel.authenticationResponses.observe(viewLifecycleOwner, SettingsStateObserver(this, 3))
    }

    /** Shows the settings the view model holds again; nothing is shown before they are loaded. */
    fun refresh() {
        if (settingsListViewModel.state != null) settingsListViewModel.render()
    }

    override fun onDestroyView() {
        // Setting the adapter to null unregisters the RecyclerView from it, so the longer-lived
        // adapter keeps no reference to the destroyed view.
        with(binding!!) {
            recyclerView.layoutManager = null
            recyclerView.adapter = null
        }
        super.onDestroyView()
    }
}
