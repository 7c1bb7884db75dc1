/*
 * Streams the system animator duration scale to a Flow collector while a content observer is
 * registered on the given URI. Each element taken from durations triggers a fresh read and one
 * emit; the element itself is ignored.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.flow.FlowCollector

internal class AnimatorScaleObserver(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val observer: ContentObserver,
    private val durations: Callback4,
    private val context: Context
) {

    suspend operator fun invoke(collector: FlowCollector<Float>) {
        contentResolver.registerContentObserver(uri, false, observer)
        try {
            for (change in durations) {
                // Reads with a default of 1f, so an absent setting emits 1.0.
                val scale =
                    Settings.Global.getFloat(
                        context.contentResolver,
                        Settings.Global.ANIMATOR_DURATION_SCALE,
                        1f
                    )
                collector.emit(scale)
            }
        } finally {
            // Runs on normal end, exception or cancellation, so the observer never stays
            // registered after invoke leaves.
            contentResolver.unregisterContentObserver(observer)
        }
    }

}
