/*
 * Hosts a Compose screen inside a fragment. onCreateView builds a ComposeView that collects the
 * boosts handler's screen state and draws a Scaffold: a close dialog sits in the top bar and a
 * pull-to-refresh list sits in the body, with renderState mapping each item type to its
 * composable. onViewCreated then starts the load and routes the handler's UI events to a consumer
 * bound to the view lifecycle. All rendering, clicks, refresh and close go through the same
 * handler object, reached via model.boostsHandler.
 */
package com.ralletix.ui.boosts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import unnamed.BaseFragment as BaseComposeFragment
import unnamed.BoostActivation
import unnamed.BoostActivationItem
import unnamed.BoostCard
import unnamed.BoostCardItem
import unnamed.BoostInfo
import unnamed.BoostInfoItem
import unnamed.BoostPlans
import unnamed.BoostPlansItem
import unnamed.BoostProduct
import unnamed.BoostProductItem
import unnamed.BoostUser
import unnamed.BoostUserItem
import unnamed.BoostsItem
import unnamed.BoostsListState
import unnamed.BoostsMessage
import unnamed.BoostsMessageItem
import unnamed.BoostsScreenState
import unnamed.BoostsSummary
import unnamed.BoostsSummaryItem
import unnamed.BoostsViewModel
import unnamed.CheckoutViewModel
import unnamed.CloseDialog
import unnamed.CreditAmount
import unnamed.CreditAmountItem
import unnamed.CreditPackages
import unnamed.CreditPackagesItem
import unnamed.DialogInfo
import unnamed.EmptyItem
import unnamed.ExtraCredits
import unnamed.ExtraCreditsItem
import unnamed.PlanOptions
import unnamed.PlanOptionsItem
import unnamed.PromoViewModel
import unnamed.RefreshIndicator
import unnamed.RefreshState
import unnamed.SearchViewModel
import unnamed.UiConfig
import unnamed.UiEventConsumer
import unnamed.refreshable
import unnamed.rememberRefreshState

class BoostsFragment : BaseComposeFragment() {
    /** The screen's model as the program's factory builds it; its boosts handler holds the screen's state. */
    private val model: com.ralletix.ui.boosts.BoostsViewModel by viewModels()
    /**
     * viewModel and boostsViewModel are both getters that re-read model.boostsHandler on each
     * access, so they return the same handler.
     */
    val viewModel: BoostsViewModel get() = model.boostsHandler
    /**
     * These are not `by` delegates, so each property holds the Lazy itself, and the model is only
     * created when `.value` is read. The first two ask the activity's store for the same type
     * under the default key, so they resolve to one shared instance.
     */
    internal val sessionViewModel = activityViewModels<unnamed.ObservableViewModel>()
    internal val upgradeViewModel = activityViewModels<unnamed.ObservableViewModel>()
    internal val eventsViewModel = activityViewModels<unnamed.EventChannel>()
    private val boostsViewModel: BoostsViewModel get() = model.boostsHandler

    val searchViewModel: SearchViewModel by activityViewModels()

    private val promoViewModel: PromoViewModel by activityViewModels()

    private val checkoutViewModel: CheckoutViewModel by activityViewModels()

    /**
     * Exhaustive over item types, with EmptyItem drawing nothing. Only the summary and credit
     * amount receive the modifier. Interactive items get the handler's onClick as a bound
     * reference, so their clicks all reach one method.
     */
    @Composable
    fun renderState(state: BoostsItem, modifier: Modifier = Modifier) {
        when (state) {
            is BoostsSummaryItem -> BoostsSummary(state.summary, boostsViewModel::onClick, modifier)
            is BoostsMessageItem -> BoostsMessage(state.message)
            is BoostActivationItem -> BoostActivation(state.activation)
            is BoostUserItem -> BoostUser(state.user)
            is BoostPlansItem -> BoostPlans(state.plans)
            is CreditPackagesItem -> CreditPackages(state.packages, boostsViewModel::onClick)
            is BoostInfoItem -> BoostInfo(state.info)
            is BoostProductItem -> BoostProduct(state.product)
            is BoostCardItem -> BoostCard(state.boost, boostsViewModel::onClick)
            is PlanOptionsItem -> PlanOptions(state.plans)
            is ExtraCreditsItem -> ExtraCredits(state.credits, boostsViewModel::onClick)
            is CreditAmountItem -> CreditAmount(state.amount, modifier)
            is EmptyItem -> Unit
        }
    }

    /**
     * viewState is the Scaffold's inner padding, viewEvents the collected screen state and
     * viewEffects the list state that keeps the scroll position.
     */
    @Composable
    fun renderContent(
        viewState: PaddingValues,
        viewEvents: BoostsScreenState<RefreshState>,
        viewEffects: BoostsListState
    ) {
        // The refresh state follows content.refreshing, and a pull calls the handler's
        // pullRefresh. refreshable only reacts while content.enabled is true.
        val pullRefreshState = rememberRefreshState(viewEvents.content.refreshing, boostsViewModel::pullRefresh)
        Box(
            modifier = Modifier
                .padding(viewState)
                .fillMaxSize()
                .refreshable(pullRefreshState, viewEvents.content.enabled)
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = viewEffects.lazyListState) {
                // Items are given without keys, so the list identifies them by position.
                // renderState is called without a modifier, so each item gets the default one.
                items(viewEvents.items) { item -> renderState(item) }
            }
            // Declared after the LazyColumn, so the indicator is drawn on top of the list, at the
            // top centre.
            RefreshIndicator(viewEvents.content, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }

    @Composable
    fun renderCloseDialog(dialog: DialogInfo) {
        CloseDialog(dialog, boostsViewModel::close)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition lives as long as the fragment's view lifecycle and is disposed when
            // that view is destroyed, not merely when it is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new value emitted by screenState recomposes the Scaffold and the list.
                val screenState by boostsViewModel.screenState.collectAsState()
                Scaffold(topBar = { renderCloseDialog(boostsViewModel.dialogInfo) }) { padding ->
                    renderContent(viewState = padding, viewEvents = screenState, viewEffects = boostsViewModel.listState)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs every time the view is created, so returning to this fragment from the back stack
        // loads the boosts again.
        boostsViewModel.store.loadBoosts()
        // What the screen's buttons ask for goes to its UiEventConsumer (kind 7).
        boostsViewModel.observeInfo(viewLifecycleOwner, UiEventConsumer(this, UiConfig(viewLifecycleOwner.lifecycleScope, boostsViewModel.listState.lazyListState, SnackbarHostState()), 7))
    }
}
