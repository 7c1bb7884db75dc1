/*
 * Turns values observed by a featured-ads fragment into UI changes, and the constructor's mode
 * picks which stream a handler serves. Mode 0 renders the screen state: a loaded list goes to the
 * adapter, while the error, logged-out, upgrade and activate states fill the info view with a
 * message and action buttons. Those buttons report clicks back to the fragment through a numeric
 * view id. Mode 1 shows a snackbar for errors, and any other mode treats the value as a payment
 * event that may trigger loading the next page. All effects go through the fragment's binding,
 * adapter and helpers.
 */
package unnamed

import com.ralletix.spareroomuk.R

class FeaturedAdsEventHandler(
    private val owner: FeaturedAdsFragment,
    private val mode: Int
) : EventConsumer2 {

    // mode selects which observed stream of the fragment this handler reacts to
    override fun onChanged(value: Any?) {
        // Each branch casts the value without checking its type, so a handler built with a mode
        // that does not match its stream throws ClassCastException on the first value.
        when (mode) {
            0 -> {
                val state = value as SessionBase
                when (state) {
                    is LoadedState3 -> {
                        // Only this branch passes shouldShowList, and the loading branch passes
                        // shouldShowLoading; every other branch uses the defaults before filling
                        // the info view.
                        FeaturedAdsFragment.updateVisibility(owner, shouldShowList = true)

                        owner.adapter.submitList(state.items, null)
                    }
                    is OtherError2 -> {
                        val throwable = state.throwable

                        FeaturedAdsFragment.updateVisibility(owner)

                        // The translator maps any throwable to a title, subtitle and icon, so
                        // every failure type gets the same info layout.
                        val errorMessage = owner.errorTranslator.toErrorState(throwable)

                        val compoundButtonItemInfo = InfoItemInfo(
                            title = errorMessage.title,
                            description = errorMessage.subtitle,
                            icon = errorMessage.icon,
                            actionText = owner.getString(R.string.retry),
                            actionText2 = null
                        )

                        owner.binding.infoView.apply {
                            // The view ids tell the fragment's click handler which button was
                            // tapped: 1 is view upgrades, 2 is retry, 3 is view my ads, 4 is
                            // register and 5 is log in.
                            this.adapter.setOnSummaryClickListener(NavigationClickListener(onClickListener = owner, viewId = 2))
                            this.setItems(owner.buildAdapterItems(compoundButtonItemInfo))
                            this.showView()
                        }
                    }
                    is DefaultSpaceItem -> FeaturedAdsFragment.updateVisibility(owner, shouldShowLoading = true)
                    is LoggedOutState -> {
                        FeaturedAdsFragment.updateVisibility(owner)

                        val compoundButtonItemInfo = InfoItemInfo(
                            title = owner.getString(R.string.make_app_your_own),
                            description = owner.getString(R.string.featured_ads_log_in),
                            icon = R.drawable.ic_list,
                            actionText = owner.getString(R.string.register),
                            actionText2 = owner.getString(R.string.log_in),
                            hideDivider = false
                        )

                        owner.binding.infoView.apply {
                            // Only the logged-out state has two actions: register goes through the
                            // summary listener as id 4, and log in goes through the compound
                            // listener as id 5.
                            this.adapter.setOnSummaryClickListener(NavigationClickListener(onClickListener = owner, viewId = 4))
                            this.adapter.setOnCompoundClickListener(NavigationClickListener(onClickListener = owner, viewId = 5))
                            this.setItems(owner.buildAdapterItems(compoundButtonItemInfo))
                            this.showView()
                        }
                    }
                    is UpgradeState -> {
                        FeaturedAdsFragment.updateVisibility(owner)

                        val compoundButtonItemInfo = InfoItemInfo(
                            title = owner.getString(R.string.upgrade_account),
                            description = owner.getString(R.string.featured_ads_upgrade_account),
                            icon = R.drawable.ic_upgrade,
                            actionText = owner.getString(R.string.view_upgrades),
                            actionText2 = null
                        )

                        owner.binding.infoView.apply {
                            this.adapter.setOnSummaryClickListener(NavigationClickListener(onClickListener = owner, viewId = 1))
                            this.setItems(owner.buildAdapterItems(compoundButtonItemInfo))
                            this.showView()
                        }
                    }
                    is ActivateState -> {
                        FeaturedAdsFragment.updateVisibility(owner)

                        val compoundButtonItemInfo = InfoItemInfo(
                            title = owner.getString(R.string.activate_ad),
                            description = owner.getString(R.string.activate_ad_desc),
                            icon = R.drawable.ic_list,
                            actionText = owner.getString(R.string.view_my_ads),
                            actionText2 = null
                        )

                        owner.binding.infoView.apply {
                            this.adapter.setOnSummaryClickListener(NavigationClickListener(onClickListener = owner, viewId = 3))
                            this.setItems(owner.buildAdapterItems(compoundButtonItemInfo))
                            this.showView()
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val event = value as SessionBase

                // Only error values react on this stream; all other session values are ignored.
                if (event is OtherError2) {
                    // The progress indicator is hidden first so it does not stay visible behind
                    // the error snackbar.
                    owner.setProgressVisible(isVisible = false)

                    val errorMessage = owner.errorTranslator.toErrorState(event.throwable)

                    val recyclerView = owner.binding.recyclerView

                    // The snackbar is anchored to the list and shows only the translated title,
                    // not the subtitle.
                    SavedSearchKind.showSnackbar(recyclerView = recyclerView, title = errorMessage.title)
                }
            }
            else -> {
                val event = value as PaymentEvent

                // Other payment events are ignored; a refresh asks the fragment to load its next
                // page.
                if (event is RefreshEvent) {
                    owner.loadNextPage()
                }
            }
        }
    }
}
