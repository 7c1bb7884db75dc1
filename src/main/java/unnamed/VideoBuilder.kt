package unnamed

import android.app.Application

/** Builds the rows of the manage-video screen from the app's resources. */
class VideoBuilder(val app: Application)
