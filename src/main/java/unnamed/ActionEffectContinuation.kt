/*
 * Turns each advert action into its effect on the handler. Depending on the action, it restarts
 * loading, emits an event, or updates the draft and refreshes the UI. It can also start a billing
 * flow or open a purchase URI on the main dispatcher. The second function handles view-state
 * refresh actions: only ReloadAdvert restarts loading, and all others are ignored.
 */
package unnamed

import com.ralletix.spareroomuk.R
import kotlinx.coroutines.withContext
import com.ralletix.model.business.interests.Interest

internal suspend fun AdvertHandler.ActionEffectContinuation(
    action: AdvertAction,
) {
    when (action) {
        is LoadAdvert -> startLoading()

        is RetryPartPurchase -> emit(ModeEffectEvent(ModeEffect(PartPurchaseMode, null)))
        is RetryFullPurchase -> emit(ModeEffectEvent(ModeEffect(FullPurchaseMode, null)))

        is Interest -> {
            draft.status = Interested
            refreshUi()
        }

        is SelectedInterest -> {
            // The product list must already be present and must contain the chosen id. Otherwise
            // the `!!` or `first` call throws.
            val selectedInterest = draft.products!!
                .first { it.productId == action.productId }
            draft.selectedProduct = selectedInterest

            // An Edited draft asks for fresh state for the newly selected product. Any other
            // status is updated locally instead.
            if (draft.status is Edited) {
                val selectedProduct = draft.selectedProduct!!
                val request = FetchStateArgs(draft.id, selectedProduct.productId)
                emit(FetchStateEvent(request))
            } else {
                setDraftStatusAndRefresh()
            }
        }

        is PurchaseInfoWrapper -> {
            // Connectivity is checked first, so when offline the user only sees a snackbar and no
            // billing flow starts.
            if (!connectivityChecker.isConnected()) {
                emit(
                    SnackbarEvent(
                        SnackbarArgs(messageBuilder.getString(R.string.no_connection)),
                    ),
                )
            } else {
                // This depends on a product having been chosen through SelectedInterest. Otherwise
                // the `!!` throws.
                billingManager.launchBillingFlow(draft.selectedProduct!!.productId)
            }
        }

        is RestartConnection -> billingConnection.restart()

        is GoPlus -> withContext(dispatcherProvider.main) {
            // Invoking the URI adapter is moved to the main dispatcher, and the caller suspends
            // until it returns.
            uriProviderAdapter.invoke(
                host = Environment.BuyPlus
            )
        }
        is GoUpgrade -> withContext(dispatcherProvider.main) {
            uriProviderAdapter.invoke(
                host = Environment.BuyUpgrades
            )
        }

        is NumberPad -> startLoading()

        is FromContext -> emit(ContextEvent(SerializableContext(draft.from)))
    }
}

internal suspend fun AdvertHandler.AdvertViewStateRefreshContinuation(
    action: AdvertViewStateRefresh,
) {
    // Refresh actions other than ReloadAdvert fall into the empty branch and do nothing.
    when (action) {
        is ReloadAdvert -> startLoading()
        else -> {}
    }
}
