package unnamed

import android.content.Context
import kotlin.coroutines.CoroutineContext

/**
 * Stands in for Stripe's fraud-detection data repository, which the SDK keeps internal: the SDK
 * collects and refreshes that data itself when it sends payment requests, so [refresh] has nothing
 * of its own to fetch here.
 */
class DeviceDataRepository(val context: Context, val workContext: CoroutineContext) {
    fun refresh() {}
}
