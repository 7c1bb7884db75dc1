package unnamed

import android.app.Application

/** Server access for one advert or purchase, made with the application and the region's endpoint. */
class DependencyHolder(val application: Application, val endpoint: Endpoint)
