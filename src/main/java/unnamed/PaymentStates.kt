package unnamed

import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.Campaign

/**
 * What the featured-ads billing screen is told to show: the shared screen states (Loaded2,
 * Loading, LoggedOut, UpgradeRequired, Failed) and the one-off results below.
 */
typealias PaymentState2 = Any

/** Open the top-up sheet for [item] in [mode], starting at [amount]. */
data class ShowTopUp(val amount: Amount, val item: Campaign?, val mode: TopUpMode)

/** Open the sheet that edits the auto top-up amount of [item]. */
data class ShowEditAmount(val amount: Amount, val item: Campaign?)

/** A top-up went through; [autoTopUp] tells whether it set up automatic top-ups. */
data class TopUpApplied(val autoTopUp: Boolean)

object CardUpdated

object AutoTopUpCancelled

object AmountUpdated

/** The billing data changed elsewhere and should be loaded again. */
object Refresh : Event("refresh")

/** The user asked to top up. */
object TopUpRequested : Event("top_up_requested")

/** Loading the billing data failed with [error]. */
data class Failed2(val error: Throwable)
