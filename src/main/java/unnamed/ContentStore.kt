package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The app's content view model: reads through [networkRepository] and reports to [analytics]. */
class ContentStore(
    app: Application,
    val networkRepository: AppPreferences,
    val analytics: AnalyticsRepository,
) : AndroidViewModel(app)
