/*
 * Shows the account list in a RecyclerView backed by an injected multi-type adapter. The adapter
 * is fed by AccountViewModel items, while its events and destinations drive handlers and
 * navigation. A highlight view model emits a target that is stored in featureToHighlight.
 * highlightFeature retries it after every layout pass (through AccountLayoutManager) and every
 * scroll-state change, and reports it once its row is fully visible and the list is idle. Settings
 * emissions reload reports, session changes rebind every row, and the billing connection restarts
 * on each resume.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import javax.inject.Inject
import unnamed.AccountAdapterItem
import unnamed.AccountEventHandler
import unnamed.AccountViewModel
import unnamed.getReports
import unnamed.onFeatureHighlighted
import unnamed.AdvertAnalyticsViewModel
import unnamed.observeHighlights
import unnamed.observeSettings
import unnamed.setUp
import unnamed.getItemForView
import unnamed.load
import unnamed.ApplicationViewModelFactory
import unnamed.BindingFragment as BaseBindingFragment
import unnamed.BillingHelper
import unnamed.FragmentAccountBinding
import unnamed.HighlightFeature
import unnamed.HighlightTarget
import unnamed.MultiTypeListAdapter
import unnamed.ObservableViewModel
import unnamed.ProfileFeature
import unnamed.ProfileTarget
import unnamed.ReportViewModel
import unnamed.SaveSearchHighlightController
import unnamed.SessionManager2
import unnamed.SettingsFeature
import unnamed.SettingsTarget
import unnamed.autoSetAccessibilityHeading

class AccountFragment : BaseBindingFragment<FragmentAccountBinding>() {

    private val tag: String = "Account"

    private val accountViewModel: AccountViewModel by viewModels()

    fun getViewModel(): AccountViewModel = accountViewModel

    @Inject
    lateinit var adapter: MultiTypeListAdapter

    private val settingsViewModel: ApplicationViewModelFactory
            by activityViewModels()

    @Inject
    lateinit var billingHelper: BillingHelper

    val profileViewModel: ReportViewModel
            by activityViewModels()

    val highlightViewModel: AdvertAnalyticsViewModel
            by viewModels()

    /**
     * Dismissed and cleared in onDestroyView, so nothing outlives the view.
     */
    var scrollListener: SaveSearchHighlightController? = null

    @Inject
    lateinit var sessionManager: SessionManager2

    private val sessionViewModel: ObservableViewModel by activityViewModels()

    /**
     * The target still waiting to be shown. While it is null, highlightFeature returns at once.
     */
    var featureToHighlight: HighlightTarget? = null

    /**
     * This is read by highlightFeature, so it is assigned in onViewCreated before the list can lay
     * out or scroll.
     */
    private lateinit var layoutManager: AccountLayoutManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        withBinding(FragmentAccountBinding.inflate(inflater, container, false))

    /**
     * All the cleanup goes through binding, so it runs before the base call. Dropping the adapter
     * and layout manager releases the layout manager's reference to this fragment.
     */
    override fun onDestroyView() {
        scrollListener?.dismiss()
        scrollListener = null
        binding.recyclerView.adapter = null
        binding.recyclerView.layoutManager = null
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from other screens.
        billingHelper.restartConnection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpToolbar()
        adapter.setUp(this) { item -> accountViewModel.onItemClicked(item) }
        binding.recyclerView.setHasFixedSize(true)
        // Created before the scroll listener is attached, so highlightFeature never meets an
        // unassigned layoutManager.
        layoutManager = AccountLayoutManager(this)
        // Retry the pending highlight whenever scrolling settles
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Every state change triggers a check, including the start of a drag. The idle
                // check inside highlightFeature filters out the states that are not at rest.
                highlightFeature()
            }
        })
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        view.autoSetAccessibilityHeading()

        accountViewModel.observeItems(viewLifecycleOwner) { items ->
            adapter.load(items)
        }
        accountViewModel.observeEvents(viewLifecycleOwner, AccountEventHandler(this, 1))
        accountViewModel.observeDestinations(viewLifecycleOwner) { destination ->
            findNavController().navigate(destination)
        }
        settingsViewModel.observeSettings(viewLifecycleOwner) {
            // Each settings emission reloads the reports again.
            profileViewModel.getReports()
        }
        highlightViewModel.observeHighlights(viewLifecycleOwner) { target ->
            featureToHighlight = target
            // Tries at once. If the row is not on screen yet, the layout and scroll callbacks
            // retry later.
            highlightFeature()
        }
        sessionViewModel.observe(viewLifecycleOwner) {
            // Rebinds every row, because any of them may depend on the session.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Only attached children are searched, so a row scrolled off screen yields null. The cast is
     * not a safe cast, so every non-null adapter item for a child must be an AccountAdapterItem.
     */
    fun findViewForFeature(feature: HighlightFeature): View? =
        binding.recyclerView.children.firstOrNull { child ->
            (adapter.getItemForView(child) as AccountAdapterItem?)?.feature == feature
        }

    /**
     * Returns early when there is no target, when the target is neither a settings nor a profile
     * target, or when its row is not attached.
     */
    fun highlightFeature() {
        val featureToHighlight = featureToHighlight ?: return
        val feature =
            when (featureToHighlight) {
                is SettingsTarget -> SettingsFeature
                is ProfileTarget -> ProfileFeature
                else -> return
            }

        val view = findViewForFeature(feature) ?: return

        // Only highlight once the item is fully on screen and the list is at rest
        if (layoutManager.isViewPartiallyVisible(view, true, true) &&
            binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            // For example, a row half clipped at the bottom fails the visibility check and nothing
            // is reported. After the user scrolls it fully into view and the list settles, the
            // scroll callback reports it.
            highlightViewModel.onFeatureHighlighted(featureToHighlight)
        }
    }

    fun setUpToolbar() =
        setupToolbar(binding.appBarLayout.toolbar, getString(R.string.account), false)
}
