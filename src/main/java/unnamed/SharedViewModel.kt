package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * A view model scoped to the activity, so the screens it hosts share one instance.
 */
class SharedViewModel(app: Application) : AndroidViewModel(app)
