package unnamed

import coil.request.ImageRequest
import coil.size.Precision
import coil.target.ViewTarget

object RequestExtras {
    /** An inexact size is fine unless the request asks for an exact one; automatic allows it for views. */
    fun allowInexactSize(request: ImageRequest): Boolean = when (request.precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        Precision.AUTOMATIC -> request.target is ViewTarget<*>
    }
}
