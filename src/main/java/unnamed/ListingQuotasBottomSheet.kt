/*
 * Shows one text view that joins the quota explanation, filled with the session's allowance and
 * period, to a next-step line picked from the action and the account state. Callers create it with
 * newInstance, which stores the action in the arguments that onCreateView reads back.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralletix.model.business.ListingQuotaAction
import com.ralletix.spareroomuk.R
import javax.inject.Inject

typealias ListingQuotasSheet = ListingQuotasBottomSheet

/**
 * Tells the user their listing quota is used up, for posting or reactivating an advert (the
 * [ListingQuotaAction] under "action"): what the quota allows and what they can do about it.
 */
class ListingQuotasBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing or other action counts as posting.
        val reactivate = arguments?.getSerializable("action") is ListingQuotaAction.Reactivate
        // Without injection there is no session, so the quota values below become empty strings.
        val session = if (::sessionManager.isInitialized) sessionManager.session else null
        val allowance = session?.listingQuotaAmount ?: ""
        val period = session?.allowancePeriod() ?: ""
        val next = when {
            // Contact-support outranks buying a listing, which needs an upgraded account; e.g. an
            // upgraded user reactivating without the support flag gets the reactivate buy-listing
            // text.
            session?.shouldContactSupport() == true ->
                if (reactivate) R.string.quotas_reactivate_contact_support else R.string.quotas_post_contact_support
            ::sessionManager.isInitialized && sessionManager.isUpgraded() ->
                if (reactivate) R.string.quotas_reactivate_buy_listing else R.string.quotas_post_buy_listing
            else -> if (reactivate) R.string.quotas_reactivate_upgrade else R.string.quotas_post_upgrade
        }
        val dropOff = session?.listingQuotaDropOffDate ?: ""
        return TextView(requireContext()).apply {
            // A blank line separates the two paragraphs; the drop-off date is passed as the second
            // string's format argument.
            text = getString(R.string.quotas_explained, allowance, period) + "\n\n" + getString(next, dropOff)
        }
    }

    fun show(host: FragmentActivity, tag: String) = show(host.supportFragmentManager, tag)

    companion object {
        @JvmStatic
        fun newInstance(action: ListingQuotaAction): ListingQuotasBottomSheet =
            ListingQuotasBottomSheet().apply { arguments = bundleOf("action" to action) }
    }
}
