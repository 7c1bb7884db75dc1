/*
 * Bottom sheet that explains one upgrade-related FAQ, chosen from the UpgradeSheetArgs stored
 * under "args". onViewCreated first attaches FaqClickListeners to the toolbar and action buttons.
 * It then reads the args and matches the FAQ against twelve types, setting the toolbar title, the
 * message text and which action buttons are visible. The two listing-quota topics take the
 * per-advert quota from the current session. The showAllActions, showBaseActions and
 * showContactSupport helpers set the common button layouts. onDestroyView detaches the button
 * listeners again.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralletix.spareroomuk.R
import unnamed.BindingFragment as BaseFragment

class UpgradeFaqBottomSheet : BaseFragment<UpgradeFaqBinding>() {

    /**
     * Must be set before onViewCreated runs for either listing-quota FAQ, or reading this lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: SessionManager

    lateinit var tracker: FeatureManager

    /**
     * Checked in onResume. When it is true, it is reset to false before resumePendingAction runs,
     * so each time it is set the action runs on one resume only.
     */
    var pendingResume: Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val binding = UpgradeFaqBinding.inflate(inflater, container, false)

        return bindView(binding)
    }

    override fun onDestroyView() {
        // Each listener holds this fragment, so the button listeners are cleared here. This
        // happens before super.onDestroyView, while the binding can still be read.
        binding.btnCall.setOnClickListener(null)
        binding.btnEmail.setOnClickListener(null)
        binding.btnGooglePlay.setOnClickListener(null)
        binding.btnSupport.setOnClickListener(null)
        binding.btnWebPage.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (pendingResume) {
            pendingResume = false
            resumePendingAction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The integer passed to each FaqClickListener selects its action. The support button gets
        // 0 or 6, and only in the reactivate and pause branches.
        binding.toolbar.setNavigationClickListener(
            FaqClickListener(this, 1),
        )
        binding.btnCall.setOnClickListener(
            FaqClickListener(this, 3),
        )
        binding.btnEmail.setOnClickListener(
            FaqClickListener(this, 2),
        )
        binding.btnGooglePlay.setOnClickListener(
            FaqClickListener(this, 5),
        )
        binding.btnWebPage.setOnClickListener(
            FaqClickListener(this, 4),
        )
        // requireArguments throws IllegalStateException if the sheet was created without
        // arguments.
        val bundle = requireArguments()
        // Uses the typed bundle reader when ViewUtils reports support for it, and the legacy
        // getSerializable otherwise. Any exception from either path becomes null.
        val serializable = runCatching {
            if (ViewUtils.supportsTypedBundleGetters()) {
                BundleArgs.readSerializableArgs(bundle)
            } else {
                bundle.getSerializable("args") as? UpgradeSheetArgs
            }
        }.getOrNull()
        // A failed read, a missing "args" entry or the wrong type throws here. The sheet cannot be
        // shown without UpgradeSheetArgs.
        val upgradeSheetArgs = serializable!! as UpgradeSheetArgs
        val faq = upgradeSheetArgs.faq
        val upgradeFaq = faq
        // This nested chain works like a when over the FAQ type: the first type that matches sets
        // up the view. A FAQ that is none of the twelve types throws NoWhenBranchMatchedException.
        // Every branch sets the visibility of all six of divider, call, email, support, web page
        // and Google Play, so no earlier state carries over.
        if (upgradeFaq !is PaymentTypeFaq) {
            if (upgradeFaq !is SuccessGuaranteeFaq) {
                if (upgradeFaq !is PaymentMethodFaq) {
                    if (upgradeFaq !is PaymentCurrencyFaq) {
                        if (upgradeFaq !is VatReceiptFaq) {
                            if (upgradeFaq !is PauseUpgradeFaq) {
                                if (upgradeFaq !is ReactivateUpgradeFaq) {
                                    if (upgradeFaq !is UpgradeErrorFaq) {
                                        if (upgradeFaq !is MultipleAdsFaq) {
                                            if (upgradeFaq !is ListingQuotasFaq) {
                                                if (upgradeFaq !is ListingQuotasExplainedFaq) {
                                                    if (upgradeFaq !is ContactSupportFaq) {
                                                        throw NoWhenBranchMatchedException()
                                                    }
                                                    showContactSupport()
                                                } else {
                                                    // For ListingQuotasExplainedFaq, the session's
                                                    // listingQuotaPerAdvert fills the string
                                                    // placeholder. For example, a quota of 3 is inserted
                                                    // as 3. If there is no session or no quota, an empty
                                                    // string is used instead.
                                                    binding.toolbar.setToolbarTitle(
                                                            getString(R.string.listing_quotas),
                                                    )
                                                    val textView = binding.txtMessage
                                                    val session = sessionManager.session
                                                    textView.setText(
                                                        getString(
                                                                R.string.listing_quotas_explained, session?.listingQuotaPerAdvert
                                                                        ?: "",
                                                        ),
                                                    )
                                                    showBaseActions()
                                                }
                                            } else {
                                                // Uses the same title as the explained variant, but
                                                // the posting-limits text, and hides all actions
                                                // instead of showing call and email.
                                                binding.toolbar.setToolbarTitle(
                                                        getString(R.string.listing_quotas),
                                                )
                                                val textView = binding.txtMessage
                                                val session = sessionManager.session
                                                textView.setText(
                                                    getString(
                                                            R.string.posting_limits_explained, session?.listingQuotaPerAdvert
                                                            ?: "",
                                                    ),
                                                )
                                                showAllActions()
                                            }
                                        } else {
                                            binding.toolbar.setToolbarTitle(
                                                    getString(R.string.posting_multiple_ads),
                                            )
                                            binding.txtMessage.setText(getString(R.string.posting_multiple_ads_explained))
                                            showAllActions()
                                        }
                                    } else {
                                        binding.toolbar.setToolbarTitle(
                                                getString(R.string.upgrade_error),
                                        )
                                        binding.txtMessage.setTextResource(R.string.upgrade_error_explained)
                                        showBaseActions()
                                    }
                                } else {
                                    binding.toolbar.setToolbarTitle(
                                            getString(R.string.reactivate_upgrade),
                                    )
                                    binding.txtMessage.setTextResource(R.string.reactivate_upgrade_explained)
                                    // The support listener is attached only here and in the pause
                                    // branch. The other branches hide the button.
                                    binding.btnSupport.setOnClickListener(
                                        FaqClickListener(
                                            this, 0,
                                        ),
                                    )
                                    // Reactivation shows support and web page; call, email and
                                    // Google Play are hidden.
                                    ViewUtils.showViews(binding.divider, binding.btnSupport, binding.btnWebPage)
                                    ViewUtils.hideViews(binding.btnCall, binding.btnEmail, binding.btnGooglePlay)
                                }
                            } else {
                                binding.toolbar.setToolbarTitle(
                                        getString(R.string.pause_upgrade),
                                )
                                binding.txtMessage.setTextResource(R.string.pause_upgrade_explained)
                                binding.btnSupport.setOnClickListener(
                                    FaqClickListener(
                                        this, 6,
                                    ),
                                )
                                // Pausing leaves only the divider and the support button visible.
                                ViewUtils.showViews(binding.divider, binding.btnSupport)
                                ViewUtils.hideViews(binding.btnCall, binding.btnEmail, binding.btnWebPage, binding.btnGooglePlay)
                            }
                        } else {
                            binding.toolbar.setToolbarTitle(getString(R.string.vat_receipt))
                            binding.txtMessage.setTextResource(R.string.vat_receipt_explained)
                            showAllActions()
                        }
                    } else {
                        binding.toolbar.setToolbarTitle(getString(R.string.payment_currency))
                        val textView = binding.txtMessage
                        // The app name is inserted into the currency explanation. Only the divider
                        // and the Google Play button stay visible.
                        textView.setText(getString(R.string.payment_currency_explained, getString(R.string.app_name)))
                        ViewUtils.showViews(binding.divider, binding.btnGooglePlay)
                        ViewUtils.hideViews(binding.btnCall, binding.btnEmail, binding.btnSupport, binding.btnWebPage)
                    }
                } else {
                    binding.toolbar.setToolbarTitle(getString(R.string.payment_method))
                    binding.txtMessage.setTextResource(R.string.payment_method_explained)
                    showBaseActions()
                }
            } else {
                binding.toolbar.setToolbarTitle(getString(R.string.success_guarantee))
                binding.txtMessage.setTextResource(R.string.success_guarantee_explained)
                showAllActions()
            }
        } else {
            binding.toolbar.setToolbarTitle(getString(R.string.payment_type))
            binding.txtMessage.setTextResource(R.string.payment_type_explained)
            showAllActions()
        }
    }

    // Hides the divider and every action button.
    fun showAllActions() {
        // Used by the payment type, success guarantee, VAT receipt, multiple ads and listing
        // quotas FAQs, which show only the message.
        ViewUtils.hideViews(binding.divider, binding.btnCall, binding.btnEmail, binding.btnSupport, binding.btnWebPage, binding.btnGooglePlay)
    }

    fun showBaseActions() {
        // Call and email under a divider are the shared layout for payment method, upgrade error,
        // the explained listing quotas and contact support.
        ViewUtils.showViews(binding.divider, binding.btnCall, binding.btnEmail)
        ViewUtils.hideViews(binding.btnSupport, binding.btnWebPage, binding.btnGooglePlay)
    }

    fun showContactSupport() {
        // Reached when the FAQ is ContactSupportFaq. The get_answers_paragraph text goes with the
        // call and email buttons.
        binding.toolbar.setToolbarTitle(getString(R.string.contact_support))
        binding.txtMessage.setText(getString(R.string.get_answers_paragraph))
        showBaseActions()
    }
}
