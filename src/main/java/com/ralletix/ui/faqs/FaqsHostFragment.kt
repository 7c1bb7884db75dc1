/*
 * Shows the FAQ screen as Compose content inside a fragment and picks which FAQ tab starts
 * selected. onCreate reads optional arguments from the fragment bundle, builds the tab list and
 * stores the chosen index in tabSelection, which is Compose state the view can observe. The tab
 * list depends on featureManager, so that field must be set before onCreate runs.
 */
package com.ralletix.ui.faqs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.ralletix.spareroomuk.R
import unnamed.AllFaqs
import unnamed.BaseFragment
import unnamed.BoostsFaqs
import unnamed.ComposableContent
import unnamed.ComposeDefaults
import unnamed.ComposeViewSetup
import unnamed.EventsFaqs
import unnamed.FaqsArgs
import unnamed.FaqsArgsReader
import unnamed.FeatureManager
import unnamed.FeaturedAdsFaqs
import unnamed.FragmentComposeContent
import unnamed.GeneralFaqs
import androidx.compose.runtime.mutableIntStateOf
import unnamed.LiveRentFreeFaqs
import unnamed.ManageAdFaqs
import unnamed.PostAdFaqs
import unnamed.SdkChecks as SdkVersions
import unnamed.UpgradesFaqs
import unnamed.VerificationsFaqs

class FaqsHostFragment : BaseFragment() {
    lateinit var featureManager: FeatureManager

    /**
     * Compose int state holding the selected tab's index into the list from buildFaqTabs(); it
     * starts at 0, the all-FAQs tab.
     */
    val tabSelection = mutableIntStateOf(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = requireContext()
        val content = ComposableContent(65565566, FragmentComposeContent(3, this), true)
        val view = ComposeView(context)
        ComposeViewSetup.applyContent(
            -1927036967,
            true,
            ComposeViewSetup.wrapContent(view, ComposeDefaults.standard, content),
            view
        )
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception while reading the bundle becomes null through runCatching; on the older
        // path, a value under args that is not FaqsArgs also gives null.
        val args = arguments?.let { bundle ->
            runCatching {
                if (SdkVersions.isTiramisuOrAbove()) {
                    FaqsArgsReader.read(bundle)
                } else {
                    bundle.getSerializable("args") as? FaqsArgs
                }
            }.getOrNull()
        } as FaqsArgs?
        // Any passed arguments select the all-FAQs tab
        val faqCategory = if (args != null) AllFaqs else null
        // indexOfFirst gives -1 when no tab matches, such as when faqCategory is null, and
        // coerceAtLeast turns that into 0.
        tabSelection.intValue = buildFaqTabs().indexOfFirst { it.second == faqCategory }.coerceAtLeast(0)
    }

    /**
     * Pairs each tab label with its FAQ category, and optional tabs are added only when
     * featureManager reports enabled, so indexes shift: with none enabled there are 5 tabs and
     * Manage ad sits at index 4, and with all enabled there are 10 tabs and it sits at index 8.
     */
    fun buildFaqTabs(): List<Pair<String, Any>> = buildList {
        add(getString(R.string.all_faqs) to AllFaqs)
        add(getString(R.string.general) to GeneralFaqs)
        add(getString(R.string.post_ad_short) to PostAdFaqs)
        add(getString(R.string.upgrades) to UpgradesFaqs)

        if (featureManager.isEnabled()) add(getString(R.string.verifications) to VerificationsFaqs)
        if (featureManager.isEnabled()) add(getString(R.string.featured_ads) to FeaturedAdsFaqs)
        if (featureManager.isEnabled()) add(getString(R.string.events) to EventsFaqs)
        if (featureManager.isEnabled()) add(getString(R.string.boosts) to BoostsFaqs)

        add(getString(R.string.manage_ad) to ManageAdFaqs)

        if (featureManager.isEnabled()) add(getString(R.string.live_rent_free) to LiveRentFreeFaqs)
    }
}
