package com.ralletix.ui.screen.fads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ralletix.spareroomuk.R
import unnamed.BindingFragment as BaseTabsBindingFragment
import unnamed.CardViewModel
import unnamed.CompositeCallback
import unnamed.FeaturedAdsObserver
import unnamed.SystemInsetListener
import unnamed.TabMediator
import unnamed.TabTitleProvider
import unnamed.TabsHostFragmentBinding
import unnamed.TabsPagerAdapter
import unnamed.applyInsets
import unnamed.setupToolbar

class FeaturedAdsHostFragment : BaseTabsBindingFragment<TabsHostFragmentBinding>() {

    private val featuredAdsViewModel: CardViewModel by activityViewModels()

    private var tabMediator: TabMediator? = null

    private var pageChangeCallback: CompositeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stats handler is created on first creation; after recreation the activity-scoped
        // view model still holds it, unless the process was killed and the view model is new.
        if (savedInstanceState == null || featuredAdsViewModel.statsHandler == null) {
            // On first creation or with a new view model, which keeps the handler afterwards
            featuredAdsViewModel.createStatsHandler()
        }
    }

    /** A tab was shown: the options menu is rebuilt so it matches the visible tab. */
    fun onPageShown(page: Any?) {
        requireActivity().invalidateOptionsMenu()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TabsHostFragmentBinding.inflate(inflater, container, false).attachBinding()

    /**
     * The callback and mediator are released in onDestroyView so they do not keep the destroyed
     * pager and tab layout alive.
     */
    override fun onDestroyView() {
        binding.pager.adapter = null
        pageChangeCallback?.run { binding.pager.unregisterOnPageChangeCallback(this) }
        pageChangeCallback = null
        tabMediator?.detach()
        tabMediator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(view, getString(R.string.featured_ads))
        binding.pager.adapter = TabsPagerAdapter(fragment = this)
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        binding.pager.offscreenPageLimit = 3
        pageChangeCallback = CompositeCallback(1, this).also {
            binding.pager.registerOnPageChangeCallback(it)
        }
        // The mediator is attached only after the pager has an adapter, so tabs can be built from
        // its pages.
        tabMediator = TabMediator(
            tabLayout = binding.tabLayout,
            pager = binding.pager,
            onConfigure = TabTitleProvider(17, this)
        ).also {
            it.attach()
        }
        view.applyInsets(SystemInsetListener())
        featuredAdsViewModel.observeRankings(
            viewLifecycleOwner,
            FeaturedAdsObserver(this, 0)
        )
        featuredAdsViewModel.observeDailyStats(
            viewLifecycleOwner,
            FeaturedAdsObserver(this, 1)
        )
    }
}
