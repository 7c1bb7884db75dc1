/*
 * Suspend body that registers the URI as a trigger through the owner's registrar.
 */
package unnamed

import android.net.Uri

class UriFetchCoroutine(private val owner: ReportScope, private val uri: Uri) : suspend (JobScope) -> Unit {
    override suspend fun invoke(scope: JobScope) {
        owner.registrar.registerTrigger(uri);
    }
}
