package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The featured-ad details screen's own view model. */
class FadsAdvertDetailsViewModel(app: Application) : AndroidViewModel(app)
