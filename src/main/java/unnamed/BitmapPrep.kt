/*
 * Runs a FilterTask over the current filters from index 0, passing whether a bitmap is present,
 * and returns that task's result.
 */
package unnamed

import android.graphics.Bitmap

class BitmapPrep(
    private val scope: ResultScope,
    private val state: FilterState,
    private val handler: ImageHandler,
    private val options: FilterItemParams,
    private val bitmap: Bitmap?
) {
    suspend fun run(coroutineScope: CoroutineScope): Any? = FilterTask(
        scope,
        state.filters,
        0,
        scope,
        handler,
        options,
        bitmap != null
    ).run(scope)
}
