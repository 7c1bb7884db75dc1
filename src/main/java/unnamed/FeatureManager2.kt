package unnamed

import android.app.Application

/**
 * Holds the app's shared analytics tracker; the kind number is the one its builder passes.
 */
class FeatureManager2(val application: Application, val kind: Int) {

    private val tracker: ExtendedFab by lazy { ExtendedFab(application) }

    fun defaultTracker(): ExtendedFab = tracker
}
