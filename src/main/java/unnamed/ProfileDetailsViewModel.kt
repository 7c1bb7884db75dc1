package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The activity's profile details view model, shared by the home screen and its siblings. */
class ProfileDetailsViewModel(app: Application) : AndroidViewModel(app)
