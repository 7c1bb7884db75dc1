package unnamed

import android.app.Application

/** Builds the option lists of the existing-flatmates step from the app's resources. */
class FlatmatesOptionsBuilder(val app: Application)
