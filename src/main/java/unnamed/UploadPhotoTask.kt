package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation

/** Uploads the photo at [fileUri] as the profile photo through [handler]. */
fun UploadPhotoTask(handler: FlowHandler, fileUri: String, completion: Continuation<*>?): UriLoader =
    UriLoader(handler, Uri.parse(fileUri), 0)
