package unnamed

import androidx.compose.foundation.lazy.LazyListState

/** A row of the boosts screen; each kind holds what its composable draws. */
sealed interface BoostsItem

data class BoostsSummaryItem(val summary: Any?) : BoostsItem
data class BoostsMessageItem(val message: Any?) : BoostsItem
data class BoostActivationItem(val activation: Any?) : BoostsItem
data class BoostUserItem(val user: Any?) : BoostsItem
data class BoostPlansItem(val plans: Any?) : BoostsItem
data class CreditPackagesItem(val packages: Any?) : BoostsItem
data class BoostInfoItem(val info: Any?) : BoostsItem
data class BoostProductItem(val product: Any?) : BoostsItem
data class BoostCardItem(val boost: Any?) : BoostsItem
data class PlanOptionsItem(val plans: Any?) : BoostsItem
data class ExtraCreditsItem(val credits: Any?) : BoostsItem
data class CreditAmountItem(val amount: Any?) : BoostsItem
data object EmptyItem : BoostsItem

/** What the boosts screen shows: its refresh state ([content]) and its rows. */
data class BoostsScreenState<T>(val content: T, val items: List<BoostsItem>)

/** The scroll position of the boosts list, kept by the view model so it outlives recomposition. */
class BoostsListState(val lazyListState: LazyListState = LazyListState())
