package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The view model of the live-rent-free screen. */
class LiveRentFreeViewModel(application: Application) : AndroidViewModel(application)
