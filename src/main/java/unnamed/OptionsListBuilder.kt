package unnamed

import android.app.Application

/** Builds the rows of an options list from the app's resources. */
class OptionsListBuilder(val app: Application)
