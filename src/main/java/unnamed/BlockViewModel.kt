package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The activity's block view model, shared by the screens of one activity. */
class BlockViewModel(app: Application) : AndroidViewModel(app)
