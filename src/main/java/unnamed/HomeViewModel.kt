package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class HomeViewModel(app: Application) : AndroidViewModel(app)
