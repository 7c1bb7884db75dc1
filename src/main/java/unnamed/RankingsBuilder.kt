package unnamed

import android.app.Application

/** Builds the rows of the bid ranking list from the app's resources. */
class RankingsBuilder(val app: Application)
