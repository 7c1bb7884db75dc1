package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ShareViewModel(app: Application) : AndroidViewModel(app)
