/*
 * Reacts to values observed by the featured-ads details fragment, with the constructor's index
 * choosing which stream this observer handles and so which type the value is cast to. Index 0
 * draws the list state, switching between the adapter-fed list and a single info card for the
 * logged-out, upgrade and load-failure cases, each card wired to a FeaturedAdsClickListener code.
 * Index 1 shows a snackbar for update results, and index 2 passes a delivered result's positive
 * status to the featured-ads model. Any other index forwards triggered fragment events. Every
 * branch that touches the binding asserts it is non-null, so values must only arrive while the
 * view exists.
 */
package unnamed

import com.ralletix.model.business.OtherError as GenericErrorUiModel
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.fads.FeaturedAdsAdvertDetailsFragment

class FeaturedAdsObserver2(
    val fragment: FeaturedAdsAdvertDetailsFragment,
    val index: Int,
) : EventConsumer2 {

    /**
     * The value is cast without a check, so each index must be paired with a stream of the
     * matching type, or a ClassCastException is thrown.
     */
    override fun onChanged(uiState: Any?) {
        when (index) {
            0 -> {
                val state = uiState as FeaturedAdsUiState
                // A loaded state hides the info card before it shows the list, so a card left over
                // from an earlier state does not sit on top of the items.
                if (state is FeaturedAdsLoaded2) {
                    fragment.setProgressVisible(false)
                    val infoView = fragment.binding!!.infoView
                    infoView.hide()
                    fragment.setListVisible(true)
                    // Passing null as the second argument submits the list with no commit
                    // callback.
                    fragment.adapter.submitList(state.items, null)
                    val advert = fragment.screenModels().featuredAds.advert
                    // Advert detail work starts only when the featured-ads model already holds an
                    // advert; otherwise only the list is shown.
                    if (advert != null) {
                        val advertViewModel = fragment.advertDetailsViewModel.viewModels.advertViewModel
                        advertViewModel.launch(
                            block = AdvertCoroutineBlock(advertViewModel, advert, null, 22),
                            onError = ErrorHandlerFactoryAlt(18)::invoke,
                        )
                    }
                } else if (state is FeaturedAdsLoggedOut) {
                    fragment.setProgressVisible(false)
                    fragment.setListVisible(false)
                    val title = fragment.getString(R.string.make_app_your_own)
                    val bodyText = fragment.getString(R.string.featured_ads_log_in)
                    val registerText = fragment.getString(R.string.register)
                    val loginText = fragment.getString(R.string.log_in)
                    val infoItemUIModel = InfoItemInfo(R.drawable.ic_list, title, bodyText, registerText, loginText, true)
                    val binding = fragment.binding!!
                    // Code 2 handles the card's summary action and code 3 its compound button, so
                    // the two actions reach different handlers.
                    val upsiteListener = FeaturedAdsClickListener(fragment, 2)
                    val infoItem = binding.infoView
                    val itemAdapter = infoItem.infoAdapter
                    itemAdapter.summaryOnClickListener = upsiteListener
                    itemAdapter.compoundButtonClickListener = FeaturedAdsClickListener(fragment, 3)
                    infoItem.setItems(listOf(infoItemUIModel))
                    infoItem.show()
                } else if (state is FeaturedAdsUpgradeRequired) {
                    fragment.setProgressVisible(false)
                    fragment.setListVisible(false)
                    val titleText = fragment.getString(R.string.upgrade_account)
                    val messageText = fragment.getString(R.string.featured_ads_upgrade_account)
                    val moreOptionsText = fragment.getString(R.string.view_upgrades)
                    val infoItemUIModel2 = InfoItemInfo(titleText, messageText, R.drawable.ic_upgrade, moreOptionsText, null)
                    val binding = fragment.binding!!
                    val moreOptionsListener = FeaturedAdsClickListener(fragment, 4)
                    val infoItem = binding.infoView
                    infoItem.infoAdapter.summaryOnClickListener = moreOptionsListener
                    infoItem.setItems(listOf(infoItemUIModel2))
                    infoItem.show()
                } else if (state is FeaturedAdsLoadFailed) {
                    val error = state.error
                    fragment.setProgressVisible(false)
                    fragment.setListVisible(false)
                    // The fragment's helper maps the error to a title, message and icon, and the
                    // card offers a retry through code 0.
                    val errorUiModel = fragment.extraHelper.toErrorState(error)
                    val retryText = fragment.getString(R.string.retry)
                    val infoItemUIModel3 = InfoItemInfo(errorUiModel.title, errorUiModel.message, errorUiModel.icon, retryText, null)
                    val binding = fragment.binding!!
                    val retryListener = FeaturedAdsClickListener(fragment, 0)
                    val infoItem = binding.infoView
                    infoItem.infoAdapter.summaryOnClickListener = retryListener
                    infoItem.setItems(listOf(infoItemUIModel3))
                    infoItem.show()
                }
            }
            1 -> {
                val state = uiState as FeaturedAdsUiState
                // Progress is hidden for every update value, including states that are neither a
                // failure nor a success.
                fragment.setProgressVisible(false)
                if (state is FeaturedAdsUpdateFailed) {
                    val error = state.error
                    val errorUiModel = fragment.extraHelper.toErrorState(error)
                    // A generic error gets a fixed update-failed message, while any other mapped
                    // error shows its own title instead.
                    val message = if (errorUiModel is GenericErrorUiModel) {
                        fragment.getString(R.string.failed_to_update_advert)
                    } else {
                        errorUiModel.title
                    }
                    val recyclerView = fragment.binding!!.recyclerView
                    recyclerView.showSnackbar(message)
                } else if (state is FeaturedAdsUpdated) {
                    val message = fragment.getString(R.string.advert_settings_updated)
                    val recyclerView = fragment.binding!!.recyclerView
                    recyclerView.showSnackbar(message)
                }
            }
            2 -> {
                val event = uiState as ResultEvent
                if (event is ResultDelivered) {
                    val screenModels = fragment.screenModels()
                    // Only a PositiveStatus counts as true; any other status sends false to the
                    // flag block.
                    val isPositive = event.payload.status is PositiveStatus
                    val featuredAds = screenModels.featuredAds
                    featuredAds.launch(
                        block = FlagCoroutineBlock(1, featuredAds, null, isPositive),
                        onError = ErrorHandlerFactoryAlt(13)::invoke,
                    )
                }
            }
            else -> {
                // Indexes above 2, and negative ones, end up here.
                val event = uiState as FragmentEvent<*>
                if (event is FragmentEventTriggered) {
                    fragment.onEventTriggered()
                }
            }
        }
    }
}
