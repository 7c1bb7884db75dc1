package unnamed

import android.app.Application

/** Builds the texts of the alert settings screen from the app's resources. */
class AlertBuilder(val app: Application)
