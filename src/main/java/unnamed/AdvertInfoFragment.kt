/*
 * Shows one explanation screen for adverts, chosen by the InfoArgs object stored under "args" in
 * the fragment's arguments. onCreateView inflates and attaches the binding. onViewCreated then
 * reads the args and fills the toolbar title, the description and the action button according to
 * the args' type. Seven explanation types go through showInfo, which hides the button and the
 * divider. Three types keep the button with their own icon, title and listener, and the rest hide
 * it. onDestroyView clears the button's listener, and dismiss leaves through the activity's
 * back-pressed dispatcher.
 */
package unnamed

import unnamed.ViewUtils as PackageQueries
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.ActionButton
import java.io.Serializable
import androidx.fragment.app.createViewModelLazy
import unnamed.BindingFragment as BaseBindingFragment

public final class AdvertInfoFragment : BaseBindingFragment<AdvertInfoBinding>() {
    /**
     * Held as a Lazy, so the view model is only resolved when its value is first read. The two
     * FragmentOwnerLambda instances and the factory lambda fill the store, extras and factory
     * producer slots of createViewModelLazy, in that order.
     */
    val viewModel = createViewModelLazy(
        AdvertInfoViewModel::class,
        FragmentOwnerLambda(28, this),
        FragmentOwnerLambda(29, this),
        AdvertInfoFactoryLambda(0, this)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = AdvertInfoBinding.inflate(inflater, container)
        return attachBinding(viewBinding)
    }

    override fun onDestroyView() {
        // Drops the button's listener, which references this fragment; this relies on binding!!
        // still being set at this point.
        binding!!.button.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = requireArguments()
        // Any exception while reading yields null. On Android 13 and later a helper reads the
        // value; before that, getSerializable with a safe cast also gives null for a value that is
        // not InfoArgs.
        val serializable: Serializable? = runCatching {
            if (AndroidUtils.isTiramisuOrLater()) {
                BundleArgs.getSerializableArgs(arguments)
            } else {
                arguments.getSerializable("args") as? InfoArgs
            }
        }.getOrNull()
        // A missing or unreadable "args" entry fails here with a NullPointerException, so callers
        // must always supply it.
        val args = serializable!! as InfoArgs
        // The toolbar uses AdvertInfoClickListener kind 2; the upgrade and support buttons below
        // use kinds 1 and 0, and each gets this fragment.
        binding!!.toolbar.setNavigationClickListener(AdvertInfoClickListener(this, 2))
        // Any type not listed reaches the else branch and throws NoWhenBranchMatchedException.
        when (val type = args.type) {
            is WhatAreFeaturedAds -> showInfo(R.string.featured_ads, getString(R.string.what_are_fads_desc))
            is WhyUseFeaturedAds -> showInfo(R.string.featured_ads, getString(R.string.why_use_fads_desc))
            is HowBidsWork -> showInfo(R.string.bids, getString(R.string.how_bids_work_desc))
            is ImpressionsClicks -> showInfo(R.string.impressions_clicks, getString(R.string.what_are_impressions_clicks_desc))
            is EmailInsertsClicks -> showInfo(R.string.email_inserts_clicks, getString(R.string.what_are_email_inserts_clicks_desc))
            is HowRankingWorks -> showInfo(R.string.rankings, getString(R.string.how_ranking_works_desc))
            is BudgetUsage -> showInfo(R.string.budget, getString(R.string.budget_usage_desc, getString(R.string.currency_sub_unit)))
            is DiscardChanges -> {
                // The discard confirmation keeps the button, with a delete icon, and
                // ActionClickListener2 handles its clicks.
                binding!!.toolbar.setToolbarTitle(getString(R.string.confirm))
                binding!!.description.setTextResource(R.string.discard_changes_confirmation)
                val viewBinding = binding!!
                val button: ActionButton = viewBinding.button
                button.setLeftIconRes(R.drawable.ic_delete_outline)
                button.setTitle(getString(R.string.discard_changes))
                button.setOnClickListener(ActionClickListener2(this))
            }
            is FacebookRegistrationUnavailable -> {
                binding!!.toolbar.setToolbarTitle(getString(R.string.fb_unavailable))
                binding!!.description.setText(getString(R.string.fb_registration_unavailable, getString(R.string.app_name)))
                PackageQueries.hide(binding!!.button)
            }
            is FacebookLoginUnavailable -> {
                binding!!.toolbar.setToolbarTitle(getString(R.string.fb_unavailable))
                // The app name is inserted into the message, and applyBoldBrackets then turns the
                // result into a spannable before it is shown.
                val builder: SpannableStringBuilder = ComponentDispatcher.applyBoldBrackets(
                    62,
                    getString(R.string.fb_log_in_unavailable, getString(R.string.app_name)),
                    false
                )
                binding!!.description.setText(builder)
                PackageQueries.hide(binding!!.button)
            }
            is UpgradeRequired -> {
                binding!!.toolbar.setToolbarTitle(getString(R.string.action_required))
                binding!!.description.setTextResource(R.string.upgrade_to_activate)
                val viewBinding2 = binding!!
                val button: ActionButton = viewBinding2.button
                button.setLeftIconRes(R.drawable.ic_upgrade)
                button.setTitle(getString(R.string.upgrade))
                button.setOnClickListener(AdvertInfoClickListener(this, 1))
            }
            is CompanyNameLocked -> {
                binding!!.toolbar.setToolbarTitle(getString(R.string.company_name))
                binding!!.description.setTextResource(R.string.company_name_locked)
                val viewBinding3 = binding!!
                val button: ActionButton = viewBinding3.button
                button.setLeftIconRes(R.drawable.ic_support)
                button.setTitle(getString(R.string.contact_support))
                button.setOnClickListener(AdvertInfoClickListener(this, 0))
            }
            is CustomInfo -> {
                // A null custom title falls back to the generic info string. Like showInfo, and
                // unlike the Facebook cases, this also hides the divider.
                binding!!.toolbar.setToolbarTitle(type.title ?: getString(R.string.info))
                binding!!.description.setText(type.message)
                PackageQueries.hide(binding!!.button)
                PackageQueries.hide(binding!!.divider)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Shared by the plain explanation types: sets the title from a resource, shows the given text,
     * and hides both the divider and the button.
     */
    fun showInfo(titleResId: Int, description: String) {
        binding!!.toolbar.setToolbarTitle(getString(titleResId))
        binding!!.description.setText(description)
        PackageQueries.hide(binding!!.divider)
        PackageQueries.hide(binding!!.button)
    }

    /** Closes the advert info screen. */
    fun dismiss() = requireActivity().onBackPressedDispatcher.onBackPressed()
}
