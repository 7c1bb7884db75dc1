package unnamed

import android.view.Surface

/** How a surface handed to the camera ended: [code] as in SurfaceRequest.Result, with the surface. */
class SurfaceResult(val code: Int, val surface: Surface)

/** The camera withdrew its surface request before a surface was provided. */
class RequestCancelledException(message: String) : RuntimeException(message)
