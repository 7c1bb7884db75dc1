/*
 * Hosts the upgrade screen in a ComposeView and passes the fragment itself to UpgradeScreen, which
 * reads the state and message holders. Because both holders are Compose states, writing to them
 * from LiveData observers recomposes the screen. Products and status come from the upgrade
 * handler's uiState, and messages come from its events and from the billing purchases flow, with
 * the latest write winning. After the observers are wired, the handler is asked to load for the
 * origin taken from the arguments.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.ralletix.model.business.UpgradeContext
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.UpgradeViewModel
import dagger.hilt.android.AndroidEntryPoint

import unnamed.BaseFragment2
import unnamed.FavouritesViewModel
import unnamed.ObservableViewModel
import unnamed.PurchaseUpdate
import unnamed.ThemeSetting
import unnamed.UpgradeArgs
import unnamed.UpgradeMessage
import unnamed.UpgradeScreenState

@AndroidEntryPoint
internal class UpgradeFragment : BaseFragment2() {

    val upgradeViewModel: UpgradeViewModel by viewModels()
    private val featureViewModel: FavouritesViewModel by activityViewModels()
    private val billingViewModel: ObservableViewModel by activityViewModels()

    /** The products and upgrade status the screen shows, as the upgrade handler last gave them. */
    val state = androidx.compose.runtime.mutableStateOf<UpgradeScreenState?>(null)

    /** The last message of the screen (a failed or completed purchase), shown under the products. */
    val message = androidx.compose.runtime.mutableStateOf<String?>(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val view = ComposeView(context)
        view.setViewCompositionStrategy(ThemeSetting.viewStrategy)
        // Passing this lets the composable read state and message directly.
        view.setContent { ThemeSetting { UpgradeScreen(this) } }
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val handler = upgradeViewModel.upgradeHandler
        // Values of any other type are ignored, so the screen keeps the last valid state; it stays
        // null until the first one arrives.
        handler.uiState.observe(viewLifecycleOwner) { if (it is UpgradeScreenState) state.value = it }
        // A new event replaces the previous message instead of queueing after it.
        handler.events.observe(viewLifecycleOwner) { if (it is UpgradeMessage) message.value = it.message }
        // A purchase the store reports as failed, or that the server did not register, is told here.
        upgradeViewModel.billingHelper.purchasesFlow.observe(viewLifecycleOwner) { update ->
            val purchase = update?.value as? PurchaseUpdate ?: return@observe
            message.value = getString(if (purchase.success) R.string.upgrade_added else R.string.failed_to_add_upgrade)
        }
        // The untyped getSerializable is deprecated on newer APIs; the safe cast yields null when
        // the arguments are missing or hold another type.
        @Suppress("DEPRECATION")
        val args = arguments?.getSerializable("args") as? UpgradeArgs
        // For example, when there are no arguments or the origin is not an UpgradeContext, the
        // load uses MY_ACCOUNT.
        handler.load(args?.origin as? UpgradeContext ?: UpgradeContext.MY_ACCOUNT)
    }
}
