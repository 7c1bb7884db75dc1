package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The activity's photo upload state, shared by the photo screens. */
class UploadViewModel(app: Application) : AndroidViewModel(app)
