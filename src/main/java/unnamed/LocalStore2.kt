package unnamed

import android.content.Context
import kotlin.coroutines.CoroutineContext

/**
 * Where PriceCalculator's fraud-detection kind (12) keeps its data: the app's context and the
 * context its reads and writes run in. Stands for Stripe's internal fraud detection data store.
 */
class LocalStore2(val context: Context, val workContext: CoroutineContext)
