package unnamed

import android.app.Application

/** A helper bound to the application; [kind] picks its role (10, 17 and 19 in AppModule). */
class AppBoundHelper(private val application: Application, val kind: Int)
