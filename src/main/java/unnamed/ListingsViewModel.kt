package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The activity's listings view model, shared by the home screen and its siblings. */
class ListingsViewModel(app: Application) : AndroidViewModel(app)
