/*
 * One Observer is shared by several LiveData streams of a featured-ads screen, with the type code
 * picking how each incoming value is cast and handled. Codes 0 and 2 redraw the screen from
 * campaign states: a loaded list, a sign-in or upgrade prompt, error messages or a retry panel.
 * Code 1 reacts to one-off results, code 3 turns listing changes into a campaign update, and any
 * other code treats values as FeaturedAdsEvent and may refresh. Every branch casts without
 * checking, so a value of another type fails with ClassCastException.
 */
package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.model.business.OtherError as GenericErrorState

class CampaignObserver(
    val owner: FeaturedAdsAccountFragment,
    val type: Int,
) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val state = value as CampaignState
                // binding!! throws if the owner's binding is null when a value arrives.
                val binding = owner.binding!!
                // The spinner is hidden before dispatch, so it goes away for every state,
                // including ones no branch below matches.
                binding.progressBar.hide()
                when (state) {
                    is LoadedItems2 -> {
                        binding.progressBar.hide()
                        binding.infoView.hide()
                        binding.recyclerView.show()
                        // Passing a null commit callback means nothing runs once the list update
                        // has been applied.
                        owner.adapter.submitList(state.items, null)
                    }
                    is NotLoggedIn -> {
                        owner.hideList()
                        val infoItem = InfoItemInfo(
                            icon = R.drawable.ic_list,
                            title = owner.getString(R.string.make_app_your_own),
                            message = owner.getString(R.string.featured_ads_log_in),
                            primaryAction = owner.getString(R.string.register),
                            secondaryAction = owner.getString(R.string.log_in),
                            center = true,
                        )

                        binding.infoView.run {
                            infoAdapter.run {
                                // The two taps get separate listener codes, 3 and 4, bound to the
                                // same owner.
                                summaryOnClickListener = OptionClickListener(owner, 3)
                                compoundButtonClickListener = OptionClickListener(owner, 4)
                            }
                            items = listOf(infoItem)
                            show()
                        }
                    }
                    is NeedsUpgrade -> {
                        owner.hideList()

                        val infoItem = InfoItemInfo(
                            title = owner.getString(R.string.upgrade_account),
                            message = owner.getString(R.string.featured_ads_upgrade_account),
                            icon = R.drawable.ic_upgrade,
                            primaryAction = owner.getString(R.string.view_upgrades),
                            center = true,
                        )

                        binding.infoView.run {
                            infoAdapter.summaryOnClickListener = OptionClickListener(owner, 0)
                            items = listOf(infoItem)
                            show()
                        }
                    }
                }
            }
            // Only CampaignUpdated and Dismissed are handled; any other state delivered on this
            // stream is ignored.
            1 -> {
                when (val event = value as CampaignState) {
                    is CampaignUpdated -> owner.showMessage(owner.getString(R.string.campaign_updated))
                    is Dismissed -> owner.close()
                }
            }
            2 -> {
                val state = value as CampaignState
                val binding = owner.binding!!
                binding.progressBar.hide()
                when (state) {
                    is UpdateFailed -> {
                        // A GenericErrorState falls back to the campaign-specific failure text,
                        // while any other kind of error state shows its own title.
                        val errorState = owner.viewModelFactory.toErrorState(state.throwable)
                        owner.showMessage(
                            if (errorState is GenericErrorState) {
                                owner.getString(R.string.failed_to_update_campaign)
                            } else {
                                errorState.title
                            }
                        )
                    }
                    is RetryFailed -> {
                        val errorState = owner.viewModelFactory.toErrorState(state.throwable)

                        // Only when signed in does the panel show the full error with a Retry
                        // action wired to listener code 2; otherwise just the title appears as a
                        // message.
                        if (owner.featuredAdsViewModel.campaignViewModel.isSignedIn()) {
                            val errorInfo = InfoItemInfo(
                                title = errorState.title,
                                message = errorState.message,
                                icon = errorState.icon,
                                primaryAction = owner.getString(R.string.retry),
                                center = true,
                            )
                            binding.infoView.run {
                                infoAdapter.summaryOnClickListener = OptionClickListener(owner, 2)
                                items = listOf(errorInfo)
                                show()
                            }
                        } else {
                            owner.showMessage(errorState.title)
                        }
                    }
                }
            }
            3 -> {
                val action = value as ListingAction
                // Listings are always refreshed, while the campaign itself is refetched only when
                // the update's status is NoOpSingleton, so a NoOpSingleton status gives
                // refreshCampaign = true.
                if (action is ListingChanged) {
                    owner.featuredAdsViewModel.campaignViewModel.run {
                        updateCampaign(
                            refreshListings = true,
                            refreshCampaign = action.update.status is NoOpSingleton,
                        )
                    }
                }
            }
            else -> {
                val event = value as FeaturedAdsEvent
                if (event is RefreshRequested) {
                    owner.refresh()
                }
            }
        }
    }
}
