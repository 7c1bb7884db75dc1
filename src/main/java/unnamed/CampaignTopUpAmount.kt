package unnamed

import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.Campaign

/** What the auto top-up charges; nothing, in the balance's currency, while none is set up. */
val Campaign.topUpAmount: Amount
    get() = autoTopUp?.amount ?: Amount(0, balance.currency)
