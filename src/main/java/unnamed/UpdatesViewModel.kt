package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class UpdatesViewModel(app: Application) : AndroidViewModel(app)
