package unnamed

import android.app.Application

/** Builds the rows of the existing-flatmates step from the app's resources. */
class FlatmatesBuilder(val app: Application)
