package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class DeviceViewModel(app: Application) : AndroidViewModel(app)
