/*
 * Shows an FAQ bottom sheet whose title, explanation text and action buttons are chosen from the
 * faqType navigation argument. onCreateView inflates the binding and registers it with the base
 * class. onViewCreated then wires the click listeners and picks one layout for each type, and
 * onDestroyView unhooks the button listeners. The helper methods each set a fixed mix of visible
 * and hidden views, so each branch that calls one fixes which actions appear. A separate
 * retryPending flag lets other code ask the sheet to close itself on its next onResume.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralletix.spareroomuk.R
import unnamed.BaseBottomSheetFragment
import unnamed.SessionManager
import unnamed.ToolbarNavigationListener
import unnamed.EmailClickListener
import unnamed.CallClickListener
import unnamed.GooglePlayClickListener
import unnamed.SupportClickListener
import unnamed.PauseUpgradeClickListener
import unnamed.ReactivateUpgradeClickListener
import unnamed.UpgradeFaqBottomSheetArgs
import unnamed.UpgradeFaqBottomSheetBinding
import unnamed.UpgradeFaqViewModel
import unnamed.setNavigationListener
import unnamed.setTitle
import unnamed.ViewUtils3.hideViews as hide
import unnamed.ViewUtils3.showViews as show
class UpgradeFaqBottomSheet : BaseBottomSheetFragment() {

    /**
     * Casts the base class's shared binding. It throws NullPointerException when binding is null
     * and ClassCastException if binding holds another type, so use it only while the view exists.
     */
    private val faqBinding: UpgradeFaqBottomSheetBinding get() = binding!! as UpgradeFaqBottomSheetBinding

    /**
     * Must be assigned before onViewCreated handles the two listing-quota types, which read the
     * session from it. Otherwise the access throws UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: SessionManager

    var viewModel: UpgradeFaqViewModel? = null

    // When set, the sheet is closed the next time it resumes.
    var retryPending = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachBinding hands the inflated binding to the base class, which is where faqBinding
        // later reads it from.
        return attachBinding(UpgradeFaqBottomSheetBinding.inflate(inflater, container, false))
    }

    override fun onDestroyView() {
        // Drops the listeners, which hold this fragment, before the base teardown runs, so
        // faqBinding still resolves for these calls.
        faqBinding.btnEmail.setOnClickListener(null)
        faqBinding.btnCall.setOnClickListener(null)
        faqBinding.btnGooglePlay.setOnClickListener(null)
        faqBinding.btnWebPage.setOnClickListener(null)
        faqBinding.btnSupport.setOnClickListener(null)
        super.onDestroyView()
    }

    /**
     * Hides the divider and all five action buttons, so the sheet shows only the toolbar and the
     * message.
     */
    private fun showAllActions() {
        hide(
            faqBinding.divider,
            faqBinding.btnEmail,
            faqBinding.btnCall,
            faqBinding.btnWebPage,
            faqBinding.btnSupport,
            faqBinding.btnGooglePlay,
        )
    }

    /**
     * Shows the divider with the email and call buttons and hides the other three buttons, leaving
     * a contact-only choice.
     */
    private fun showWebActions() {
        show(faqBinding.divider, faqBinding.btnEmail, faqBinding.btnCall)
        hide(
            faqBinding.btnWebPage,
            faqBinding.btnSupport,
            faqBinding.btnGooglePlay,
        )
    }

    /**
     * Used for SUPPORT_FAQ. It also hides txtMessage, so no explanation text is set and the sheet
     * shows only the new title and the email and call buttons.
     */
    private fun showSupportContent() {
        faqBinding.toolbar.setTitle(getString(R.string.get_support))
        show(faqBinding.btnEmail, faqBinding.btnCall)
        hide(
            faqBinding.divider,
            faqBinding.txtMessage,
            faqBinding.btnWebPage,
            faqBinding.btnSupport,
            faqBinding.btnGooglePlay,
        )
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag before the pop means one request closes the sheet at most once, even
        // if popBackStack throws.
        if (retryPending) {
            retryPending = false
            try {
                findNavController().popBackStack()
            } catch (e: Exception) {
                // If the navigation pop throws, the whole hosting activity is finished instead, so
                // the sheet still goes away.
                requireActivity().finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navArgs delegate reads the fragment arguments lazily, on the first use of args in
        // the when below.
        val args: UpgradeFaqBottomSheetArgs by navArgs()

        with(faqBinding) {
            // Each listener receives this fragment. btnWebPage is not wired here because its
            // action depends on faqType; the PAUSE_UPGRADE and REACTIVATE_UPGRADE branches set it
            // instead.
            toolbar.setNavigationListener(ToolbarNavigationListener(this@UpgradeFaqBottomSheet))
            btnEmail.setOnClickListener(EmailClickListener(this@UpgradeFaqBottomSheet))
            btnCall.setOnClickListener(CallClickListener(this@UpgradeFaqBottomSheet))
            btnGooglePlay.setOnClickListener(
                GooglePlayClickListener(this@UpgradeFaqBottomSheet)
            )
            btnSupport.setOnClickListener(SupportClickListener(this@UpgradeFaqBottomSheet))
        }

        // Each branch sets the title, message and visibility together. For example,
        // PAYMENT_CURRENCY shows only the divider and the Google Play button, while
        // REACTIVATE_UPGRADE shows the divider, web page and support buttons.
        when (args.faqType) {
            UpgradeFaqType.PAYMENT_TYPE -> {
                faqBinding.toolbar.setTitle(getString(R.string.payment_type))
                faqBinding.txtMessage.setText(R.string.payment_type_explained)
                showAllActions()
            }
            UpgradeFaqType.SUCCESS_GUARANTEE -> {
                faqBinding.toolbar.setTitle(getString(R.string.success_guarantee))
                faqBinding.txtMessage.setText(R.string.success_guarantee_explained)
                showAllActions()
            }
            UpgradeFaqType.PAYMENT_METHOD -> {
                faqBinding.toolbar.setTitle(getString(R.string.payment_method))
                faqBinding.txtMessage.setText(R.string.payment_method_explained)
                showWebActions()
            }
            UpgradeFaqType.PAYMENT_CURRENCY -> {
                faqBinding.toolbar.setTitle(getString(R.string.payment_currency))
                faqBinding.txtMessage.setText(R.string.payment_currency_explained)
                // This is the only branch that reveals the Google Play button; every other branch
                // that sets visibility hides it.
                show(faqBinding.divider, faqBinding.btnGooglePlay)
                hide(
                    faqBinding.btnEmail,
                    faqBinding.btnCall,
                    faqBinding.btnWebPage,
                    faqBinding.btnSupport,
                )
            }
            UpgradeFaqType.VAT_RECEIPT -> {
                faqBinding.toolbar.setTitle(getString(R.string.vat_receipt))
                faqBinding.txtMessage.setText(R.string.vat_receipt_explained)
                showAllActions()
            }
            UpgradeFaqType.PAUSE_UPGRADE -> {
                faqBinding.toolbar.setTitle(getString(R.string.pause_upgrade))
                faqBinding.txtMessage.setText(R.string.pause_upgrade_explained)
                faqBinding.btnWebPage.setOnClickListener(
                    PauseUpgradeClickListener(this@UpgradeFaqBottomSheet)
                )
                show(faqBinding.divider, faqBinding.btnWebPage)
                hide(
                    faqBinding.btnEmail,
                    faqBinding.btnCall,
                    faqBinding.btnSupport,
                    faqBinding.btnGooglePlay,
                )
            }
            UpgradeFaqType.REACTIVATE_UPGRADE -> {
                faqBinding.toolbar.setTitle(getString(R.string.reactivate_upgrade))
                faqBinding.txtMessage.setText(R.string.reactivate_upgrade_explained)
                faqBinding.btnWebPage.setOnClickListener(
                    ReactivateUpgradeClickListener(this@UpgradeFaqBottomSheet)
                )
                show(faqBinding.divider, faqBinding.btnWebPage, faqBinding.btnSupport)
                hide(faqBinding.btnEmail, faqBinding.btnCall, faqBinding.btnGooglePlay)
            }
            UpgradeFaqType.UPGRADE_ERROR -> {
                faqBinding.toolbar.setTitle(getString(R.string.upgrade_error))
                faqBinding.txtMessage.setText(R.string.upgrade_error_explained)
                showWebActions()
            }
            UpgradeFaqType.LISTING_QUOTAS -> {
                faqBinding.toolbar.setTitle(getString(R.string.listing_quotas))
                // The per-advert quota fills the format argument. If the session or its quota is
                // null, the elvis fallback keeps null out of getString.
                faqBinding.txtMessage
                    .setText(
                        getString(
                            R.string.posting_limits_explained,
                            sessionManager.session?.listingQuotaPerAdvert
                                ?: ""
                        )
                    )
                showAllActions()
            }
            UpgradeFaqType.LISTING_QUOTA_LIMIT -> {
                // Uses the same title as LISTING_QUOTAS but a different explanation string, and
                // offers only the contact buttons through showWebActions.
                faqBinding.toolbar.setTitle(getString(R.string.listing_quotas))
                faqBinding.txtMessage
                    .setText(
                        getString(
                            R.string.listing_quotas_explained,
                            sessionManager.session?.listingQuotaPerAdvert
                                ?: ""
                        )
                    )
                showWebActions()
            }
            // Any other value leaves the title, message and view visibility as inflated.
            UpgradeFaqType.SUPPORT_FAQ -> showSupportContent()
            else -> Unit
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
