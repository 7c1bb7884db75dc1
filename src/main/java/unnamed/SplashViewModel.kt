package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SplashViewModel(app: Application) : AndroidViewModel(app)
