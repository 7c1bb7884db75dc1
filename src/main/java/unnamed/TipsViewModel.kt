package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class TipsViewModel(app: Application) : AndroidViewModel(app)
