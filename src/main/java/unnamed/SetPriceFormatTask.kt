package unnamed

import com.ralletix.model.business.PriceFormat
import kotlin.coroutines.Continuation

/** Saves [priceFormat] as the user's price format through [manager] (ActionHandlerLambda kind 3). */
fun SetPriceFormatTask(manager: PricingFormatManager, priceFormat: PriceFormat, completion: Continuation<Any?>?): ActionHandlerLambda =
    ActionHandlerLambda(manager, priceFormat, completion, 3)
