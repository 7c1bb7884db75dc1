package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The activity's color view model, shared by the screens of one activity. */
class ColorViewModel(app: Application) : AndroidViewModel(app)
