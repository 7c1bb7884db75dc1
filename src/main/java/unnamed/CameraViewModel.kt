package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The activity's camera capture state, shared by the photo screens. */
class CameraViewModel(app: Application) : AndroidViewModel(app)
