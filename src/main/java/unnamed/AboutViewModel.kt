package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AboutViewModel(app: Application) : AndroidViewModel(app)
