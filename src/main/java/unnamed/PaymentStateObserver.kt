/*
 * Reacts to values observed by the featured-ads billing fragment, with kind choosing the handler.
 * Kind 0 renders the screen state: the list for Loaded2, a full progress view for Loading, or the
 * info view carrying a logged-out prompt, an upgrade prompt or an error with retry. Kind 1 handles
 * one-off results. It shows messages for failures and completed actions, and opens the top-up or
 * edit-amount bottom sheet with FeaturedAdsTopUpArgs. Any other kind reloads through loadIfNeeded
 * when a Refresh event arrives. Info view clicks are wired to FragmentClickListener2 instances
 * created with codes 1 to 4.
 */
package unnamed

import com.ralletix.ui.screen.fads.EditAmountBottomSheet
import com.ralletix.ui.screen.fads.TopUpBottomSheet
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.fads.FeaturedAdsTopUpArgs

class PaymentStateObserver(
    val owner: FeaturedAdsBillingFragment,
    val kind: Int,
) : StateObserver2 {

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val state = o as PaymentState2
                val frag = owner
                // Runs before any type check, so every state, including one matched by no branch
                // below, hides the bottom progress indicator.
                frag.setBottomProgressVisible(false)

                // The info view is hidden and the list shown before the items are submitted, with
                // no commit callback.
                if (state is Loaded2) {
                    frag.setProgressVisible(false)
                    HomeUtils.hide((frag.binding!! as SearchBinding).infoView)
                    frag.setRecyclerVisible(true)
                    frag.adapter.submitList(state.items, null)
                    return
                }

                if (state is Loading) {
                    frag.setRecyclerVisible(false)
                    HomeUtils.hide((frag.binding!! as SearchBinding).infoView)
                    frag.setProgressVisible(true)
                    return
                }

                // Logged out offers two actions: listener code 3 handles the summary click and
                // code 4 the compound button.
                if (state is LoggedOut) {
                    frag.setProgressVisible(false)
                    frag.setRecyclerVisible(false)
                    val header = frag.getString(R.string.make_app_your_own)
                    val subheader = frag.getString(R.string.featured_ads_log_in)
                    val primaryCta = frag.getString(R.string.register)
                    val secondaryCta = frag.getString(R.string.log_in)
                    val info = InfoItemInfo(
                        R.drawable.ic_list,
                        header,
                        subheader,
                        primaryCta,
                        secondaryCta,
                        true
                    )
                    (frag.binding!! as SearchBinding).infoView.infoAdapter.summaryOnClickListener = FragmentClickListener2(frag, 3)
                    (frag.binding!! as SearchBinding).infoView.infoAdapter.compoundButtonClickListener = FragmentClickListener2(frag, 4)
                    (frag.binding!! as SearchBinding).infoView.items = listOf(info)
                    HomeUtils.show((frag.binding!! as SearchBinding).infoView)
                    return
                }

                // Only one call to action here, so the secondary text is null and only the summary
                // listener, code 2, is set.
                if (state is UpgradeRequired) {
                    frag.setProgressVisible(false)
                    frag.setRecyclerVisible(false)
                    val header = frag.getString(R.string.upgrade_account)
                    val subheader = frag.getString(R.string.featured_ads_upgrade_account)
                    val cta = frag.getString(R.string.view_upgrades)
                    val info = InfoItemInfo(header, subheader, R.drawable.ic_upgrade, cta, null, true)
                    (frag.binding!! as SearchBinding).infoView.infoAdapter.summaryOnClickListener = FragmentClickListener2(frag, 2)
                    (frag.binding!! as SearchBinding).infoView.items = listOf(info)
                    HomeUtils.show((frag.binding!! as SearchBinding).infoView)
                    return
                }

                if (state is Failed2) {
                    val throwable = state.error
                    frag.setProgressVisible(false)
                    frag.setRecyclerVisible(false)
                    // The translator supplies the title, message and icon shown; the retry action
                    // uses listener code 1.
                    val errorState = frag.errorTranslator.toErrorState(throwable)
                    val cta = frag.getString(R.string.retry)
                    val info = InfoItemInfo(
                        errorState.title,
                        errorState.message,
                        errorState.icon,
                        cta,
                        null,
                        true
                    )
                    (frag.binding!! as SearchBinding).infoView.infoAdapter.summaryOnClickListener = FragmentClickListener2(frag, 1)
                    (frag.binding!! as SearchBinding).infoView.items = listOf(info)
                    HomeUtils.show((frag.binding!! as SearchBinding).infoView)
                }
                // A state matched by no branch leaves the views as they were, apart from the
                // bottom progress indicator.
                return
            }
            1 -> {
                val state = o as PaymentState2
                val frag = owner
                // Unlike kind 0, a failure here hides both progress indicators and shows only the
                // translated title as a message.
                if (state is Failed2) {
                    val throwable = state.error
                    frag.setProgressVisible(false)
                    frag.setBottomProgressVisible(false)
                    frag.showMessage(frag.errorTranslator.toErrorState(throwable).title)
                    return
                }

                if (state is ShowTopUp) {
                    val amount = state.amount
                    // The analytics event is tracked for top-up only; the edit-amount path below
                    // tracks nothing.
                    AnalyticsEventBus.onEventTracked(TopUpRequested)
                    val args = FeaturedAdsTopUpArgs(amount, state.item, state.mode)
                    TopUpBottomSheet().apply { setArgs(args, null) }.show(frag, "TopUpBottomSheet")
                    return
                }

                if (state is ShowEditAmount) {
                    val amount = state.amount
                    // The mode comes from EditAmountMode, not from the state, so this sheet always
                    // opens in edit-amount mode.
                    val args = FeaturedAdsTopUpArgs(amount, state.item, EditAmountMode)
                    EditAmountBottomSheet().apply { setArgs(args, null) }.show(frag, "EditAmountBottomSheet")
                    return
                }

                if (state is TopUpApplied) {
                    // autoTopUp true reports auto top-ups activated; false reports a single top-up
                    // applied.
                    frag.showMessage(if (state.autoTopUp) frag.getString(R.string.auto_top_ups_activated) else frag.getString(R.string.top_up_applied))
                    return
                }

                if (state is CardUpdated) {
                    frag.showMessage(frag.getString(R.string.updated_card))
                    return
                }

                if (state is AutoTopUpCancelled) {
                    frag.showMessage(frag.getString(R.string.cancelled_auto_top_up))
                    return
                }

                if (state is AmountUpdated) {
                    frag.showMessage(frag.getString(R.string.updated_amount))
                }
                return
            }
            else -> {
                val event = o as Event
                val frag = owner
                // Any event other than Refresh is ignored.
                if (event is Refresh) {
                    FeaturedAdsBillingFragment.loadIfNeeded(frag)
                }
                return
            }
        }
    }
}
