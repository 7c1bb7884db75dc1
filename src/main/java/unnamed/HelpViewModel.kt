package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class HelpViewModel(app: Application) : AndroidViewModel(app)
