package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class WelcomeViewModel(app: Application) : AndroidViewModel(app)
