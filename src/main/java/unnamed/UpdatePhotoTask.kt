package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation

/** Uploads the photo at [fileUri] through [handler] in place of the pending one. */
fun UpdatePhotoTask(handler: FlowHandler, fileUri: String, completion: Continuation<*>?): UriLoader =
    UriLoader(handler, Uri.parse(fileUri), 1)
