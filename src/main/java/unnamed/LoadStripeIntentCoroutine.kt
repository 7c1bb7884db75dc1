/*
 * Loads the drawable at params.largeUrl with the owner's image loader and returns it.
 */
package unnamed

class LoadStripeIntentCoroutine(
    val owner: HistorySelectionViewModel,
    val params: WallpaperSelectionViewModel.LoadParams,
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope) = owner.imageLoader.loadDrawable(params.largeUrl)
}
