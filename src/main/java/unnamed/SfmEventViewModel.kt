package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The view model of an event's screen. */
class SfmEventViewModel(application: Application) : AndroidViewModel(application)
