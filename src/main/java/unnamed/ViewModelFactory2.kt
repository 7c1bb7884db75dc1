package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ViewModelFactory2(app: Application) : AndroidViewModel(app)
