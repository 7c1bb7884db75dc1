package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher

/** Reads device details on [dispatcher]. */
class DeviceInfoProvider(private val dispatcher: CoroutineDispatcher, private val application: Application) {
    companion object
}
