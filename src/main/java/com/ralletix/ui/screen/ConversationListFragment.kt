/*
 * Hosts the conversation list as a Compose screen inside a view-binding layout and connects it to
 * activity-scoped view models and the options bottom sheet. onCreateView sets the Compose content,
 * and its filter and bulk-reply callbacks either open the sheet or start work on the list's
 * delegate. onViewCreated then loads the list, listens for sheet results and delegate events, and
 * sizes the layout. When DeviceUtils.isTablet is true, the list takes 40% of the width and a
 * nested navigation host beside it gets the conversation graph. Set openingFromList before the
 * view is created, because onViewCreated reads it and then resets it.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.spareroomuk.R
import unnamed.AlertsViewModel
import androidx.compose.foundation.layout.BoxScope as BoxLayoutScope
import androidx.core.os.bundleOf
import unnamed.ComposableContent2
import unnamed.ConversationFilter
import unnamed.ConversationsFilter
import unnamed.ConversationsOptionsArgs
import unnamed.ConversationsOptionsBottomSheet
import unnamed.FilterResult
import unnamed.BulkReplyRoute
import unnamed.BulkReplySent
import unnamed.NavigationEvent2
import unnamed.ShowMessageEvent
import unnamed.observeEvents
import android.widget.Toast
import unnamed.SheetActionsViewModel
import unnamed.setArgs
import unnamed.show
import unnamed.toListFilters
import unnamed.toOptions
import unnamed.ComposeViews
import unnamed.ConversationArgs
import unnamed.ConversationListScreen
import unnamed.ConversationBinding
import unnamed.ConversationMode
import unnamed.ConversationListViewModel as ConversationViewModel
import unnamed.listLoader
import androidx.constraintlayout.widget.ConstraintSet as LayoutConstraintSet
import unnamed.ObservableViewModel
import unnamed.DeviceUtils
import unnamed.SettingsViewModel
import unnamed.UiDefaults
import unnamed.UiHelpers
import unnamed.UiModifier
import unnamed.BindingFragment as ViewBindingFragment

class ConversationListFragment : ViewBindingFragment<ConversationBinding>() {
    /**
     * These two are assigned with = rather than delegated with by, so each holds a Lazy and
     * callers read the view model through .value.
     */
    val eventsViewModel = activityViewModels<unnamed.EventChannel>()
    internal val sessionViewModel = activityViewModels<unnamed.ObservableViewModel>()
    /**
     * This one is scoped to the fragment, so each fragment instance keeps its own list state; the
     * view models below are shared with the activity.
     */
    val conversationViewModel: ConversationViewModel by viewModels()
    private val navigationViewModel: SettingsViewModel by activityViewModels()
    private val conversationsViewModel: AlertsViewModel by activityViewModels()
    private val bottomBarViewModel: ObservableViewModel by activityViewModels()
    private val sheetActionsViewModel: SheetActionsViewModel by activityViewModels()

    /** Whether this view opens from the list; read and cleared once per view creation. */
    var openingFromList = false

    /**
     * Aligns the list content in the box scope with the default alignment and then fills the whole
     * box; the screen receives it as its listPane slot.
     */
    @Composable
    fun ContentPane(scope: BoxLayoutScope, content: ComposableContent2) {
        UiHelpers.FillBox(content, with(scope) { UiModifier.align(UiDefaults.alignment) }.then(UiModifier.fillMaxSize()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding!! reads below depend on attachBinding having stored the inflated binding
        // first.
        val view = attachBinding(ConversationBinding.inflate(inflater, container, false))
        ComposeViews.setThemedContent(binding!!.composeViewConversations.composeView) {
            // onBulkReply only starts bulkReply through the delegate's launchTask; the delegate
            // can later ask for the options sheet through a BulkReplyRoute navigation event, which
            // onViewCreated observes.
            ConversationListScreen(
                conversationViewModel = conversationViewModel,
                settingsViewModel = navigationViewModel,
                alertsViewModel = conversationsViewModel,
                bottomBarViewModel = bottomBarViewModel,
                listPane = { scope, content -> ContentPane(scope, content) },
                // The filters open on the options sheet, from the filters the list has.
                onFilters = {
                    val filters = conversationViewModel.conversationDelegate.draft.filters
                    ConversationsOptionsBottomSheet().setArgs(ConversationsOptionsArgs(filters.toOptions(), null), null).show(this, "ConversationsOptionsBottomSheet")
                },
                onBulkReply = { conversationViewModel.conversationDelegate.run { launchTask { bulkReply() } } },
            )
        }
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val viewModel = conversationViewModel

        // the flag is consumed once per view creation
        val fromList = openingFromList
        // Resetting the flag means a later view recreation loads with false, unless a caller sets
        // the flag again before then.
        openingFromList = false

        // The load gets the captured flag, so it is true only for the first view created after
        // openingFromList was set.
        viewModel.listLoader.load(fromList)

        // The filters applied, or the bulk reply sent, on the options sheet.
        val delegate = viewModel.conversationDelegate
        // Tying the observers to viewLifecycleOwner stops them when the view is destroyed, so a
        // recreated view does not stack duplicates. Any other action type is ignored, and so is a
        // FilterResult whose filter is not a ConversationsFilter. A new filter keeps the draft's
        // current listType and replaces only the list filters.
        sheetActionsViewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is BulkReplySent -> delegate.launchTask { delegate.onBulkReplyResult(action.closed) }
                is FilterResult -> (action.filter as? ConversationsFilter)?.let { filter ->
                    delegate.launchTask { delegate.applyFilter(ConversationFilter(delegate.draft.filter.listType, filter.toListFilters())) }
                }
            }
        }
        // What the list asks of its host: the bulk reply's templates open on the options sheet; messages show.
        delegate.observeEvents(viewLifecycleOwner) { event ->
            when (event) {
                is NavigationEvent2 -> (event.target.route as? BulkReplyRoute)?.let {
                    // The templates sheet uses the same tag as the filters sheet opened from the
                    // screen.
                    ConversationsOptionsBottomSheet().setArgs(it.args, null).show(this, "ConversationsOptionsBottomSheet")
                }
                is ShowMessageEvent -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            }
        }

        // This one check drives both the width split and whether the navigation host gets a graph.
        val twoPanel = DeviceUtils.isTablet(requireContext())

        val set = LayoutConstraintSet()
        // Cloning copies the root's current constraints, so applyTo below changes only the width
        // and the visibility set here.
        set.clone(binding!!.root)

        // For example, 0.4f gives the list 40% of the parent's width in two-panel mode, and 1f
        // gives it the full width otherwise.
        set.constrainPercentWidth(
            binding!!.composeViewConversations.composeView.id,
            if (twoPanel) 0.4f else 1f
        )
        // GONE takes the detail container out of the layout on a single panel, so it uses no
        // space.
        set.setVisibility(binding!!.conversationLayout.id, if (twoPanel) View.VISIBLE else View.GONE)

        set.applyTo(binding!!.root)

        if (twoPanel) {
            // The graph is set only in two-panel mode; otherwise the container stays hidden and
            // gets no graph. Its start arguments are a ConversationArgs in DEFAULT mode with true
            // and null.
            val navController = binding!!.conversationContainer.getFragment<NavHostFragment>().navController

            val navGraph = navController.navInflater.inflate(R.navigation.conversation_nav_graph)

            navController.setGraph(
                navGraph,
                bundleOf("args" to ConversationArgs(ConversationMode.DEFAULT, true, null))
            )
        }
    }
}
