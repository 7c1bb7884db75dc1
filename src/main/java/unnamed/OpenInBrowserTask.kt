package unnamed

import android.app.Activity
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands the link to the fallback, on the dispatcher the caller runs it on. */
class OpenInBrowserTask(
    private val fallback: CustomTabFallback,
    private val activity: Activity,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fallback.openUri(activity, uri)
    }
}
